/*
 * Shows a paged list of football matches for one date, status filter and list type, and lets the
 * user change any of these. Every change resets `page` to 1 and calls `requestMatchList` with
 * "onRefresh", which posts the current filter fields as JSON through Volley. A successful refresh
 * replaces the contents of `matchList` and rebuilds the adapter in `showMatches`, while
 * "onLoadMore" asks for the next page and appends to the same list. The filter drawer's views are
 * looked up in the host activity rather than in this fragment's layout. The calendar sets
 * `matchDate`, the league grid fills `selectedLeagues` and the `FilterActivity` result fills the
 * book and handicap fields, and `bt_send` turns the selection into `leagueIds` and reloads. The
 * host must implement `MyListener`, and `rootView` is cached so that `initViews` runs once per
 * fragment instance.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.FilterActivity;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.MatchDetailActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.GuanzhuBean;
import com.dorvovex.shishiqiushi.bean.LeagueListBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.common.MyJSONObject;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@SuppressLint("ValidFragment")
public class HomeFixturesFragment extends BasicFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Inflated once and reused. `onDestroyView` detaches it from its parent so a later
     * `onCreateView` can hand the same tree to a new container.
     */
    private View rootView;
    private TextView statusNoneText, dateText, statusEndText;
    private Button leftDateButton, rightDateButton;
    private RelativeLayout midLayout;
    /**
     * These drawer views come from the activity's layout through `initFilterViews`, not from
     * `rootView`.
     */
    private DrawerLayout drawerLayout;
    private TextView filterText,selectAllText,selectNullText;
    private MaterialCalendarView calendarView;
    //筛选界面相关view
    private RadioButton dateRadioButton, leagueRadioButton;
    GridView leagueGrid;
    /**
     * Filter values sent with each match request. They stay null until `onActivityResult` or
     * `bt_send` sets them, and `setviewpageselect` resets them.
     */
    private String bookId, handicapType, handicapValue, cpType, cpValue, ballValue, odd, leagueIds;
    MyRecyclerAdapter adapter;
    LeagueListAdapter leagueAdapter;
    SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    /**
     * Assigned in `onAttach` by casting the host context. `bt_send` calls `applyFilter` on it
     * before reloading.
     */
    public MyListener listener;
    /**
     * `matchDate` is text in the "yyyy-MM-dd" pattern that the calendar listener writes and the
     * arrow buttons parse back.
     */
    String userId,matchDate;
    /**
     * Shown when `bt_send` is tapped and dismissed when the match response arrives, or by
     * `onError` if it is visible.
     */
    LoadingDialogFragment loadingDialog;
    //数据和变
    private int page = 1;
    /**
     * Sent as the status filter. The two status texts set it to "0" or "100", the same codes the
     * adapter labels 未开始 and 完场.
     */
    public String status = "0";
    /**
     * List type sent with each request. `setviewpage4` changes it, and only type 6 triggers the
     * login check on refresh.
     */
    public int type = 2;
    /**
     * After a refresh the adapter holds this same list object. `appendItems` therefore adds
     * load-more results into `matchList` itself, so item-click positions and the list stay
     * aligned.
     */
    public List<MatchListBean.DataEntity> matchList = new ArrayList<MatchListBean.DataEntity>();
    /**
     * Scratch list used only by the `select_null` branch to build the inverted selection.
     */
    private List<LeagueListBean.DataEntity> unselectedLeagues = new ArrayList<LeagueListBean.DataEntity>();
    /**
     * Leagues the user picked in the grid. `bt_send` joins their ids into `leagueIds`.
     */
    public List<LeagueListBean.DataEntity> selectedLeagues = new ArrayList<LeagueListBean.DataEntity>();
    /**
     * Last league-list response. The grid adapter and the select buttons index into its `data`
     * list.
     */
    LeagueListBean leagueListBean;
    //是否进入自动刷新
    boolean firstLoad = true;

    /**
     * The body runs only while `rootView` is null. It sets `matchDate` to today, empties the list
     * and calls `initViews`, which issues the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.homeballtechniquefragm, null);
            Log.i("QWERTYU", "HomeFixturesFragment");
            matchDate = DateUtils.getCurrentDate();
            matchList.clear();
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.homeballtechniquefragm;
    }

    /**
     * Switches the list type and reloads page 1. For type 6 without the "isLogin" flag set to
     * "yes", the request is still sent and `LoginActivity` is opened afterwards.
     */
    public void setviewpage4(int getCurrentType) {
        this.type = getCurrentType;
        page = 1;
        if (getCurrentType == 6) {
            if ("yes".equals(SharedPreferencesUtils.getString(activity, "isLogin"))) {
                userId = SharedPreferencesUtils.getString(activity, "userId");
                requestMatchList(matchDate, this.type, page, status, "onRefresh");
            } else {
                requestMatchList(matchDate, this.type, page, status, "onRefresh");
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }
        } else {
            requestMatchList(matchDate, this.type, page, status, "onRefresh");
        }
    }

    /**
     * Builds the request body from the arguments and the filter fields, then queues it. `loadType`
     * chooses the response handling: "onRefresh" replaces the list and rebuilds the adapter, while
     * "onLoadMore" appends when the reply has data and errcode "0", and otherwise shows the "all
     * loaded" toast.
     */
    private void requestMatchList(String date, int type, int currentPage, String status, final String loadType) {
        // `userId` is re-read from preferences here on every request, so whatever a caller stored
        // in the field beforehand is replaced by the saved value.
        userId = SharedPreferencesUtils.getString(BaseApplication.getContext(), "userId");
        MyJSONObject jsonObject = new MyJSONObject();
        try {
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", 6);
            jsonObject.put("type", type);
            jsonObject.put("matchDate", date);
            jsonObject.put("queryBookId", bookId);
            jsonObject.put("leagueId", leagueIds);
            jsonObject.put("handicapType", handicapType);
            jsonObject.put("handicapValue", handicapValue);
            jsonObject.put("cpType", cpType);
            jsonObject.put("cpValue", cpValue);
            jsonObject.put("ballValue", ballValue);
            jsonObject.put("status", status);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The access token comes from `BaseApplication.token` at call time, so a token changed
        // later only affects requests built after the change.
        JsonObjectRequest jsonObjectRequest = VolleyUtils.buildRequest("https://api.example//getMatchList?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, jsonObject, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                Log.i("HomeBallTechniqueFragm", result.toString());
                final MatchListBean matchListBean = GsonTools.fromJson(result.toString(), MatchListBean.class);
                // Checking `isAdded` avoids dismissing a dialog that `bt_send` never showed, since
                // only that path shows it.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                if ("onRefresh".equals(loadType)) {
                    if (swipeLayout != null) {
                        swipeLayout.setRefreshing(false);
                    }
                    // Clearing and refilling, instead of assigning a new list, keeps the same
                    // `matchList` object the adapter and click listener refer to.
                    matchList.clear();
                    if (matchListBean != null && matchListBean.data != null) {
                        matchList.addAll(matchListBean.data);
                    }
                    // Always called with "onRefresh" here, so `showMatches` builds a fresh
                    // adapter.
                    showMatches(matchList, loadType);
                } else if ("onLoadMore".equals(loadType)) {//加载更多
                    // Stops the load-more indicator before deciding whether to append. When a page
                    // comes back empty, for example page 4 after three full pages, the toast is
                    // shown instead.
                    swipeLayout.setLoadingMore(false);
                    if (matchListBean.data != null && matchListBean.data.size() > 0 && matchListBean.errcode.equals("0")) {
                        adapter.appendItems(matchListBean.data);
                    } else {
                        Toast.makeText(activity, "所有数据已全部加载完毕...", Toast.LENGTH_LONG).show();
                        swipeLayout.setLoadingMore(false);
                        swipeLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // On any network error, both the refresh and load-more indicators are stopped so
                // the layout is not left spinning.
                if (loadingDialog != null && loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);
            }
        });
        VolleyUtils.getRequestQueue(activity).add(jsonObjectRequest);
    }

    /**
     * For "onLoadMore" with an existing adapter it only notifies; otherwise it creates a new
     * adapter over `list` and attaches it. The item-click listener is set again on each call. It
     * opens `MatchDetailActivity` with request code 100, and `onActivityResult` reloads when that
     * screen returns result code 101.
     */
    private void showMatches(final List<MatchListBean.DataEntity> list, String loadType) {
        if ("onLoadMore".equals(loadType)&&adapter!=null){
            adapter.notifyDataSetChanged();
        }else{
            adapter = new MyRecyclerAdapter(activity, list);
            if(recyclerView!=null){recyclerView.setAdapter(adapter);}
        }

        adapter.setOnItemClickListener(new OnRecyclerViewCallbackClickListener() {
            @Override
            public void onItemClick(int Position) {
                Intent intent = new Intent(activity, MatchDetailActivity.class);
                // Reads from `list`, which is `matchList` on the refresh path, the same list the
                // adapter shows, so the tapped position maps to the right match.
                intent.putExtra("matchInfo", list.get(Position));
                intent.putExtra("current_type", type);
                intent.putExtra("from",0);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * All ids are looked up with `activity.findViewById`, so the host activity's layout must
     * contain them. The calendar starts on today and the date tab is checked first. Picking a date
     * only updates `matchDate`, and the reload waits for `bt_send`.
     */
    private void initFilterViews() {
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.id_drawerLayout);
        filterText = (TextView) activity.findViewById(R.id.toFilterActivity);
        filterText.setOnClickListener(this);
        selectLayout = (LinearLayout) activity.findViewById(R.id.ll_select);
        selectAllText=(TextView) activity.findViewById(R.id.select_all);
        selectNullText=(TextView) activity.findViewById(R.id.select_null);
        selectAllText.setOnClickListener(this);
        selectNullText.setOnClickListener(this);
        RadioGroup radioGroup = (RadioGroup) activity.findViewById(R.id.radio_filter);
        radioGroup.check(R.id.radio_filter_date);
        dateRadioButton = (RadioButton) activity.findViewById(R.id.radio_filter_date);
        leagueRadioButton = (RadioButton) activity.findViewById(R.id.radio_filter_league);
        radioGroup.setOnCheckedChangeListener(this);
        leagueGrid = (GridView) activity.findViewById(R.id.gv_leagues);
        calendarView = (MaterialCalendarView) activity.findViewById(R.id.calendarView);
        Date selectDate = Calendar.getInstance().getTime();
        calendarView.setSelectedDate(selectDate);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Uses the same "yyyy-MM-dd" pattern the arrow buttons use to parse `matchDate`,
                // so the two stay interchangeable.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                matchDate = format.format(date.getDate());
            }
        });
        Button sendBtn = (Button) activity.findViewById(R.id.bt_send);
        sendBtn.setOnClickListener(this);
    }

    /**
     * Filter views are set up first, then this fragment's own views, then the first page is
     * requested. The "not started" status text starts highlighted to match the initial `status` of
     * "0".
     */
    private void initViews(View view) {
        initFilterViews();
        loadingDialog = new LoadingDialogFragment();
        midLayout = (RelativeLayout) view.findViewById(R.id.rlmid);
        midLayout.setVisibility(View.VISIBLE);
        statusNoneText = (TextView) view.findViewById(R.id.tv_status_none);
        statusNoneText.setTextColor(ContextCompat.getColor(activity, R.color.text_yellow));
        statusEndText = (TextView) view.findViewById(R.id.tv_status_ed);
        dateText = (TextView) view.findViewById(R.id.tv_status_date);
        leftDateButton = (Button) view.findViewById(R.id.btn_match_date_left);
        rightDateButton = (Button) view.findViewById(R.id.btn_match_date_right);
        dateText.setText(matchDate);

        statusNoneText.setOnClickListener(this);
        statusEndText.setOnClickListener(this);
        leftDateButton.setOnClickListener(this);
        rightDateButton.setOnClickListener(this);
        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        // Item spacing is 6dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(PhoneMsgUtils.dip2px(activity, 6)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot scroll further down, the layout is put
                // into its load-more state, the same state a pull-up gesture reaches.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {//底部
                    swipeLayout.setLoadingMore(true);
                }
            }
        });
        requestMatchList(matchDate, type, page, status, "onRefresh");
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (type == 6) {
            if ("yes".equals(SharedPreferencesUtils.getString(activity, "isLogin"))) {
                userId = SharedPreferencesUtils.getString(activity, "userId");
                requestMatchList(matchDate, type, page, status, "onRefresh");
            } else {
                userId = "";
                requestMatchList(matchDate, type, page, status, "onRefresh");
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }
        } else {
            requestMatchList(matchDate, type, page, status, "onRefresh");

        }
    }

    @Override
    public void onLoadMore() {
        page = page + 1;
        requestMatchList(matchDate, type, page, status, "onLoadMore");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Marks every league as selected, copies all of them into `selectedLeagues` and
            // highlights "select all". Nothing changes until a league response has been received.
            case R.id.select_all:
                selectedLeagues.clear();
                if(leagueListBean!=null&&leagueListBean.data!=null){
                    for (int i = 0; i < leagueListBean.data.size(); i++) {
                        leagueListBean.data.get(i).isselect=true;
                    }
                    selectedLeagues.addAll(leagueListBean.data);
                    leagueAdapter.notifyDataSetChanged();
                    selectAllText.setTextColor(Color.parseColor("#FFB900"));
                    selectNullText.setTextColor(Color.parseColor("#FFFFFF"));
                }

                break;
            // Inverts the current selection rather than clearing it. For leagues A, B and C with
            // only A selected, A is unmarked while B and C are marked and become the new
            // `selectedLeagues`.
            case R.id.select_null:
                selectNullText.setTextColor(Color.parseColor("#FFB900"));
                selectAllText.setTextColor(Color.parseColor("#FFFFFF"));
                unselectedLeagues.clear();
                if(leagueListBean!=null&&leagueListBean.data!=null){
                    for (int i = 0; i <leagueListBean.data.size() ; i++) {
                        if(selectedLeagues.contains(leagueListBean.data.get(i))){
                            leagueListBean.data.get(i).isselect=false;
                        }else{
                            leagueListBean.data.get(i).isselect=true;
                            unselectedLeagues.add(leagueListBean.data.get(i));
                        }
                    }
                    selectedLeagues.clear();
                    selectedLeagues.addAll(unselectedLeagues);
                    // A league adapter is created here if none exists yet; otherwise the grid is
                    // just redrawn with the changed `isselect` flags.
                    if (leagueAdapter == null) {
                        leagueAdapter = new LeagueListAdapter(activity, leagueListBean.data);
                        leagueGrid.setAdapter(leagueAdapter);
                    } else {
                        leagueAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Shows the loading dialog and joins the selected league ids into quoted,
            // comma-separated text. For ids 12 and 34 the loop yields "12","34", with quotes, once
            // the trailing comma is cut. It then updates the date label, notifies the host and
            // reloads page 1.
            case R.id.bt_send:
                loadingDialog.show(getChildFragmentManager(),"loadingDialogFragment");
                if (selectedLeagues != null && selectedLeagues.size() > 0) {
                    leagueIds = "";
                    for (int i = 0; i < selectedLeagues.size(); i++) {
                        leagueIds += "\"" + selectedLeagues.get(i).leagueId + "\",";
                    }
                    leagueIds = leagueIds.substring(0, leagueIds.length() - 1);
                    leagueIds = leagueIds + "";
                    if (leagueIds.length() < 2) {
                        leagueIds = "";
                    }
                    Log.i("onActivityResult", leagueIds);
                }
                dateText.setText(matchDate);
                listener.applyFilter();
                page = 1;
                requestMatchList(matchDate, type, page, status, "onRefresh");
                break;
            // Request code 10086 is matched in `onActivityResult`, which copies the returned
            // filter values into the fields.
            case R.id.toFilterActivity:
                Intent intent = new Intent(activity, FilterActivity.class);
                startActivityForResult(intent, 10086);
                break;
            // Selecting "not started" sets `status` to "0", swaps the highlight colours and
            // reloads from page 1.
            case R.id.tv_status_none:
                status = "0";
                statusNoneText.setTextColor(getResources().getColor(R.color.text_yellow));
                statusEndText.setTextColor(getResources().getColor(R.color.text_white));
                page = 1;
                requestMatchList(matchDate, type, page, status, "onRefresh");
                break;
            // Moves one day back, keeps the calendar in step by parsing `matchDate` with the same
            // pattern, and reloads page 1. If parsing fails, only the calendar keeps its old date.
            case R.id.btn_match_date_left:
                String yesterdayDate = DateUtils.getPreviousDate(matchDate);
                page = 1;
                matchDate = yesterdayDate;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(matchDate);
                    calendarView.setSelectedDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateText.setText(matchDate);
                requestMatchList(matchDate, type, page, status, "onRefresh");
                break;
            // Same as the left arrow but one day forward. Here the label is updated before the
            // calendar.
            case R.id.btn_match_date_right:
                String tommorowDate = DateUtils.getNextDate(matchDate);
                page = 1;
                matchDate = tommorowDate;
                dateText.setText(matchDate);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(matchDate);
                    calendarView.setSelectedDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                requestMatchList(matchDate, type, page, status, "onRefresh");
                break;
            // Selecting the finished status sets `status` to "100" and reloads page 1.
            case R.id.tv_status_ed:
                status = "100";
                statusEndText.setTextColor(getResources().getColor(R.color.text_yellow));
                statusNoneText.setTextColor(getResources().getColor(R.color.text_white));
                page = 1;
                requestMatchList(matchDate, type, page, status, "onRefresh");
                break;
            default:
                break;
        }
    }

    /**
     * Renders match rows for the list it is given. The list is held by reference, so `appendItems`
     * and the fragment's `matchList` change the same items.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {
        public OnRecyclerViewCallbackClickListener clickListener;
        public List<MatchListBean.DataEntity> items;

        public Context context;

        public void setOnItemClickListener(OnRecyclerViewCallbackClickListener listener) {
            this.clickListener = listener;
        }

        /**
         * Adds to the shared list and redraws every row, so the list grows without resetting the
         * scroll position.
         */
        public void appendItems(final List<MatchListBean.DataEntity> newItems) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        public MyRecyclerAdapter(Context context, List<MatchListBean.DataEntity> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout parameters from the item's root are not applied
            // against the `RecyclerView`.
            View view = View.inflate(context, R.layout.item_match_list, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position);
                }
            });
            Glide.with(BaseApplication.getContext()).load(items.get(position).homeTeamLogo).into(holder.homeLogo);
            Glide.with(BaseApplication.getContext()).load(items.get(position).guestTeamLogo).into(holder.guestLogo);
            holder.homeNameText.setText(items.get(position).homeTeamName);
            holder.guestNameText.setText(items.get(position).guestTeamName);
            holder.scoreText.setText(items.get(position).homeTeamScore + " - " + items.get(position).guestTeamScore);
            holder.leagueNameText.setText(items.get(position).leagueName);
            System.out.println("==============轮次：" + items.get(position).round);
            // An empty or "0" round shows nothing; any other value n shows as 第n轮.
            if (TextUtils.isEmpty(items.get(position).round) || "0".equals(items.get(position).round)) {
                holder.roundText.setText("");
            } else {
                holder.roundText.setText("第" + items.get(position).round + "轮");
            }
            // Characters 10 to 15 of the match's date text. For text laid out as "yyyy-MM-dd
            // HH:mm…" that is the separator plus HH:mm, and text shorter than 16 characters makes
            // `substring` throw.
            holder.timeText.setText(items.get(position).matchDate.substring(10, 16));
            int currentStatus = items.get(position).status;
            // Maps the numeric match status to its label. Any code not listed shows 未知状态 followed
            // by the number.
            switch (currentStatus) {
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
                    holder.statusText.setText("未知状态" + currentStatus);
                    break;
            }
            // With exactly two odds entries, each one fills the Asian or European columns by its
            // type name. With exactly one, that type is filled and the other column gets 暂无
            // placeholders. With none, or three or more, both columns show placeholders.
            if (items.get(position).oddDatas.size() > 0 && items.get(position).oddDatas.size() == 2) {
                for (int i = 0; i < items.get(position).oddDatas.size(); i++) {
                    String oddTypeName = items.get(position).oddDatas.get(i).oddTypeName;
                    if ("亚".equals(oddTypeName)) {
                        holder.asiaWinText.setText(items.get(position).oddDatas.get(i).firstWinValue);
                        holder.asiaDrawText.setText(items.get(position).oddDatas.get(i).firstDrawValue);
                        holder.asiaLoseText.setText(items.get(position).oddDatas.get(i).firstLossValue);
                        holder.asiaTypeText.setText(items.get(position).oddDatas.get(i).oddTypeName);
                    }
                    if ("欧".equals(oddTypeName)) {
                        holder.euWinText.setText(items.get(position).oddDatas.get(i).firstWinValue);
                        holder.euDrawText.setText(items.get(position).oddDatas.get(i).firstDrawValue);
                        holder.euLoseText.setText(items.get(position).oddDatas.get(i).firstLossValue);
                        holder.euTypeText.setText(items.get(position).oddDatas.get(i).oddTypeName);
                    }
                }
            } else if (items.get(position).oddDatas.size() > 0 && items.get(position).oddDatas.size() == 1) {
                String oddTypeName = items.get(position).oddDatas.get(0).oddTypeName;
                if ("亚".equals(oddTypeName)) {
                    holder.asiaWinText.setText(items.get(position).oddDatas.get(0).firstWinValue);
                    holder.asiaDrawText.setText(items.get(position).oddDatas.get(0).firstDrawValue);
                    holder.asiaLoseText.setText(items.get(position).oddDatas.get(0).firstLossValue);
                    holder.asiaTypeText.setText(items.get(position).oddDatas.get(0).oddTypeName);
                    holder.euWinText.setText("暂无");
                    holder.euDrawText.setText("暂无");
                    holder.euLoseText.setText("暂无");
                    holder.euTypeText.setText("欧");
                }
                if ("欧".equals(oddTypeName)) {
                    holder.euWinText.setText(items.get(position).oddDatas.get(0).firstWinValue);
                    holder.euDrawText.setText(items.get(position).oddDatas.get(0).firstDrawValue);
                    holder.euLoseText.setText(items.get(position).oddDatas.get(0).firstLossValue);
                    holder.euTypeText.setText(items.get(position).oddDatas.get(0).oddTypeName);
                    holder.asiaWinText.setText("暂无");
                    holder.asiaDrawText.setText("暂无");
                    holder.asiaLoseText.setText("暂无");
                    holder.asiaTypeText.setText("亚");
                }
            } else {
                holder.asiaWinText.setText("暂无");
                holder.asiaDrawText.setText("暂无");
                holder.asiaLoseText.setText("暂无");
                holder.asiaTypeText.setText("亚");
                holder.euWinText.setText("暂无");
                holder.euDrawText.setText("暂无");
                holder.euLoseText.setText("暂无");
                holder.euTypeText.setText("欧");
            }
            // When logged in, posts the match id, the user id and the opposite of the current
            // follow flag (0 sends "1", 1 sends "0"). The reply's `data` value of 0 or 1 then sets
            // both the icon and the stored flag. When not logged in, it opens `LoginActivity`
            // instead.
            holder.attentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject json = new JSONObject();
                    if ("yes".equals(SharedPreferencesUtils.getString(context, "isLogin"))) {
                        String matchId = items.get(position).matchId;
                        // This writes the fragment's `userId` field, which the outer class owns,
                        // not a local variable.
                        userId = SharedPreferencesUtils.getString(context, "userId");
                        try {
                            json.put("matchId", matchId);
                            json.put("userId", userId);
                            if (items.get(position).isAttention == 0) {
                                json.put("isAttention", "1");
                            }
                            if (items.get(position).isAttention == 1) {
                                json.put("isAttention", "0");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonObjectRequest jsonobjectRequest = VolleyUtils.buildRequest("https://api.example//addOrUpdAttention?appId=YOUR_SECOND_APP_ID&accessToken=" + SharedPreferencesUtils.getString(BaseApplication.getContext(), "token"), json, new VolleyInterface() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                // Only a reply `data` of 0 or 1 changes the row; any other value,
                                // or a null bean, leaves the icon and flag as they were.
                                final GuanzhuBean guanzhuBean = GsonTools.fromJson(result.toString(), GuanzhuBean.class);
                                if (guanzhuBean != null) {

                                    if (guanzhuBean.data == 0) {
                                        holder.attentionButton.setBackgroundResource(R.drawable.attention_befor);
                                        items.get(position).isAttention = 0;


                                    } else if (guanzhuBean.data == 1) {
                                        holder.attentionButton.setBackgroundResource(R.drawable.attention_after);
                                        items.get(position).isAttention = 1;

                                    }


                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                Log.i("TAGGG", error.toString());
                                ToastUtils.showToast("当前操作执行失败,请检查网络");
                            }
                        });
                        VolleyUtils.getRequestQueue(BaseApplication.getContext()).add(jsonobjectRequest);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // Sets the icon from the stored flag on every bind. A value other than 0 or 1 leaves
            // whatever background the recycled row last had.
            if (items.get(position).isAttention == 0) {
                holder.attentionButton.setBackgroundResource(R.drawable.attention_befor);
            } else if (items.get(position).isAttention == 1) {
                holder.attentionButton.setBackgroundResource(R.drawable.attention_after);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up every row view once when the holder is created, so binding only sets values.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView homeLogo, guestLogo, attentionButton;
            TextView homeNameText, guestNameText, statusText, leagueNameText, timeText, roundText,
                    scoreText, asiaTypeText, euTypeText, asiaWinText, asiaDrawText, asiaLoseText, euWinText,
                    euDrawText, euLoseText;
            LinearLayout itemLayout;

            public ViewHolder(View view) {
                super(view);

                itemLayout = (LinearLayout) view.findViewById(R.id.ll);
                homeLogo = (ImageView) view.findViewById(R.id.logo_team1_list);
                guestLogo = (ImageView) view.findViewById(R.id.logo_team2_list);
                attentionButton = (ImageView) view.findViewById(R.id.match_add_foucs);
                homeNameText = (TextView) view.findViewById(R.id.tv_team1_list);
                guestNameText = (TextView) view.findViewById(R.id.tv_team2_list);
                scoreText = (TextView) view.findViewById(R.id.tv_match_socre);
                leagueNameText = (TextView) view.findViewById(R.id.list_leagueName);
                roundText = (TextView) view.findViewById(R.id.tv_match_time);
                timeText = (TextView) view.findViewById(R.id.list_time_hour);
                statusText = (TextView) view.findViewById(R.id.tv_match_begin);
                asiaTypeText = (TextView) view.findViewById(R.id.tv_typeName_1);
                euTypeText = (TextView) view.findViewById(R.id.tv_typeName_2);
                asiaWinText = (TextView) view.findViewById(R.id.tv_firsr_win_1);
                asiaDrawText = (TextView) view.findViewById(R.id.tv_first_draw_1);
                asiaLoseText = (TextView) view.findViewById(R.id.tv_first_lose_1);
                euWinText = (TextView) view.findViewById(R.id.tv_firsr_win_2);
                euDrawText = (TextView) view.findViewById(R.id.tv_firsr_draw_2);
                euLoseText = (TextView) view.findViewById(R.id.tv_firsr_lose_2);
            }
        }
    }

    /**
     * Callback the host activity must implement; `bt_send` calls it before reloading the match
     * list.
     */
    public interface MyListener {
        void applyFilter();
    }

    /**
     * Resets every filter field, `userId` and all league marks, empties both selection lists and
     * redraws the grid. It then fetches the league list again for the current date and type, but
     * does not reload matches.
     */
    public void setviewpageselect() {
        selectedLeagues.clear();
        unselectedLeagues.clear();
        bookId = null;
        handicapType = null;
        handicapValue = null;
        cpType = null;
        cpValue = null;
        ballValue = null;
        odd = null;
        userId = null;
        if(leagueListBean!=null&&leagueListBean.data!=null){
            for (int i = 0; i <leagueListBean.data.size() ; i++) {
                leagueListBean.data.get(i).isselect=false;
            }
            if (leagueAdapter == null) {
                leagueAdapter = new LeagueListAdapter(activity, leagueListBean.data);
                leagueGrid.setAdapter(leagueAdapter);
            } else {
                leagueAdapter.notifyDataSetChanged();
            }
            leagueIds = "";
        }
        requestLeagueList(matchDate, type);
    }

    @Override
    public void onAttach(Context context) {
        listener = (MyListener) context;
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK)
        {
            bookId = data.getExtras().getString("bookId[]");
            handicapType = data.getExtras().getString("handicapType");
            handicapValue = data.getExtras().getString("handicapValue");
            cpType = data.getExtras().getString("cpType");
            cpValue = data.getExtras().getString("cpValue");
            ballValue = data.getExtras().getString("ballValue");
            odd = data.getExtras().getString("odd");
            Log.i("onActivityResult", "公司：" + bookId);
            Log.i("onActivityResult", "盘口类型：" + handicapType);
            Log.i("onActivityResult", "盘口值：" + handicapValue);
            Log.i("onActivityResult", "让球类型：" + cpType);
            Log.i("onActivityResult", "让球值:" + cpValue);
            Log.i("onActivityResult", "大小球:" + ballValue);
        }
        if (requestCode == 100 && resultCode == 101)
        {
            page = 1;
            requestMatchList(matchDate, type, page, status, "onRefresh");
        }

    }

    /**
     * Row holding the select-all and select-none texts; it is visible only on the league tab.
     */
    private LinearLayout selectLayout;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_filter_date:
                selectLayout.setVisibility(View.GONE);
                leagueGrid.setVisibility(View.GONE);
                calendarView.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_filter_league:
                leagueGrid.setVisibility(View.VISIBLE);
                calendarView.setVisibility(View.GONE);
                selectLayout.setVisibility(View.VISIBLE);
                requestLeagueList(matchDate, type);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Posts the date and type with the token from preferences placed in the body, not in the URL.
     * On success it replaces `leagueListBean` and attaches a new grid adapter; errors leave the
     * grid unchanged.
     */
    private void requestLeagueList(String matchDate, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_SECOND_APP_ID");
            jsonObject.put("matchDate", matchDate);
            jsonObject.put("type", type);
            jsonObject.put("accessToken", SharedPreferencesUtils.getString(BaseApplication.getContext(), "token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = VolleyUtils.buildRequest("https://api.example//getLeagueList?appId=YOUR_APP_ID&accessToken=", jsonObject, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject result) {
                System.out.println(result.toString());
                leagueListBean = GsonTools.fromJson(result.toString(), LeagueListBean.class);
                leagueAdapter = new LeagueListAdapter(activity, leagueListBean.data);
                if (leagueGrid != null && leagueAdapter != null) {
                    leagueGrid.setAdapter(leagueAdapter);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        VolleyUtils.getRequestQueue(BaseApplication.getContext()).add(jsonObjectRequest);
    }

    /**
     * Grid adapter for league names. A cell's colour at bind time comes from the league's
     * `isselect` flag, while a tap toggles the league's membership in `selectedLeagues` and the
     * text colour but leaves `isselect` unchanged.
     */
    class LeagueListAdapter extends BasicAdapter {
        public Context context;

        public LeagueListAdapter(Context context, List<LeagueListBean.DataEntity> datas) {
            super(context, datas);
            this.context = context;
            this.items = datas;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view2;
            // Reuses the recycled cell when one is given; otherwise it inflates a new one.
            if (convertView != null) {
                view2 = convertView;
            } else {
                view2 = View.inflate(context, R.layout.item_league_detail, null);
            }
            final TextView leagueText = (TextView) view2.findViewById(R.id.tv_league_detail);
            leagueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedLeagues.contains(leagueListBean.data.get(position))) {
                        leagueText.setTextColor(getResources().getColor(R.color.text_white));
                        selectedLeagues.remove(leagueListBean.data.get(position));
                    } else {
                        leagueText.setTextColor(getResources().getColor(R.color.text_yellow));
                        selectedLeagues.add(leagueListBean.data.get(position));
                    }
                    // Highlights "select all" only when every league is selected; any other count
                    // leaves both select texts white.
                    if(selectedLeagues.size()==leagueListBean.data.size()){
                        selectAllText.setTextColor(Color.parseColor("#FFB900"));
                        selectNullText.setTextColor(Color.parseColor("#FFFFFF"));
                    }else {
                        selectNullText.setTextColor(Color.parseColor("#FFFFFF"));
                        selectAllText.setTextColor(Color.parseColor("#FFFFFF"));
                    }

                }
            });
            if(leagueListBean.data.get(position).isselect){
                leagueText.setTextColor(getResources().getColor(R.color.text_yellow));
            }else {
                leagueText.setTextColor(getResources().getColor(R.color.text_white));

            }

            leagueText.setText(leagueListBean.data.get(position).leagueName);
            return view2;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Subscription waiter = Observable.just(swipeLayout)
                .filter(new Func1<SwipeToLoadLayout, Boolean>() {
                    @Override
                    public Boolean call(final SwipeToLoadLayout swipeToRefreshLayout) {
                        return firstLoad;
                    }
                })
                .subscribe(new Action1<SwipeToLoadLayout>() {
                    @Override
                    public void call(SwipeToLoadLayout swipeToRefreshLayout) {
                        swipeToRefreshLayout.setRefreshing(true);
                        firstLoad = false;
                    }
                });
        mcompositeSubscription.add(waiter);
    }

}
