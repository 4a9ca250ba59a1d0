package com.dorvovex.shishiqiushi.activity.lineup.presenter;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.activity.lineup.view.TeamSelectFragmentView;
import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TeamSelectFragmentPresent {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Observable submitObservable;

    public Activity activity;

    public TeamSelectFragmentView view;

    public TeamSelectFragmentPresent(Activity activity, TeamSelectFragmentView view) {
        this.activity = activity;
        this.view = view;
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    public void requestRecommendLineups(String raceId, String raceStyle) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("raceId", raceId);
        map.put("raceStyle", raceStyle);
        view.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("raceId", raceId);
            jsonObject.put("raceStyle", raceStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest objectRequest =  VolleyUtils.buildJsonRequest("http://api.example/getRecommendLineups", jsonObject, new TeamSelectFragmentPresent$1(this));
        VolleyUtils.getInstance(activity).getRequestQueue().add(objectRequest);
    }

    public void submitLineup(List<SelectPlayerInfo_Model> datas,
                             int rememberNum, float creditLeft,
                             String raceId,String requestUrl,String bettingGroup) {
        if (!datas.isEmpty()) {
            if (datas.size() < rememberNum) {
                Toast.makeText(activity, "阵容选择不全球员人数只选择了:" + datas.size(), Toast.LENGTH_SHORT).show();
            } else {
                if (rememberNum == 7 && !datas.get(0).player_Position.equals("前锋")
                        && !datas.get(1).player_Position.equals("前锋")) {
                    Toast.makeText(activity, "阵容选择没有前锋", Toast.LENGTH_SHORT).show();
                } else if (!datas.get(0).player_Position.equals("前锋")
                        && !datas.get(1).player_Position.equals("前锋")
                        && !datas.get(2).player_Position.equals("前锋") && rememberNum == 11) {
                    Toast.makeText(activity, "阵容选择没有前锋", Toast.LENGTH_SHORT).show();
                }else if (creditLeft < 0) {
                    Toast.makeText(activity, "剩余转会费不足", Toast.LENGTH_SHORT).show();
                } else if (!datas.get(rememberNum - 1).player_Position.equals("门将") && rememberNum > 5) {
                    Toast.makeText(activity, "阵容选择没有门将", Toast.LENGTH_SHORT).show();
                } else {
                    view.showLoading();
                    String personIds = "";
                    for (int i = 0; i < datas.size(); i++) {
                        personIds = personIds + (datas.get(i).player_matchId==null?"0":datas.get(i).player_matchId) + ":" + datas.get(i).player_persionId + ",";
                    }
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("raceId", raceId);
                    map.put("personId", personIds.substring(0, personIds.length() - 1));

                    map.put("userId",SharedPreferencesUtils.getString(activity, "userId"));
                    if("createUserLineups".equals(requestUrl)) {
                        submitObservable = Retrofit_RequestUtils.getApi().createUserLineups(map).compose(new Transformers());
                    }else {
                        map.put("bettingGroup",bettingGroup);
                        submitObservable = Retrofit_RequestUtils.getApi().updateUserRaceLineups(map).compose(new Transformers());
                    }
                    Subscription submitLineupSubscription = submitObservable.subscribe(new TeamSelectFragmentPresent$2(this));

                    subscriptions.add(submitLineupSubscription);
                }
            }
        }
    }
    public void requestSelectPlayers(String raceId, String raceStyle) {
        view.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("raceId", raceId);
            jsonObject.put("raceStyle", raceStyle);
            jsonObject.put("userId", SharedPreferencesUtils.getString(activity, "userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest objectRequest =  VolleyUtils.buildJsonRequest("http://api.example/getSelectPlayer", jsonObject, new TeamSelectFragmentPresent$3(this));
        VolleyUtils.getInstance(activity).getRequestQueue().add(objectRequest);
    }
}
