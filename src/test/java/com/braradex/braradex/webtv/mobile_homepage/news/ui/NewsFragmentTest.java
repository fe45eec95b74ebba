/*
 * One Robolectric test for the news tab, run as a guest. It first asks the server for every guest
 * news item in a single large page to learn the total. Then it opens the tab and checks the first
 * page of ten, its timestamp order, the load of the second page on scroll and that no third page
 * follows. Finally it opens one article and compares its title, source and text.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news tab: the server's news, newest first, ten a page, and an article page. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest extends AppTestBase {

    @Test
    public void newsTabPagesThroughServersNewsAndOpensAnArticle() throws Exception {
        int guestNews = com.google.gson.JsonParser.parseString(serverGet("apiv3/guest/news/list?page=1&limit=100", "", ""))
                .getAsJsonObject().getAsJsonArray("response_object").size();
        // Between eleven and nineteen items means exactly two pages of ten, with a partly filled
        // second page.
        assertTrue(guestNews > 10 && guestNews < 20);
        launch();
        HomePageActivity home = follow(HomePageActivity.class);
        home.findViewById(R.id.nav_news).performClick();
        waitFor("the first page", () -> home.findViewById(R.id.news_recycler) != null
                && ((RecyclerView) home.findViewById(R.id.news_recycler)).getAdapter().getItemCount() > 0);
        RecyclerView list = home.findViewById(R.id.news_recycler);
        NewsFeedAdapter adapter = (NewsFeedAdapter) list.getAdapter();
        assertEquals(10, adapter.getItemCount());
        assertEquals("New season of The Lighthouse Keepers", adapter.getCurrentList().get(0).getTitle());
        // Each timestamp must be no greater than the one before it; equal neighbours are allowed.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getCurrentList().get(i - 1).getTimestamp() >= adapter.getCurrentList().get(i).getTimestamp());
        }

        // scrolling to the end asks for page 2, the rest of the guest company's news
        waitFor("the second page", () -> {
            // The list is scrolled again on every poll, so a load request made while the second
            // page was pending still gets another chance to fire.
            list.scrollBy(0, 10000);
            return adapter.getItemCount() == guestNews;
        });
        assertEquals("Holiday schedule", adapter.getCurrentList().get(guestNews - 1).getTitle());
        list.scrollBy(0, 100000);
        waitFor("the main looper", () -> true);
        // After the last page a further scroll must not change the count.
        assertEquals("no page after the last", guestNews, adapter.getItemCount());

        NewsFeed second = adapter.getCurrentList().get(1);
        // The card's view holder exists only once position 1 is laid out, so the list is scrolled
        // there first.
        list.scrollToPosition(1);
        waitFor("the second card", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the article", () -> home.findViewById(R.id.news_description) != null);
        assertEquals(second.getTitle(), ((TextView) home.findViewById(R.id.news_title)).getText().toString());
        assertEquals(second.getSource(), ((TextView) home.findViewById(R.id.news_source)).getText().toString());
        assertEquals("New time from next week.", ((TextView) home.findViewById(R.id.news_description)).getText().toString());
    }
}
