/*
 * Stand-in for androidx.leanback.supportleanbackshowcase.models.CardRow of the Leanback Showcase
 * sample, which no registry serves. Only the members the app calls; own code.
 */
package androidx.leanback.supportleanbackshowcase.models;

import java.util.ArrayList;
import java.util.List;

/** A titled row of cards, with or without a shadow under its cards. */
public class CardRow {

    private String mTitle = "";
    private boolean mShadow = true;
    private final List<Card> mCards = new ArrayList<>();

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
    }

    public List<Card> getCards() {
        return mCards;
    }

    /** Appends one card to the row. */
    public void setCard(Card card) {
        mCards.add(card);
    }
}
