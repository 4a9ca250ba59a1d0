/*
 * Shows one player's score breakdown. initData fills the header from extras and then picks one of
 * two endpoints. When the mode flag is 1 or status_end is not "5", it posts matchId, playerId and
 * packageId to the real-time detail endpoint and parses PlayerPointsDetailBean. Otherwise it posts
 * matchId, personId, position and packageId to the grade-list endpoint and parses
 * MyPlayerPointsDetailBean. The same mode/statusEnd test recurs in the reply handler, getItemCount
 * and bindItem, so all of them read the one list that was filled.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.lineup.MyPlayerPointsDetailBean;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerPointsDetailBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerPointsDetailActivity extends DrawableActivity {

    private RecyclerView recyclerView;
    TextView totalPointsView;
    private TextView timeView;
    private TextView matchView;
    private TextView nameView;
    private TextView locationView;
    PlayerPointsDetailBean detailBean;
    MyPlayerPointsDetailBean myDetailBean;
    /**
     * Filled only on the real-time branch; personGrades is filled only on the settled branch.
     */
    List<PlayerPointsDetailBean.DataBean.DetailsBean> details;
    List<MyPlayerPointsDetailBean.DataBean.PersonGradeListBean> personGrades;
    Dialog loadingDialog;
    private ImageView iconView2;
    /**
     * Intent flags forwarded by the list screen; 1 forces the real-time endpoint whatever the
     * status.
     */
    int mode;
    private TextView statusView;
    /**
     * The three colours are resolved once in initListeners and used to tint each score: positive
     * red, negative green, zero white.
     */
    private int whiteColor;
    private int redColor;
    private int greenColor;

    /**
     * Room status from the list screen; "5" together with a mode other than 1 selects the
     * grade-list endpoint.
     */
    String statusEnd;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_player_points_detail);
    }

    @Override
    public void initListeners() {
        recyclerView = (RecyclerView) findViewById(R.id.lv_player_points_detail);
        totalPointsView = (TextView) findViewById(R.id.tv_player_total_points2);
        timeView = (TextView) findViewById(R.id.tv_player_time);
        matchView = (TextView) findViewById(R.id.tv_player_match);
        nameView = (TextView) findViewById(R.id.tv_player_name);
        locationView = (TextView) findViewById(R.id.tv_player_location);
        iconView2 = (ImageView) findViewById(R.id.iv_player_icon);
        statusView = (TextView) findViewById(R.id.tv_player_status);
        whiteColor = getResources().getColor(R.color.text_white);
        redColor = getResources().getColor(R.color.text_red);
        greenColor = getResources().getColor(R.color.text_green);

        // bar名称
        TextView titleBackTv = (TextView) findViewByIds(R.id.toolbar_title);
        titleBackTv.setText("得分详情");
        // Adds 3dp of spacing, converted to pixels, through SpacesItemDecoration.
        recyclerView.addItemDecoration(
                new SpacesItemDecoration(
                        PhoneMsgUtils.dp2px(this, 3))
        );
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String playerId = intent.getStringExtra("playerId");
        String roomId = intent.getStringExtra("roomId");
        String matchDate = intent.getStringExtra("matchDate");
        String matchName = intent.getStringExtra("matchName");
        String name = intent.getStringExtra("name");
        String location = intent.getStringExtra("location");
        String imgUrl = intent.getStringExtra("imgUrl");
        String realTimeGrade = intent.getStringExtra("realTimeGrade");
        String matchId = intent.getStringExtra("matchId");
        String packageId = intent.getStringExtra("packageId");
        String status = intent.getStringExtra("status");
        // The status extra must be present, because a switch on a null String throws
        // NullPointerException. Code "0" and unknown codes leave the badge untouched.
        switch (status) {
            case "0":
                break;
            case "1":
                statusView.setBackgroundResource(R.color.pre_text_red);
                statusView.setText("伤停");
                break;
            case "2":
                statusView.setBackgroundResource(R.color.pre_text_green);
                statusView.setText("待定");
                break;
            case "3":
                statusView.setBackgroundResource(R.color.text_yellow);
                statusView.setText("停赛");
                break;
            default:
                break;
        }

        timeView.setText(matchDate);
        matchView.setText(matchName);
        nameView.setText(name);
        locationView.setText("-" + location);
        Glide.with(PlayerPointsDetailActivity.this).load(imgUrl)
                .placeholder(R.drawable.btn_clothes).error(R.drawable.btn_clothes).into(iconView2);

        // Same flag bits the list screen set with setFlags.
        mode = intent.getFlags();
        statusEnd = intent.getStringExtra("status_end");
        if("5".equals(statusEnd))
            LogUtils.log(statusEnd+"  已经结算");
        else
            LogUtils.log(statusEnd+"  还未结算");
        JSONObject json = new JSONObject();
        String detailUrl;
        // This is the real-time branch; settled rooms (status "5") viewed in a mode other than 1
        // take the else branch.
        if (mode == 1 || !"5".equals(statusEnd)) {
            try {
                json.put("matchId", matchId);
                json.put("playerId", playerId);
                json.put("packageId", packageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            detailUrl = "https://api.example//realtime/getPlayerScoreDetail?appId=APP_ID&accessToken=";
        } else {
            String position = "";
            // Maps the position letter to its label; letters other than F, M, D and G send an
            // empty position. location must be non-null for this switch.
            switch (location) {
                case "F":
                    position = "前锋";
                    break;
                case "M":
                    position = "中场";
                    break;
                case "D":
                    position = "后卫";
                    break;
                case "G":
                    position = "门将";
                    break;
            }
            try {
                json.put("matchId", matchId);
                // The grade-list endpoint keys the player as personId, while the real-time
                // endpoint uses playerId.
                json.put("personId", playerId);
                json.put("position", position);
                json.put("packageId", packageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            detailUrl = "https://api.example//getPersonGradeList?appId=APP_ID&accessToken=";
        }
        LogUtils.log(json.toString());
        LogUtils.log(detailUrl);
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        loadingDialog.show();
        // The token is appended only after the URL is logged.
        detailUrl += BaseApplication.token;
        JsonObjectRequest request = VolleyUtils.createRequest(detailUrl, json, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                LogUtils.log(result.toString());
                // Repeats the endpoint test so the reply is parsed with the bean that matches the
                // endpoint called.
                if (mode != 1 && "5".equals(statusEnd)) {
                    myDetailBean = GsonTools.fromJson(result.toString(), MyPlayerPointsDetailBean.class);
                    // With no data, the dialog closes and no adapter is set, leaving the list
                    // blank.
                    if (myDetailBean.data == null) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        return;
                    }
                    totalPointsView.setText(myDetailBean.data.totalGrade);
                    personGrades = myDetailBean.data.personGradeList;
                    if (personGrades != null && personGrades.size() > 0) {
                    }
                    hideLoading();

                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                } else {
                    detailBean = GsonTools.fromJson(result.toString(), PlayerPointsDetailBean.class);
                    if (detailBean.data == null) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        return;
                    }

                    totalPointsView.setText(detailBean.data.totalScore);
                    details = detailBean.data.details;
                    if (details != null && details.size() > 0) {
                    }
                    // Builds the adapter only after details is assigned, so getItemCount sees the
                    // new list.
                    hideLoading();

                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
            }
        });
        VolleyUtils.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Creates a new layout manager, adapter and inflated header on each call.
     */
    final void hideLoading() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        MyRecyclerAdapter adapter = new MyRecyclerAdapter();

        View headerView = View.inflate(this, R.layout.item_player_points_detail_header, null);
        adapter.setHeaderView(headerView);

        recyclerView.setAdapter(adapter);
    }

    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private View headerView;
        private int headerMode = 0;
        private boolean hasHeader = false;

        @Override
        public int getItemCount() {
            // Adds one row for the header, so 4 entries give 5 items; a null list gives 0, which
            // hides the header as well.
            if (mode != 1 && "5".equals(statusEnd))
                return (personGrades == null)?0:personGrades.size()+1;
            return (details == null) ? 0 : details.size()+1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            View view = null;
            // Type 0 reuses the single inflated header view; type 1 inflates a fresh score row.
            switch (viewType) {
                case 0:
                    view = headerView;
                    break;
                case 1:
                    view = View.inflate(PlayerPointsDetailActivity.this, R.layout.item_player_points_detail, null);
                    break;
            }
            return new ViewHolder(view);
        }

        // filling in data
        public void bindItem(ViewHolder holder, int position) {
            // bindItem skips position 0, so the header holder's text fields are never written.
            if (position == 0)
                return;
            // Same branch test as the request, so the index position − 1 reads the list that was
            // actually filled.
            if (mode != 1 && "5".equals(statusEnd))
                holder.bindPersonGrade(personGrades.get(position - 1));
            else
                holder.bindDetail(details.get(position - 1));
        }

        // ViewHolder
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView actionView;
            TextView valueView;
            TextView scoreView;
            public ViewHolder(View itemView) {
                super(itemView);
                actionView = (TextView) itemView.findViewById(R.id.tv_points_action);
                valueView = (TextView) itemView.findViewById(R.id.tv_points_value);
                scoreView = (TextView) itemView.findViewById(R.id.tv_points_detail);
            }

            public void bindDetail(PlayerPointsDetailBean.DataBean.DetailsBean bean) {
                actionView.setText(bean.name);
                // A missing value is shown as "0".
                valueView.setText(bean.value==null?"0":bean.value);
                scoreView.setText(""+bean.score);
                if("上场时间".equals(bean.name))
                    ;
                int color = whiteColor;
                // Colour follows the sign of the score: 3 is red, -2 green, 0 white.
                if(bean.score>0)
                    color = redColor;
                else if (bean.score < 0)
                    color = greenColor;
                scoreView.setTextColor(color);
            }

            public void bindPersonGrade(MyPlayerPointsDetailBean.DataBean.PersonGradeListBean bean) {
                actionView.setText(bean.gradeDesc);
                // A missing count is shown as "0"; the colouring below follows the same sign rule
                // as bindDetail.
                valueView.setText(bean.count==null?"0":bean.count);
                scoreView.setText(""+bean.totalGrade);
                int color = whiteColor;
                if(bean.totalGrade>0)
                    color = redColor;
                else if (bean.totalGrade < 0)
                    color = greenColor;
                scoreView.setTextColor(color);
            }
        }

        public void setHeaderView(View headerView) {
            this.headerView = headerView;
            // headerMode 1 is what makes getItemViewType report position 0 as the header type;
            // hideLoading always sets it.
            headerMode = 1;
            hasHeader = true;
        }

        // checking out View type
        @Override
        public int getItemViewType(int position) {
            // Only position 0 is type 0 when a header is set; every other position is a score row
            // of type 1.
            if (headerMode == 1 && position == 0)
                return 0;
            return 1;
        }

    }
}
