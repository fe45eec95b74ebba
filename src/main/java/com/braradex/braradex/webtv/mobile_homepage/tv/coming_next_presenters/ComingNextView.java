/*
 * Card view for an upcoming programme, built from the first entry of a Card's channel data list.
 * bind writes the title line, shows or hides the scheduled marker from that entry's flag, and
 * loads its icon. The title line combines the programme title, a start hour from DateUtils and a
 * length in minutes from calculateDurationMinutes.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.coming_next_presenters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData;
import com.braradex.braradex.webtv.mobile_homepage.utils.DateUtils;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class ComingNextView extends BindableCardView<Card> {

    @BindView(R.id.coming_next_image)
    ImageView imageView;
    @BindView(R.id.coming_next_title)
    TextView title;
    @BindView(R.id.scheduled_linear_layout)
    LinearLayout scheduledLayout;
    private Context context;
    /**
     * Reads UTC timestamps with milliseconds. The trailing Z is a quoted literal, so the time zone
     * comes from the formatter's own setting, not from the text.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public ComingNextView(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this);
        // Without this, timestamps would be read in the device's zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_dynamic_coming_next;
    }

    @Override
    protected void bind(Card data) {
        title.setText(getTitle(data));
        // An empty channel data list makes get(0) throw, and a first entry that is not
        // HomeFeedChannelsTrendingEpgData fails the cast.
        if (((HomeFeedChannelsTrendingEpgData) data.getChannelDataList().get(0)).getScheduled()) {
            scheduledLayout.setVisibility(View.VISIBLE);
        } else {
            scheduledLayout.setVisibility(View.GONE);

        }

        String imageLink = ((HomeFeedChannelsTrendingEpgData) data.getChannelDataList().get(0)).getIconUrl();
        // The icon is resized to the feed square backdrop dimensions and cached on disk in both
        // source and resized forms.
        RequestOptions requestOptions = new RequestOptions()
                .override((int) context.getResources().getDimension(R.dimen.feed_square_backdrop_width),
                        (int) context.getResources().getDimension(R.dimen.feed_square_backdrop_height))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load(imageLink)
                .apply(requestOptions)
                .into(imageView);

    }

    private String getTitle(Card data) {
        HomeFeedChannelsTrendingEpgData epgData = (HomeFeedChannelsTrendingEpgData) data.getChannelDataList().get(0);
        // Produces text such as "News - <hour> | 90 min", or "News - <hour> | - min" when either
        // time fails to parse.
        return epgData.getTitle() + " - "
                + DateUtils.INSTANCE.getHourFromDate(epgData.getProgramStart()) + " | "
                + calculateDurationMinutes(epgData.getProgramStart(),
                epgData.getProgramEnd()) + " min";
    }

    private String calculateDurationMinutes(String startTime, String endTime) {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        try {
            calendarStart.setTime(Objects.requireNonNull(simpleDateFormat.parse(startTime)));
            calendarEnd.setTime(Objects.requireNonNull(simpleDateFormat.parse(endTime)));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable start or end gives "-" instead of a number, so the title still
            // renders.
            return "-";
        }

        //convert milliseconds to minutes
        long duration = (calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) / 1000 / 60;

        // Integer division truncates: an end 5,430,000 ms after the start gives 5430 seconds and
        // 90 minutes, dropping the 30 seconds. An end before the start gives a negative count.
        return String.valueOf(duration);
    }
}
