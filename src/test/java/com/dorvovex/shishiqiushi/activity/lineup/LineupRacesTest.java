package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Intent;
import android.os.Parcel;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LineupRacesTest {
    @Before
    public void loggedIn() {
        AppTestSupport.startServer();
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "token", AppServer.TOKEN);
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "userId", AppServer.USER_ID);
        BaseApplication.token = AppServer.TOKEN;
    }

    /** Starts the activity the given screen asked for, as the system would (its extras copied through a parcel). */
    static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(type, parcelled(next));
    }

    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        copy.setExtrasClassLoader(LineupRacesTest.class.getClassLoader());
        parcel.recycle();
        return copy;
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(android.app.Activity from, Intent request, android.app.Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), parcelled(shadowOf(finished).getResultIntent()));
        settle(300);
    }

    static LeagueMatch_Activity league() {
        Intent intent = new Intent().putExtra("round", "20").putExtra("leagueId", "1")
                .putExtra("leagueName", "英超").putExtra("imageurl", "http://files.example/img/epl");
        return AppTestSupport.launch(LeagueMatch_Activity.class, intent);
    }

    @Test
    public void leagueShowsCountersAndRaceTypesAndOpensTheOfficialRaces() {
        LeagueMatch_Activity league = league();
        String shown = text(league.getWindow().getDecorView());
        System.out.println(shown);
        league.findViewById(R.id.lmv_1).performClick();
        NumberList_Activity races = follow(league, NumberList_Activity.class);
        System.out.println(text(races.getWindow().getDecorView()));
    }

    @Test
    public void myRaces() {
        for (int tag : new int[]{11111, 22222, 33333}) {
            LeagueMatch_Activity league = league();
            league.findViewById(tag == 11111 ? R.id.lmv_first : tag == 22222 ? R.id.lmv_second : R.id.lmv_third).performClick();
            MyMatchesActivity mine = follow(league, MyMatchesActivity.class);
            System.out.println(text(mine.getWindow().getDecorView()));
        }
    }
}
