/*
 * Keeps the CardRow beside the leanback row built from it, so code that only holds the ListRow,
 * such as a click handler, can read the source row back.
 */
package com.braradex.braradex.webtv.vod.bigscreen.utils;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.braradex.braradex.webtv.network.mvvm.models.CardRow;

/**
 * A ListRow that also carries the CardRow it was built from.
 */
public class CardListRow extends ListRow {

    /**
     * Set by the constructor and replaceable through setCardRow.
     */
    private CardRow mCardRow;

    public CardListRow(HeaderItem header, ObjectAdapter adapter, CardRow cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public CardRow getCardRow() {
        return mCardRow;
    }

    public void setCardRow(CardRow cardRow) {
        this.mCardRow = cardRow;
    }
}
