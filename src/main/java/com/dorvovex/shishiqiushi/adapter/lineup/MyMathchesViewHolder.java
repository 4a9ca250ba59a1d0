/*
 * Binds one row of a match list in three layouts chosen by a numeric room type: 11111 shows a race
 * counting down to its start with an exit button, 22222 a race counting down to its end with score
 * and rank, and 33333 a race with fixed end time and results. The constructor relabels the shared
 * column headers for the type, and bindRace fills the values and replaces the countdown timer.
 * Clicking exit shows a confirmation dialog, then posts the user id from setup with the race last
 * bound to an exit endpoint, so bindRace and setup must both run before a click. cancelTimer lets
 * the owner stop the countdown when the row is discarded.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.lineup.MyMatchesActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.ListBean;
import com.dorvovex.shishiqiushi.bean.NumberListResponseModel;
import com.dorvovex.shishiqiushi.fragment.ExitFragment;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.MyTimer;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyMathchesViewHolder implements View.OnClickListener {
    private AboutBeginMatchesAdapter adapter;
    private List<?> items;
    String userId;

    private ImageView typeIcon;//类型图标
    private TextView nameView;//房间名字
    private TextView roundView;//轮数
    private TextView endTimeView;//结束时间
    private TextView pointsView;//得分
    private TextView rankView;//名次
    private TextView bonusView;//奖金

    public TextView exitButton;//退出按钮
    private TextView fullView;//是否满员

    /**
     * Selects both the header labels set in the constructor and the branch taken in bindRace;
     * values other than 11111, 22222 and 33333 leave the views untouched.
     */
    private int roomType;
    private MyTimer timer;//倒计时

    /**
     * Set only when binding type 11111: true when the room is not full and the exit button is
     * shown.
     */
    private Boolean canExit;

    private TextView endTimeLabel, pointsLabel, rankLabel, bonusLabel;//根据格式改变

    MyMatchesActivity activity;
    /**
     * The race last passed to bindRace; the exit dialog reads its raceId and bettingGroup when the
     * user confirms, not when the dialog opens.
     */
    NumberListResponseModel.DataBean.RaceListBean race;

    public MyMathchesViewHolder(View item, int roomType, MyMatchesActivity activity) {
        this.roomType = roomType;
        this.activity = activity;

        typeIcon = (ImageView) item.findViewById(R.id.tv_room_type);
        nameView = (TextView) item.findViewById(R.id.tv_room_name);
        roundView = (TextView) item.findViewById(R.id.tv_room_round);
        endTimeView = (TextView) item.findViewById(R.id.tv_room_endTime);
        pointsView = (TextView) item.findViewById(R.id.tv_room_points);
        rankView = (TextView) item.findViewById(R.id.tv_room_rank);
        bonusView = (TextView) item.findViewById(R.id.tv_room_bonus);
        endTimeLabel = (TextView) item.findViewById(R.id.tv_room_endTime_h);
        pointsLabel = (TextView) item.findViewById(R.id.tv_room_points_h);
        rankLabel = (TextView) item.findViewById(R.id.tv_room_rank_h);
        bonusLabel = (TextView) item.findViewById(R.id.tv_room_bonus_h);
        fullView = (TextView) item.findViewById(R.id.tv_room_isFull);

        // Only type 11111 looks up the exit button, so in the other two layouts exitButton stays
        // null.
        switch (roomType) {
            case 11111:
                exitButton = (TextView) item.findViewById(R.id.btn_room_exit);
                endTimeLabel.setText("开赛计时");
                pointsLabel.setText("参与人数");
                rankLabel.setText("门票(积分)");
                bonusLabel.setText("场次");
                break;
            case 22222:
                endTimeLabel.setText("结束计时");
                pointsLabel.setText("当前得分");
                rankLabel.setText("当前名次");
                bonusLabel.setText("奖金");
                break;
            case 33333:
                endTimeLabel.setText("结束时间");
                pointsLabel.setText("得分");
                rankLabel.setText("名次");
                bonusLabel.setText("奖金");
                break;
            default:
                break;
        }
    }

    /**
     * Auto-unboxes the Boolean field, so it reports the state from the last type 11111 binding.
     */
    public boolean canExit() {
        return canExit;
    }


    public void bindRace(Object obj) {
        // Holders are recycled, so the previous race's timer stops before this race is bound.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Each branch casts obj to RaceListBean, so callers must pass that type whatever the room
        // type.
        switch (roomType) {
            case 11111:
                race = (NumberListResponseModel.DataBean.RaceListBean) obj;
                // A bettingCount of "S" picks the single-join icon; any other value, null
                // included, picks the multi-join icon.
                if ("S".equals(race.bettingCount)) {
                    typeIcon.setBackgroundResource(R.drawable.matches_jion_single);
                } else {
                    typeIcon.setBackgroundResource(R.drawable.matches_join_more);
                }
                nameView.setText(race.raceName);
                String date = DateUtils.formatShortDate(race.beginTime);
                // For example round 3 renders as "第3轮(" plus the short date from beginTime plus
                // ")".
                roundView.setText("第" + race.round + "轮(" + date + ")");
                // The raw begin time shows only until the timer below takes over this view, or
                // stays if beginTime fails to parse.
                endTimeView.setText(race.beginTime);
                // A racePeople of "0" shows the joined count alone; otherwise it shows count over
                // limit, for example "12/50".
                if ("0".equals(race.racePeople)) {
                    pointsView.setText(race.userCount);
                } else {
                    pointsView.setText(race.userCount + "/" + race.racePeople);
                }
                // A missing ticket becomes "0", so the column reads "0.0K" instead of failing to
                // parse.
                String tick = race.raceTicket == null ? "0" : race.raceTicket;
                float tickDouble = Float.parseFloat(tick);
                // The ticket is shown in thousands: "2500" gives 2.5 and renders as "2.5K".
                rankView.setText(tickDouble / 1000 + "K");
                bonusView.setText(race.matchCount);
                // Only an isFull of "0" exposes the exit button and sets canExit; any other value
                // marks the room full and hides the button.
                if ("0".equals(race.isFull)) {
                    exitButton.setVisibility(View.VISIBLE);
                    canExit=true;
                    exitButton.setOnClickListener(this);
                    fullView.setText("");
                } else {
                    fullView.setText("已满员");
                    exitButton.setVisibility(View.INVISIBLE);
                    canExit=false;
                }
                if (race.beginTime != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date startTime = sdf.parse(race.beginTime);
                        if (timer != null) {
                            timer.cancel();
                        }
                        // The countdown gets the milliseconds left until the start time and a 1000
                        // ms tick, and writes into endTimeView.
                        timer = new MyTimer((startTime.getTime() - DateUtils.getCurrentTime()), 1000, endTimeView, false);
                        timer.start();
                    } catch (ParseException e) {
                        // On a parse failure no timer is created, and the field stays null from
                        // the cancel at the top of the method.
                        e.printStackTrace();
                    }
                }

                break;
            case 22222:
                race = (NumberListResponseModel.DataBean.RaceListBean) obj;
                if ("S".equals(race.bettingCount)) {
                    typeIcon.setBackgroundResource(R.drawable.matches_jion_single);
                } else {
                    typeIcon.setBackgroundResource(R.drawable.matches_join_more);
                }
                nameView.setText(race.raceName);
                String date2 = DateUtils.formatShortDate(race.beginTime);
                roundView.setText("第" + race.round + "轮(" + date2 + ")");

                endTimeView.setText(race.endTime);
                pointsView.setText(race.personScore);
                rankView.setText(race.userRank);
                // Ongoing races show the user's grade in the bonus column.
                String userGrade = race.userGrade;
                try {
                    // A null or non-numeric grade throws, and the catch below shows "0".
                    float gradeF = Float.parseFloat(userGrade);
                    // Grades under 1000 are truncated to whole numbers: "999.7" shows "999".
                    if (gradeF < 1000) {
                        bonusView.setText((int) gradeF + "");
                    } else {
                        // Larger grades are rounded to one decimal in thousands: 12345 gives
                        // 123.45, rounds to 123, then 12.3, shown as "12.3K".
                        gradeF = (Math.round(gradeF / 1000 * 10)) / 10.0f;
                        bonusView.setText(gradeF + "K");
                    }
                } catch (Exception e) {
                    bonusView.setText("0");
                }
                if (race.endTime != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date endTime = sdf.parse(race.endTime);
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Counts down to endTime rather than beginTime, reusing the same view that
                        // the start countdown uses in type 11111.
                        timer = new MyTimer((endTime.getTime() - DateUtils.getCurrentTime()), 1000, endTimeView, false);
                        timer.start();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 33333:
                race = (NumberListResponseModel.DataBean.RaceListBean) obj;
                nameView.setText(race.raceName);
                String date3 = DateUtils.formatShortDate(race.beginTime);
                roundView.setText("第" + race.round + "轮(" + date3 + ")");
                if ("S".equals(race.bettingCount)) {
                    typeIcon.setBackgroundResource(R.drawable.matches_jion_single);
                } else {
                    typeIcon.setBackgroundResource(R.drawable.matches_join_more);
                }
                // Finished races get a formatted end time and no timer; the cancel at the top of
                // bindRace keeps a timer from a recycled row from overwriting this text.
                endTimeView.setText(DateUtils.formatEndTime(race.endTime));
                pointsView.setText(race.personScore);
                rankView.setText(race.userRank);
                // Same grade formatting as the ongoing branch: under 1000 as an integer, otherwise
                // thousands to one decimal with "K", and "0" on a parse failure.
                String userGrade2 = race.userGrade;
                try {
                    float gradeF = Float.parseFloat(userGrade2);
                    if (gradeF < 1000) {
                        bonusView.setText((int) gradeF + "");
                    } else {
                        gradeF = (Math.round(gradeF / 1000 * 10)) / 10.0f;
                        bonusView.setText(gradeF + "K");
                    }
                } catch (Exception e) {
                    bonusView.setText("0");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stores the user id sent with the exit request; it dereferences exitButton, which only type
     * 11111 looks up.
     */
    public void setup(List<?> items, AboutBeginMatchesAdapter adapter, String userId) {
        this.items = items;
        this.adapter = adapter;
        this.userId = userId;
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs only when the user confirms the prompt; dismissing it sends nothing.
        ExitFragment ef = new ExitFragment("是否不再参与?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the race bound at confirm time, so a row rebound while the dialog is open
                // exits that newer race.
                final String raceId = race.raceId;
                String bettingGroup = race.bettingGroup;
                LogUtils.log("raceId==" + raceId);
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", userId);
                    json.put("raceId", raceId);
                    json.put("bettingGroup", bettingGroup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The access token is read from BaseApplication when the request is built.
                JsonObjectRequest jor = VolleyUtils.createRequest("https://api.example//exitRace?appId=APP_ID&accessToken=" + BaseApplication.token, json, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        LogUtils.log(response.toString());
                        ListBean listBean = GsonTools.fromJson(response.toString(), ListBean.class);
                        // An errcode of "0" means success, and the activity reloads its whole list
                        // instead of removing this row; any other code shows the server's errmsg.
                        if ("0".equals(listBean.errcode)) {
                            ToastUtils.show("退出成功");
                            activity.initData();
                        } else {
                            ToastUtils.show(listBean.errmsg);
                        }
                    }

                });
                // The request is queued on the application-wide Volley queue, so the response
                // arrives later on the callback above.
                VolleyUtils.getInstance(BaseApplication.getContext()).addRequest(jor);
            }
        }
        );
        // Shows the dialog without the default frame and tags it "exitRoom" in the activity's
        // fragment manager.
        ef.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        ef.show(activity.getFragmentManager(), "exitRoom");
    }

    /**
     * Stops the countdown but keeps the reference; the next bindRace cancels it again and clears
     * it before starting a new one.
     */
    public void cancelTimer() {
        if (timer != null) {
            LogUtils.log(timer.toString());
            timer.cancel();
            LogUtils.log("取消了");
        }
    }
}
