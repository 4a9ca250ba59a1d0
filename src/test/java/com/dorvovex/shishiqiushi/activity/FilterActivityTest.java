/*
 * Robolectric tests for the fixture filter. Each test opens the activity with an extra-free
 * intent, taps grid cells and radio buttons, presses send, and checks the result intent's extras
 * or a cell's drawn state.
 */
package com.dorvovex.shishiqiushi.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fixture filter, opened as HomeFixturesFragment opens it (for a result, no extras). */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    @Before
    public void server() {
        // Runs before each test, so every open() has a server running.
        AppTestSupport.startServer();
    }

    private static FilterActivity open() {
        // Builds a fresh intent and activity on every call, so a second open in one test gets a
        // new filter.
        return AppTestSupport.launch(FilterActivity.class, new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class));
    }

    private static void tapCell(FilterActivity filter, int grid, int position) {
        // Runs posted main-thread work first so the grid has laid out its children; getChildAt
        // returns null for a position with no child view.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        GridView view = (GridView) filter.findViewById(grid);
        // The position is also passed as the item id argument.
        view.performItemClick(view.getChildAt(position), position, position);
        settle(100);
    }

    @Test
    public void chosenCompaniesAndHandicapsGoBackToTheCaller() {
        FilterActivity filter = open();
        String shown = text(filter.getWindow().getDecorView());
        // The whole shown text is the failure message, so a mismatch prints what was actually
        // displayed.
        assertTrue(shown, shown.contains("Macauslot\nCrown") && shown.contains("平手\n平/半"));
        tapCell(filter, R.id.gv_books, 0);
        tapCell(filter, R.id.gv_books, 1);
        filter.findViewById(R.id.select_null).performClick();
        filter.findViewById(R.id.rb2).performClick();
        tapCell(filter, R.id.gv_give, 1);
        tapCell(filter, R.id.gv_size, 2);
        filter.findViewById(R.id.bt_send).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        // The ids arrive as one string, each id in double quotes, joined by commas with no
        // brackets or spaces.
        assertEquals("\"3\",\"4\",\"5\",\"6\"", result.getStringExtra("bookId[]"));
        assertEquals("1", result.getStringExtra("handicapType"));
        assertEquals("2", result.getStringExtra("cpType"));
        assertEquals("一/球半", result.getStringExtra("cpValue"));
        assertEquals("2.5", result.getStringExtra("ballValue"));
        // Sending sets RESULT_OK and finishes the filter.
        assertTrue(filter.isFinishing());
    }

    @Test
    public void aHandicapChosenInAnotherCategoryStillShowsAsChosen() {
        FilterActivity filter = open();
        tapCell(filter, R.id.gv_give, 0);
        filter.findViewById(R.id.rb2).performClick();
        filter.findViewById(R.id.rb1).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        GridView give = (GridView) filter.findViewById(R.id.gv_give);
        // The chosen state is read from the drawable resource behind the cell's tv_books
        // background, not from a checked flag.
        assertEquals(R.drawable.background_button_yellow,
                shadowOf(give.getChildAt(0).findViewById(R.id.tv_books).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aSingleBallSizeOfOneCharacterIsSent() {
        FilterActivity filter = open();
        tapCell(filter, R.id.gv_size, 0);
        filter.findViewById(R.id.bt_send).performClick();
        // The one-character value must come back whole.
        assertEquals("2", shadowOf(filter).getResultIntent().getStringExtra("ballValue"));
    }

    @Test
    public void handicapChangeAndExceptionSendTheirOwnTypes() {
        FilterActivity filter = open();
        filter.findViewById(R.id.rb_change).performClick();
        filter.findViewById(R.id.bt_send).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("2", result.getStringExtra("handicapType"));
        assertEquals("0.25", result.getStringExtra("handicapValue"));

        // A new filter is needed because sending finished the first one.
        filter = open();
        filter.findViewById(R.id.rb_exception).performClick();
        filter.findViewById(R.id.bt_send).performClick();
        assertEquals("3", shadowOf(filter).getResultIntent().getStringExtra("handicapType"));
    }
}
