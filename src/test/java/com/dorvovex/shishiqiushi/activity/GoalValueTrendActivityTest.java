/*
 * Checks the goal-value trend screen's charts by capturing the text each chart draws, instead of
 * reading chart data. The activity is launched with one match id, type and homeGuests extra. The
 * pies, the team name and the line chart are then read through drawn. A click on iv_up switches
 * the algorithm, and the line chart is captured again to check which round labels remain.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoalValueTrendActivityTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** The texts a chart view draws. */
    static List<String> drawn(View chart) {
        // The Canvas subclass records every drawText call in draw order; the bitmap only gives the
        // canvas a size. createBitmap throws for a zero width or height, so the chart must already
        // be laid out.
        final List<String> texts = new ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void piesAndTheGoalLineFollowTheChosenAlgorithm() {
        GoalValueTrend_Activity trend = AppTestSupport.launch(GoalValueTrend_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoalValueTrend_Activity.class)
                        .putExtra("matchIds", "5001").putExtra("types", "1").putExtra("homeGuests", "1"));
        assertTrue(drawn(trend.findViewById(R.id.pie_chart1)).contains("有进球 65%"));
        // get(0) relies on the second pie drawing this label before any other text.
        assertEquals("进2球 35%", drawn(trend.findViewById(R.id.pie_chart2)).get(0));
        assertTrue(drawn(trend.findViewById(R.id.pie_chart3)).contains("负 20%"));
        assertEquals("广州恒大", ((TextView) trend.findViewById(R.id.tv_name)).getText().toString());
        List<String> standard = drawn(trend.findViewById(R.id.line_chart));
        assertTrue(standard.toString(), standard.contains("11轮") && standard.contains("16轮"));
        // subList(6, 12) skips the first six drawn texts, leaving the goal line's values in round
        // order with the forecast last.
        assertEquals("the 进球值 line: each round's model goals, then the forecast",
                Arrays.asList("1.6", "1.4", "2.1", "1.2", "1.8", "1.9"), standard.subList(6, 12));

        trend.findViewById(R.id.iv_up).performClick();
        // Waits for the reload that the algorithm switch starts.
        settle(2000);
        List<String> algorithmA = drawn(trend.findViewById(R.id.line_chart));
        assertTrue(algorithmA.toString(), algorithmA.contains("13轮") && algorithmA.contains("16轮"));
        // A 12轮 label would mean the chart still shows the standard algorithm's rounds.
        assertFalse(algorithmA.toString(), algorithmA.contains("12轮"));
    }
}
