/*
 * Shows the data for one match and lets the user pick outcomes in four markets: oupei, yapan, ball
 * size and exact score. initData reads matchId and userId from the launching Intent and queues a
 * request through VolleyUtils. Its success callback parses the reply into jingcaiBean, then fills
 * the match header and the odds texts. Each market has its own selection flags and choice string;
 * picking an outcome shows a side panel with that outcome's rate on a circular progress ring, and
 * the confirm button shows a toast and queues a request. Every toggle does nothing until
 * jingcaiBean is set, and views are usable only after ButterKnife.bind in onCreate.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.JingcaiGridAdapter;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.JingcaiBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex_common.extendedview.MyGridView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all screen state: bound views, per-market selection flags, the parsed response, the shared
 * score grid adapter and the reusable fade animations, all read and written from click handlers
 * and the request callback.
 */
public class JingcaiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_match_team_name1)
    TextView tv_match_team_name1;
    @BindView(R.id.tv_match_team_name2)
    TextView tv_match_team_name2;
    @BindView(R.id.match_sorce)
    TextView match_sorce;
    @BindView(R.id.match_time)
    TextView match_time;
    @BindView(R.id.match_statu)
    TextView match_statu;

    /**
     * Filled from data.amount in showOdds.
     */
    @BindView(R.id.jingcai_amount)
    TextView jingcai_amount;

    /**
     * Oupei market header and controls: the title, the percentage text next to the ring, the
     * editable number that the plus and minus buttons step, and the gray confirm placeholder that
     * is hidden while an outcome is selected.
     */
    @BindView(R.id.oupei_title)
    TextView oupei_title;
    @BindView(R.id.oupei_progress_text)
    TextView oupei_progress_text;
    /**
     * The number here is stepped by the oupei plus and minus buttons, clamped to 1..9999, and its
     * text is shown in the confirm toast.
     */
    @BindView(R.id.oupei_select_score_text)
    EditText oupei_select_score_text;
    /**
     * Shown while no oupei outcome is selected and hidden while one is; the toggles always flip it
     * opposite to lay_right_oupei.
     */
    @BindView(R.id.btn_oupei_sure_gray)
    TextView btn_oupei_sure_gray;

    /**
     * Yapan market controls, handled the same way as the oupei group but with two outcomes.
     */
    @BindView(R.id.yapan_title)
    TextView yapan_title;
    @BindView(R.id.yapan_progress_text)
    TextView yapan_progress_text;
    @BindView(R.id.yapan_select_score_text)
    EditText yapan_select_score_text;
    @BindView(R.id.btn_yapan_sure_gray)
    TextView btn_yapan_sure_gray;

    /**
     * Ball size market controls; the title also shows data.sizeBallHandicap.
     */
    @BindView(R.id.ball_size_title)
    TextView ball_size_title;
    @BindView(R.id.ball_size_progress_text)
    TextView ball_size_progress_text;
    @BindView(R.id.ball_size_select_score_text)
    EditText ball_size_select_score_text;
    @BindView(R.id.btn_ball_size_sure_gray)
    TextView btn_ball_size_sure_gray;
    /**
     * Exact score market controls; this market also shows score_gridView when an outcome is
     * chosen.
     */
    @BindView(R.id.score_title)
    TextView score_title;
    @BindView(R.id.score_progress_text)
    TextView score_progress_text;
    @BindView(R.id.score_select_score_text)
    EditText score_select_score_text;
    @BindView(R.id.btn_score_sure_gray)
    TextView btn_score_sure_gray;
    @BindView(R.id.oupei_score_plus)
    ImageView oupei_score_plus;


    /**
     * The three oupei outcome buttons; the selected one gets the yellow background and the other
     * two are always reset to gray by each toggle.
     */
    @BindView(R.id.win_oupei)
    TextView win_oupei;
    @BindView(R.id.pin_oupei)
    TextView pin_oupei;
    @BindView(R.id.lose_oupei)
    TextView lose_oupei;
    @BindView(R.id.lay_oupei)
    LinearLayout lay_oupei;
    /**
     * Side panel holding the rate text and ring; visible only while one oupei outcome is selected.
     */
    @BindView(R.id.lay_right_oupei)
    LinearLayout lay_right_oupei;

    /**
     * Odds texts, filled once in showOdds from the europe*Odd fields.
     */
    @BindView(R.id.win_oupei_bili)
    TextView win_oupei_bili;
    @BindView(R.id.pin_oupei_bili)
    TextView pin_oupei_bili;
    @BindView(R.id.lose_oupei_bili)
    TextView lose_oupei_bili;

    /**
     * Ring whose progress is set to the rate of the selected oupei outcome.
     */
    @BindView(R.id.progress_circle_data_oupei)
    CircularProgressBar progress_circle_data_oupei;


    /**
     * Yapan outcome buttons; selecting one resets the other to gray.
     */
    @BindView(R.id.win_yapan)
    TextView win_yapan;
    @BindView(R.id.lose_yapan)
    TextView lose_yapan;
    @BindView(R.id.lay_right_yapan)
    LinearLayout lay_right_yapan;

    /**
     * Yapan odds texts filled from asiaWinOdd and asiaLoseOdd in showOdds.
     */
    @BindView(R.id.win_yapan_bili)
    TextView win_yapan_bili;
    @BindView(R.id.lose_yapan_bili)
    TextView lose_yapan_bili;

    @BindView(R.id.progress_circle_data_yapan)
    CircularProgressBar progress_circle_data_yapan;


    /**
     * Ball size outcome buttons: win_ball_size carries the big choice and lose_ball_size the small
     * choice, as the toggles show.
     */
    @BindView(R.id.win_ball_size)
    TextView win_ball_size;
    @BindView(R.id.lose_ball_size)
    TextView lose_ball_size;
    @BindView(R.id.lay_right_ball_size)
    LinearLayout lay_right_ball_size;

    /**
     * Filled from sizeBallBigOdd and sizeBallSmallOdd in showOdds.
     */
    @BindView(R.id.win_ball_size_bili)
    TextView win_ball_size_bili;
    @BindView(R.id.lose_ball_size_bili)
    TextView lose_ball_size_bili;

    @BindView(R.id.progress_circle_data_ball_size)
    CircularProgressBar progress_circle_data_ball_size;


    /**
     * Score outcome buttons; they use the radius30 backgrounds, unlike the other markets.
     */
    @BindView(R.id.win_score)
    TextView win_score;
    @BindView(R.id.pin_score)
    TextView pin_score;
    @BindView(R.id.lose_score)
    TextView lose_score;
    @BindView(R.id.lay_right_score)
    LinearLayout lay_right_score;
    /**
     * One grid shared by the win, draw and lose score lists; its adapter and item click listener
     * are replaced or refreshed each time an outcome is selected.
     */
    @BindView(R.id.score_gridView)
    MyGridView score_gridView;

    /**
     * Ring showing the percentage parsed from the chosen score entry.
     */
    @BindView(R.id.progress_circle_data_score)
    CircularProgressBar progress_circle_data_score;

    /**
     * Oupei selection flags. Selecting one outcome sets it true and the other two false, so at
     * most one is true at any time; deselecting clears only its own flag, which is enough because
     * the others are already false.
     */
    boolean oupeiWinSelected = false;
    boolean oupeiDrawSelected = false;
    boolean oupeiLoseSelected = false;

    /**
     * Yapan flags; at most one is true, kept by the two yapan toggles.
     */
    boolean yapanWinSelected = false;
    boolean yapanLoseSelected = false;

    /**
     * Ball size flags; big and small exclude each other.
     */
    boolean ballSizeBigSelected = false;
    boolean ballSizeSmallSelected = false;

    /**
     * Score flags; at most one of win, draw and lose is true, and the true one decides which list
     * score_gridView shows.
     */
    boolean scoreWinSelected = false;
    boolean scoreDrawSelected = false;
    boolean scoreLoseSelected = false;

    /**
     * Label of the chosen outcome per market, set on select and set to "" on deselect. Before the
     * first selection they are null, so a confirm toast then shows the text "null".
     */
    private String oupeiChoice;
    private String yapanChoice;
    private String ballSizeChoice;
    private String scoreChoice;



    /**
     * Created lazily by whichever score toggle runs first, with that outcome's list; later toggles
     * swap lists through setList1, setList2 or setList3 instead of creating a new adapter.
     */
    JingcaiGridAdapter scoreAdapter;

    /**
     * Loaded lazily on the first score select or deselect and reused afterwards; the grid animates
     * with fadeInAnimation and fadeOutAnimation directly.
     */
    AnimationSet fadeInSet;
    AnimationSet fadeOutSet;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Parsed response; null until the first successful reply. Every toggle and both fill methods
     * check it first, so clicks before the data arrives change nothing.
     */
    JingcaiBean jingcaiBean;
    /**
     * Score text (the part before "-") of the chosen entry in each score list. Each is cleared
     * only when its own outcome is toggled off, so switching straight from one outcome to another
     * leaves the previous outcome's value in place, and the score confirm toast joins all three.
     */
    private String selectedLoseScore;
    private String selectedDrawScore;
    private String selectedWinScore;

    /**
     * Entry point for loading; the two extras are passed through unchecked, and any missing extra
     * arrives as null.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra; Android's JSONObject.put drops the key
        // when the value is null, so the request body then lacks that field.
        loadWagerList(intent.getStringExtra("matchId"),intent.getStringExtra("userId"));
    }

    /**
     * Builds a JSON body with matchId and userId, queues a request through the VolleyUtils
     * singleton, and on success fills the screen. Nothing is retried, so a failed request leaves
     * jingcaiBean null and every outcome button inert.
     */
    private void loadWagerList(String matchId, String userId) {
        JSONObject map = new JSONObject();
        try {
            map.put("matchId", matchId);
            map.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mlogUtlString = "https://api.example//getWagerList?appId=YOUR_APP_ID&accessToken=";
        // The callback runs later, when the response arrives, so the header and odds stay at their
        // layout defaults until then.
        JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest(mlogUtlString, map, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject res) {
                // Prints the raw response to standard output for debugging.
                System.out.println(res.toString());

                String json = "{\n" +
                        "    \"data\": {\n" +
                        "        \"amount\": \"2000\",\n" +
                        "        \"asiaHandicap\": \"1\",\n" +
                        "        \"asiaLoseOdd\": \"2.22\",\n" +
                        "        \"asiaLoseRate\": \"60\",\n" +
                        "        \"asiaWinOdd\": \"1.11\",\n" +
                        "        \"asiaWinRate\": \"60\",\n" +
                        "        \"europeDrawOdd\": \"1.78\",\n" +
                        "        \"europeDrawRate\": \"60\",\n" +
                        "        \"europeLoseOdd\": \"3.45\",\n" +
                        "        \"europeLoseRate\": \"60\",\n" +
                        "        \"europeWinOdd\": \"2.11\",\n" +
                        "        \"europeWinRate\": \"60\",\n" +
                        "        \"match\": {\n" +
                        "            \"guestTeamId\": \"1003\",\n" +
                        "            \"guestTeamName\": \"南安普顿\",\n" +
                        "            \"guestTeamScore\": \"2\",\n" +
                        "            \"homeTeamId\": \"1002\",\n" +
                        "            \"homeTeamName\": \"利物浦\",\n" +
                        "            \"homeTeamScore\": \"3\",\n" +
                        "            \"isAttention\": \"1\",\n" +
                        "            \"leagueName\": \"英超\",\n" +
                        "            \"matchDate\": \"00:15\",\n" +
                        "            \"round\": \"10\",\n" +
                        "            \"startRow\": 0,\n" +
                        "            \"status\": \"100\",\n" +
                        "            \"temperature\": \"11\",\n" +
                        "            \"weather\": \"sun\"\n" +
                        "        },\n" +
                        "        \"scoreDrawlist\": [\n" +
                        "            \"1:1-70\",\n" +
                        "            \"2:2-70\",\n" +
                        "            \"3:3-70\",\n" +
                        "            \"其他-60\"\n" +
                        "        ],\n" +
                        "        \"scoreLoselist\": [\n" +
                        "            \"0:1-70\",\n" +
                        "            \"0:2-70\",\n" +
                        "            \"0:3-70\",\n" +
                        "            \"0:4-70\",\n" +
                        "            \"0:5-70\",\n" +
                        "            \"其他-60\"\n" +
                        "        ],\n" +
                        "        \"scoreWinlist\": [\n" +
                        "            \"1:0-70\",\n" +
                        "            \"2:0-70\",\n" +
                        "            \"2:1-70\",\n" +
                        "            \"3:0-70\",\n" +
                        "            \"3:1-70\",\n" +
                        "            \"4:0-70\",\n" +
                        "            \"4:1-70\",\n" +
                        "            \"5:0-70\",\n" +
                        "            \"5:1-70\",\n" +
                        "            \"其他-60\"\n" +
                        "        ],\n" +
                        "        \"sizeBallBigOdd\": \"1.11\",\n" +
                        "        \"sizeBallBigRate\": \"60\",\n" +
                        "        \"sizeBallHandicap\": \"2.5\",\n" +
                        "        \"sizeBallSmallOdd\": \"2.22\",\n" +
                        "        \"sizeBallSmallRate\": \"60\"\n" +
                        "    },\n" +
                        "    \"errcode\": \"0\",\n" +
                        "    \"errmsg\": \"ok\"\n" +
                        "}";
                // Parses the response object res into the bean; the order matters because both
                // fill methods and every toggle read jingcaiBean and return early while it is
                // null.
                jingcaiBean = GsonTools.fromJson(res.toString(), JingcaiBean.class);

                // The header is filled before the odds; both read only jingcaiBean.data, so
                // swapping them changes nothing visible.
                updateMatchHeader();
                showOdds();
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        // Adds the request to the app-wide queue held by the VolleyUtils singleton; without this
        // the request is never sent.
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Writes the score, kickoff time, status label and team names from data.match. For example
     * homeTeamScore 3 and guestTeamScore 2 give the text "3 - 2".
     */
    private void updateMatchHeader() {
        if(jingcaiBean != null) {
            match_sorce.setText(jingcaiBean.data.match.homeTeamScore + " - " + jingcaiBean.data.match.guestTeamScore);
            match_time.setText(jingcaiBean.data.match.matchDate);
            // Only the six listed status codes set a label; any other code has no default branch,
            // so the status view keeps whatever text it already had.
            switch (jingcaiBean.data.match.status) {
                case 0:
                    match_statu.setText("未开始");
                    break;
                case 6:
                    match_statu.setText("上半场");
                    break;
                case 7:
                    match_statu.setText("下半场");
                    break;
                case 31:
                    match_statu.setText("半场");
                    break;
                case 60:
                    match_statu.setText("延期");
                    break;
                case 100:
                    match_statu.setText("完场");
                    break;
            }
            tv_match_team_name1.setText(jingcaiBean.data.match.homeTeamName);
            tv_match_team_name2.setText(jingcaiBean.data.match.guestTeamName);
        }
    }

    /**
     * Writes the market titles and odds once per response. The yapan and ball size titles embed
     * their handicaps, for example asiaHandicap "1" gives "亚盘 1 (初盘)". Rates are not shown here;
     * they appear only when an outcome is selected.
     */
    private void showOdds() {

        if(jingcaiBean != null) {
            oupei_title.setText("欧赔(初盘)");
            win_oupei_bili.setText(jingcaiBean.data.europeWinOdd);
            pin_oupei_bili.setText(jingcaiBean.data.europeDrawOdd);
            lose_oupei_bili.setText(jingcaiBean.data.europeLoseOdd);


            yapan_title.setText("亚盘 "+jingcaiBean.data.asiaHandicap+" (初盘)");
            win_yapan_bili.setText(jingcaiBean.data.asiaWinOdd);
            lose_yapan_bili.setText(jingcaiBean.data.asiaLoseOdd);

            ball_size_title.setText("大小球 "+jingcaiBean.data.sizeBallHandicap+" (初盘)");
            win_ball_size_bili.setText(jingcaiBean.data.sizeBallBigOdd);
            lose_ball_size_bili.setText(jingcaiBean.data.sizeBallSmallOdd);

            score_title.setText("比分(初盘)");
            // Shows the amount string from the response as is, with no formatting.
            jingcai_amount.setText(jingcaiBean.data.amount);
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_jingcai);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate so that the content view is set before the @BindView
        // lookups; binding earlier would fail to find the views.
        ButterKnife.bind(this);

    }


    @Override
    @OnClick({R.id.win_oupei, R.id.pin_oupei, R.id.lose_oupei, R.id.oupei_select_score_text, R.id.win_yapan,
            R.id.lose_yapan, R.id.yapan_select_score_text, R.id.win_ball_size, R.id.lose_ball_size,
            R.id.ball_size_select_score_text, R.id.win_score, R.id.pin_score, R.id.lose_score,
            R.id.score_select_score_text, R.id.oupei_score_plus, R.id.oupei_score_reduce, R.id.score_score_plus,
            R.id.score_score_reduce, R.id.btn_oupei_sure, R.id.btn_yapan_sure, R.id.btn_ball_size_sure,
            R.id.btn_score_sure})
    public void onClick(View v) {
        oupei_select_score_text.setCursorVisible(false);
        yapan_select_score_text.setCursorVisible(false);
        ball_size_select_score_text.setCursorVisible(false);
        score_select_score_text.setCursorVisible(false);
        switch (v.getId()) {
            case R.id.win_oupei:
                toggleOupeiWin();
                break;
            case R.id.lose_oupei:
                toggleOupeiLose();
                break;
            case R.id.pin_oupei:
                toggleOupeiDraw();
                break;
            // Tapping the field re-shows its cursor, which the lines above always hide first.
            case R.id.oupei_select_score_text:
                oupei_select_score_text.setCursorVisible(true);
                break;
            // Decrements the number but never below 1: 5 becomes 4, 1 stays 1. An empty field is
            // left alone. Text that is not an int makes Integer.parseInt throw
            // NumberFormatException. Writing the value back also normalises it, so "007" becomes
            // "6".
            case R.id.oupei_score_reduce:
                if (!TextUtils.isEmpty(oupei_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(oupei_select_score_text.getText().toString());
                    if (value > 1) {
                        value--;
                    }
                    oupei_select_score_text.setText("" + value);
                }
                break;
            // Increments the number but never above 9999: 5 becomes 6, 9999 stays 9999. A value
            // below 1 such as 0 still goes up, to 1, because only the upper bound is checked.
            case R.id.oupei_score_plus:
                if (!TextUtils.isEmpty(oupei_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(oupei_select_score_text.getText().toString());
                    if (value < 9999) {
                        value++;
                    }
                    oupei_select_score_text.setText("" + value);
                }
                break;
            // Shows the current oupei choice and number, then queues the oupei request. Nothing
            // here checks that an outcome is selected, so the choice may be "" or null.
            case R.id.btn_oupei_sure:
                Toast.makeText(JingcaiActivity.this, "欧赔" + "选择胜负为：" + oupeiChoice + " 选择的分数为：" + oupei_select_score_text.getText().toString(), Toast.LENGTH_SHORT).show();
                submitOupeiWager();
                break;
            case R.id.win_yapan:
                toggleYapanWin();
                break;
            case R.id.lose_yapan:
                toggleYapanLose();
                break;
            case R.id.yapan_select_score_text:
                yapan_select_score_text.setCursorVisible(true);
                break;
            // Same clamped 1..9999 step as the oupei buttons, applied to the yapan field.
            case R.id.yapan_score_reduce:
                if (!TextUtils.isEmpty(yapan_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(yapan_select_score_text.getText().toString());
                    if (value > 1) {
                        value--;
                    }
                    yapan_select_score_text.setText("" + value);
                }
                break;
            case R.id.yapan_score_plus:
                if (!TextUtils.isEmpty(yapan_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(yapan_select_score_text.getText().toString());
                    if (value < 9999) {
                        value++;
                    }
                    yapan_select_score_text.setText("" + value);
                }
                break;
            // Shows the yapan choice and number, then queues the yapan request.
            case R.id.btn_yapan_sure:
                Toast.makeText(JingcaiActivity.this, "亚盘" + "选择胜负为：" + yapanChoice + " 选择的比分为：" + yapan_select_score_text.getText().toString(), Toast.LENGTH_SHORT).show();
                submitYapanWager();
                break;
            case R.id.win_ball_size:
                toggleBallSizeBig();
                break;
            case R.id.lose_ball_size:
                toggleBallSizeSmall();
                break;
            case R.id.ball_size_select_score_text:
                ball_size_select_score_text.setCursorVisible(true);
                break;
            // Same clamped decrement and increment for the ball size field.
            case R.id.ball_size_score_reduce:
                if (!TextUtils.isEmpty(ball_size_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(ball_size_select_score_text.getText().toString());
                    if (value > 1) {
                        value--;
                    }
                    ball_size_select_score_text.setText("" + value);
                }
                break;
            case R.id.ball_size_score_plus:
                if (!TextUtils.isEmpty(ball_size_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(ball_size_select_score_text.getText().toString());
                    if (value < 9999) {
                        value++;
                    }
                    ball_size_select_score_text.setText("" + value);
                }
                break;
            // Shows the ball size choice and number, then queues the ball size request.
            case R.id.btn_ball_size_sure:
                Toast.makeText(JingcaiActivity.this, "大小球" + "选择大小为：" + ballSizeChoice + " 选择的分数为：" + ball_size_select_score_text.getText().toString(), Toast.LENGTH_SHORT).show();
                submitBallSizeWager();
                break;
            case R.id.win_score:
                toggleScoreWin();
                break;
            case R.id.pin_score:
                toggleScoreDraw();
                break;
            case R.id.lose_score:
                toggleScoreLose();
                break;
            case R.id.score_select_score_text:
                score_select_score_text.setCursorVisible(true);
                break;
            // Same clamped decrement and increment for the score field.
            case R.id.score_score_reduce:
                if (!TextUtils.isEmpty(score_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(score_select_score_text.getText().toString());
                    if (value > 1) {
                        value--;
                    }
                    score_select_score_text.setText("" + value);
                }
                break;
            case R.id.score_score_plus:
                if (!TextUtils.isEmpty(score_select_score_text.getText().toString())) {
                    int value = Integer.parseInt(score_select_score_text.getText().toString());
                    if (value < 9999) {
                        value++;
                    }
                    score_select_score_text.setText("" + value);
                }
                break;
            // The toast joins selectedWinScore, selectedDrawScore and selectedLoseScore with no
            // separator; any that were never set print as "null".
            case R.id.btn_score_sure:
                Toast.makeText(JingcaiActivity.this, "比分" + "选择胜负为：" + scoreChoice + " 选择的比分为：" + selectedWinScore + selectedDrawScore + selectedLoseScore + " 选择的分数为：" + score_select_score_text.getText().toString(), Toast.LENGTH_SHORT).show();
                submitScoreWager();
                break;
        }
    }

    /**
     * Builds a body holding matchId and queues it through VolleyUtils; the reply is not read here.
     */
    private void submitOupeiWager() {
        JSONObject map = new JSONObject();
        try {
            map.put("matchId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mlogUtlString = "https://api.example//getWagerList?appId=YOUR_APP_ID&accessToken=";
        JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest(mlogUtlString, map, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject res) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Same request shape as the oupei one, except that the token held in BaseApplication is
     * appended to the query string.
     */
    private void submitBallSizeWager() {
        JSONObject map = new JSONObject();
        try {
            map.put("matchId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mlogUtlString = "https://api.example//getWagerList?appId=YOUR_APP_ID&accessToken="
                + BaseApplication.token;
        JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest(mlogUtlString, map, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject res) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Same request shape as the oupei one, queued when the score confirm button is pressed.
     */
    private void submitScoreWager() {
        JSONObject map = new JSONObject();
        try {
            map.put("matchId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mlogUtlString = "https://api.example//getWagerList?appId=YOUR_APP_ID&accessToken=";
        JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest(mlogUtlString, map, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject res) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Same request shape as the oupei one, queued when the yapan confirm button is pressed.
     */
    private void submitYapanWager() {
        JSONObject map = new JSONObject();
        try {
            map.put("matchId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mlogUtlString = "https://api.example//getWagerList?appId=YOUR_APP_ID&accessToken=";
        JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest(mlogUtlString, map, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject res) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Toggles the lose outcome. If it was off, it becomes the only selected oupei outcome and the
     * panel shows europeLoseRate, for example 60 gives "60%" and a ring at 60. If it was on, the
     * choice is cleared and the panel is hidden. Either way the other two buttons end gray.
     */
    private void toggleOupeiLose() {
        if (jingcaiBean == null) return;
        if (!oupeiLoseSelected) {
            oupeiChoice = "负";
            lose_oupei.setBackgroundResource(R.drawable.background_jingcai_yellow);
            oupeiWinSelected = false;
            oupeiDrawSelected = false;
            oupeiLoseSelected = true;
            lay_right_oupei.setVisibility(View.VISIBLE);
            btn_oupei_sure_gray.setVisibility(View.GONE);

            oupei_progress_text.setText(jingcaiBean.data.europeLoseRate + "%");
            progress_circle_data_oupei.setProgress(jingcaiBean.data.europeLoseRate);
        } else {
            oupeiChoice = "";
            lose_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
            oupeiLoseSelected = false;
            lay_right_oupei.setVisibility(View.GONE);
            btn_oupei_sure_gray.setVisibility(View.VISIBLE);
        }
        // Runs on both branches, so after any oupei toggle only the toggled button can be yellow.
        win_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
        pin_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
    }

    /**
     * Same pattern as toggleOupeiLose, for the draw outcome and europeDrawRate.
     */
    private void toggleOupeiDraw() {
        if (jingcaiBean == null) return;
        if (!oupeiDrawSelected) {
            oupeiChoice = "平";
            pin_oupei.setBackgroundResource(R.drawable.background_jingcai_yellow);
            oupeiWinSelected = false;
            oupeiDrawSelected = true;
            oupeiLoseSelected = false;
            lay_right_oupei.setVisibility(View.VISIBLE);
            btn_oupei_sure_gray.setVisibility(View.GONE);

            oupei_progress_text.setText(jingcaiBean.data.europeDrawRate + "%");
            progress_circle_data_oupei.setProgress(jingcaiBean.data.europeDrawRate);
        } else {
            oupeiChoice = "";
            pin_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
            oupeiDrawSelected = false;
            lay_right_oupei.setVisibility(View.GONE);
            btn_oupei_sure_gray.setVisibility(View.VISIBLE);
        }
        win_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
        lose_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
    }

    /**
     * Same pattern as toggleOupeiLose, for the win outcome and europeWinRate.
     */
    private void toggleOupeiWin() {
        if (jingcaiBean == null) return;
        if (!oupeiWinSelected) {
            oupeiChoice = "胜";
            win_oupei.setBackgroundResource(R.drawable.background_jingcai_yellow);
            oupeiWinSelected = true;
            oupeiDrawSelected = false;
            oupeiLoseSelected = false;
            lay_right_oupei.setVisibility(View.VISIBLE);
            btn_oupei_sure_gray.setVisibility(View.GONE);

            oupei_progress_text.setText(jingcaiBean.data.europeWinRate + "%");
            progress_circle_data_oupei.setProgress(jingcaiBean.data.europeWinRate);
        } else {
            oupeiChoice = "";
            win_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
            oupeiWinSelected = false;
            lay_right_oupei.setVisibility(View.GONE);
            btn_oupei_sure_gray.setVisibility(View.VISIBLE);
        }
        pin_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
        lose_oupei.setBackgroundResource(R.drawable.background_jingcai_gray);
    }


    /**
     * Two-outcome version of the oupei toggle: selecting lose clears the win flag and shows
     * asiaLoseRate; pressing again hides the panel. The win button is always reset to gray at the
     * end.
     */
    private void toggleYapanLose() {
        if (jingcaiBean == null) return;
        if (!yapanLoseSelected) {
            yapanChoice = "负";
            lose_yapan.setBackgroundResource(R.drawable.background_jingcai_yellow);
            yapanWinSelected = false;
            yapanLoseSelected = true;
            lay_right_yapan.setVisibility(View.VISIBLE);
            btn_yapan_sure_gray.setVisibility(View.GONE);

            yapan_progress_text.setText(jingcaiBean.data.asiaLoseRate + "%");
            progress_circle_data_yapan.setProgress(jingcaiBean.data.asiaLoseRate);
        } else {
            yapanChoice = "";
            lose_yapan.setBackgroundResource(R.drawable.background_jingcai_gray);
            yapanLoseSelected = false;
            lay_right_yapan.setVisibility(View.GONE);
            btn_yapan_sure_gray.setVisibility(View.VISIBLE);
        }
        win_yapan.setBackgroundResource(R.drawable.background_jingcai_gray);
    }

    /**
     * Mirror of toggleYapanLose for the win outcome, showing asiaWinRate.
     */
    private void toggleYapanWin() {
        if (jingcaiBean == null) return;
        if (!yapanWinSelected) {
            yapanChoice = "胜";
            win_yapan.setBackgroundResource(R.drawable.background_jingcai_yellow);
            yapanWinSelected = true;
            yapanLoseSelected = false;
            lay_right_yapan.setVisibility(View.VISIBLE);
            btn_yapan_sure_gray.setVisibility(View.GONE);

            yapan_progress_text.setText(jingcaiBean.data.asiaWinRate + "%");
            progress_circle_data_yapan.setProgress(jingcaiBean.data.asiaWinRate);
        } else {
            yapanChoice = "";
            win_yapan.setBackgroundResource(R.drawable.background_jingcai_gray);
            yapanWinSelected = false;
            lay_right_yapan.setVisibility(View.GONE);
            btn_yapan_sure_gray.setVisibility(View.VISIBLE);
        }
        lose_yapan.setBackgroundResource(R.drawable.background_jingcai_gray);
    }

    /**
     * Selects or clears the small outcome, shown on lose_ball_size, with the ring set from
     * sizeBallSmallRate; the big button is always reset to gray.
     */
    private void toggleBallSizeSmall() {
        if (jingcaiBean == null) return;
        if (!ballSizeSmallSelected) {
            ballSizeChoice = "小";
            lose_ball_size.setBackgroundResource(R.drawable.background_jingcai_yellow);
            ballSizeBigSelected = false;
            ballSizeSmallSelected = true;
            lay_right_ball_size.setVisibility(View.VISIBLE);
            btn_ball_size_sure_gray.setVisibility(View.GONE);

            ball_size_progress_text.setText(jingcaiBean.data.sizeBallSmallRate + "%");
            progress_circle_data_ball_size.setProgress(jingcaiBean.data.sizeBallSmallRate);
        } else {
            ballSizeChoice = "";
            lose_ball_size.setBackgroundResource(R.drawable.background_jingcai_gray);
            ballSizeSmallSelected = false;
            lay_right_ball_size.setVisibility(View.GONE);
            btn_ball_size_sure_gray.setVisibility(View.VISIBLE);
        }
        win_ball_size.setBackgroundResource(R.drawable.background_jingcai_gray);
    }

    /**
     * Selects or clears the big outcome, shown on win_ball_size, with the ring set from
     * sizeBallBigRate; the small button is always reset to gray.
     */
    private void toggleBallSizeBig() {
        if (jingcaiBean == null) return;
        if (!ballSizeBigSelected) {
            ballSizeChoice = "大";
            win_ball_size.setBackgroundResource(R.drawable.background_jingcai_yellow);
            ballSizeBigSelected = true;
            ballSizeSmallSelected = false;
            lay_right_ball_size.setVisibility(View.VISIBLE);
            btn_ball_size_sure_gray.setVisibility(View.GONE);

            ball_size_progress_text.setText(jingcaiBean.data.sizeBallBigRate + "%");
            progress_circle_data_ball_size.setProgress(jingcaiBean.data.sizeBallBigRate);
        } else {
            ballSizeChoice = "";
            win_ball_size.setBackgroundResource(R.drawable.background_jingcai_gray);
            ballSizeBigSelected = false;
            lay_right_ball_size.setVisibility(View.GONE);
            btn_ball_size_sure_gray.setVisibility(View.VISIBLE);
        }
        lose_ball_size.setBackgroundResource(R.drawable.background_jingcai_gray);
    }

    /**
     * Selects or clears the lose score outcome. Selecting fills the shared grid with
     * scoreLoselist, fades it in, and shows the rate of the entry at the adapter's lose index.
     * Deselecting fades the grid out and hides it only when the fade ends. Entries must have the
     * form "score-percent", for example "0:1-70".
     */
    private void toggleScoreLose() {
        if (jingcaiBean == null) return;
        if (!scoreLoseSelected) {
            scoreChoice = "负";
            // Created once and reused by all three score toggles.
            if (fadeInSet == null) {
                fadeInSet = new AnimationSet(true);
            }

            if (fadeInAnimation == null) {
                // Loaded once from R.anim.alpha_content_in and shared with the draw and win
                // toggles.
                fadeInAnimation = AnimationUtils.loadAnimation(JingcaiActivity.this, R.anim.alpha_content_in);
            }

            lose_score.setBackgroundResource(R.drawable.background_jingcai_yellow_radius30);
            scoreWinSelected = false;
            scoreDrawSelected = false;
            scoreLoseSelected = true;
            lay_right_score.setVisibility(View.VISIBLE);
            btn_score_sure_gray.setVisibility(View.GONE);
            // Made visible before the fade-in starts, since an animation on a GONE view is not
            // drawn.
            score_gridView.setVisibility(View.VISIBLE);
            List<String> datalist = jingcaiBean.data.scoreLoselist;
            // The first score toggle to run creates the adapter with its own list and type number
            // 3; later calls reuse it, swap in the lose list with setList3, and refresh the grid.
            if (scoreAdapter == null) {
                scoreAdapter = new JingcaiGridAdapter(datalist, 3);
                score_gridView.setAdapter(scoreAdapter);
            } else {
                scoreAdapter.setList3(datalist, 3);
                scoreAdapter.notifyDataSetChanged();
            }
            // Set again on every select, so grid clicks always index the list of the outcome
            // selected last. Each click marks the position in the adapter, splits the entry on
            // "-", and shows the percent part: "0:2-70" gives "70%", a ring at 70, and
            // selectedLoseScore "0:2".
            score_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    scoreAdapter.setSelectedIndex3(position);
                    scoreAdapter.notifyDataSetChanged();
                    String ccc = jingcaiBean.data.scoreLoselist.get(position);
                    String[] valueStrings = ccc.split("-");
                    score_progress_text.setText(valueStrings[1] + "%");
                    // An entry without "-" makes valueStrings[1] throw, and a non-numeric percent
                    // makes Integer.parseInt throw.
                    progress_circle_data_score.setProgress(Integer.parseInt(valueStrings[1]));
                    selectedLoseScore = valueStrings[0];
                }
            });
            // Duration is set to 1000 ms on every call; the grid runs fadeInAnimation directly.
            fadeInAnimation.setDuration(1000);
            fadeInSet.addAnimation(fadeInAnimation);
            score_gridView.startAnimation(fadeInAnimation);
            // Restores the rate and score for the entry the adapter already holds as selected for
            // the lose list, so the panel is filled without a grid click. That index must be
            // within scoreLoselist, or get throws IndexOutOfBoundsException.
            int deSelected = scoreAdapter.getSelectedIndex3();
            String ccc = jingcaiBean.data.scoreLoselist.get(deSelected);
            String[] valueStrings = ccc.split("-");
            score_progress_text.setText(valueStrings[1] + "%");
            progress_circle_data_score.setProgress(Integer.parseInt(valueStrings[1]));
            selectedLoseScore = valueStrings[0];
        } else {
            scoreChoice = "";
            // Only the lose value is cleared here; selectedWinScore and selectedDrawScore keep
            // whatever they held.
            selectedLoseScore = "";
            lose_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
            scoreLoseSelected = false;

            // Reused by all three score toggles, like the fade-in objects.
            if (fadeOutSet == null) {
                fadeOutSet = new AnimationSet(true);
            }

            if (fadeOutAnimation == null) {
                fadeOutAnimation = AnimationUtils.loadAnimation(JingcaiActivity.this, R.anim.alpha_content_out);
            }

            fadeOutAnimation.setDuration(1000);
            fadeOutSet.addAnimation(fadeOutAnimation);
            // The listener below is attached right after the start, before the animation can end;
            // the grid stays visible during the 1000 ms fade and is hidden in onAnimationEnd.
            score_gridView.startAnimation(fadeOutAnimation);
            // fadeOutAnimation is shared, so each deselect replaces the listener; all three score
            // toggles install the same hide logic, so the result does not depend on which one ran
            // last.
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the grid and panel and shows the gray confirm placeholder only after
                    // the fade finishes; hiding them earlier would cut the fade short.
                    score_gridView.setVisibility(View.GONE);
                    lay_right_score.setVisibility(View.GONE);
                    btn_score_sure_gray.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Both branches end with the other two score buttons gray; switching straight from another
        // outcome reaches this through the select branch, so that case has no fade-out.
        win_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
        pin_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
    }

    /**
     * Same flow as toggleScoreLose for scoreDrawlist, adapter type 2, setList2, selectedIndex2 and
     * selectedDrawScore. For example, entry "2:2-70" gives "70%" and selectedDrawScore "2:2".
     */
    private void toggleScoreDraw() {
        if (jingcaiBean == null) return;
        if (!scoreDrawSelected) {
            scoreChoice = "平";
            if (fadeInSet == null) {
                fadeInSet = new AnimationSet(true);
            }

            if (fadeInAnimation == null) {
                fadeInAnimation = AnimationUtils.loadAnimation(JingcaiActivity.this, R.anim.alpha_content_in);
            }

            pin_score.setBackgroundResource(R.drawable.background_jingcai_yellow_radius30);
            scoreWinSelected = false;
            scoreDrawSelected = true;
            scoreLoseSelected = false;
            lay_right_score.setVisibility(View.VISIBLE);
            btn_score_sure_gray.setVisibility(View.GONE);
            score_gridView.setVisibility(View.VISIBLE);
            List<String> datalist = jingcaiBean.data.scoreDrawlist;
            // Creates the adapter with the draw list if no score toggle has run yet; otherwise it
            // swaps in the draw list.
            if (scoreAdapter == null) {
                scoreAdapter = new JingcaiGridAdapter(datalist, 2);
                score_gridView.setAdapter(scoreAdapter);
            } else {
                scoreAdapter.setList2(datalist, 2);
                scoreAdapter.notifyDataSetChanged();
            }
            // Replaces the grid listener so that clicks read scoreDrawlist and store the draw
            // score.
            score_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    scoreAdapter.setSelectedIndex2(position);
                    scoreAdapter.notifyDataSetChanged();
                    String ccc = jingcaiBean.data.scoreDrawlist.get(position);
                    String[] valueStrings = ccc.split("-");
                    score_progress_text.setText(valueStrings[1] + "%");
                    progress_circle_data_score.setProgress(Integer.parseInt(valueStrings[1]));
                    selectedDrawScore = valueStrings[0];
                }
            });
            fadeInAnimation.setDuration(1000);
            fadeInSet.addAnimation(fadeInAnimation);
            score_gridView.startAnimation(fadeInAnimation);
            // Restores the rate for the adapter's draw index; it must be within scoreDrawlist.
            int deSelected = scoreAdapter.getSelectedIndex2();
            String ccc = jingcaiBean.data.scoreDrawlist.get(deSelected);
            String[] valueStrings = ccc.split("-");
            score_progress_text.setText(valueStrings[1] + "%");
            progress_circle_data_score.setProgress(Integer.parseInt(valueStrings[1]));
            selectedDrawScore = valueStrings[0];
        } else {
            // Clears only the draw-side choice and score, then fades the grid out; the hide
            // happens in the listener below.
            scoreChoice = "";
            selectedDrawScore = "";
            pin_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
            scoreDrawSelected = false;

            if (fadeOutSet == null) {
                fadeOutSet = new AnimationSet(true);
            }

            if (fadeOutAnimation == null) {
                fadeOutAnimation = AnimationUtils.loadAnimation(JingcaiActivity.this, R.anim.alpha_content_out);
            }

            fadeOutAnimation.setDuration(1000);
            fadeOutSet.addAnimation(fadeOutAnimation);
            score_gridView.startAnimation(fadeOutAnimation);
            // Same end-of-fade hide as in toggleScoreLose; this replaces any listener set there.
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    score_gridView.setVisibility(View.GONE);
                    lay_right_score.setVisibility(View.GONE);
                    btn_score_sure_gray.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Resets the win and lose buttons to gray on both branches.
        win_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
        lose_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
    }

    /**
     * Same flow as toggleScoreLose for scoreWinlist, adapter type 1, setList1, selectedIndex1 and
     * selectedWinScore. For example, entry "2:1-70" gives "70%", a ring at 70, and
     * selectedWinScore "2:1".
     */
    private void toggleScoreWin() {
        if (jingcaiBean == null) return;
        if (!scoreWinSelected) {
            scoreChoice = "赢";
            if (fadeInSet == null) {
                fadeInSet = new AnimationSet(true);
            }

            if (fadeInAnimation == null) {
                fadeInAnimation = AnimationUtils.loadAnimation(JingcaiActivity.this, R.anim.alpha_content_in);
            }

            win_score.setBackgroundResource(R.drawable.background_jingcai_yellow_radius30);
            scoreWinSelected = true;
            scoreDrawSelected = false;
            scoreLoseSelected = false;
            lay_right_score.setVisibility(View.VISIBLE);
            btn_score_sure_gray.setVisibility(View.GONE);
            score_gridView.setVisibility(View.VISIBLE);
            List<String> datalist = jingcaiBean.data.scoreWinlist;
            // Creates the adapter with the win list if no score toggle has run yet; otherwise it
            // swaps in the win list.
            if (scoreAdapter == null) {
                scoreAdapter = new JingcaiGridAdapter(datalist, 1);
                score_gridView.setAdapter(scoreAdapter);
            } else {
                scoreAdapter.setList1(datalist, 1);
                scoreAdapter.notifyDataSetChanged();
            }
            // Replaces the grid listener so that clicks read scoreWinlist and store the win score.
            score_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    scoreAdapter.setSelectedIndex1(position);
                    scoreAdapter.notifyDataSetChanged();
                    String ccc = jingcaiBean.data.scoreWinlist.get(position);
                    String[] valueStrings = ccc.split("-");
                    score_progress_text.setText(valueStrings[1] + "%");
                    progress_circle_data_score.setProgress(Integer.parseInt(valueStrings[1]));
                    selectedWinScore = valueStrings[0];
                }
            });
            fadeInAnimation.setDuration(1000);
            fadeInSet.addAnimation(fadeInAnimation);
            score_gridView.startAnimation(fadeInAnimation);
            // Restores the rate for the adapter's win index; it must be within scoreWinlist.
            int deSelected = scoreAdapter.getSelectedIndex1();
            String ccc = jingcaiBean.data.scoreWinlist.get(deSelected);
            String[] valueStrings = ccc.split("-");
            score_progress_text.setText(valueStrings[1] + "%");
            progress_circle_data_score.setProgress(Integer.parseInt(valueStrings[1]));
            selectedWinScore = valueStrings[0];
        } else {
            // Clears only the win-side choice and score, then fades the grid out.
            scoreChoice = "";
            selectedWinScore = "";
            win_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
            scoreWinSelected = false;

            if (fadeOutSet == null) {
                fadeOutSet = new AnimationSet(true);
            }

            if (fadeOutAnimation == null) {
                fadeOutAnimation = AnimationUtils.loadAnimation(JingcaiActivity.this, R.anim.alpha_content_out);
            }

            fadeOutAnimation.setDuration(1000);
            fadeOutSet.addAnimation(fadeOutAnimation);
            score_gridView.startAnimation(fadeOutAnimation);
            // Same end-of-fade hide as the other score toggles; the shared animation keeps only
            // this latest listener.
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    score_gridView.setVisibility(View.GONE);
                    lay_right_score.setVisibility(View.GONE);
                    btn_score_sure_gray.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Resets the draw and lose buttons to gray on both branches.
        pin_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
        lose_score.setBackgroundResource(R.drawable.background_jingcai_gray_radius30);
    }


}
