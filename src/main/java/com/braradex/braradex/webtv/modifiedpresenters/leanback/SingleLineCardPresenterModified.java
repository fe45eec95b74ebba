/*
 * Shows cards as leanback ImageCardViews styled with SingleLineCardThemeModified. Binding first
 * runs the parent's bind and then reads the lbImageCardViewType value from the context's theme,
 * only to log it.
 */
package com.braradex.braradex.webtv.modifiedpresenters.leanback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import androidx.leanback.supportleanbackshowcase.cards.presenters.ImageCardViewPresenter;
import androidx.leanback.supportleanbackshowcase.models.Card;
import androidx.leanback.widget.ImageCardView;

import com.braradex.braradex.webtv.R;

public class SingleLineCardPresenterModified extends ImageCardViewPresenter {
    public SingleLineCardPresenterModified(Context context) {
        super(context, R.style.SingleLineCardThemeModified);
    }

    @Override
    public void onBindViewHolder(Card card, ImageCardView cardView) {
        super.onBindViewHolder(card, cardView);
        // With no style argument, obtainStyledAttributes resolves the lbImageCardView attributes
        // from the context's current theme, and getInt gives -1 when the theme does not set the
        // type.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                androidx.leanback.supportleanbackshowcase.R.styleable.lbImageCardView);
        // index 1 of the lbImageCardView styleable holds the card view type
        int lbImageCardViewType = a.getInt(1, -1);
        // The TypedArray must be recycled once read so it can be reused; only the int is needed
        // afterwards.
        a.recycle();
        Log.d("SHAAN", "lbImageCardViewType =" + lbImageCardViewType);
    }
}
