/*
 * Stand-in for androidx.leanback.supportleanbackshowcase.cards.presenters.CardPresenterSelector
 * of the Leanback Showcase sample, which no registry serves. Only the members the app calls; own
 * code.
 */
package androidx.leanback.supportleanbackshowcase.cards.presenters;

import android.content.Context;

import androidx.leanback.supportleanbackshowcase.models.Card;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.HashMap;

/**
 * Picks a presenter by Card.Type, building one per type on first use and reusing it after.
 */
public class CardPresenterSelector extends PresenterSelector {

    private final Context mContext;
    private final HashMap<Card.Type, Presenter> presenters = new HashMap<>();

    public CardPresenterSelector(Context context) {
        mContext = context;
    }

    @Override
    public Presenter getPresenter(Object item) {
        if (!(item instanceof Card)) {
            throw new RuntimeException(String.format(
                    "The PresenterSelector only supports data items of type '%s'",
                    Card.class.getName()));
        }
        Card card = (Card) item;
        Presenter presenter = presenters.get(card.getType());
        if (presenter == null) {
            presenter = new ImageCardViewPresenter(mContext);
            presenters.put(card.getType(), presenter);
        }
        return presenter;
    }

    @Override
    public Presenter[] getPresenters() {
        return presenters.values().toArray(new Presenter[0]);
    }

    public HashMap<Card.Type, Presenter> getPresentersHashMap() {
        return presenters;
    }
}
