/*
 * Shows one trending channel card, built from the first entry of the card's channel data list;
 * that entry must exist and be a HomeFeedChannelsTrendingEpgData. bind writes a title with the
 * minutes left, a progress value that OsdBox computes from the programme's start and end, and the
 * channel icon. Both time helpers parse the entry's timestamps with the shared simpleDateFormat,
 * whose zone the one-argument constructor sets to GMT.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.trending_presenters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.players.OsdBox;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class TrendingView extends BindableCardView<Card> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    @BindView(R.id.trending_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.trending_image)
    ImageView imageView;
    @BindView(R.id.trending_title)
    TextView title;

    /**
     * Set only by the one-argument constructor; bind reads resources through it.
     */
    private Context context;

    public TrendingView(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this);
        // The Z in the pattern is quoted text, so without this zone the timestamps would be read
        // in the device's zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public TrendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrendingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bind(Card data) {
        title.setText(getTitleTrending(data));
        // An empty channel data list throws IndexOutOfBoundsException here.
        progressBar.setProgress(calculateProgressBar((HomeFeedChannelsTrendingEpgData) data.getChannelDataList().get(0)));
        String url = ((HomeFeedChannelsTrendingEpgData) data.getChannelDataList().get(0)).getIconUrl();
        // The override size comes from two dimension resources truncated to whole pixels, so Glide
        // decodes the icon at that size.
        RequestOptions requestOptions = new RequestOptions()
                .override((int) (context.getResources().getDimension(R.dimen.feed_square_backdrop_width)), (int) (context.getResources().getDimension(R.dimen.feed_square_backdrop_height)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(getContext()).load(url).apply(requestOptions).into(imageView);
    }

    private String getTitleTrending(Card card) {
        // For an entry titled News that ends 42 minutes from now, this yields "News - 42 min
        // remaining"; if programEnd fails to parse, the minutes read "-".
        return ((HomeFeedChannelsTrendingEpgData) card.getChannelDataList().get(0)).getTitle() + " - " + calculateProgressMinutes(((HomeFeedChannelsTrendingEpgData) card.getChannelDataList().get(0)).getProgramEnd()) + " min remaining";
    }

    private int calculateProgressBar(HomeFeedChannelsTrendingEpgData channelEpgData) {
        Calendar progStartTime = Calendar.getInstance();
        Calendar progEndTime = Calendar.getInstance();
        try {
            // A parse failure skips the rest of the try, so the failed calendar, and any calendar
            // not yet parsed, keeps the current time from getInstance.
            Date date = simpleDateFormat.parse(channelEpgData.getProgramStart());
            Objects.requireNonNull(date);
            progStartTime.setTime(date);

            date = simpleDateFormat.parse(channelEpgData.getProgramEnd());
            Objects.requireNonNull(date);
            progEndTime.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return OsdBox.calculateProgressBarForCurrentProgram(progStartTime, progEndTime);
    }

    private String calculateProgressMinutes(String programEnd) {
        Calendar progEndTime = Calendar.getInstance();
        try {
            Date date = simpleDateFormat.parse(programEnd);
            Objects.requireNonNull(date);
            progEndTime.setTime(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return "-";
        }

        long nowInMillis = System.currentTimeMillis();
        // Long division truncates toward zero: 90,500 ms left gives 90 s and 1 minute, 59,999 ms
        // gives 0, and a programme that has already ended gives a negative count, such as -1 for
        // -90,500 ms.
        long millis = progEndTime.getTimeInMillis() - nowInMillis;
        long seconds = millis / 1000;
        long minutes = seconds / 60;

        return "" + minutes;


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_dynamic_trending;
    }
}
