/*
 * Drives lineup selection for a TeamSelectFragmentView: it fetches recommended lineups and the
 * full player list over Volley, and it checks the chosen lineup and submits it through the
 * Retrofit API. Each request first shows the view's loading state, and every callback hides it
 * again. Recommended lineups go to showRecommend, the player list is only stored in shared
 * preferences under "AllPlayer", and a successful submission sets the activity result and finishes
 * the activity. Only the Rx submission is tracked in the CompositeSubscription, so unsubscribe
 * cancels that one and leaves Volley requests running.
 */
package com.dorvovex.shishiqiushi.activity.lineup.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.activity.lineup.NumberList_Activity;
import com.dorvovex.shishiqiushi.activity.lineup.view.TeamSelectFragmentView;
import com.dorvovex.shishiqiushi.bean.RecommendForJackson;
import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TeamSelectFragmentPresent {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Holds whichever submit call, create or update, was built last; it is reassigned on every
     * accepted submission.
     */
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
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // added before it.
        try {
            jsonObject.put("raceId", raceId);
            jsonObject.put("raceStyle", raceStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body carries raceId and raceStyle, and RecommendLineupsCallback handles the
        // reply.
        JsonObjectRequest objectRequest =  VolleyUtils.buildJsonRequest("http://api.example/getRecommendLineups", jsonObject, new RecommendLineupsCallback(this));
        VolleyUtils.getInstance(activity).getRequestQueue().add(objectRequest);
    }

    /**
     * rememberNum is the required lineup size. An empty list does nothing, and a list that is too
     * short only shows a count toast. Otherwise the checks run in order and stop at the first
     * failure: a forward in the first two slots for 7 players or the first three for 11, a
     * non-negative creditLeft, and a goalkeeper in the last required slot when more than five
     * players are needed. Only a list that passes every check is submitted.
     */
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
                    // Builds matchId:personId pairs, using 0 for a missing matchId; e.g. (null,
                    // 12) and (5, 34) give "0:12,5:34,", and the substring below drops the
                    // trailing comma. The list is non-empty here, so the string is never empty
                    // when cut.
                    for (int i = 0; i < datas.size(); i++) {
                        personIds = personIds + (datas.get(i).player_matchId==null?"0":datas.get(i).player_matchId) + ":" + datas.get(i).player_persionId + ",";
                    }
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("raceId", raceId);
                    map.put("personId", personIds.substring(0, personIds.length() - 1));

                    map.put("userId",SharedPreferencesUtils.getString(activity, "userId"));
                    // Any requestUrl other than "createUserLineups" takes the update call, and
                    // only the update call also sends bettingGroup.
                    if("createUserLineups".equals(requestUrl)) {
                        submitObservable = Retrofit_RequestUtils.getApi().createUserLineups(map).compose(new Transformers());
                    }else {
                        map.put("bettingGroup",bettingGroup);
                        submitObservable = Retrofit_RequestUtils.getApi().updateUserRaceLineups(map).compose(new Transformers());
                    }
                    Subscription submitLineupSubscription = submitObservable.subscribe(new SubmitLineupSubscriber(this));

                    subscriptions.add(submitLineupSubscription);
                }
            }
        }
    }
    /**
     * Follows the same Volley pattern as requestRecommendLineups but adds the stored user id to
     * the body; AllPlayersSavedCallback handles the reply.
     */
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
        JsonObjectRequest objectRequest =  VolleyUtils.buildJsonRequest("http://api.example/getSelectPlayer", jsonObject, new AllPlayersSavedCallback(this));
        VolleyUtils.getInstance(activity).getRequestQueue().add(objectRequest);
    }

    private static class RecommendLineupsCallback extends VolleyInterface {
        final TeamSelectFragmentPresent presenter;

        RecommendLineupsCallback(TeamSelectFragmentPresent presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(JSONObject result) {
            super.onSuccess(result);
            // errcode "0" means success and the data goes to showRecommend; otherwise the server's
            // errmsg is toasted. Loading is hidden in both cases.
            RecommendForJackson recomJackson = GsonTools.fromJson(result.toString(), RecommendForJackson.class);
            if (recomJackson.errcode.equals("0")) {
                presenter.view.showRecommend(recomJackson.data);
            } else {
                Toast.makeText(presenter.activity, recomJackson.errmsg + "....", 0).show();
            }

            presenter.view.hideLoading();
        }

        @Override
        public void onError(VolleyError error) {
            super.onError(error);
            presenter.view.hideLoading();
        }
    }

    private static class SubmitLineupSubscriber extends Subscriber {
        final TeamSelectFragmentPresent presenter;

        SubmitLineupSubscriber(TeamSelectFragmentPresent presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            presenter.view.hideLoading();
        }

        /**
         * Any failure of the submit call is shown as a timeout toast and closes the activity
         * without setting a result here.
         */
        @Override
        public void onError(Throwable e) {
            Log.i("TeamSelect_Fragment3", "onError");
            presenter.view.hideLoading();
            Toast.makeText(presenter.activity, "网络连接超时", 0).show();
            presenter.activity.finish();
        }

        @Override
        public void onNext(Object item) {
            handleResult((RecommendForJackson) item);
        }

        public void handleResult(RecommendForJackson recomJackson) {
            Log.i("TeamSelect_Fragment3", "1234566");
            if (recomJackson.errcode.equals("0")) {
                presenter.view.hideLoading();
                Toast.makeText(presenter.activity, "阵容提交成功" + recomJackson.errmsg, 0).show();
                // The second setResult replaces this code, so the caller receives -1 (RESULT_OK)
                // together with the intent.
                presenter.activity.setResult(3301);
                Intent intent = new Intent(presenter.activity, NumberList_Activity.class);
                presenter.activity.setResult(-1, intent);
                presenter.activity.finish();
            } else {
                presenter.view.hideLoading();
                // A rejected lineup leaves the activity open, unlike a failed request, which
                // finishes it.
                Toast.makeText(presenter.activity, "阵容提交失败:" + recomJackson.errmsg, 1).show();
            }
        }
    }

    private static class AllPlayersSavedCallback extends VolleyInterface {
        final TeamSelectFragmentPresent presenter;

        AllPlayersSavedCallback(TeamSelectFragmentPresent presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(JSONObject result) {
            super.onSuccess(result);
            Log.i("TAG", result.toString());
            // The raw response is stored whole under "AllPlayer"; the view receives nothing but
            // hideLoading.
            SharedPreferencesUtils.putString(presenter.activity, "AllPlayer", result.toString());
            presenter.view.hideLoading();
        }

        @Override
        public void onError(VolleyError error) {
            super.onError(error);
            presenter.view.hideLoading();
        }
    }
}
