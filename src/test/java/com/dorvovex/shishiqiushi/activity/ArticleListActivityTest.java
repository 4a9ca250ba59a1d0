/*
 * Opens ArticleListActivity with no extras and checks three things: a first page of six articles,
 * load-more pages that add the rest and then nothing, and a row tap that opens WebViewActivity
 * with the article's url and title. Each step waits with settle for AppServer's reply.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The articles list, opened as HomeBallMarketFragment's "more" opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    @Test
    public void todaysArticlesPageBySixAndOpenInTheWebView() {
        ArticleListActivity articles = AppTestSupport.launch(ArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class));
        String shown = text(articles.getWindow().getDecorView());
        // The header title, followed by the first row's author and title, one per line.
        assertTrue(shown, shown.contains("文章列表") && shown.contains("足坛智多星\n周末英超前瞻：曼城主场能否终结连败"));
        RecyclerView rows = (RecyclerView) articles.findViewById(R.id.swipe_target);
        assertEquals(6, rows.getAdapter().getItemCount());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) articles.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        settle(2000);
        // The second page holds the last two articles: 6 + 2 = 8.
        assertEquals(8, rows.getAdapter().getItemCount());
        swipe.setLoadingMore(true);
        settle(2000);
        // A third load finds nothing more, so the count stays at 8.
        assertEquals(8, rows.getAdapter().getItemCount());

        // getChildAt counts laid-out row views, so this is the second visible row.
        rows.getChildAt(1).performClick();
        Intent page = shadowOf(articles).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.web.example/topic/301", page.getStringExtra("url"));
        assertEquals("实时球市", page.getStringExtra("title"));
    }
}
