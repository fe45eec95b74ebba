/*
 * Stand-in for androidx.leanback.supportleanbackshowcase.utils.CardListRow of the Leanback
 * Showcase sample, which no registry serves. Only the members the app calls; own code.
 */
package androidx.leanback.supportleanbackshowcase.utils;

import androidx.leanback.supportleanbackshowcase.models.CardRow;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

/** A ListRow that keeps the CardRow it was built from. */
public class CardListRow extends ListRow {

    private CardRow mCardRow;

    public CardListRow(HeaderItem header, ObjectAdapter adapter, CardRow cardRow) {
        super(header, adapter);
        mCardRow = cardRow;
    }
}
