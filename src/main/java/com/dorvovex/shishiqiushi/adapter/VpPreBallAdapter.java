/*
 * Supplies a two-page ViewPager for one match. Page 0 plots home and guest ball-size series on a
 * line chart. Page 1 shows two goal-model lists behind two tabs, with a circular progress bar
 * giving the guest share of the summed values. instantiateItem inflates a fresh page on every call
 * and stores its child views in fields, so the tab listeners, the update methods and
 * clickRealTimeTabDelayed always act on the most recently built page. The mode field records the
 * active tab and decides which help dialog opens; each help dialog keeps a hint toggle in shared
 * preferences under its own key.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.BallSizeModelBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelInBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelRealBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.BallSizeLineChat;
import com.dorvovex.shishiqiushi.view.FullDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VpPreBallAdapter extends PagerAdapter {

    /**
     * Reassigned by every createBallSizeView call, so these fields point at the latest inflated
     * ball-size page, not at earlier ones the pager may still hold.
     */
    View ballSizePageView;
    BallSizeLineChat ballSizeChart;

    TextView homeName;
    TextView guestName;
    TextView name1Item1;
    TextView name1Item2;
    TextView name1Item3;
    TextView name1Item4;

    TextView name2Item1;
    TextView name2Item2;
    TextView name2Item3;
    TextView name2Item4;

    TextView name3Item1;
    TextView name3Item2;
    TextView name3Item3;
    TextView name3Item4;

    /**
     * Opens the ball-size help dialog; its listener is attached in createBallSizeView.
     */
    ImageView openPromptButton;

    ImageView modeOpenPromptButton;

    /**
     * Views of the mode page, reassigned on each createModeView call; the tab listeners and update
     * methods read these fields rather than local copies, so they act on the newest page.
     */
    View modePageView;
    ListView modeDetailList;
    ListView modeDetailRealList;
    TextView bGameTab;
    TextView realTimeTab;
    ImageView refreshRealTimeButton;
    TextView centerText;
    TextView mayFactValue;
    TextView mayFactGoals;
    CircularProgressBar progressCircle;
    TextView homeModeIn;
    TextView guestModeIn;

    /**
     * Built only while null, so later createModeView calls keep the first instances.
     */
    ModeBGameDetailAdapter bGameDetailAdapter;
    ModeRealDetailAdapter realDetailAdapter;

    /**
     * Formats sums with exactly two decimals, e.g. 1.5 becomes "1.50" and 2 becomes "2.00".
     */
    DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

    /**
     * Receives the empty message posted by the real-time refresh button; the adapter only posts to
     * it and handles nothing itself.
     */
    private Handler handler;
    Activity activity;
    private MatchListBean.DataEntity matchData;
    /**
     * Read by instantiateItem when building pages and by the tab listeners when switching; the
     * update methods and createBallSizeView skip their work when these are null.
     */
    private GoalInModelInBean goalInModelIn;
    private GoalInModelRealBean goalInModelReal;

    private BallSizeModelBean ballSizeModel;
    /**
     * In-memory copies of persisted flags; each is reloaded from shared preferences when its
     * dialog opens, so the field only matters while that dialog is showing.
     */
    boolean ballSizePromptClosed = false;
    boolean bGamePromptClosed = false;
    boolean realTimePromptClosed = false;

    /**
     * 1 while the bGame list is active, 2 while the real-time list is active; set by the tab
     * listeners and read by the help button to pick a dialog.
     */
    public int mode = 1;

    private boolean refreshingRealTime = false;

    /**
     * Stores collaborators only; no views exist until the ViewPager calls instantiateItem.
     */
    public VpPreBallAdapter(Handler handler, Activity activity,
                            MatchListBean.DataEntity matchData) {
        this.handler = handler;
        this.activity = activity;
        this.matchData = matchData;
    }

    /**
     * Sums the home and guest values over all entries. The circle shows the guest share of the
     * combined total as a percentage, for example home 1.2 and guest 0.8 give 0.8 / 2.0 * 100 =
     * 40. A null or empty homePOA or guestPOA counts as 0; other text that is not a float makes
     * Float.parseFloat throw NumberFormatException.
     */
    private void updateModeIn(GoalInModelInBean in) {
        if (in != null) {
            List<GoalInModelInBean.DataEntity.GoalInModelListEntity> list = in.data.goalInModelList;
            float allHomeModeIn = 0;
            float allGuestModeIn = 0;
            for (int i = 0; i < list.size(); i++) {
                allHomeModeIn += Float.parseFloat(TextUtils.isEmpty(list.get(i).homePOA) ? "0" : list.get(i).homePOA);
                allGuestModeIn += Float.parseFloat(TextUtils.isEmpty(list.get(i).guestPOA) ? "0" : list.get(i).guestPOA);
            }
            float guestIn = allGuestModeIn /(allGuestModeIn+allHomeModeIn) * 100;
            progressCircle.setProgress(guestIn);
            homeModeIn.setText(twoDecimalFormat.format(allHomeModeIn) + "");
            guestModeIn.setText(twoDecimalFormat.format(allGuestModeIn) + "");
        }
    }

    /**
     * Computes the same guest share as updateModeIn, but from homeGoalsValue and guestGoalsValue.
     * A null data list leaves both sums at 0, and empty values are skipped rather than parsed as
     * "0". Example: home "1.0" and "0.5", guest "1.5" gives 1.5 against 1.5, progress 50 and
     * labels "1.50". If both sums stay 0, 0f/0f is NaN in float arithmetic, and that value goes to
     * setProgress.
     */
    private void updateModeReal(GoalInModelRealBean in) {
        if(in!=null) {
            List<GoalInModelRealBean.DataEntity> list = in.data;
            float allHomeModeIn = 0;
            float allGuestModeIn = 0 ;
            if(list!=null) {
                for(int i = 0 ; i < list.size() ; i ++) {
                    if(!TextUtils.isEmpty(list.get(i).homeGoalsValue)) {
                        allHomeModeIn += Float.parseFloat(list.get(i).homeGoalsValue);
                    }
                    if(!TextUtils.isEmpty(list.get(i).guestGoalsValue)) {
                        allGuestModeIn += Float.parseFloat(list.get(i).guestGoalsValue);
                    }
                }
            }
            float guestIn = allGuestModeIn /(allGuestModeIn+allHomeModeIn) * 100;
            progressCircle.setProgress(guestIn);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            homeModeIn.setText(decimalFormat.format(allHomeModeIn) + "");
            guestModeIn.setText(decimalFormat.format(allGuestModeIn) + "");
        }
    }

    /**
     * Builds the axis labels and both point series, then hands them to the chart in a single
     * setData call. model.data and both ability lists must be non-null, because they are
     * dereferenced without checks.
     */
    private void drawBallSizeChart(BallSizeModelBean model) {
        int phoneSize = PhoneMsgUtils.getPhoneScale(activity);
        // Y-axis labels are fixed, whatever values the data holds.
        String[] yv = {"0", "200", "400", "600", "800", "1000"};
        String[] xv = null;
        List<VpPreMatchAdapter.PointDate> values1 = new ArrayList<VpPreMatchAdapter.PointDate>();
        List<VpPreMatchAdapter.PointDate> values2 = new ArrayList<VpPreMatchAdapter.PointDate>();
        // x-axis labels: one per match of the longer list, at most 20
        if (model.data.homeAbilityList.size() >= model.data.guestAbilityList
                .size()) {
            // Example: 25 home and 18 guest entries take this branch and give 20 labels "1" to
            // "20"; 5 home and 7 guest entries take the else branch and give 7 labels. On a tie
            // the home list sets the count.
            xv = new String[model.data.homeAbilityList.size() > 20 ? 20
                    : model.data.homeAbilityList.size()];
            for (int i = 0; i < xv.length; i++) {
                xv[i] = (i + 1) + "";
            }

        } else {
            xv = new String[model.data.guestAbilityList.size() > 20 ? 20
                    : model.data.guestAbilityList.size()];
            for (int i = 0; i < xv.length; i++) {
                xv[i] = (i + 1) + "";
            }
        }
        // Every entry becomes a point, with no cap at 20, so a list longer than 20 yields more
        // points than x labels; the chart receives both unchanged.
        for (int i = 0; i < model.data.homeAbilityList.size(); i++) {
            VpPreMatchAdapter.PointDate v = new VpPreMatchAdapter.PointDate();
            v.value = (float) model.data.homeAbilityList.get(i).ballSize;
            values1.add(v);
        }
        for (int i = 0; i < model.data.guestAbilityList.size(); i++) {
            VpPreMatchAdapter.PointDate v = new VpPreMatchAdapter.PointDate();
            v.value = (float) model.data.guestAbilityList.get(i).ballSize;
            values2.add(v);
        }
        ballSizeChart.setData(phoneSize, xv, yv, values1, values2);
    }

    /**
     * Inflates a new ball-size page on every call, caches its child views in the fields and wires
     * the help button. The chart is drawn only when model is non-null; otherwise it is left
     * without data.
     */
    public View createBallSizeView(BallSizeModelBean model) {
        ballSizePageView = View.inflate(BaseApplication.getInstance(),
                R.layout.pager_btq_pre2, null);
        ballSizeChart = (BallSizeLineChat) ballSizePageView
                .findViewById(R.id.ball_size_chat);
        homeName = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_home_name);
        guestName = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_guest_name);
        name1Item1 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name1_item1);
        name1Item2 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name1_item2);
        name1Item3 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name1_item3);
        name1Item4 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name1_item4);
        name2Item1 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name2_item1);
        name2Item2 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name2_item2);
        name2Item3 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name2_item3);
        name2Item4 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name2_item4);
        name3Item1 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name3_item1);
        name3Item2 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name3_item2);
        name3Item3 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name3_item3);
        name3Item4 = (TextView) ballSizePageView
                .findViewById(R.id.ball_size_name3_item4);

        openPromptButton = (ImageView) ballSizePageView
                .findViewById(R.id.open_prompt);
        openPromptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the activity because a dialog needs an activity window; a
                // new dialog is created on every tap.
                final Dialog promptDialog = new FullDialog(activity);
                promptDialog.setContentView(R.layout.ball_size_prompt);
                final ImageView hintsImage = (ImageView) promptDialog
                        .findViewById(R.id.hints_maybe);
                final ImageView closeImage = (ImageView) promptDialog
                        .findViewById(R.id.close_prompt_pic);
                // Re-read from preferences each time the dialog opens, so the icon matches the
                // stored choice even after the app restarts.
                ballSizePromptClosed = SharedPreferencesUtils.getBoolean2(
                        activity, "ball_size_close", false);
                if (ballSizePromptClosed) {
                    hintsImage
                            .setBackgroundDrawable(activity
                                    .getResources()
                                    .getDrawable(
                                            R.drawable.hints_after));
                }
                hintsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the field, the icon and the stored value together, keeping the
                        // three in step; two taps return to the starting state.
                        if (ballSizePromptClosed) {
                            hintsImage
                                    .setBackgroundDrawable(activity
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.hints_before));
                            ballSizePromptClosed = false;
                            SharedPreferencesUtils.putBoolean2(
                                    activity, "ball_size_close",
                                    false);
                        } else {
                            hintsImage
                                    .setBackgroundDrawable(activity
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.hints_after));
                            ballSizePromptClosed = true;
                            SharedPreferencesUtils.putBoolean2(
                                    activity, "ball_size_close",
                                    true);
                        }
                    }
                });
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing saves nothing, because each hint tap has already written the
                        // preference.
                        promptDialog.dismiss();
                    }
                });
                promptDialog.show();
            }
        });

        if (model != null) {
            drawBallSizeChart(model);
        }

        return ballSizePageView;
    }

    /**
     * Inflates the mode page, caches its views and wires the two tabs, the help button and the
     * refresh button. The bGame list starts active, so the refresh button is hidden and only the
     * bGame sums fill the circle here.
     */
    public View createModeView(GoalInModelInBean modeIn,GoalInModelRealBean modeReal) {
        modePageView = View.inflate(BaseApplication.getInstance(),
                R.layout.pager_btq_pre3, null);
        modeDetailList = (ListView) modePageView.findViewById(R.id.lv_mode_detail);
        modeDetailRealList = (ListView) modePageView.findViewById(R.id.lv_mode_detail_real);
        bGameTab = (TextView) modePageView.findViewById(R.id.b_game);
        realTimeTab = (TextView) modePageView.findViewById(R.id.real_time);
        refreshRealTimeButton = (ImageView) modePageView.findViewById(R.id.refresh_real_time_date);
        refreshRealTimeButton.setVisibility(View.GONE);
        centerText = (TextView) modePageView.findViewById(R.id.progress_circle_center_txt);
        mayFactValue = (TextView) modePageView.findViewById(R.id.may_fact_value);
        mayFactGoals = (TextView) modePageView.findViewById(R.id.may_fact_goals);
        progressCircle = (CircularProgressBar) modePageView.findViewById(R.id.progress_circle_data);
        homeModeIn = (TextView) modePageView.findViewById(R.id.home_mode_in);
        guestModeIn = (TextView) modePageView.findViewById(R.id.guest_mode_in);

        // The real-time adapter is attached without calling updateModeReal, because the circle
        // shows bGame sums until the real-time tab is tapped.
        if(bGameDetailAdapter==null) {
            bGameDetailAdapter = new ModeBGameDetailAdapter(modeIn);
            modeDetailList.setAdapter(bGameDetailAdapter);
            updateModeIn(modeIn);
        }
        if(realDetailAdapter==null) {
            realDetailAdapter = new ModeRealDetailAdapter(modeReal);
            modeDetailRealList.setAdapter(realDetailAdapter);
        }

        modeOpenPromptButton = (ImageView) modePageView
                .findViewById(R.id.mode_open_prompt);
        // Shows the bGame list, highlights its tab, hides the refresh button, sets mode 1, refills
        // the circle and switches the centre and column captions to the bGame texts.
        bGameTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modeDetailRealList.setVisibility(View.GONE);
                modeDetailList.setVisibility(View.VISIBLE);
                bGameTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_yellow));
                realTimeTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_white));
                refreshRealTimeButton.setVisibility(View.GONE);
                mode = 1;
                // Recomputes from the field goalInModelIn, not from the createModeView parameter.
                updateModeIn(goalInModelIn);
                centerText.setText("可能进球值");
                mayFactValue.setText("可能值");
                mayFactGoals.setText("可能进球值");
            }
        });
        // Mirror of the bGame listener: shows the real-time list, shows the refresh button, sets
        // mode 2 and refills the circle from goalInModelReal.
        realTimeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modeDetailList.setVisibility(View.GONE);
                modeDetailRealList.setVisibility(View.VISIBLE);
                bGameTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_white));
                realTimeTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_yellow));
                refreshRealTimeButton.setVisibility(View.VISIBLE);
                mode = 2;
                updateModeReal(goalInModelReal);
                centerText.setText("实际进球值");
                mayFactValue.setText("实际值");
                mayFactGoals.setText("实际进球值");
            }
        });
        // The two ifs are exclusive because mode is only ever 1 or 2. Each branch repeats the
        // ball-size toggle pattern with its own layout and preference key, "ball_bgame_close" or
        // "ball_realtime_close".
        modeOpenPromptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode == 1) {
                    final Dialog promptDialog = new FullDialog(activity);
                    promptDialog.setContentView(R.layout.ball_mode_bgame_prompt);
                    final ImageView hintsImage = (ImageView) promptDialog
                            .findViewById(R.id.hints_maybe);
                    final ImageView closeImage = (ImageView) promptDialog
                            .findViewById(R.id.close_prompt_pic);
                    bGamePromptClosed = SharedPreferencesUtils.getBoolean2(
                            activity, "ball_bgame_close", false);
                    if (bGamePromptClosed) {
                        hintsImage
                                .setBackgroundDrawable(activity
                                        .getResources()
                                        .getDrawable(
                                                R.drawable.hints_after));
                    }
                    hintsImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bGamePromptClosed) {
                                hintsImage
                                        .setBackgroundDrawable(activity
                                                .getResources()
                                                .getDrawable(
                                                        R.drawable.hints_before));
                                bGamePromptClosed = false;
                                SharedPreferencesUtils.putBoolean2(
                                        activity, "ball_bgame_close",
                                        false);
                            } else {
                                hintsImage
                                        .setBackgroundDrawable(activity
                                                .getResources()
                                                .getDrawable(
                                                        R.drawable.hints_after));
                                bGamePromptClosed = true;
                                SharedPreferencesUtils.putBoolean2(
                                        activity, "ball_bgame_close",
                                        true);
                            }
                        }
                    });
                    closeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.show();
                }
                if(mode == 2) {
                    final Dialog promptDialog = new FullDialog(activity);
                    promptDialog.setContentView(R.layout.ball_mode_real_time_prompt);
                    final ImageView hintsImage = (ImageView) promptDialog
                            .findViewById(R.id.hints_maybe);
                    final ImageView closeImage = (ImageView) promptDialog
                            .findViewById(R.id.close_prompt_pic);
                    realTimePromptClosed = SharedPreferencesUtils.getBoolean2(
                            activity, "ball_realtime_close", false);
                    if (realTimePromptClosed) {
                        hintsImage
                                .setBackgroundDrawable(activity
                                        .getResources()
                                        .getDrawable(
                                                R.drawable.hints_after));
                    }
                    hintsImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (realTimePromptClosed) {
                                hintsImage
                                        .setBackgroundDrawable(activity
                                                .getResources()
                                                .getDrawable(
                                                        R.drawable.hints_before));
                                realTimePromptClosed = false;
                                SharedPreferencesUtils.putBoolean2(
                                        activity, "ball_realtime_close",
                                        false);
                            } else {
                                hintsImage
                                        .setBackgroundDrawable(activity
                                                .getResources()
                                                .getDrawable(
                                                        R.drawable.hints_after));
                                realTimePromptClosed = true;
                                SharedPreferencesUtils.putBoolean2(
                                        activity, "ball_realtime_close",
                                        true);
                            }
                        }
                    });
                    closeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.show();
                }
            }
        });

        // Marks a refresh in progress and posts an empty message with what = 7 to the handler; the
        // adapter reloads no data itself.
        refreshRealTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("-------------","刷新实时数据!");
                refreshingRealTime = true;
                handler.sendEmptyMessage(7);
            }
        });

        // Fills the circle and both sums from modeIn for the initial bGame view.
        if (modeIn != null) {
            updateModeIn(modeIn);
        }

        return modePageView;
    }

    /**
     * 加载一个页面
     * */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every call inflates a new page, adds it to the container and returns the view itself as
        // the page key, which isViewFromObject compares by identity. Positions other than 0 and 1
        // return null and add nothing.
        View view = null;
        switch (position) {
            case 0:
                view = createBallSizeView(ballSizeModel);
                container.addView(view);
                break;
            case 1:
                view = createModeView(goalInModelIn,goalInModelReal);
                container.addView(view);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * 销毁一个页面(其实是移除一个页面)
     * */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the view fields still reference it until the next
        // instantiateItem for that position.
        container.removeView((View) object);
    }

    /**
     * 判断instantiateItem(ViewGroup container, int position)返回的对象是不是与当前的页面关联
     * */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key.
        return view == object;
    }

    /**
     * 获取要滑动的VIEW个数
     * */
    @Override
    public int getCount() {
        // Fixed at two, matching the two cases in instantiateItem.
        return 2;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. After 1000 ms it simulates a tap on the real-time tab, which runs that tab's listener.
     * The null check covers calls made before the mode page has been built.
     */
    public void clickRealTimeTabDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(realTimeTab!=null) {
                    realTimeTab.performClick();
                }
            }
        } , 1000L);
    }
}
