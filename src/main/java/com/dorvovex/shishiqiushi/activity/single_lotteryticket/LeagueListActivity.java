/*
 * Offers three league images and a support contact. Tapping an image records a tracking event and
 * opens BallArtActivity with that league's id and title as extras. The images are found in
 * initViews and given this activity as listener in setClickListeners, while the return and support
 * views reach the same onClick through @OnClick, so onClick sorts all five by view id. onCreate
 * must inflate the layout, bind, find the images and then attach their listeners, in that order.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.BallArtActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.BurryPointJsonObject;

import org.json.JSONObject;

public class LeagueListActivity extends BasicActivity implements View.OnClickListener {
    private ImageView firstView;
    private ImageView secondView;
    private ImageView thirdView;
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.qq_server)
    TextView qqServer;

    private void initViews() {
        firstView = (ImageView) findViewById(R.id.IrregularView_first);
        secondView = (ImageView) findViewById(R.id.IrregularView_second);
        thirdView = (ImageView) findViewById(R.id.IrregularView_third);
    }

    /**
     * Same tracking post as in GoodDetails_Activity: the JSON is printed, queued on the shared
     * Volley queue without waiting, and only success prints a message.
     */
    private void sendBurryPoint(JSONObject object) {
        System.out.println(object.toString());
        JsonObjectRequest postJson = VolleyUtils.postJson("http://b.api.example//daily/addBurryPoint", object,
                new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        System.out.println("埋点成功");

                    }
                });

        VolleyUtils.getInstance().addToRequestQueue(postJson);
    }

    /**
     * Must run after initViews, because before it the image fields are null.
     */
    private void setClickListeners() {
        firstView.setOnClickListener(this);
        secondView.setOnClickListener(this);
        thirdView.setOnClickListener(this);
    }


    @OnClick({R.id.qq_server, R.id.btn_title_return})
    @Override
    public void onClick(View view) {
        // Return is handled before any Intent is built; every other id shares one BallArtActivity
        // Intent, which only the image cases start.
        if (view.getId() == R.id.btn_title_return) {
            finish();
        } else {
            Intent intent = new Intent(this, BallArtActivity.class);
            switch (view.getId()) {
                //比赛
                case R.id.IrregularView_first:
                    System.out.println("英格兰超级联赛");
                    //模型精选-英超联赛埋点
                    sendBurryPoint(new BurryPointJsonObject("模型精选-英超联赛"));

                    // The league id is sent as a string extra together with the title shown by the
                    // target screen.
                    intent.putExtra("leagueId", "17");
                    intent.putExtra("title", "英超模型");
                    startActivity(intent);
                    break;
                case R.id.IrregularView_second:
                    //模型精选-中超模型埋点
                    sendBurryPoint(new BurryPointJsonObject("模型精选-中超模型"));

                    System.out.println("中国足球超级联赛");
                    //leagueId, title
                    intent.putExtra("leagueId", "649");
                    intent.putExtra("title", "中超模型");
                    startActivity(intent);
                    break;
                case R.id.IrregularView_third:
                    //模型精选-德甲联赛埋点
                    sendBurryPoint(new BurryPointJsonObject("模型精选-德甲联赛"));

                    System.out.println("德国甲级联赛");
                    intent.putExtra("leagueId", "35");
                    intent.putExtra("title", "德甲模型");
                    startActivity(intent);
                    break;
                //客服
                case R.id.qq_server:
                    // A support tap sends a tracking event and opens the chat through
                    // ActivityExtraUtils, and the prepared Intent is not used.
                    sendBurryPoint(new BurryPointJsonObject("客服"));
                    ActivityExtraUtils.openQqChat(this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_list);
        // bind runs after setContentView so that the @BindView lookups see the inflated layout.
        ButterKnife.bind(this);
        initViews();
        setClickListeners();

    }
}
