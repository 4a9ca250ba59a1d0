/*
 * Checks the save-money tab of the home screen, whose picker dialog, tagged Data, builds a top-14
 * or a goals bet. It also covers the bonus query and the filter screen that lists the single notes
 * the bet expands into. saveMoneyTab opens MainActivity, switches to the third tab and keeps its
 * fragment. tap clicks a view in that fragment, settles, and returns the picker dialog's view when
 * there is one. The goals bet's input checks are read from toasts.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.mime.AllFilterProgrammeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SaveMoneyTest {
    private MainActivity main;
    private MainSaveMoneyFragment saveMoney;

    @Before
    public void saveMoneyTab() {
        AppTestSupport.startServer();
        main = AppTestSupport.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.rg).findViewById(R.id.rb3).performClick();
        settle(1500);
        // The fragment is taken by index 2 in the fragment manager and cast, so this depends on
        // the tabs' fragment order.
        saveMoney = (MainSaveMoneyFragment) main.getSupportFragmentManager().getFragments().get(2);
    }

    private View tap(int id) {
        saveMoney.getView().findViewById(id).performClick();
        settle(1500);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Data");
        // Returns null when no Data dialog was added or its dialog does not exist yet.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void top14PickerBuildsABetWhoseBonusQueryOpensTheFilteredNotes() {
        assertTrue(text(saveMoney.getView()).contains("26187"));
        View picker = tap(R.id.et_content);
        picker.findViewById(R.id.tv_clean).performClick();
        assertEquals("请选满14组胜负彩数据", ((TextView) picker.findViewById(R.id.tv_money)).getText().toString());
        picker.findViewById(R.id.tv_select).performClick();
        // One pick in each of the 14 groups makes a single note at 2 yuan.
        assertEquals("共1注，总计 2 元", ((TextView) picker.findViewById(R.id.tv_money)).getText().toString());
        AppServer.clearRequests();
        picker.findViewById(R.id.tv_commit).performClick();
        settle(1500);
        // The commit calls the bonus/compound query, then opens the filter screen with type 001
        // and the 14-group bet.
        assertTrue(AppServer.requests().toString().contains("bonus/compound"));
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals(AllFilterProgrammeActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("001", filter.getStringExtra("stringValue"));
        assertEquals(14, filter.getStringExtra("contentValue").split(",").length);
        String bet = filter.getStringExtra("contentValue");
        AllFilterProgrammeActivity notes = AppTestSupport.launch(AllFilterProgrammeActivity.class, filter);
        String shown = text(notes.getWindow().getDecorView());
        // The filter screen lists the bet as a line of its own, with five ranges selected.
        assertTrue(shown, shown.contains("期方案单注列表") && shown.contains("1-5  (万)") && shown.contains("已选择5项") && shown.contains("\n" + bet + "\n"));
        int all = ((RecyclerView) notes.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
        GridView ranges = notes.findViewById(R.id.mygridview);
        int range = 0;
        // Finds the grid cell for the range that holds one note.
        while (!text(ranges.getChildAt(range)).contains("1 注")) {
            range++;
        }
        // Clicking that cell deselects the range, which leaves four selected and one note fewer in
        // the list.
        ranges.performItemClick(ranges.getChildAt(range), range, range);
        settle(1500);
        assertTrue(text(notes.getWindow().getDecorView()).contains("已选择4项"));
        assertEquals(all - 1, ((RecyclerView) notes.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void theTop14PickerComesBackWithItsMatchesWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle(1500);
        home.get().findViewById(R.id.rg).findViewById(R.id.rb3).performClick();
        settle(1500);
        home.get().getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.et_content).performClick();
        settle(1500);
        // After recreation, the restored picker still shows its top-14 matches with their odds.
        home.recreate();
        settle(1500);
        DialogFragment picker = (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("Data");
        String shown = text(picker.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("TOP14：") && shown.contains("曼城\n1.95"));
    }

    @Test
    public void goalsLotteryChecksTheInputBeforeQueryingTheBonus() {
        saveMoney.getView().findViewById(R.id.rb02).performClick();
        settle(1500);
        TextView input = saveMoney.getView().findViewById(R.id.et_content);
        // Eight groups cover four matches. Every group has one digit except the last, which has
        // two, so the bet is 2 notes at 2 each, 4 in all.
        input.setText("3,1,2,0,1,1,0,21");
        View picker = tap(R.id.et_content);
        assertTrue(text(picker), text(picker).contains("四场进球彩：") && text(picker).contains("共2注，总计 4 元"));
        picker.findViewById(R.id.tv_clean).performClick();
        settle(200);
        // Once cleared, the picker asks for all four matches' data.
        assertTrue(text(picker), text(picker).contains("请选满4组进球彩进球数据"));
        picker.findViewById(R.id.tv_cancel).performClick();
        // Four groups are too few, so the toast asks for eight digits drawn from 3, 2, 1 and 0.
        input.setText("3,1,2,0");
        tap(R.id.tv_select);
        assertEquals("进球彩复式投注\n必须长度为8位数字并且只能包含3、2、1、0", ShadowToast.getTextOfLatestToast());
        // A last group of five digits exceeds the four allowed in one group.
        input.setText("3,1,2,0,1,1,0,32100");
        tap(R.id.tv_select);
        assertEquals("每注不能超过4个", ShadowToast.getTextOfLatestToast());
        input.setText("3,1,2,0,1,1,0,21");
        tap(R.id.tv_select);
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals("002", filter.getStringExtra("stringValue"));
        String notes = text(AppTestSupport.launch(AllFilterProgrammeActivity.class, filter).getWindow().getDecorView());
        // The two-digit last group expands into two notes, ending in 2 and then 1, each on its own
        // line.
        assertTrue(notes, notes.contains("进球彩投注方案过滤") && notes.matches("(?s).*\\n3,1,2,0,1,1,0,2\\n.*\\n3,1,2,0,1,1,0,1\\n.*"));
    }
}
