/*
 * Shows the per-player score list for one room. initData fills the room card from Intent extras,
 * may start a countdown, then posts the "json" extra to the scores endpoint through Volley. On an
 * "ok" reply, hideLoading attaches the adapter, and tapping a row opens PlayerPointsDetailActivity
 * with that row's fields. initData writes to views that initListeners looks up, so those fields
 * must already be set when it runs. countdownTimer is shared across the lifecycle: onResume
 * rebuilds it from endTimeMillis, while onPause and onDestroy cancel it.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerPointsBean;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.MyTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerPointsActivity extends DrawableActivity implements AdapterView.OnItemClickListener {

    private TextView rankView;
    private TextView bonusView;
    private TextView pointsView;
    private TextView endTimeView;
    private TextView roundView;
    private TextView roomNameView;
    private ImageView roomTypeView;
    private TextView isEndView;

    /**
     * Created only when the screen mode is 1 and the end time parses; being non-null is what tells
     * onResume to restart it.
     */
    private MyTimer countdownTimer;
    /**
     * Parsed end time in epoch milliseconds, kept so onResume can rebuild the timer with the time
     * still remaining.
     */
    private long endTimeMillis;
    Dialog loadingDialog;
    PlayerPointsBean response;
    /**
     * Player rows from the last "ok" reply; null until then, which the adapter reports as zero
     * rows.
     */
    List<PlayerPointsBean.DataBean> players;
    private ListView playerListView;

    /**
     * The launching Intent's flag bits, used as a screen mode (1 = live countdown, 2 = trimmed
     * date) and forwarded unchanged to the detail screen.
     */
    private int flags;
    private String packageId;
    /**
     * Room status extra; "5" hides isEndView here and is passed on to the detail screen as
     * "status_end".
     */
    private String status;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_player_points);
    }

    @Override
    public void initListeners() {
        // The room card views live inside the included item_room layout, so they are looked up
        // under that view rather than the activity root.
        View layout = findViewById(R.id.item_room);
        roomTypeView = (ImageView) layout.findViewById(R.id.tv_room_type);
        roomNameView = (TextView) layout.findViewById(R.id.tv_room_name);
        roundView = (TextView) layout.findViewById(R.id.tv_room_round);
        endTimeView = (TextView) layout.findViewById(R.id.tv_room_endTime);
        pointsView = (TextView) layout.findViewById(R.id.tv_room_points);
        rankView = (TextView) layout.findViewById(R.id.tv_room_rank);
        bonusView = (TextView) layout.findViewById(R.id.tv_room_bonus);
        playerListView = (ListView) findViewById(R.id.lv_player_points);
        TextView titleBackTv = (TextView) findViewByIds(R.id.toolbar_title);
        titleBackTv.setText("球员得分");
        isEndView = (TextView) findViewById(R.id.tv_isEnd);


    }

    @Override
    public void initData() {
        Intent fromIntent = getIntent();
        flags = fromIntent.getFlags();
        String jsonStr = fromIntent.getStringExtra("json");
        packageId = fromIntent.getStringExtra("packageId");
        JSONObject json = null;
        try {
            // The "json" extra is parsed here and later posted unchanged as the request body.
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.log(json.toString());
        String bettingCount = fromIntent.getStringExtra("bettingCount");
        // Only "S" selects the single-entry badge; any other value, including a missing one, gets
        // the multi-entry drawable.
        if ("S".equals(bettingCount))
            roomTypeView.setBackgroundResource(R.drawable.matches_jion_single);
        else
            roomTypeView.setBackgroundResource(R.drawable.matches_join_more);
        roomNameView.setText(fromIntent.getStringExtra("raceName"));
        roundView.setText(fromIntent.getStringExtra("round"));
        endTimeView.setText(fromIntent.getStringExtra("endTime"));
        pointsView.setText(fromIntent.getStringExtra("userGrade"));
        rankView.setText(fromIntent.getStringExtra("userRank"));
        try {
            // The award is shown in thousands with integer division: "25000" gives 25 and "25K",
            // "1500" gives "1K", and a missing award gives "0K".
            bonusView.setText(Integer.parseInt(fromIntent.getStringExtra("raceAward") == null ? "0" : fromIntent.getStringExtra("raceAward")) / 1000 + "K");
        } catch (NumberFormatException e) {
            // A non-numeric award such as "abc" is shown exactly as received.
            bonusView.setText(fromIntent.getStringExtra("raceAward"));
        }
        String endTime = fromIntent.getStringExtra("endTime");

        status = fromIntent.getStringExtra("status");
        // Only status "5" hides the isEnd label; every other value, null included, shows it.
        if("5".equals(status)) {
            LogUtils.log("不显示"+status);
            isEndView.setVisibility(View.GONE);
        } else {
            LogUtils.log("显示"+status);
            isEndView.setVisibility(View.VISIBLE);
        }
        View headerView = View.inflate(this, R.layout.item_player_point_header, null);
        // The header is added before hideLoading sets the adapter, so list position 0 is always
        // the header; onItemClick relies on this when it subtracts one.
        playerListView.addHeaderView(headerView);

        // Mode 1 replaces the end-time text with a live countdown and mode 2 shortens it; any
        // other mode keeps the raw text set above.
        switch (flags) {
            case 1:
                if (endTime == null)
                    break;
                // The pattern is parsed in the device's default time zone; an unparsable string
                // only prints the exception and starts no timer.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date endTimeD = null;
                try {
                    endTimeD = format.parse(endTime);
                    endTimeMillis = endTimeD.getTime();
                    if (countdownTimer != null)
                        countdownTimer.cancel();
                    // The duration is end minus now in milliseconds, ticking every 1000 ms; an end
                    // 90 seconds away gives 90000.
                    countdownTimer = new MyTimer(endTimeD.getTime() - DateUtils.getCurrentTime(), 1000, endTimeView, false);
                    countdownTimer.start();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (endTime != null && endTime.length() > 5)
                endTimeView.setText(endTime.substring(5));
                break;
        }

        // Every reply path below dismisses this dialog, whether the request succeeds, fails on the
        // server or fails on the network.
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        loadingDialog.show();
        String getPointsUrl = "https://api.example//getUserRacePlayer?appId=APP_ID&accessToken=" + BaseApplication.token;
        JsonObjectRequest request = VolleyUtils.createRequest(getPointsUrl, json, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                LogUtils.log(result.toString());
                // The whole reply maps onto PlayerPointsBean; an errmsg of "ok" is the only
                // success marker checked.
                response = GsonTools.fromJson(result.toString(), PlayerPointsBean.class);

                if ("ok".equals(response.errmsg)) {
                    // players is replaced only on success, so a failed reply sets no adapter and
                    // leaves the list with just its header.
                    players = response.data;
                    hideLoading();

                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    // Shows the server's own errmsg text to the user.
                    ToastUtils.show(response.errmsg);
                }
            }

            @Override
            public void onError(VolleyError result) {
                super.onError(result);
                // On a network error the dialog closes and no adapter is set, so only the header
                // remains.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
        VolleyUtils.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Called only once players is filled; it attaches a fresh adapter and enables row clicks, so a
     * click can never arrive before the data is there.
     */
    final void hideLoading() {
        playerListView.setAdapter(new Adapter());
        playerListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header view, which has no player behind it.
        if (position == 0)
            return;
        // List positions count the header, so player indexes are one lower: a tap at position 3
        // opens players.get(2).
        PlayerPointsBean.DataBean bean = players.get(position - 1);
        String playerId = bean.personId;
        String roomId = bean.raceId;
        String matchDate = bean.matchDate;
        String matchName = bean.matchName;
        String name = bean.name;
        String location = bean.location;
        String imgUrl2 = bean.playerImgUrl2;
        String status = bean.status;
        Intent intent = new Intent(this, PlayerPointsDetailActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("matchDate", matchDate);
        intent.putExtra("matchName", matchName);
        intent.putExtra("name", name);
        intent.putExtra("location", location);
        intent.putExtra("imgUrl", imgUrl2);
        intent.putExtra("status", status);
        intent.putExtra("realTimeGrade", bean.realTimeGrade);
        intent.putExtra("matchId", bean.matchId);
        intent.putExtra("packageId", packageId);
        // The room's status goes as "status_end", separate from the player's own "status", and
        // helps the detail screen choose its endpoint.
        intent.putExtra("status_end", this.status);

        // Copies the mode flags so the detail screen reads the same mode value from getFlags.
        intent.setFlags(flags);
        // Records a "player_point" analytics event through Baidu Mobile Stats before opening the
        // detail screen.
        StatService.onEvent(this, "player_point", "eventLabel", 1);
        startActivity(intent);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (players == null) ? 0 : players.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId are unused here, since onItemClick reads players directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the holder stored in the view's tag instead of repeating the
            // findViewById calls.
            if (convertView == null) {
                convertView = View.inflate(PlayerPointsActivity.this, R.layout.item_player_points, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            // The ListView wraps this adapter behind the header, so positions here already exclude
            // it and index players directly.
            PlayerPointsBean.DataBean data = players.get(position);
            holder.bind(data);
            return convertView;
        }

        class ViewHolder {
            ImageView iconView;
            TextView timeView;
            TextView userView;
            TextView nameView;
            TextView locationView;
            TextView averagePointsView;
            TextView valueView;
            TextView currentPointsView;

            public ViewHolder(View convertView) {
                iconView = (ImageView) convertView.findViewById(R.id.iv_player_icon);
                timeView = (TextView) convertView.findViewById(R.id.tv_player_time);
                userView = (TextView) convertView.findViewById(R.id.tv_player_user);
                nameView = (TextView) convertView.findViewById(R.id.tv_player_name);
                locationView = (TextView) convertView.findViewById(R.id.tv_player_location);
                averagePointsView = (TextView) convertView.findViewById(R.id.tv_player_average_points);
                valueView = (TextView) convertView.findViewById(R.id.tv_player_value);
                currentPointsView = (TextView) convertView.findViewById(R.id.tv_player_current_points);
            }

            public void bind(PlayerPointsBean.DataBean data) {
                // btn_clothes appears while the player image loads and also replaces it when
                // loading fails.
                Glide.with(PlayerPointsActivity.this).load(data.playerImgUrl2).placeholder(R.drawable.btn_clothes).error(R.drawable.btn_clothes).into(iconView);
                timeView.setText(data.matchDate);
                userView.setText(data.matchName);
                nameView.setText(data.name);
                locationView.setText("-" + data.location);
                averagePointsView.setText(data.avgGrade);
                // The price is shown with a "£" prefix; location above gets a leading "-".
                valueView.setText("£" + data.price);
                currentPointsView.setText(data.realTimeGrade);
            }
        }
    }

    @Override
    protected void onResume() {
        // The timer is rebuilt only if initData started one, using endTimeMillis, so the time
        // spent paused is counted.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = new MyTimer(endTimeMillis - DateUtils.getCurrentTime(), 1000, endTimeView, false);
            countdownTimer.start();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops the ticks while the screen is in the background; onResume starts a new timer.
        if (countdownTimer != null)
            countdownTimer.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null)
            countdownTimer.cancel();
        super.onDestroy();
    }
}
