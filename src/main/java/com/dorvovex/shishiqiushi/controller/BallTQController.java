/*
 * Sends three kinds of goal-model requests as JSON POSTs through the shared Volley request queue.
 * Each parsed result goes back to the caller's Handler as a Message. Every request URL appends
 * BaseApplication.token as read at call time, so the token has to be set before any of these
 * methods runs. Message codes come in pairs per method: requestPreMatchGoals uses 1 and 2,
 * requestLiveGoals 3 and 4, and requestBallSizeData 5 and 6. The odd code carries the parsed bean
 * and the even code signals an error with no payload.
 */
package com.dorvovex.shishiqiushi.controller;

import android.os.Handler;
import android.os.Message;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.BallSizeModelBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelInBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelRealBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONObject;

public class BallTQController {

    /**
     * Only builds and queues the request and then returns; the result reaches the caller later,
     * and only through handler.
     */
    public static void requestPreMatchGoals(final JSONObject object, final Handler handler){

        JsonObjectRequest request = VolleyUtils.postJson("https://api.sportsdata.example//getGoalInModelPre?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, object, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                System.out.println("第一次获取赛前数据：" + jsonObject.toString());
                // The JSONObject is turned back into a string so GsonTools can map it onto
                // GoalInModelInBean; a handler receiving what 1 must cast msg.obj to that type.
                GoalInModelInBean goalInModelInBean = GsonTools.fromJson(jsonObject.toString(), GoalInModelInBean.class);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = goalInModelInBean;
                handler.sendMessage(msg);

            }

            @Override
            public void onError(VolleyError volleyError) {
                // An error sends no object, so code 2 tells the handler only that this request
                // failed, not why.
                handler.sendEmptyMessage(2);
            }
        });
        // Until the request is added to the queue it is never sent, so this step must follow
        // building it.
        VolleyUtils.getInstance().getRequestQueue().add(request);

    }


    public static void requestLiveGoals(JSONObject obj, final Handler handler){

        JsonObjectRequest request = VolleyUtils.postJson("https://api.sportsdata.example//getGoalInModelOn?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, obj, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                System.out.println("获取实时数据：" + jsonObject.toString());
                LogUtils.logInfo(jsonObject.toString());
                // Code 3 carries a GoalInModelRealBean; the handler can tell it apart from the
                // code 1 result only by what.
                GoalInModelRealBean goalInModelRealBean = GsonTools.fromJson(jsonObject.toString(), GoalInModelRealBean.class);
                Message msg = new Message();
                msg.what = 3;
                msg.obj = goalInModelRealBean;
                handler.sendMessage(msg);

            }

            @Override
            public void onError(VolleyError volleyError) {
                handler.sendEmptyMessage(4);
            }
        });
        VolleyUtils.getInstance().getRequestQueue().add(request);

    }


    public static void requestBallSizeData(final JSONObject object, final Handler handler) {
        JsonObjectRequest request = VolleyUtils.postJson("https://api.sportsdata.example//getSizeBallModel?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, object, new VolleyInterface() {

            @Override
            public void onSuccess(JSONObject object) {
                System.out.println("大小球数据数据：" + object.toString());
                // Code 5 carries a BallSizeModelBean, while code 6 below means the request failed.
                BallSizeModelBean fromJson = GsonTools.fromJson(object.toString(), BallSizeModelBean.class);
                Message msg = new Message();
                msg.what = 5;
                msg.obj = fromJson;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(VolleyError er) {
                handler.sendEmptyMessage(6);
            }
        });

        VolleyUtils.getInstance().getRequestQueue().add(request);

    }




}
