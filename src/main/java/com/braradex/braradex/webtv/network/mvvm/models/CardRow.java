package com.braradex.braradex.webtv.network.mvvm.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled row of cards for a leanback rows screen (see CardListRow).
 */
public class CardRow {

    private String title;
    private boolean shadow = true;
    private List<Card> cards = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean useShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * Appends one card to the row.
     */
    public void setCard(Card card) {
        cards.add(card);
    }
}
