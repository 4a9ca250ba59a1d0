/*
 * Shows the ranking of users in one race. The race details arrive as string extras and the award
 * is shown in thousands. The ranking list is fetched by raceId with a Volley JSON request and
 * parsed with Gson into RaceRankBean. The response callback stores the parsed rows in dataList,
 * attaches a new Adapter that reads them, and dismisses the loading dialog. Tapping the my-points
 * view opens PlayerPointsActivity. It forwards the intent extras plus a JSON string built from
 * raceId, userId and battingGroup.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.lineup.RaceRankBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RaceRankActivity extends DrawableActivity implements View.OnClickListener {
    /**
     * These race fields are copied from the launching intent in initData, and onClick forwards
     * them to PlayerPointsActivity. The one change is raceAward, which becomes "0" when the extra
     * was absent.
     */
    private String raceName;
    private String raceId;
    private String packageId;
    private String raceAward;
    private String endTime;
    private String userGrade;
    private String userRank;
    private String round;
    private String bettingCount;
    private String status;

    /**
     * This only inflates the layout. The views are looked up in initListeners, and initData needs
     * those lookups to have happened first.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_race_rank);
    }

    private TextView awardsView;
    private TextView roundView;
    private TextView myPointView;
    ListView raceListView;
    RaceRankBean rankBean;
    /**
     * Rows for Adapter. The field stays null until the ranking response arrives, and getCount
     * treats null as zero rows.
     */
    List<RaceRankBean.DataBean> dataList;
    private String battingGroup;

    /**
     * Finds the views used later. The click listener itself is attached at the end of initData,
     * not here.
     */
    @Override
    public void initListeners() {
        ((TextView) findViewByIds(R.id.toolbar_title)).setText("竞赛排名");
        awardsView = (TextView) findViewById(R.id.tv_raceRank_awards);
        roundView = (TextView) findViewById(R.id.tv_raceRank_round);
        myPointView = (TextView) findViewById(R.id.tv_raceRank_myPoint);
        raceListView = (ListView) findViewById(R.id.lv_race_rank);
    }

    Dialog loadingDialog;

    @Override
    public void initData() {
        Intent intent = getIntent();
        raceName = intent.getStringExtra("raceName");
        raceAward = intent.getStringExtra("raceAward");
        battingGroup = intent.getStringExtra("battingGroup");
        raceId = intent.getStringExtra("raceId");
        packageId = intent.getStringExtra("packageId");
        endTime = intent.getStringExtra("endTime");
        userGrade = intent.getStringExtra("userGrade");
        userRank = intent.getStringExtra("userRank");
        round = intent.getStringExtra("round");
        bettingCount = intent.getStringExtra("bettingCount");
        status = intent.getStringExtra("status");

        roundView.setText(raceName);
        // A missing award is stored as "0", so onClick forwards "0" rather than null.
        if (raceAward == null) {
            raceAward = "0";
            awardsView.setText("奖金:" + raceAward);
        } else {
            // A non-null award must parse as a float. For example, "2500" gives 2.5 and the label
            // ends in "2.5k", and "500" gives "0.5k". "0" gives exactly 0 and takes the branch
            // below. raceAward itself keeps the undivided string.
            float i = Float.parseFloat(raceAward);
            float k = i / 1000;
            if (k == 0) {
                awardsView.setText("奖金: 0");
            } else {
                awardsView.setText("奖金:" + k + "k");
            }

        }
        // The dialog is shown before the request is queued and is dismissed only in the response
        // callback.
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        loadingDialog.show();
        JSONObject json = new JSONObject();
        try {
            // The request body holds only the raceId. It reads the same extra already stored in
            // the raceId field.
            json.put("raceId", getIntent().getStringExtra("raceId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = VolleyUtils.createRequest(
                "https://api.example//getUserRankByRaceId?appId=APP_ID_PLACEHOLDER&accessToken=" +
                        BaseApplication.token, json, new VolleyInterface() {
                    @Override
                    public void onResponse(JSONObject response) {
                        super.onResponse(response);

                        LogUtils.log(response.toString());
                        // Gson maps the whole response into RaceRankBean, and its data list
                        // becomes the rows the adapter reads.
                        rankBean = GsonTools.fromJson(response.toString(), RaceRankBean.class);
                        dataList = rankBean.data;

                        // A fresh Adapter is set only after dataList is assigned, so getView never
                        // runs before the rows exist.
                        raceListView.setAdapter(new Adapter());

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
        VolleyUtils.getInstance(this).addToRequestQueue(request);
        // The listener is attached right after the request is queued. The points screen can
        // therefore be opened before the ranking has loaded.
        myPointView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only myPointView registers this listener, so any click opens the points screen. The view
        // argument is not checked.
        Intent intent = new Intent(RaceRankActivity.this, PlayerPointsActivity.class);

        JSONObject pointsObject = new JSONObject();

        try {
            pointsObject.put("raceId", raceId);
            // userId is read directly from this activity's intent rather than from a field. It is
            // null if the caller did not pass it.
            pointsObject.put("userId", getIntent().getStringExtra("userId"));
            pointsObject.put("battingGroup", battingGroup);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.setFlags(2);
        // The JSON travels as a string extra carrying raceId, userId and battingGroup. The
        // remaining race fields go as separate extras.
        intent.putExtra("json", pointsObject.toString());
        intent.putExtra("endTime", endTime);
        intent.putExtra("packageId", packageId);
        intent.putExtra("userGrade", userGrade);
        intent.putExtra("userRank", userRank);
        intent.putExtra("raceName", raceName);
        intent.putExtra("raceAward", raceAward);
        intent.putExtra("round", round);
        intent.putExtra("bettingCount", bettingCount);
        intent.putExtra("status", status);
        LogUtils.log(pointsObject.toString());
        startActivity(intent);

    }

    /**
     * Reads the activity's dataList directly rather than holding its own copy. getItem and
     * getItemId return constants, so only the position identifies a row.
     */
    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard view recycling: a new row is inflated only when no convertView is offered,
            // and its ViewHolder is kept in the tag so lookups are not repeated.
            if (convertView == null) {
                convertView = View.inflate(RaceRankActivity.this, R.layout.item_racing_players, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The position is passed along with the bean because the badge colour depends on list
            // order, not on the userRank text.
            holder.bindData(dataList.get(position), position);

            return convertView;
        }

        private class ViewHolder {
            TextView rankView;
            TextView nameView;
            TextView pointsView;
            CircleImageView headView;

            ViewHolder(View view) {
                rankView = (TextView) view.findViewById(R.id.tv_racing_player_rank);
                nameView = (TextView) view.findViewById(R.id.tv_racing_player_name);
                pointsView = (TextView) view.findViewById(R.id.tv_racing_player_points);
                headView = (CircleImageView) view.findViewById(R.id.civ_racing_player_head);
            }

            public void bindData(RaceRankBean.DataBean bean, int position) {
                rankView.setText(bean.userRank);
                nameView.setText(bean.userName);
                // Html.fromHtml colours only the label prefix. The grade value follows in the
                // default text colour.
                pointsView.setText(Html.fromHtml("<font color='#FFB900'>得分 </font>" + bean.userGrade));
               // Uses the application context, so the load is not tied to this activity. The
               // personal drawable shows while loading and when the URL fails, and dontAnimate
               // turns off Glide's transition on the circular view.
               Glide.with(BaseApplication.getAppContext()).load(bean.headImgUrl).dontAnimate().placeholder(R.drawable.personal).error(R.drawable.personal).into(headView);

                // Highlight the top three ranks
                switch (position) {
                    // The colours follow list position. They match the top three only when the
                    // server returns rows in rank order.
                    case 0:
                        rankView.setBackgroundResource(R.color.pre_text_red);
                        break;
                    case 1:
                        rankView.setBackgroundResource(R.color.text_yellow);
                        break;
                    case 2:
                        rankView.setBackgroundResource(R.color.pre_text_green);
                        break;
                    // The transparent default is needed because rows are recycled. Without it, a
                    // view that last showed a top-three row would keep its colour further down the
                    // list.
                    default:
                        rankView.setBackgroundResource(R.color.transparent);
                        break;
                }
            }
        }
    }
}
