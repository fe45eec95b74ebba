/*
 * Stand-in for androidx.leanback.supportleanbackshowcase.cards.presenters.ImageCardViewPresenter
 * of the Leanback Showcase sample, which no registry serves. Only the members the app calls; own
 * code on top of leanback's ImageCardView.
 */
package androidx.leanback.supportleanbackshowcase.cards.presenters;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.leanback.supportleanbackshowcase.models.Card;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;

/**
 * Shows a Card in an ImageCardView styled by the given theme: title, description as content
 * text, and the card's icon (or image url) loaded with Glide.
 */
public class ImageCardViewPresenter extends Presenter {

    private final Context mContext;

    /** Cards styled by the given card theme (its imageCardViewStyle). */
    public ImageCardViewPresenter(Context context, int cardThemeResId) {
        mContext = new ContextThemeWrapper(context, cardThemeResId);
    }

    /** Cards styled by the host's own theme. */
    public ImageCardViewPresenter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView cardView = new ImageCardView(getContext());
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        onBindViewHolder((Card) item, (ImageCardView) viewHolder.view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.setMainImage(null);
    }

    public void onBindViewHolder(Card card, ImageCardView cardView) {
        cardView.setTag(card);
        cardView.setTitleText(card.getTitle());
        cardView.setContentText(card.getDescription());
        String image = card.getIcon() != null ? card.getIcon() : card.getImageUrl();
        if (image != null && cardView.getMainImageView() != null) {
            Glide.with(getContext()).load(image).into(cardView.getMainImageView());
        }
    }
}
