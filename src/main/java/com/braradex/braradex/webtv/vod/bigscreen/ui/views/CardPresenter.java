/*
 * Creates and fills leanback ImageCardView cards for Card items with a title, overview text, a
 * Glide-loaded poster that falls back to a default image on error, and a film or TV-show badge
 * drawn in the card's overlay. The colour and the fallback drawable are read from resources each
 * time a holder is created and are kept in fields shared by every card of this presenter.
 * Unbinding clears the badge and main image so that a reused card does not show the previous
 * item's poster.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class CardPresenter extends Presenter {
    private int mDefaultBackgroundColor = -1;
    private Drawable mDefaultCardImage;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        mDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.default_background);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDefaultCardImage = parent.getResources().getDrawable(R.drawable.card_image_dummy, null);
        }

        // setSelected is overridden so that every change of selection reapplies the background
        // colour before the base class handles it.
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };

        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    private void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        view.setBackgroundColor(mDefaultBackgroundColor);
        // The info area below the image, found by its ID, takes the same colour as the card
        // itself.
        view.findViewById(R.id.info_field).setBackgroundColor(mDefaultBackgroundColor);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

        Card card = (Card) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        cardView.setTitleText(card.getTitle());
        cardView.setContentText(card.getOverview());
        // With no poster path, neither the image size nor the image is set here, so after an
        // unbind the card shows no main image.
        if (card.getPosterPath() != null) {
            Resources res = cardView.getResources();
            int width = res.getDimensionPixelSize(R.dimen.movie_image_card_width);
            int height = res.getDimensionPixelSize(R.dimen.movie_image_card_height);
            cardView.setMainImageDimensions(width, height);
            Glide.with(cardView.getContext())
                    .load(card.getPosterPath())
                    .apply(RequestOptions.errorOf(mDefaultCardImage))
                    .into(cardView.getMainImageView());
        }


        // Badge drawn over the card telling a film from a TV show
        Drawable itemImage;
        if (card.getVodTypeEnum().equals(Card.VodType.FILM)) {
            itemImage = viewHolder.view.getResources().getDrawable(R.drawable.bedge_movie);
        } else {
            itemImage = viewHolder.view.getResources().getDrawable(R.drawable.bedge_tv_show);
        }
        // The badge spans x from 125 to 170 and y from 0 to 50 in the card's pixels, a 45 by 50
        // area along the top edge.
        itemImage.setBounds(125, 0, 170, 50);

        // Clearing first matters because cards are reused: without it, each bind would stack
        // another badge on the overlay.
        cardView.getOverlay().clear();
        cardView.getOverlay().add(itemImage);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView holder = (ImageCardView) viewHolder.view;
        holder.setBadgeImage(null);
        holder.setMainImage(null);
    }
}
