/*
 * Shows one user's profile and prediction statistics. The user id arrives as the "userId" intent
 * extra and is posted as JSON to the user-center endpoint. The reply is parsed into a
 * UserCenterBean and written into the bound views and the line chart. ButterKnife injects the
 * views in onCreate, so every view field is null until that bind has run. Each time the screen
 * returns to the foreground it reads the "isLogin" preference and closes itself unless the value
 * is "yes". The rank link becomes clickable only after the reply has filled the screen, which is
 * what lets onClick rely on userCenter being set.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.UserCenterBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.ChatController;
import com.dorvovex.shishiqiushi.view.SingleLineChat;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_userhome_icon)
    CircleImageView mUserhomeIcon;
    @BindView(R.id.tv_userhome_name)
    TextView mUserhomeName;
    @BindView(R.id.tv_userhome_score)
    TextView mUserhomeScore;
    @BindView(R.id.tv_userhome_note)
    TextView mUserhomeNote;
    @BindView(R.id.btn_userhome_sigh)
    Button mUserhomeSigh;
    @BindView(R.id.progress_circle_accuracy)
    CircularProgressBar mCircleAccuracy;
    @BindView(R.id.tv_accuracy)
    TextView mAccuracy;
    @BindView(R.id.tv_accuracy_des)
    TextView mAccuracyDes;
    @BindView(R.id.progress_circle_accuracy_week)
    CircularProgressBar mCircleAccuracyWeek;
    @BindView(R.id.tv_accuracy_week)
    TextView mAccuracyWeek;
    @BindView(R.id.tv_accuracy_week_des)
    TextView mAccuracyWeekDes;
    @BindView(R.id.progress_circle_accuracy_month)
    CircularProgressBar mCircleAccuracyMonth;
    @BindView(R.id.tv_accuracy_month)
    TextView mAccuracyMonth;
    @BindView(R.id.tv_accuracy_month_des)
    TextView mAccuracyMonthDes;
    @BindView(R.id.tv_userhome_winRate)
    TextView mWinRate;
    @BindView(R.id.tv_userhome_concedeOddRate)
    TextView mConcedeOddRate;
    @BindView(R.id.tv_userhome_sizeBallRate)
    TextView mSizeBallRate;
    @BindView(R.id.tv_userhome_scoreRate)
    TextView mScoreRate;
    @BindView(R.id.tv_my_rank)
    TextView mTv_MyRank;
    @BindView(R.id.chart_user)
    SingleLineChat mSingleLineChat;

    private JSONObject params;
    /**
     * Parsed server reply. It stays null until the request succeeds, and onClick reads it again to
     * forward the user id.
     */
    private UserCenterBean userCenter;

    private String userId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_home);
    }

    /**
     * Runs on every return to the foreground, not only the first time the screen is shown, so
     * logging out elsewhere closes this screen when the user comes back to it. Calling equals on
     * the literal "yes" keeps a missing preference (null) on the closing path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //检查登录状态
        String isLogin = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "isLogin");
        if(!"yes".equals(isLogin)){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the caller sent no extra; JSONObject.put with a null
        // value removes the key, so the request then goes out without "userId".
        userId = getIntent().getStringExtra("userId");
        params = new JSONObject();
        try {
            params.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The access token is read from BaseApplication when the request is built and is appended
        // as a query parameter, while the JSON body carries only the user id.
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("https://api.example//userCenter?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, params, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject returnData) {
                // fillUserInfo is reached only from here, so the views keep their layout defaults
                // until a successful reply has been parsed.
                userCenter = GsonTools.fromJson(returnData.toString(), UserCenterBean.class);
                LogUtils.logInfo("个人：" + returnData.toString());
                fillUserInfo(userCenter);
            }
        });

        // The request built above is sent only once it is added to the shared queue here.
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);


    }


    /**
     * Copies the reply into the views. getData must be non-null, and the three rate strings must
     * parse as floats: Float.parseFloat throws NumberFormatException on text such as "" and
     * NullPointerException on null.
     */
    private void fillUserInfo(UserCenterBean user) {
        UserCenterBean.DataEntity userData = user.getData();
        if(userData.getHeadImgUrl()!=null){
            Glide.with(this).load(userData.getHeadImgUrl()).into(mUserhomeIcon);
        }
        if(userData.getUserName()!=null){
            mUserhomeName.setText(userData.getUserName());
        }
        if(userData.getScore()!=null){
            // The score is wrapped in a font tag so that Html.fromHtml colours only the number. A
            // score of "120" renders as 积分 followed by 120 in #FFB900, and a null score shows 0 in
            // the same colour.
            mUserhomeScore.setText(Html.fromHtml("积分 "  +"<font color=\"#FFB900\""+ ">"+userData.getScore()+"</font>"));
        }else{
            mUserhomeScore.setText(Html.fromHtml("积分 "  +"<font color=\"#FFB900\""+ ">0</font>"));
        }
        // Falls back to a fixed prompt text when the user has no signature.
        mUserhomeNote.setText(userData.getNote()==null?"您还没有设置签名":userData.getNote());
        // One rate string drives both the ring and the label: a total rate of "62.5" sets progress
        // 62.5 and shows "62.5%". The week and month rows below follow the same pattern.
        mCircleAccuracy.setProgress(Float.parseFloat(userData.getTotalRate()));
        mAccuracy.setText(userData.getTotalRate() + "%");
        // Shows the correct-count text exactly as the server sends it.
        mAccuracyDes.setText(userData.getTotalCorrect());
        mCircleAccuracyWeek.setProgress(Float.parseFloat(userData.getWeekRate()));
        mAccuracyWeek.setText(userData.getWeekRate() + "%");
        mAccuracyWeekDes.setText(userData.getWeekCorrect());
        mCircleAccuracyMonth.setProgress(Float.parseFloat(userData.getMonthRate()));
        mAccuracyMonth.setText(userData.getMonthRate() + "%");
        mAccuracyMonthDes.setText(userData.getMonthCorrect());
        mWinRate.setText(userData.getEuropeOddRate() + "%");
        mConcedeOddRate.setText(userData.getConcedeOddRate() + "%");
        mSizeBallRate.setText(userData.getSizeBallRate() + "%");
        mScoreRate.setText(userData.getScoreRate() + "%");
        // Registering the listener only here guarantees that userCenter is non-null when the rank
        // link is tapped.
        mTv_MyRank.setOnClickListener(this);
        //图表
        String[] title = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        String[] content = new String[]{"0", "25", "50", "75", "100"};
        List<ChatController.PointDate> datas = new ArrayList<ChatController.PointDate>();
        ArrayList<ChatController.PointDate> ChangeDatas = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i <= title.length; i++) {
            ChatController.PointDate date = new ChatController.PointDate();
            date.value = random.nextInt(100);
            datas.add(date);
        }
        mSingleLineChat.setData(2, title, content, datas, ChangeDatas);

    }

    @Override
    protected void initView() {
        // Hides the inherited toolbar home button and title on this screen.
        mBtn_title_home.setVisibility(View.GONE);
        mToolbar_title.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Requires userCenter to be set. The rank link meets that requirement because its listener
        // is added only after the reply is stored.
        String user_id = userCenter.getData().getUserId();
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_my_rank:
                intent = new Intent(UserHomeActivity.this, MyRankActivity.class);
                // Both targets receive the id from the server reply, not from the intent extra.
                intent.putExtra("userId",user_id);
                startActivity(intent);
                break;
            case R.id.btn_title_personal:
                intent = new Intent(UserHomeActivity.this, UserCenterActivity.class);
                intent.putExtra("userId", user_id );
                startActivity(intent);
                break;

        }

    }
}
