/*
 * Shows a home screen with two large buttons, four expert images and a customer-service entry.
 * Each tap posts a tracking event, then opens a list screen or a web page. initViews runs once
 * from onCreateView: it starts two frame animations, sets the image and service listeners, then
 * calls dispatchLazyLoad to attach the two button listeners. All tracking goes through
 * reportBurryPoint, which queues a POST whose outcome is only printed.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.LeagueListActivity;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.YidanListActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.BurryPointJsonObject;
import com.dorvovex.shishiqiushi.view.IrregularView;

import org.json.JSONObject;

public class HomeRecommendFragment3 extends BasicFragment implements View.OnClickListener {
    private IrregularView upButton;
    private IrregularView downButton;
    private AnimationDrawable anim1Drawable;
    private AnimationDrawable anim2Drawable;
    private ImageView anim1Image;
    private ImageView anim2Image;

    private ImageView yidanImage;
    private ImageView dwImage;
    private ImageView pangbianImage;
    private ImageView djsImage;

    /**
     * Fire-and-forget: the request is only queued, so callers continue at once, and both success
     * and error just print a line.
     */
    private void reportBurryPoint(JSONObject jsonObject) {
        System.out.println(jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("http://api.sportsdata.example//daily/addBurryPoint", jsonObject, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                System.out.println("埋点成功");
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                System.out.println("埋点失败");
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    private void initViews(View view) {
        upButton = (IrregularView) view.findViewById(R.id.homeButton_up);
        downButton = (IrregularView) view.findViewById(R.id.homeButton_down);
        anim1Image = (ImageView) view.findViewById(R.id.iv_anim_1);
        anim2Image = (ImageView) view.findViewById(R.id.iv_anim_2);

        yidanImage = (ImageView) view.findViewById(R.id.iv_yidan);
        dwImage = (ImageView) view.findViewById(R.id.iv_dw);
        pangbianImage = (ImageView) view.findViewById(R.id.iv_pangbian);
        djsImage = (ImageView) view.findViewById(R.id.iv_djs);


        yidanImage.setOnClickListener(this);
        dwImage.setOnClickListener(this);
        pangbianImage.setOnClickListener(this);
        djsImage.setOnClickListener(this);

        // Each image's drawable must be an AnimationDrawable, or the cast throws; both animations
        // start as soon as the view is built.
        anim1Drawable = (AnimationDrawable) anim1Image.getDrawable();
        anim2Drawable = (AnimationDrawable) anim2Image.getDrawable();
        anim1Drawable.start();
        anim2Drawable.start();
        downButton = (IrregularView) view.findViewById(R.id.homeButton_down);
        // Customer-service entry: sends tracking labelled with its own key, then opens a chat
        // through ActivityExtraUtils.openQqChat.
        view.findViewById(R.id.qq_server).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportBurryPoint(new BurryPointJsonObject("客服"));
                ActivityExtraUtils.openQqChat(getActivity());
            }
        });
        // Must come after both buttons are looked up, since dispatchLazyLoad registers listeners
        // on upButton and downButton.
        dispatchLazyLoad();
    }

    /**
     * Loads nothing; it only makes the two large buttons clickable.
     */
    private void dispatchLazyLoad() {
        upButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
    }

    /**
     * The layout is not taken from here; onCreateView inflates R.layout.fragment_yidan_home
     * directly.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Built before the switch with a title and type "history". Only the four image branches
        // add a url and start it; the two button branches open their own activities instead.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "专家介绍");
        intent.putExtra("type", "history");
        switch (v.getId()) {
            case R.id.homeButton_up:
                reportBurryPoint(new BurryPointJsonObject("模型精选"));
                startActivity(new Intent(getActivity(), LeagueListActivity.class));
                break;
            case R.id.homeButton_down:
                reportBurryPoint(new BurryPointJsonObject("专家精选"));
                startActivity(new Intent(getActivity(), YidanListActivity.class));
                break;
            // Each expert image maps to its own static expert page, sending its own tracking key
            // first.
            case R.id.iv_yidan:
                reportBurryPoint(new BurryPointJsonObject("一单"));
                intent.putExtra("url", "http://www.sportsdata.example/static/expert_03.html");
                startActivity(intent);
                break;
            case R.id.iv_dw:
                reportBurryPoint(new BurryPointJsonObject("DW"));
                intent.putExtra("url", "http://www.sportsdata.example/static/expert_04.html");
                startActivity(intent);
                break;
            case R.id.iv_pangbian:
                reportBurryPoint(new BurryPointJsonObject("胖编"));
                intent.putExtra("url", "http://www.sportsdata.example/static/expert_02.html");
                startActivity(intent);
                break;
            case R.id.iv_djs:
                reportBurryPoint(new BurryPointJsonObject("都教授"));
                intent.putExtra("url", "http://www.sportsdata.example/static/expert_01.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Cached so initViews, and the animation start, run once per fragment instance.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(inflater.getContext(), R.layout.fragment_yidan_home, null);
            Log.i("QWERTYU", "HomeRecommendFragment");
            initViews(rootView);
        }
        return rootView;
    }
}
