/*
 * Shows a paged, date-driven list of matches for one ball type, lets the user step one day at a
 * time or switch between the not-started and finished tabs, and toggles a follow flag on each
 * match. onCreateView builds the views once and queues the first page request. Every later reload
 * goes through loadMatches, whose reply either clears and refills matchList and builds a new
 * adapter (flag "onRefresh") or appends rows through the existing adapter (flag "onLoadMore"). The
 * fragment and the adapter hold the same list object, so item clicks, binding and follow updates
 * all index the same data. currentDate, currentPage, matchStatus and orderFlag are fragment state
 * that every request reads, so handlers set them before calling loadMatches.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.MatchDetailActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.GuanzhuBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Des:球技赛事
 */
@SuppressLint("ValidFragment")
public class HomeBallTechniqueFragm extends BasicFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    private View rootView;
    private TextView noneStatusText;
    private TextView finishedStatusText;
    private TextView dateText;
    private Button leftDateButton;
    private Button rightDateButton;
    /**
     * Page sent to the server. Every refresh path resets it to 1, and onLoadMore increments it
     * before requesting, so page 2 follows a first page of 1.
     */
    private int currentPage = 1;
    /**
     * Sent as the request's type field and passed to the detail screen as current_type; nothing in
     * this class changes it from 1.
     */
    public int currentType = 1;//当前选中的球种
    /**
     * "0" goes with the not-started tab and "100" with the finished tab; loadMatches reads this
     * field directly for the request body.
     */
    public String matchStatus = "0";//当前赛事的显示方式
    /**
     * Stays true until showMatches first receives a non-empty list with a date; that date then
     * becomes firstDate.
     */
    public boolean firstLoad = true;//首次加载
    /**
     * Earliest date of the first loaded schedule. The left date button switches to finished status
     * once the chosen day falls before it.
     */
    public String firstDate = "";//首次加载时赛程的最早日期
    public boolean needSecondDate = true;//是否需要获取第二个日期(用于日期按钮-后续赛程的最早时间)
    /**
     * Checked by the right date button: a next day before this date loads finished matches,
     * otherwise not-started ones. showMatches fills it at most once, while needSecondDate is true.
     */
    public String secondDate = "";
    /**
     * The same object is handed to the adapter on refresh, so adapter.addItems during load-more
     * also grows this list.
     */
    public List<MatchListBean.DataEntity> matchList = new ArrayList<>();//赛程列表
    /**
     * Sent as orderFlag. The left date button sets 0 and the right one sets 1, so it follows the
     * last direction the user stepped.
     */
    public int orderFlag = 1;//时间的排列方式
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private MyRecyclerAdapter adapter;
    /**
     * Lets onActivityCreated enter the refreshing state only once, even if onActivityCreated runs
     * again while rootView is reused.
     */
    boolean initialRefreshPending = true;
    /**
     * Set from DateUtils.getToday() in onCreateView. It is then overwritten by the date buttons
     * and by the first item's date after each dated successful load.
     */
    private String currentDate;//当前要显示赛程的日期
    private String userId;
    /**
     * Created in onCreateView after the first request is queued. onActivityCreated adds to it, so
     * onCreateView must run first.
     */
    private CompositeSubscription subscriptions;


    /*=================================接口请求===================================*/
    //请求赛程数据List
    private void loadMatches(String matchDate, final int matchType, final int currentPage, String status, final String flag) {
        // Posts one page request through the Volley queue. The flag decides whether the reply
        // replaces the list ("onRefresh") or extends it ("onLoadMore"). userId is read again from
        // preferences on each call, so a login made after the fragment was created is picked up.
        userId = SharedPreferencesUtils.getString2(activity, "userId");
        // The token is read from BaseApplication at call time rather than being kept in this
        // fragment.
        final String url = "https://api.example//getMatchList?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", currentPage);
            // Each request asks for 6 rows. A load-more reply with no rows is treated as the end
            // of the list.
            jsonObject.put("pageSize", 6);
            jsonObject.put("type", matchType);
            jsonObject.put("matchDate", matchDate);//要显示的比赛的时间
            // Uses the matchStatus field; every caller in this class also passes matchStatus as
            // status, so the values agree.
            jsonObject.put("status", matchStatus);
            jsonObject.put("userId", userId);
            jsonObject.put("orderFlag", orderFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson(url, jsonObject, new VolleyInterface() {
            private MatchListBean matchListBean;

            @Override
            public void onError(VolleyError volleyError) {
                // Both indicators are cleared because the same callback serves refresh and
                // load-more requests.
                super.onError(volleyError);
                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);
            }

            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                Log.i("HomeBallTechniqueFragm", json.toString());
                matchListBean = GsonTools.fromJson(json.toString(), MatchListBean.class);
                // Only errcode "0" is handled; any other code leaves the list and the swipe
                // indicators untouched.
                if (matchListBean.errcode.equals("0")) {
                    if ("onRefresh".equals(flag)) {
                        swipeLayout.setRefreshing(false);
                        // Clearing in place keeps the list identity that the adapter and the click
                        // listener hold. A null data still clears the list, so a day with no
                        // matches shows an empty list.
                        matchList.clear();
                        if (matchListBean.data != null) {
                            matchList.addAll(matchListBean.data);
                        }
                        showMatches(matchList, flag);
                    } else if ("onLoadMore".equals(flag)) {
                        swipeLayout.setLoadingMore(false);
                        // An empty or missing page ends loading: a toast says everything is loaded
                        // and both indicators are cleared.
                        if (matchListBean.data != null && matchListBean.data.size() > 0 && matchListBean.errcode.equals("0")) {
                            adapter.addItems(matchListBean.data);
                        } else {
                            Toast.makeText(activity, "所有数据已全部加载完毕...", Toast.LENGTH_LONG).show();
                            swipeLayout.setLoadingMore(false);
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * @param matches 赛程数据的list
     * @param mode     操作模式 (默认全部加载 / 加载更多)
     */
    private void showMatches(final List<MatchListBean.DataEntity> matches, String mode) {
        // Takes the header date from the first match and records firstDate or secondDate. It then
        // either refreshes the existing adapter or builds a new one over the given list, and
        // always sets the row click handler again. The date is only read when the list is
        // non-empty and its first matchDate is non-empty, so an empty day leaves currentDate and
        // the header unchanged.
        if (matches.size() > 0 && !TextUtils.isEmpty(matches.get(0).matchDate)) {
            //拿到显示数据的时间,显示在赛程顶部
            Date date;
            // parse(String) reads only the leading yyyy-MM-dd and ignores any trailing time, and
            // format writes back a bare date. This keeps currentDate free of a time part.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = format.parse(matches.get(0).matchDate);
                currentDate = format.format(date);
                dateText.setText(currentDate);
                // The first dated load fixes firstDate. Later loads can set secondDate once, while
                // needSecondDate is still true.
                if (firstLoad) {
                    firstDate = currentDate;
                    System.out.println(firstDate + "--firstDate");
                    firstLoad = false;
                } else {
                    if (needSecondDate && DateUtils.isDateBefore(currentDate, "")) {//获取后面赛程的最早日期
                        secondDate = currentDate;
                        System.out.println(secondDate + "--secondDate");
                        needSecondDate = false;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Only the load-more path reuses the adapter. Every other mode, including the first load,
        // creates a new adapter over the list.
        if ("onLoadMore".equals(mode) && adapter != null) {//加载更多
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MyRecyclerAdapter(activity, matches);//初始化数据,显示赛程信息列表
            recyclerView.setAdapter(adapter);
        }
        // The listener captures matches, the shared list, so a position from the adapter still
        // maps to the right item after load-more has appended rows.
        adapter.setItemClickListener(new OnRecyclerViewCallbackClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, MatchDetailActivity.class);
                intent.putExtra("matchInfo", matches.get(position));
                intent.putExtra("current_type", currentType);
                intent.putExtra("from", 0);
                // Request code 100 is what onActivityResult checks before reloading.
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Finds the header and list views and highlights the not-started tab to match the initial
     * matchStatus "0". It routes both tabs and both date buttons to onClick, and connects the
     * swipe layout to this fragment's onRefresh and onLoadMore.
     */
    private void initViews(View view) {
        noneStatusText = (TextView) view.findViewById(R.id.tv_status_none);
        finishedStatusText = (TextView) view.findViewById(R.id.tv_status_ed);
        dateText = (TextView) view.findViewById(R.id.tv_status_date);
        leftDateButton = (Button) view.findViewById(R.id.btn_match_date_left);
        rightDateButton = (Button) view.findViewById(R.id.btn_match_date_right);

        noneStatusText.setTextColor(getResources().getColor(R.color.text_yellow));
        // onCreateView sets currentDate before calling this, so the header shows
        // DateUtils.getToday() until the first reply arrives.
        dateText.setText(currentDate);

        noneStatusText.setOnClickListener(this);
        finishedStatusText.setOnClickListener(this);
        leftDateButton.setOnClickListener(this);
        rightDateButton.setOnClickListener(this);


        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        // Adds a 6 dp gap between rows, converted to pixels for the device.
        recyclerView.addItemDecoration(new SpacesItemDecoration(PhoneMsgUtils.dpToPixels(activity, 6)));

        // 创建格式为垂直的线性布局绑定到RecyclerView。
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);

        // When scrolling stops and the list cannot scroll further down (direction 1), the layout
        // is put into loading-more state. Reaching the bottom with a fling therefore also starts
        // that state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    /**
     * The page is incremented before the call, so after page 1 this requests page 2, and its reply
     * is appended through the adapter.
     */
    @Override
    public void onLoadMore() {
        //加载更多
        loadMatches(currentDate, currentType, (++currentPage), matchStatus, "onLoadMore");
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Pull-to-refresh starts again from page 1 for the current date and status and replaces the
     * list.
     */
    @Override
    public void onRefresh() {
        //刷新
        currentPage = 1;
        loadMatches(currentDate, currentType, currentPage, matchStatus, "onRefresh");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observable.just emits swipeLayout once, synchronously. The filter passes it only while
        // initialRefreshPending is true, so the refreshing state is set once and the flag is
        // cleared. The finished subscription is kept in subscriptions.
        Subscription initialRefreshing = Observable.just(swipeLayout)
                .filter(new Func1<SwipeToLoadLayout, Boolean>() {
                    @Override
                    public Boolean call(SwipeToLoadLayout swipeToLoadLayout) {
                        return initialRefreshPending;
                    }
                })
                .subscribe(new Action1<SwipeToLoadLayout>() {
                    @Override
                    public void call(SwipeToLoadLayout swipeToLoadLayout) {
                        swipeToLoadLayout.setRefreshing(true);
                        initialRefreshPending = false;
                    }
                });

        subscriptions.add(initialRefreshing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used in showMatches. Only result code 101 from the detail screen
        // triggers a page-1 reload; other results leave the list as it is.
        if (requestCode == 100 && resultCode == 101) {
            currentPage = 1;
            loadMatches(currentDate, currentType, currentPage, matchStatus, "onRefresh");
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the status and order state first, then resets to page 1 and reloads
        // with "onRefresh", because loadMatches reads those fields.
        switch (v.getId()) {
            case R.id.tv_status_none:
                //未开始
                matchStatus = "0";
                noneStatusText.setTextColor(getResources().getColor(R.color.text_yellow));
                finishedStatusText.setTextColor(getResources().getColor(R.color.text_white));
                currentPage = 1;
                loadMatches(currentDate, currentType, currentPage, matchStatus, "onRefresh");
                break;
            case R.id.btn_match_date_left:
                //向前一天
                String previousDay = DateUtils.getPreviousDay(currentDate);//取前一天
                dateText.setText(previousDay);
                // For example, stepping back from firstDate itself gives a day before it, so the
                // finished tab is selected.
                if (DateUtils.isDateBefore(previousDay, firstDate)) {
                    orderFlag = 0;
                    matchStatus = "100";
                    finishedStatusText.setTextColor(getResources().getColor(R.color.text_yellow));
                    noneStatusText.setTextColor(getResources().getColor(R.color.text_white));
                } else {
                    orderFlag = 0;
                    matchStatus = "0";
                    noneStatusText.setTextColor(getResources().getColor(R.color.text_yellow));
                    finishedStatusText.setTextColor(getResources().getColor(R.color.text_white));
                }
                currentPage = 1;
                // currentDate must be updated before loadMatches, which receives it as matchDate,
                // and later paging reuses it.
                currentDate = previousDay;
                dateText.setText(currentDate);
                loadMatches(currentDate, currentType, currentPage, matchStatus, "onRefresh");
                break;
            case R.id.btn_match_date_right:
                //向后一天
                String nextDay = DateUtils.getNextDay(currentDate);//取后一天
                dateText.setText(nextDay);
                if (DateUtils.isDateBefore(nextDay, secondDate)) {
                    orderFlag = 1;
                    matchStatus = "100";
                    finishedStatusText.setTextColor(getResources().getColor(R.color.text_yellow));
                    noneStatusText.setTextColor(getResources().getColor(R.color.text_white));
                } else {
                    orderFlag = 1;
                    matchStatus = "0";
                    noneStatusText.setTextColor(getResources().getColor(R.color.text_yellow));
                    finishedStatusText.setTextColor(getResources().getColor(R.color.text_white));
                }
                currentPage = 1;
                currentDate = nextDay;
                dateText.setText(currentDate);
                loadMatches(currentDate, currentType, currentPage, matchStatus, "onRefresh");
                break;
            case R.id.tv_status_ed:
                //已完赛
                matchStatus = "100";
                finishedStatusText.setTextColor(getResources().getColor(R.color.text_yellow));
                noneStatusText.setTextColor(getResources().getColor(R.color.text_white));
                currentPage = 1;
                loadMatches(currentDate, currentType, currentPage, matchStatus, "onRefresh");
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and the first page requested only while rootView is null. Later
        // calls return the cached view with its list, date and status state kept.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.homeballtechniquefragm, null);
            Log.i("QWERTYU", "HomeBallTechniqueFragm");
            // Hides the host activity's return button, so the activity layout must contain
            // btn_title_return.
            activity.findViewById(R.id.btn_title_return).setVisibility(View.GONE);
            currentDate = DateUtils.getToday();
            matchList.clear();
            initViews(rootView);
            // This first load uses the flag "onRefresh", so its reply builds the first adapter
            // through showMatches.
            loadMatches(currentDate, currentType, currentPage, matchStatus, "onRefresh");
            subscriptions = new CompositeSubscription();
        }
        return rootView;
    }


    /**
     * Binds the shared match list to item_match_list rows. Row taps go to itemClickListener, while
     * each row handles its own follow button. matches is the list passed in, so addItems grows the
     * caller's list.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter {

        public List<MatchListBean.DataEntity> matches;
        public OnRecyclerViewCallbackClickListener itemClickListener;
        public Context context;

        public MyRecyclerAdapter(Context context, List<MatchListBean.DataEntity> matches) {
            this.context = context;
            this.matches = matches;
        }

        @Override
        public int getItemCount() {
            return matches.size();
        }

        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            // With a null parent, the row root's layout_ attributes from the XML are not applied.
            View v = View.inflate(BaseApplication.getInstance(), R.layout.item_match_list, null);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        /**
         * Fills every row view from matches.get(position). The click listeners capture this
         * position and this holder.
         */
        public void bindItem(final ViewHolder holder, final int position) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemClickListener is set by showMatches right after the adapter is created.
                    itemClickListener.onItemClick(position);
                }
            });
            //主队logo
            Glide.with(BaseApplication.getInstance()).load(matches.get(position).homeTeamLogo).into(holder.homeLogo);
            //客队logo
            Glide.with(BaseApplication.getInstance()).load(matches.get(position).guestTeamLogo).into(holder.guestLogo);
            //主队名字
            holder.homeNameText.setText(matches.get(position).homeTeamName);
            //客队名字
            holder.guestNameText.setText(matches.get(position).guestTeamName);
            //比分
            holder.scoreText.setText(matches.get(position).homeTeamScore + " - " + matches.get(position).guestTeamScore);
            //联赛
            holder.leagueText.setText(matches.get(position).leagueName);
            //轮次显示
            if (!TextUtils.isEmpty(matches.get(position).round) && !"0".equals(matches.get(position).round)) {
                holder.roundText.setText("第" + matches.get(position).round + "轮");
            } else {
                holder.roundText.setText("");
            }
            //时间
            holder.hourText.setText(matches.get(position).matchDate.substring(10,16));
            //状态
            switch (matches.get(position).status) {
                case 0:
                    holder.statusText.setText("未开始");
                    break;
                case 6:
                    holder.statusText.setText("上半场");
                    break;
                case 7:
                    holder.statusText.setText("下半场");
                    break;
                case 20:
                    holder.statusText.setText("已开始");
                    break;
                case 31:
                    holder.statusText.setText("半场");
                    break;
                case 32:
                    holder.statusText.setText("等待加时赛");
                    break;
                case 33:
                    holder.statusText.setText("加时赛中场");
                    break;
                case 34:
                    holder.statusText.setText("等待点球决胜");
                    break;
                case 40:
                    holder.statusText.setText("加时");
                    break;
                case 41:
                    holder.statusText.setText("加时第一节");
                    break;
                case 42:
                    holder.statusText.setText("加时第二节");
                    break;
                case 50:
                    holder.statusText.setText("点球");
                    break;
                case 60:
                    holder.statusText.setText("延期");
                    break;
                case 61:
                    holder.statusText.setText("推迟开赛");
                    break;
                case 70:
                    holder.statusText.setText("比赛取消");
                    break;
                case 80:
                    holder.statusText.setText("中断");
                    break;
                case 90:
                    holder.statusText.setText("弃赛");
                    break;
                case 100:
                    holder.statusText.setText("完场");
                    break;
                case 110:
                    holder.statusText.setText("已完赛(加时)");
                    break;
                case 120:
                    holder.statusText.setText("已完赛(点球)");
                    break;
                default:
                    holder.statusText.setText("未知状态" + matches.get(position).status);
                    break;
            }

            //归属赔率
            if (matches.get(position).oddDatas.size() > 0 && matches.get(position).oddDatas.size() == 2) {

                for (int i = 0; i < matches.get(position).oddDatas.size(); i++) {
                    String oddTypeName = matches.get(position).oddDatas.get(i).oddTypeName;
                    if ("亚".equals(oddTypeName)) {
                        //亚赔
                        holder.odds1WinText.setText(matches.get(position).oddDatas.get(i).firstWinValue);
                        holder.odds1DrawText.setText(matches.get(position).oddDatas.get(i).firstDrawValue);
                        holder.odds1LoseText.setText(matches.get(position).oddDatas.get(i).firstLossValue);
                        holder.odds1TypeText.setText(matches.get(position).oddDatas.get(i).oddTypeName);
                    }

                    if ("欧".equals(oddTypeName)) {
                        //欧赔
                        holder.odds2WinText.setText(matches.get(position).oddDatas.get(i).firstWinValue);
                        holder.odds2DrawText.setText(matches.get(position).oddDatas.get(i).firstDrawValue);
                        holder.odds2LoseText.setText(matches.get(position).oddDatas.get(i).firstLossValue);
                        holder.odds2TypeText.setText(matches.get(position).oddDatas.get(i).oddTypeName);
                    }
                }
            } else if (matches.get(position).oddDatas.size() > 0 && matches.get(position).oddDatas.size() == 1) {//有一种没有
                String oddTypeName = matches.get(position).oddDatas.get(0).oddTypeName;
                if ("亚".equals(oddTypeName)) {
                    //亚赔
                    holder.odds1WinText.setText(matches.get(position).oddDatas.get(0).firstWinValue);
                    holder.odds1DrawText.setText(matches.get(position).oddDatas.get(0).firstDrawValue);
                    holder.odds1LoseText.setText(matches.get(position).oddDatas.get(0).firstLossValue);
                    holder.odds1TypeText.setText(matches.get(position).oddDatas.get(0).oddTypeName);
                    //欧赔
                    holder.odds2WinText.setText("暂无");
                    holder.odds2DrawText.setText("暂无");
                    holder.odds2LoseText.setText("暂无");
                    holder.odds2TypeText.setText("欧");
                }

                if ("欧".equals(oddTypeName)) {
                    //欧赔
                    holder.odds2WinText.setText(matches.get(position).oddDatas.get(0).firstWinValue);
                    holder.odds2DrawText.setText(matches.get(position).oddDatas.get(0).firstDrawValue);
                    holder.odds2LoseText.setText(matches.get(position).oddDatas.get(0).firstLossValue);
                    holder.odds2TypeText.setText(matches.get(position).oddDatas.get(0).oddTypeName);
                    //亚赔
                    holder.odds1WinText.setText("暂无");
                    holder.odds1DrawText.setText("暂无");
                    holder.odds1LoseText.setText("暂无");
                    holder.odds1TypeText.setText("亚");
                }
            } else {
                //亚赔
                holder.odds1WinText.setText("暂无");
                holder.odds1DrawText.setText("暂无");
                holder.odds1LoseText.setText("暂无");
                holder.odds1TypeText.setText("亚");
                //欧赔
                holder.odds2WinText.setText("暂无");
                holder.odds2DrawText.setText("暂无");
                holder.odds2LoseText.setText("暂无");
                holder.odds2TypeText.setText("欧");
            }

            //关注/取消关注
            holder.attentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject jsonObject = new JSONObject();
                    if ("yes".equals(SharedPreferencesUtils.getString2(context, "isLogin"))) {//已登录,进行关注接口调用
                        String matchId = matches.get(position).matchId;
                        String userId = SharedPreferencesUtils.getString2(context, "userId");
                        try {
                            jsonObject.put("matchId", matchId);
                            jsonObject.put("userId", userId);
                            // An isAttention other than 0 or 1 leaves the isAttention key out of
                            // the body.
                            if (matches.get(position).isAttention == 0) {
                                jsonObject.put("isAttention", "1");
                            }
                            if (matches.get(position).isAttention == 1) {
                                jsonObject.put("isAttention", "0");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The token here is read from preferences, whereas loadMatches uses
                        // BaseApplication.token.
                        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("https://api.example//addOrUpdAttention?appId=YOUR_APP_ID&accessToken=?appId=YOUR_OTHER_APP_ID&accessToken="
                                + SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "token"), jsonObject, new VolleyInterface() {
                            @Override
                            public void onError(VolleyError volleyError) {
                                Log.i("TAGGG", volleyError.toString());
                                ToastUtils.showAppShortToast("当前操作执行失败,请检查网络");
                            }

                            @Override
                            public void onSuccess(JSONObject json) {
                                System.out.println("是否关注:" + json.toString());
                                GuanzhuBean guanzhuBean = GsonTools.fromJson(json.toString(), GuanzhuBean.class);
                                // A reply whose data is neither 0 nor 1 changes neither the
                                // drawable nor the stored flag.
                                if (guanzhuBean != null) {
                                    if (guanzhuBean.data == 0) {//未关注
                                        holder.attentionButton.setBackgroundResource(R.drawable.attention_befor);
                                        matches.get(position).isAttention = 0;
                                    } else if (guanzhuBean.data == 1) {//已关注
                                        holder.attentionButton.setBackgroundResource(R.drawable.attention_after);
                                        matches.get(position).isAttention = 1;
                                    }
                                }
                            }
                        });
                        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);

                    } else {//未登录,跳转到登录界面
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // Shows the stored flag on each bind; the follow reply above updates both the flag and
            // the drawable in place.
            if (matches.get(position).isAttention == 0) {//未关注
                holder.attentionButton.setBackgroundResource(R.drawable.attention_befor);
            } else if (matches.get(position).isAttention == 1) {//已关注
                holder.attentionButton.setBackgroundResource(R.drawable.attention_after);
            }

        }

        public void setItemClickListener(OnRecyclerViewCallbackClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Appends to matches, which is the fragment's matchList, and redraws the whole list.
         */
        public void addItems(List<MatchListBean.DataEntity> cardDetailBeen) {
            matches.addAll(cardDetailBeen);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        /**
         * Looks up each row's views once per holder so binding avoids repeated findViewById calls.
         * roundText is tied to tv_match_time and shows the round text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ImageView homeLogo;
            ImageView guestLogo;
            ImageView attentionButton;
            TextView homeNameText;
            TextView guestNameText;
            TextView scoreText;
            TextView leagueText;
            TextView roundText;
            TextView hourText;
            TextView statusText;
            TextView odds1TypeText;

            TextView odds2TypeText;
            TextView odds1WinText;
            TextView odds1DrawText;
            TextView odds1LoseText;
            TextView odds2WinText;
            TextView odds2DrawText;
            TextView odds2LoseText;

            public ViewHolder(View itemView) {
                super(itemView);
                container = (LinearLayout) itemView.findViewById(R.id.ll);
                homeLogo = (ImageView) itemView.findViewById(R.id.logo_team1_list);
                guestLogo = (ImageView) itemView.findViewById(R.id.logo_team2_list);
                attentionButton = (ImageView) itemView.findViewById(R.id.match_add_foucs);
                homeNameText = (TextView) itemView.findViewById(R.id.tv_team1_list);
                guestNameText = (TextView) itemView.findViewById(R.id.tv_team2_list);
                scoreText = (TextView) itemView.findViewById(R.id.tv_match_socre);
                leagueText = (TextView) itemView.findViewById(R.id.list_leagueName);
                roundText = (TextView) itemView.findViewById(R.id.tv_match_time);
                hourText = (TextView) itemView.findViewById(R.id.list_time_hour);
                statusText = (TextView) itemView.findViewById(R.id.tv_match_begin);
                odds1TypeText = (TextView) itemView.findViewById(R.id.tv_typeName_1);
                odds2TypeText = (TextView) itemView.findViewById(R.id.tv_typeName_2);
                odds1WinText = (TextView) itemView.findViewById(R.id.tv_firsr_win_1);
                odds1DrawText = (TextView) itemView.findViewById(R.id.tv_first_draw_1);
                odds1LoseText = (TextView) itemView.findViewById(R.id.tv_first_lose_1);
                odds2WinText = (TextView) itemView.findViewById(R.id.tv_firsr_win_2);
                odds2DrawText = (TextView) itemView.findViewById(R.id.tv_firsr_draw_2);
                odds2LoseText = (TextView) itemView.findViewById(R.id.tv_firsr_lose_2);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached rootView from its old parent so onCreateView can return it again
        // next time; a view still attached to a parent cannot be added to another.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
