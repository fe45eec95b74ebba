/*
 * Shows one settings entry as upper-cased, coloured text. bind compares the card's title with the
 * logout and login strings, ignoring case, and picks colorLogOut, login_button_bg_focused or
 * white. getColoredText then wraps the whole text in a span of that colour.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.settings_presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class SettingsView extends BindableCardView<Card> {

    @BindView(R.id.setting_name)
    TextView setting;
    /**
     * Kept for the string and colour lookups in bind and getColoredText.
     */
    Context context;

    public SettingsView(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Card data) {
        // Both sides are lower-cased before equals, so only letter case may differ; a null title
        // throws here.
        if (data.getTitle().toLowerCase().equals(context.getString(R.string.logout_dynamic).toLowerCase())) {
            setting.setText(getColoredText(data.getTitle().toUpperCase(), R.color.colorLogOut));
        } else if (data.getTitle().toLowerCase().equals(context.getString(R.string.login_dynamic).toLowerCase())) {
            setting.setText(getColoredText(data.getTitle().toUpperCase(), R.color.login_button_bg_focused));
        } else {
            // Titles that match neither string fall through to white.
            setting.setText(getColoredText(data.getTitle().toUpperCase(), R.color.white));
        }
    }

    private SpannableString getColoredText(String text, int colorID) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                context.getResources().getColor(colorID));
        // The span runs from 0 to the text length, so it covers every character.
        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.card_dynamic_settings;
    }
}
