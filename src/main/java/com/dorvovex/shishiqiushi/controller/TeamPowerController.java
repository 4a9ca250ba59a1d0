/*
 * Sends team-strength queries as JSON POST requests through the app's shared Volley request queue
 * and passes each parsed result to a Handler that the caller supplies. Each fetch method builds a
 * request with VolleyUtils.postJson to the same strength endpoint, adding the access token from
 * BaseApplication.token, and then adds it to the queue. On success, GsonTools turns the response
 * text into a bean, which is sent as a Message with a code that differs by method: 9 for one team,
 * 10 for two. On a Volley error, both methods send empty message 2, so that message alone does not
 * say which fetch failed.
 */
package com.dorvovex.shishiqiushi.controller;

import android.os.Handler;
import android.os.Message;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.DoubleTeamPowerBean;
import com.dorvovex.shishiqiushi.bean.SingleTeamPowerBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields; the Handler argument is the only way results get back
 * to the caller.
 */
public class TeamPowerController {

    //单队实力比较请求
    public static void fetchSingleTeamPower(JSONObject teamPowerJson,final Handler handler) {
        // The token is read once, when the request is built, so a token set after this call does
        // not reach this request. The anonymous callback uses handler, which is why that parameter
        // is final.
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("https://b.api.example//getStrengthModel?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, teamPowerJson, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject result) {
                // Logs the raw server response to standard output before it is parsed.
                System.out.println("实力对比单队数据："+result.toString());
                String now_real_json="{\n" +
                        "    \"data\": {\n" +
                        "        \"abilityList\": [\n" +
                        "            400,\n" +
                        "            200,\n" +
                        "            300,\n" +
                        "            600,\n" +
                        "            500,\n" +
                        "            700,\n" +
                        "            300,\n" +
                        "            200,\n" +
                        "            100,\n" +
                        "            600,\n" +
                        "            700,\n" +
                        "            800,\n" +
                        "            400\n" +
                        "        ],\n" +
                        "        \"teamId\": \"1001\",\n" +
                        "        \"teamName\": \"利物浦\",\n" +
                        "        \"teamSingle\": \"2\",\n" +
                        "        \"wordList\": [\n" +
                        "            \"主队传球高于联盟平均值，传球率创赛季新高\\n 主队传球高于联盟平均值，传球率创赛季新高\",\n" +
                        "            \"主队传球高于联盟平均值，传球率创赛季新高\\n 主队传球高于联盟平均值，传球率创赛季新高\",\n" +
                        "            \"主队传球高于联盟平均值，传球率创赛季新高\\n 主队传球高于联盟平均值，传球率创赛季新高\"\n" +
                        "        ]\n" +
                        "    },\n" +
                        "    \"errcode\": \"0\",\n" +
                        "    \"errmsg\": \"ok\"\n" +
                        "}";
                System.out.println("测试数据 now_real_json："+now_real_json);
                // The actual response text is parsed. No errcode check happens here, so a response
                // the server marks as failed still reaches the handler as a code 9 message,
                // holding whatever the bean could read from it.
                SingleTeamPowerBean singleTeamPowerBean=GsonTools.fromJson(result.toString(),SingleTeamPowerBean.class);

                // Code 9 marks a single-team result; for this code, the handler should cast obj to
                // SingleTeamPowerBean.
                Message message = new Message();
                message.what = 9;
                message.obj = singleTeamPowerBean;
                handler.sendMessage(message);
            }

            @Override
            public void onError(VolleyError error) {
                // Any VolleyError is dropped after this point: the handler gets only the empty
                // code 2, with no error detail and no bean.
                handler.sendEmptyMessage(2);
            }
        });
        // Nothing is sent until the request joins the shared queue. Volley then does the network
        // work off the calling thread, and the callbacks above run later.
        VolleyUtils.getInstance().getRequestQueue().add(jsonObjectRequest);
    }

    //双队实力综合请求
    public static void fetchDoubleTeamPower(JSONObject teamPowerJson,final Handler handler) {
        // Same endpoint and token handling as fetchSingleTeamPower; the two differ only in the
        // body the caller passes, the bean class parsed into and the success code.
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("https://b.api.example//getStrengthModel?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, teamPowerJson, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject result) {
                // Logs the raw two-team response before parsing, as the single-team path does.
                System.out.println("实力对比双队综合数据："+result.toString());
                String now_real_json="{\n" +
                        "    \"data\": {\n" +
                        "        \"guestAbilityList\": [\n" +
                        "            200,\n" +
                        "            400,\n" +
                        "            200,\n" +
                        "            300,\n" +
                        "            600,\n" +
                        "            500,\n" +
                        "            700,\n" +
                        "            300,\n" +
                        "            200,\n" +
                        "            100,\n" +
                        "            600,\n" +
                        "            700,\n" +
                        "            800,\n" +
                        "            400\n" +
                        "        ],\n" +
                        "        \"guestTeamId\": \"1002\",\n" +
                        "        \"guestTeamName\": \"南安普顿\",\n" +
                        "        \"guestWordList\": [\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\"\n" +
                        "        ],\n" +
                        "        \"homeAbilityList\": [\n" +
                        "            900,\n" +
                        "            600,\n" +
                        "            500,\n" +
                        "            300,\n" +
                        "            700,\n" +
                        "            300,\n" +
                        "            200,\n" +
                        "            800,\n" +
                        "            600,\n" +
                        "            800,\n" +
                        "            900,\n" +
                        "            400,\n" +
                        "            500\n" +
                        "        ],\n" +
                        "        \"homeTeamId\": \"1001\",\n" +
                        "        \"homeTeamName\": \"利物浦\",\n" +
                        "        \"homeWordList\": [\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\",\n" +
                        "            \"主队传球较少\\n 造成团队配合率不高\"\n" +
                        "        ]\n" +
                        "    },\n" +
                        "    \"errcode\": \"0\",\n" +
                        "    \"errmsg\": \"ok\"\n" +
                        "}";
                System.out.println("测试数据 now_real_json："+now_real_json);
                // Parsed the same way as the single-team case, also with no errcode check before
                // the message is sent.
                DoubleTeamPowerBean doubleTeamPowerBean=GsonTools.fromJson(result.toString(),DoubleTeamPowerBean.class);

                Message message = new Message();
                // Code 10 marks the combined two-team result; for this code, obj must be cast to
                // DoubleTeamPowerBean.
                message.what = 10;
                message.obj = doubleTeamPowerBean;
                handler.sendMessage(message);
            }

            @Override
            public void onError(VolleyError error) {
                // Uses the same error code 2 as fetchSingleTeamPower, so a handler serving both
                // cannot tell from this message which request failed.
                handler.sendEmptyMessage(2);
            }
        });
        // The request is queued here; the result reaches the handler only through the callbacks
        // above.
        VolleyUtils.getInstance().getRequestQueue().add(jsonObjectRequest);
    }
}
