/*
 * Opens the saved-plans list against AppServer and checks its header and first entry. It then taps
 * a row and follows the started intent into `ProgrammeListDetailActivity`, whose issue, note count
 * and amount are checked.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedPlansTest {
    @Test
    public void savedPlansListOpensAPlansDetail() {
        AppTestSupport.startServer();
        SaveProgrammeListActivity saved = AppTestSupport.launch(SaveProgrammeListActivity.class, new Intent());
        assertTrue(text(saved.getWindow().getDecorView()).contains("保存方案列表\n2017期\n胜负彩"));
        RecyclerView list = saved.findViewById(R.id.iRecyclerView);
        // Row 2 is taken from the layout manager, so it must already be laid out on screen when
        // clicked.
        list.getLayoutManager().findViewByPosition(2).performClick();
        Intent detail = shadowOf(saved).getNextStartedActivity();
        assertEquals(ProgrammeListDetailActivity.class.getName(), detail.getComponent().getClassName());
        String shown = text(AppTestSupport.launch(ProgrammeListDetailActivity.class, detail).getWindow().getDecorView());
        // The detail title joins issue and play type with a hyphen, and the note and amount totals
        // carry their units.
        assertTrue(shown, shown.contains("2017期-胜负彩") && shown.contains("1234 注") && shown.contains("5678 元"));
    }
}
