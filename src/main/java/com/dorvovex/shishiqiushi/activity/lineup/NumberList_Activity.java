/*
 * Shows the joinable races for one league in a RecyclerView, fetched with the Intent's leagueId,
 * raceType, status and round plus the saved userId. loadRaces relies on the fields that
 * initListeners fills, so initListeners has to run before initData. Every load builds a fresh
 * NumberListAdapter over the new race list and destroys the old one. The latest response is kept
 * so that a row click can look up the race at that position.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.lineup.NumberListAdapter;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.NumberListResponseModel;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import rx.Subscriber;

/**
 * The races of one kind in a league that can be joined: 官方, 球星对战 or 自由, as the "display"
 * extra says (LeagueMatch_Activity passes it with leagueId, raceType, status, round and the
 * league's imageurl). A row opens the lineup screen of that race, or the web page of a star
 * battle; a lineup handed in there brings the list back up to date.
 */
public class NumberList_Activity extends DrawableActivity implements OnRecyclerViewCallbackClickListener {

    /** One sort choice of a race list: its name and its direction (true shows match_up). */
    public static class RoomStatus {
        public String name;
        public boolean status;
    }

    /**
     * leagueId to round are copied from the Intent in initListeners and sent with every load;
     * display also becomes the toolbar title and is handed to the adapter.
     */
    private String leagueId;
    private String raceType;
    private String status;
    private String round;
    private String display;
    private RecyclerView raceListView;
    private NumberListAdapter adapter;
    /**
     * The response behind the adapter now shown; onItemClick indexes into its raceList, so it must
     * be replaced together with the adapter.
     */
    NumberListResponseModel responseModel;
    /**
     * Recreated on every load; the callbacks dismiss whichever dialog this field holds when they
     * run.
     */
    Dialog loadingDialog;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_number_list);
    }

    @Override
    public void initListeners() {
        Intent intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        raceType = intent.getStringExtra("raceType");
        status = intent.getStringExtra("status");
        round = intent.getStringExtra("round");
        display = intent.getStringExtra("display");
        ((TextView) findViewByIds(R.id.toolbar_title)).setText(display);
        Glide.with(this).load(intent.getStringExtra("imageurl")).into((ImageView) findViewById(R.id.iv_number_list));
        raceListView = (RecyclerView) findViewById(R.id.rv_number_list);
        raceListView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        loadRaces();
    }

    private void loadRaces() {
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        loadingDialog.show();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("leagueId", leagueId);
        map.put("raceType", raceType);
        map.put("status", status);
        map.put("round", round);
        map.put("userId", SharedPreferencesUtils.getString(this, "userId"));
        // The subscription goes into the inherited subscriptions collection rather than being kept
        // here.
        subscriptions.add(Retrofit_RequestUtils.getApi().requestRaceList(map)
                .compose(new Transformers<NumberListResponseModel>())
                .subscribe(new Subscriber<NumberListResponseModel>() {
                    @Override
                    public void onNext(NumberListResponseModel model) {
                        responseModel = model;
                        // The old adapter is destroyed before the new one replaces it, so a reload
                        // after a lineup hand-in leaves only one adapter alive.
                        if (adapter != null) {
                            adapter.destroy();
                        }
                        adapter = new NumberListAdapter(NumberList_Activity.this, model.data.raceList, display);
                        adapter.setListener(NumberList_Activity.this);
                        raceListView.setAdapter(adapter);
                    }

                    @Override
                    public void onCompleted() {
                        // Both ending paths close the dialog; after an error the previous list
                        // stays on screen and no message is shown.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onItemClick(int position) {
        // position is an index into the raceList of the latest response, the same list the adapter
        // was built from.
        NumberListResponseModel.DataBean.RaceListBean race = responseModel.data.raceList.get(position);
        Intent intent;
        // raceType "3" opens the race's web page with the response's appLineupsH5Url and waits for
        // no result; any other type opens TeamSelect_Activity under request 3301, passing
        // beginTime as roundDate.
        if ("3".equals(race.raceType)) {
            intent = new Intent(this, WebView2Activity.class);
            intent.putExtra("url", responseModel.data.appLineupsH5Url);
            intent.putExtra("raceId", race.raceId);
            startActivity(intent);
        } else {
            intent = new Intent(this, TeamSelect_Activity.class);
            intent.putExtra("raceStyle", race.raceStyle);
            intent.putExtra("raceId", race.raceId);
            intent.putExtra("bettingGroup", race.bettingGroup);
            intent.putExtra("raceName", race.raceName);
            intent.putExtra("round", race.round);
            intent.putExtra("roundDate", race.beginTime);
            intent.putExtra("leagueId", leagueId);
            startActivityForResult(intent, 3301);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list whatever the request code; TeamSelect_Activity is the
        // only screen started for a result here.
        if (resultCode == RESULT_OK) {
            loadRaces();
        }
    }

    @Override
    protected void onDestroy() {
        // adapter stays null until a load succeeds, hence the check.
        if (adapter != null) {
            adapter.destroy();
        }
        super.onDestroy();
    }
}
