/*
 * Launches JingcaiActivity with matchId and userId extras and plays through its guessing flow
 * against the test server. It first checks the header and the titles built from the server's odds.
 * It then picks a win in the European-odds section, raises the multiple and confirms. Finally it
 * picks a score cell and checks the share shown for it.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guessing screen, which nothing in the app starts; it reads matchId and userId. */
@RunWith(RobolectricTestRunner.class)
public class JingcaiActivityTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Taps a view; ButterKnife's listeners take the next tap only after the main looper runs. */
    private static void tap(JingcaiActivity jingcai, int id) {
        jingcai.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static String shown(JingcaiActivity jingcai, int id) {
        return ((TextView) jingcai.findViewById(id)).getText().toString();
    }

    @Test
    public void picksFromTheServersOddsAMultipleAndConfirm() {
        JingcaiActivity jingcai = AppTestSupport.launch(JingcaiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JingcaiActivity.class)
                        .putExtra("matchId", "5001").putExtra("userId", "10086"));
        String header = text(jingcai.getWindow().getDecorView());
        assertTrue(header, header.contains("广州恒大") && header.contains("上海上港") && header.contains("未开始"));
        // Neither the amount nor the Asian-handicap title is in the extras; both come from the
        // server's answer.
        assertEquals("1500", shown(jingcai, R.id.jingcai_amount));
        assertEquals("亚盘 半球 (初盘)", shown(jingcai, R.id.yapan_title));

        tap(jingcai, R.id.win_oupei);
        // Choosing a win shows that outcome's share, 51% here, in the oupei progress text.
        assertEquals("51%", shown(jingcai, R.id.oupei_progress_text));
        EditText multiple = (EditText) jingcai.findViewById(R.id.oupei_select_score_text);
        // The multiple is typed as 2 and the plus button adds one, so 3 appears both in the field
        // and in the confirmation toast.
        multiple.setText("2");
        tap(jingcai, R.id.oupei_score_plus);
        assertEquals("3", multiple.getText().toString());
        tap(jingcai, R.id.btn_oupei_sure);
        // The toast is the only result of confirming that the test can read.
        assertEquals("欧赔选择胜负为：胜 选择的分数为：3", ShadowToast.getTextOfLatestToast());

        tap(jingcai, R.id.win_score);
        GridView scores = (GridView) jingcai.findViewById(R.id.score_gridView);
        // Cell 2 is clicked directly through the grid, and its share, 11%, replaces the score
        // progress text.
        scores.performItemClick(scores.getChildAt(2), 2, 2);
        assertEquals("11%", shown(jingcai, R.id.score_progress_text));
    }
}
