/*
 * Inflates card_person through the base card's getLayoutResource, binds its three views with
 * ButterKnife in the constructor, and fills them from a CastMember in bind. The picture is loaded
 * by Glide and cached on disk.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.CastMember;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

/**
 * Card for one cast member: profile picture, name and the character played.
 */
public class PersonCardView extends BindableCardView<CastMember> {

    @BindView(R.id.cast_profile)
    ImageView mProfileImage;
    @BindView(R.id.cast_name)
    TextView mNameTV;
    @BindView(R.id.cast_character)
    TextView mCharacterNameTV;

    public PersonCardView(Context context) {
        super(context);
        // Must run after super(context). The @BindView ids are looked up inside this view, so the
        // card_person layout has to be in place by then.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_person;
    }

    @Override
    protected void bind(CastMember castMember) {
        // Name and character are set as given; a null value shows as empty text.
        mNameTV.setText(castMember.getName());
        mCharacterNameTV.setText(castMember.getCharacter());
        // The person icon stands in while loading and when there is no picture.
        Glide.with(getContext())
                .load(castMember.getProfilePath())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_round_person_24)
                        .error(R.drawable.ic_round_person_24))
                .into(mProfileImage);
    }
}
