package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LineupBuildTest {
    @Before
    public void loggedIn() {
        new LineupRacesTest().loggedIn();
    }

    @Test
    public void createRoomPickMatchesBuildLineup() {
        Intent intent = new Intent().putExtra("one", false).putExtra("leagueId", "1").putExtra("userId", AppServer.USER_ID);
        CreateRoomActivity room = AppTestSupport.launch(CreateRoomActivity.class, intent);
        System.out.println(text(room.getWindow().getDecorView()));
        ((EditText) room.findViewById(R.id.et_room_name)).setText("周末!赛ab");
        settle(100);
        System.out.println(((EditText) room.findViewById(R.id.et_room_name)).getText());
        room.findViewById(R.id.btn_create_next).performClick();
        settle(2000);
        SelectMatchesActivity matches = follow(room, SelectMatchesActivity.class);
        System.out.println(text(matches.getWindow().getDecorView()));
        RecyclerView list = matches.findViewById(R.id.lv_select_match);
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
        }
        matches.findViewById(R.id.btn_select_done).performClick();
        System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        matches.findViewById(R.id.rb_select_all).performClick();
        matches.findViewById(R.id.btn_select_done).performClick();
        settle(2000);
        TeamSelect_Activity team = follow(matches, TeamSelect_Activity.class);
        settle(2000);
        System.out.println(text(team.getWindow().getDecorView()));
        team.findViewById(R.id.iv1).performClick();
        Intent request = org.robolectric.Shadows.shadowOf(team).peekNextStartedActivityForResult().intent;
        SelectPlayer_Activity pick = follow(team, SelectPlayer_Activity.class);
        System.out.println(text(pick.getWindow().getDecorView()));
        pick.findViewById(R.id.tv_left).performClick();
        android.widget.ListView left = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popList_left);
        left.performItemClick(left.getChildAt(1), 1, 0);
        settle(300);
        System.out.println(text(pick.getWindow().getDecorView()));
        pick.findViewById(R.id.tv_right).performClick();
        android.widget.ListView right = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popList_right);
        right.performItemClick(right.getChildAt(2), 2, 0);
        settle(300);
        System.out.println(text(pick.getWindow().getDecorView()));
        android.widget.ListView players = pick.findViewById(R.id.listview);
        players.getChildAt(0).findViewById(R.id.iv_choose).performClick();
        LineupRacesTest.returnResult(team, request, pick);
        System.out.println(text(team.getWindow().getDecorView()));
        team.findViewById(R.id.bt_recommend).performClick();
        settle(2000);
        System.out.println(text(team.getWindow().getDecorView()));
        team.findViewById(R.id.bt_commit).performClick();
        settle(2000);
        System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
