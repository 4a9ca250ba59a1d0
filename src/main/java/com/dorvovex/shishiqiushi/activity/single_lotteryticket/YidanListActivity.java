/*
 * Shows a list of up to 30 daily matches fetched over HTTP, each row with a countdown, score or
 * plan-purchase button depending on whether the match has started or finished. `onCreate` calls
 * `initViews`, which wires the toolbar buttons, may show an intro dialog and calls `loadMatches`.
 * A successful response is parsed into `DailyMatchBean` and handed to `refreshAdapter`. The
 * adapter picks one of three row layouts per position from the kickoff time and `matchStatus`.
 * Rows of the not-started type start `MyTime3` countdowns that are collected in `timers`, so
 * `loadMatches` and `onPause` can cancel them all; `onResume` rebinds rows to start them again.
 * Button taps post analytics events through `sendBurryPoint` and may open other activities.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.DailyMatchBean;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.BurryPointJsonObject;
import com.dorvovex.shishiqiushi.view.MyTime3;
import com.dorvovex.shishiqiushi.view.SpacesItemDecorations;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YidanListActivity extends BasicActivity implements View.OnClickListener,OnRefreshListener {
        RecyclerView recyclerView;

        /**
         * Pull-to-refresh container; its refresh callback is this activity's `onRefresh`, which
         * reloads the whole list.
         */
        SwipeToLoadLayout swipeToLoadLayout;
        TextView backView;
        TextView qqServerView;
        TextView tongJiView;

        /**
         * Replaced by the `data` list of each successful response; it may be null if the response
         * has no data, in which case the adapter reports zero items.
         */
        public List<DailyMatchBean.DataBean> matchList = new ArrayList<>();

        /**
         * Set to null at the start of every `loadMatches`, so each successful load builds a fresh
         * adapter around the new list.
         */
        private MyRecyclerAdapter adapter;
        /**
         * Intro dialog built by `showDialog`; the confirm button's listener reads this field, so
         * it must be assigned before the dialog can be clicked.
         */
        Dialog dialog;

        //倒计时
        private List<MyTime3> timers = new ArrayList<>();
        /**
         * Last parsed response, kept only so `matchList` can be taken from it.
         */
        private DailyMatchBean matchBean;

        /**
         * Builds the adapter on the first call after a load; otherwise it only notifies the
         * existing adapter, which keeps its own list, so `data` is used only when a new adapter is
         * created.
         */
        private void refreshAdapter(List<DailyMatchBean.DataBean> data) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MyRecyclerAdapter(YidanListActivity.this, data);
                recyclerView.setAdapter(adapter);
                // Item animator is set only together with a newly created adapter.
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        }


    //数据埋点
        private void sendBurryPoint(JSONObject jsonObject) {
            System.out.println(jsonObject.toString());
            // The event JSON is sent as the request body; the callback's `onError` is not
            // overridden here.
            JsonObjectRequest request = VolleyUtils.postJson("http://api.lottery.example//daily/addBurryPoint", jsonObject, new VolleyInterface() {
                @Override
                public void onSuccess(JSONObject object) {
                    super.onSuccess(object);
                    System.out.println("埋点成功");
                }
            });
            // Volley sends queued requests asynchronously, so this method returns before the event
            // is delivered.
            VolleyUtils.getInstance().addToRequestQueue(request);
        }

        /**
         * Must run after `setContentView`, because every view is looked up from the inflated
         * layout; it ends by starting the first data load.
         */
        private void initViews() {
            recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
            swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
            backView = (TextView) findViewById(R.id.back);
            qqServerView = (TextView) findViewById(R.id.qq_server);
            tongJiView = (TextView) findViewById(R.id.tong_ji);

            backView.setOnClickListener(this);
            qqServerView.setOnClickListener(this);
            tongJiView.setOnClickListener(this);

            // The intro dialog is shown on the first three visits only
            Integer integer = SharedPreferencesUtils.getInt2(BaseApplication.getInstance(), "dialog");
            System.out.println(integer);
            if (integer < 3) {
                // The incremented count is saved before the dialog is shown. With a stored 2 it
                // becomes 3 and the dialog appears this one last time; at 3 or more the check
                // fails and the count is no longer changed.
                integer += 1;
                SharedPreferencesUtils.putInt2(BaseApplication.getInstance(), "dialog", integer);
                showDialog();
            }

            // Spacing between rows is 6 dp, converted to pixels for the current screen.
            recyclerView.addItemDecoration(new SpacesItemDecorations(PhoneMsgUtils.dpToPixels(this, 6), false));// 设置分割线
            LinearLayoutManager manager = new LinearLayoutManager(YidanListActivity.this);
            recyclerView.setLayoutManager(manager);
            // Load-more gestures are turned off, so the list only grows through a full refresh.
            swipeToLoadLayout.setLoadMoreEnabled(false);
            swipeToLoadLayout.setOnRefreshListener(this);
            // When scrolling stops and the list cannot scroll further down (`canScrollVertically`
            // with direction 1), the swipe layout is put into its loading-more state.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            });

            loadMatches();
        }

        /**
         * Reloads the list from scratch: it drops the adapter, stops every countdown, shows a
         * loading dialog and posts a request for 30 matches. The response callback rebuilds the
         * adapter and ends the pull-to-refresh state.
         */
        private void loadMatches() {
            // Clearing the adapter here makes `refreshAdapter` create a new one bound to the new
            // list instead of notifying the old one.
            adapter = null;
            // Timers belong to rows of the old adapter; cancelling them before clearing the list
            // stops them from updating views once the list is rebuilt.
            for (MyTime3 timer : timers) {
                if (timer != null) {
                    timer.cancel();
                    System.out.println("取消");
                }
            }
            timers.clear();
            // A new dialog fragment is created per load; both callbacks below capture this
            // instance and dismiss it.
            final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
            loadingDialog.show(getSupportFragmentManager(), null);
            JSONObject pars = new JSONObject();
            try {
                // Page size is sent as the string "30", matching the 30-row cap in `getItemCount`.
                pars.put("pageSize", "30");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The second argument, "1.1", is passed through to `postJsonWithHeaders` along with
            // the JSON parameters.
            JsonObjectRequest request = VolleyUtils.postJsonWithHeaders("https://api.lottery.example//daily/getDailyMatchByType?appId=YOUR_APP_ID&accessToken=", "1.1", pars, new VolleyInterface() {
                @Override
                public void onError(VolleyError volleyError) {
                    super.onError(volleyError);
                    // `dismiss` on a `DialogFragment` can throw `IllegalStateException` once the
                    // activity has saved its state, so the error path catches any exception rather
                    // than crashing.
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showAppLongToast("网络异常~~");
                    // The null check guards the case where the view lookup in `initViews` never
                    // completed.
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onSuccess(JSONObject object) {
                    Log.i("YidanList", object.toString());
                    // Parses the raw JSON with Gson into `DailyMatchBean`; the row list comes from
                    // its `data` field.
                    matchBean = GsonTools.fromJson(object.toString(), DailyMatchBean.class);
                    matchList = matchBean.data;
                    // Uses the state-loss variant so a response that arrives after
                    // `onSaveInstanceState` does not throw while dismissing.
                    loadingDialog.dismissAllowingStateLoss();
                    refreshAdapter(matchList);
                    swipeToLoadLayout.setRefreshing(false);
                }
            });
            VolleyUtils.getInstance().addToRequestQueue(request);
        }


        /**
         * Adapter with three view types: 0 for matches not yet started (countdown and plan
         * button), 1 for matches in play (score), and 2 for `matchStatus` "1" (score and a
         * plan-review button). `getItemViewType` decides the type and both `onCreateViewHolder`
         * and `onBindViewHolder` switch on it.
         */
        public class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public Context context;
            public List<DailyMatchBean.DataBean> dataList;

            public MyRecyclerAdapter(Context context, List<DailyMatchBean.DataBean> dataList) {
                this.context = context;
                this.dataList = dataList;
            }

            @Override
            public int getItemCount() {
                if (dataList != null) {
                    if (dataList.size() > 30) {
                        return 30;
                    } else {
                        return dataList.size();
                    }
                }
                return 0;
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                final DailyMatchBean.DataBean bean = dataList.get(position);
                String homeTeamLogoUrl = bean.randerTeamLogo + bean.homeTeamId + ".png";
                String guestTeamLogoUrl = bean.randerTeamLogo + bean.guestTeamId + ".png";
                switch (getItemViewType(position)) {
                    case 0:
                        // Casting is valid because `onCreateViewHolder` creates a `ViewHolder` for
                        // type 0, and the type is recomputed from the same position.
                        ViewHolder viewHolder0 = (ViewHolder) viewHolder;
                        viewHolder0.matchTimeText.setText(DateUtils.formatAsMonthDayTime(bean.matchDate));
                        viewHolder0.homeTeamText.setText(bean.homeTeamName);
                        viewHolder0.guestTeamText.setText(bean.guestTeamName);
                        Glide.with(BaseApplication.getInstance()).load(homeTeamLogoUrl).placeholder(R.drawable.loading1).into(viewHolder0.homeLogoImage);
                        Glide.with(BaseApplication.getInstance()).load(guestTeamLogoUrl).placeholder(R.drawable.loading1).into(viewHolder0.guestLogoImage);
                        viewHolder0.dataButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendBurryPoint(new BurryPointJsonObject("数据罗盘", bean.homeTeamName));
                            }
                        });
                        // For not-started rows the plan button opens `LookProgrammerActivity` with
                        // the match id and type 2.
                        viewHolder0.planButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendBurryPoint(new BurryPointJsonObject("方案购买1", bean.homeTeamName));
                                Intent intent = new Intent(YidanListActivity.this, LookProgrammerActivity.class);
                                //传递比赛信息过去
                                intent.putExtra("matchId", bean.matchId);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        });
                        viewHolder0.titleText.setText(bean.title);
                        // `SimpleDateFormat` uses the device's default time zone, so kickoff times
                        // are read as local times.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date endDate = null;
                        try {
                            // If parsing throws, the rest of this block is skipped: any earlier
                            // timer on this holder keeps running and the hour, minute and second
                            // texts stay as they were.
                            endDate = formatter.parse(bean.matchDate);
                            // A recycled holder may still own the timer of the row it showed
                            // before; it is stopped and removed from `timers` so two countdowns
                            // never drive the same text views.
                            if (viewHolder0.timer != null) {
                                viewHolder0.timer.cancel();
                                timers.remove(viewHolder0.timer);
                                System.out.println("取消了");
                                System.out.println(timers.size());
                            }
                            // The remaining time is kickoff minus now. A kickoff 90 minutes away
                            // gives 5,400,000 ms, passed to `MyTime3` with a 1000 ms step and the
                            // three text views.
                            if (endDate.getTime() - DateUtils.getCurrentTimeMillis() > 0) {
                                viewHolder0.timer = new MyTime3(endDate.getTime() - DateUtils.getCurrentTimeMillis(), 1000, viewHolder0.hourText, viewHolder0.minuteText, viewHolder0.secondText);
                                viewHolder0.timer.start();
                                timers.add(viewHolder0.timer);
                            } else {
                                viewHolder0.hourText.setText("00");
                                viewHolder0.minuteText.setText("00");
                                viewHolder0.secondText.setText("00");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        // Type 1 rows show the live score as "home : guest". The plan button is
                        // found in this holder, but no click listener is set here.
                        ViewHolder2 viewHolder2 = (ViewHolder2) viewHolder;
                        viewHolder2.matchTimeText.setText(DateUtils.formatAsMonthDayTime(bean.matchDate));
                        viewHolder2.homeTeamText.setText(bean.homeTeamName);
                        viewHolder2.guestTeamText.setText(bean.guestTeamName);
                        viewHolder2.scoreText.setText(bean.homeCurrentScore + " : " + bean.guestCurrentScore);
                        Glide.with(BaseApplication.getInstance()).load(homeTeamLogoUrl).placeholder(R.drawable.loading1).into(viewHolder2.homeLogoImage);
                        Glide.with(BaseApplication.getInstance()).load(guestTeamLogoUrl).placeholder(R.drawable.loading1).into(viewHolder2.guestLogoImage);
                        viewHolder2.dataButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendBurryPoint(new BurryPointJsonObject("数据罗盘", bean.homeTeamName));
                            }
                        });
                        viewHolder2.titleText.setText(bean.title);
                        break;
                    // Type 2 is chosen only for `matchStatus` "1" with a kickoff in the past; its
                    // plan button sends type 1 to `LookProgrammerActivity` and logs a different
                    // event name.
                    case 2:
                        ViewHolder3 viewHolder3 = (ViewHolder3) viewHolder;
                        viewHolder3.matchTimeText.setText(DateUtils.formatAsMonthDayTime(bean.matchDate));
                        viewHolder3.homeTeamText.setText(bean.homeTeamName);
                        viewHolder3.guestTeamText.setText(bean.guestTeamName);
                        Glide.with(BaseApplication.getInstance()).load(homeTeamLogoUrl).placeholder(R.drawable.loading1).into(viewHolder3.homeLogoImage);
                        Glide.with(BaseApplication.getInstance()).load(guestTeamLogoUrl).placeholder(R.drawable.loading1).into(viewHolder3.guestLogoImage);
                        viewHolder3.scoreText.setText(bean.homeCurrentScore + " : " + bean.guestCurrentScore);
                        viewHolder3.dataButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendBurryPoint(new BurryPointJsonObject("数据罗盘", bean.homeTeamName));
                            }
                        });
                        viewHolder3.planButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendBurryPoint(new BurryPointJsonObject("方案复核", bean.homeTeamName));
                                Intent intent = new Intent(YidanListActivity.this, LookProgrammerActivity.class);
                                //传递比赛信息过去
                                intent.putExtra("matchId", bean.matchId);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            }
                        });
                        viewHolder3.titleText.setText(bean.title);
                        break;
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                RecyclerView.ViewHolder holder = null;
                View view;
                switch (viewType) {
                    case 0:
                        view = LayoutInflater.from(YidanListActivity.this).inflate(R.layout.item_yidan_new, viewGroup, false);
                        holder = new ViewHolder(view);
                        break;
                    case 1:
                        view = LayoutInflater.from(YidanListActivity.this).inflate(R.layout.item_yidan_start, viewGroup, false);
                        holder = new ViewHolder2(view);
                        break;
                    case 2:
                        view = LayoutInflater.from(YidanListActivity.this).inflate(R.layout.item_yidan_end, viewGroup, false);
                        holder = new ViewHolder3(view);
                        break;
                }

                return holder;
            }

            @Override
            public int getItemViewType(int position) {
                DailyMatchBean.DataBean bean = dataList.get(position);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date endDate = null;
                try {
                    // On `ParseException`, `endDate` stays null and the row falls through to the
                    // not-started case below.
                    endDate = formatter.parse(bean.matchDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // An unparsable date counts as not started
                boolean notStarted = true;
                if (endDate != null) {
                    // A kickoff exactly at the current millisecond counts as started.
                    if (endDate.getTime() - DateUtils.getCurrentTimeMillis() <= 0) {
                        notStarted = false;
                    }
                }
                if ("0".equals(bean.matchStatus) || notStarted) {
                    return 0;
                } else if ("1".equals(bean.matchStatus)) {
                    return 2;
                } else {
                    return 1;
                }
            }

            /**
             * Holder for not-started rows; besides its views it keeps the row's current countdown,
             * so rebinding can cancel it.
             */
            public class ViewHolder extends RecyclerView.ViewHolder {
                TextView matchTimeText;
                TextView hourText;
                TextView minuteText;
                TextView secondText;
                TextView homeTeamText;
                TextView guestTeamText;
                ImageView homeLogoImage;
                ImageView guestLogoImage;
                TextView titleText;
                ImageView dataButton;
                ImageView planButton;
                /**
                 * Null until the first bind with a future kickoff, and still set to a cancelled
                 * timer after `onPause` or `loadMatches` stops all timers.
                 */
                MyTime3 timer;

                public ViewHolder(View itemView) {
                    super(itemView);
                    matchTimeText = (TextView) itemView.findViewById(R.id.tv_list_match_time);
                    hourText = (TextView) itemView.findViewById(R.id.tv_timer_hour);
                    minuteText = (TextView) itemView.findViewById(R.id.tv_timer_min);
                    secondText = (TextView) itemView.findViewById(R.id.tv_timer_sec);
                    homeTeamText = (TextView) itemView.findViewById(R.id.tv_home_team);
                    guestTeamText = (TextView) itemView.findViewById(R.id.tv_guest_team);
                    homeLogoImage = (ImageView) itemView.findViewById(R.id.iv_home_team);
                    guestLogoImage = (ImageView) itemView.findViewById(R.id.iv_guest_team);
                    titleText = (TextView) itemView.findViewById(R.id.tv_list_title);
                    // Fake bold makes the paint draw the title heavier without needing a bold
                    // typeface.
                    titleText.getPaint().setFakeBoldText(true);
                    dataButton = (ImageView) itemView.findViewById(R.id.btn_shuju);
                    planButton = (ImageView) itemView.findViewById(R.id.btn_fangan);
                }
            }

            /**
             * Holder for in-play rows (type 1): it has a score view and no countdown views.
             */
            public class ViewHolder2 extends RecyclerView.ViewHolder {
                TextView matchTimeText;
                TextView titleText;
                TextView scoreText;
                TextView homeTeamText;
                TextView guestTeamText;
                ImageView homeLogoImage;
                ImageView guestLogoImage;
                ImageView dataButton;
                ImageView planButton;

                public ViewHolder2(View itemView) {
                    super(itemView);
                    matchTimeText = (TextView) itemView.findViewById(R.id.tv_list_match_time);
                    titleText = (TextView) itemView.findViewById(R.id.tv_list_title);
                    scoreText = (TextView) itemView.findViewById(R.id.tv_yidan_score);
                    homeTeamText = (TextView) itemView.findViewById(R.id.tv_home_team);
                    guestTeamText = (TextView) itemView.findViewById(R.id.tv_guest_team);
                    homeLogoImage = (ImageView) itemView.findViewById(R.id.iv_home_team);
                    guestLogoImage = (ImageView) itemView.findViewById(R.id.iv_guest_team);
                    dataButton = (ImageView) itemView.findViewById(R.id.btn_shuju);
                    planButton = (ImageView) itemView.findViewById(R.id.btn_fangan);
                    titleText.getPaint().setFakeBoldText(true);
                }
            }

            /**
             * Holder for rows with `matchStatus` "1" (type 2); it has the same views as
             * `ViewHolder2` but is a separate class with its own layout.
             */
            public class ViewHolder3 extends RecyclerView.ViewHolder {
                TextView matchTimeText;
                TextView scoreText;
                TextView homeTeamText;
                TextView guestTeamText;
                ImageView homeLogoImage;
                ImageView guestLogoImage;
                ImageView dataButton;
                ImageView planButton;
                TextView titleText;

                public ViewHolder3(View itemView) {
                    super(itemView);
                    matchTimeText = (TextView) itemView.findViewById(R.id.tv_list_match_time);
                    scoreText = (TextView) itemView.findViewById(R.id.tv_yidan_score);
                    homeTeamText = (TextView) itemView.findViewById(R.id.tv_home_team);
                    guestTeamText = (TextView) itemView.findViewById(R.id.tv_guest_team);
                    homeLogoImage = (ImageView) itemView.findViewById(R.id.iv_home_team);
                    guestLogoImage = (ImageView) itemView.findViewById(R.id.iv_guest_team);
                    dataButton = (ImageView) itemView.findViewById(R.id.btn_shuju);
                    planButton = (ImageView) itemView.findViewById(R.id.btn_fangan);
                    titleText = (TextView) itemView.findViewById(R.id.tv_list_title);
                    titleText.getPaint().setFakeBoldText(true);
                }
            }
        }


        /**
         * Inflates the intro layout into a dialog with `MyDialogStyle` and shows it near the top
         * of the screen.
         */
        void showDialog() {
            View view = View.inflate(this, R.layout.dialog_yidan_list, null);
            ImageView iv_confirm = (ImageView) view.findViewById(R.id.iv_dialog_confirm);
            // The listener reads the `dialog` field when it is clicked, which is after the
            // assignment below, so it dismisses the dialog being built here.
            iv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(this, R.style.MyDialogStyle);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // With `TOP` gravity, `lp.y` is an offset in pixels downward from the top edge, so the
            // dialog sits 500 px below it.
            window.setGravity(Gravity.TOP | Gravity.CENTER);
            lp.y = 500;
            window.setAttributes(lp);

            dialog.setContentView(view);
            dialog.show();
        }

        @Override
        public void onRefresh() {
            loadMatches();
        }

        @Override
        public void onClick(View view) {
            // Dispatches the three toolbar views registered in `initViews` by their ids.
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.tong_ji:
                    // The statistics page opens in `WebViewActivity`, which receives its URL,
                    // title and a "history" type as extras; the analytics event is sent first.
                    sendBurryPoint(new BurryPointJsonObject("历史统计"));
                    Intent intent = new Intent(YidanListActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "http://www.lottery.example/static/history.html");
                    intent.putExtra("title", "胜率统计");
                    intent.putExtra("type", "history");
                    startActivity(intent);
                    break;
                case R.id.qq_server:
                    // Logs the customer-service event, then hands off to
                    // `ActivityExtraUtils.openQqChat` to open the chat.
                    sendBurryPoint(new BurryPointJsonObject("客服"));
                    ActivityExtraUtils.openQqChat(YidanListActivity.this);
                    break;

            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_yidan_list);
            // Any exception thrown during view setup, including the first request setup, is caught
            // here and shown as a network-error toast instead of crashing.
            try {
                initViews();
            } catch (Exception e) {
                ToastUtils.showAppLongToast("网络异常~");
            }
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
        }

        @Override
        protected void onPause() {
            super.onPause();
            for (MyTime3 timer : timers) {
                if (timer != null) {
                    timer.cancel();
                    System.out.println("取消_p");
                }
            }
            timers.clear();
        }

        @Override
        protected void onResume() {
            super.onResume();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }

}
