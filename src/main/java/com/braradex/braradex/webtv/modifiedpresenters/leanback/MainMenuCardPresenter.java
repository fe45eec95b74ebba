/*
 * Picks the presenter for each leanback card. Non-Card items go to the parent selector, and so
 * does every item while the custom config turns the modified presenter off. MENU cards get one
 * SingleLineCardPresenterModified, created on first lookup and kept in the parent's map under the
 * card type so later MENU cards reuse it; other types also fall back to the parent.
 */
package com.braradex.braradex.webtv.modifiedpresenters.leanback;

import android.content.Context;

import androidx.leanback.supportleanbackshowcase.cards.presenters.CardPresenterSelector;
import androidx.leanback.supportleanbackshowcase.models.Card;
import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.util.CustomConfigs;

public class MainMenuCardPresenter extends CardPresenterSelector {

    private Context context;

    public MainMenuCardPresenter(Context context){
        super(context);
        this.context = context;
    }
    @Override
    public Presenter getPresenter(Object item) {
        if(!(item instanceof Card)) {
            return super.getPresenter(item);
        }

        // The config is checked on every call rather than once in the constructor.
        if (!CustomConfigs.get().shouldUseModifiedCardPresenter()) {
            return super.getPresenter(item);
        }
        Card card = (Card) item;
        Presenter presenter = (Presenter) getPresentersHashMap().get(card.getType());
        if (presenter == null) {
            switch (card.getType()) {
                case MENU:
                    presenter = new SingleLineCardPresenterModified(context);
                    break;
                // Returning here skips the put below, so this class stores only MENU presenters in
                // the map.
                default:
                    return super.getPresenter(item);
            }
        }
        getPresentersHashMap().put(card.getType(), presenter);
        return presenter;
    }
}
