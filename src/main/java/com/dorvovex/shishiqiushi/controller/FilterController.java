/*
 * Loads two lists for FilterActivity with two POSTs sent from one call. Both use the same JSON
 * body and the current BaseApplication.token. One response is parsed into BooksFilterBean and the
 * other into PointsListBean. Each success calls straight into the activity rather than posting to
 * a Handler. Nothing here orders the two callbacks, so the activity has to handle each one on its
 * own.
 */
package com.dorvovex.shishiqiushi.controller;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.activity.FilterActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.BooksFilterBean;
import com.dorvovex.shishiqiushi.bean.PointsListBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONObject;

public class FilterController {

    /**
     * Both anonymous callbacks keep a reference to activity until their responses arrive.
     */
    public static void loadFilterData(JSONObject obj, final FilterActivity activity){

        JsonObjectRequest request1 = VolleyUtils.postJson("https://api.sportsdata.example//getBookList?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, obj, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtils.logInfo(jsonObject.toString());
                BooksFilterBean booksFilterBean = GsonTools.fromJson(jsonObject.toString(), BooksFilterBean.class);
                // Books results go to onBooksLoaded as soon as they are parsed, whether or not the
                // points request has finished.
                activity.onBooksLoaded(booksFilterBean);
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });

        JsonObjectRequest request2 = VolleyUtils.postJson("https://api.sportsdata.example//getConcedePointsList?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, obj, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtils.logInfo(jsonObject.toString());
                PointsListBean pointsListBean = GsonTools.fromJson(jsonObject.toString(), PointsListBean.class);
                // Points results go to onPointsLoaded, independently of the books callback above.
                activity.onPointsLoaded(pointsListBean);
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
        // Both requests are queued only after both are built, and each sends the same obj instance
        // as its body.
        VolleyUtils.getInstance().addToRequestQueue(request1);
        VolleyUtils.getInstance().addToRequestQueue(request2);
    }

}
