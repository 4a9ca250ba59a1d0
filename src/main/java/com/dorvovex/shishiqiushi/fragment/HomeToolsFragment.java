/*
 * Runs the home tools screen: a scrolling list of featured matches whose header holds a banner
 * carousel, two mode tabs, play-type radios, odds tabs and a league grid. onCreateView builds the
 * header and zips three startup requests (banners, leagues, first events page) into one ABCMoldel,
 * which bindHomeData spreads over the banner lists, the league name and id maps, the grid and the
 * event adapter. Pull-to-refresh and load-more both go through requestFeatureEvents and
 * showFeatureEvents, sharing currentPage and the footer status. The selection fields playType,
 * oddsType and selectedLeagueNames are changed by the radio, tab and grid handlers and read by
 * onClick and onItemClick when they start the next activity. All requests sit in one
 * CompositeSubscription that onDestroyView clears.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.AllFunctionActivity;
import com.dorvovex.shishiqiushi.activity.CompetitionScreenActivity;
import com.dorvovex.shishiqiushi.activity.RoundDetails_Activity;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.ABCMoldel;
import com.dorvovex.shishiqiushi.bean.FeaturEdventsResponse_Model;
import com.dorvovex.shishiqiushi.bean.HomeImageResponse_Model;
import com.dorvovex.shishiqiushi.bean.HomeLeaguesResponse_Model;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SerializableMap;
import com.dorvovex.shishiqiushi.view.DrawableCenterTextView;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.autoloopviewpager.Adapter;
import com.dorvovex.shishiqiushi.view.autoloopviewpager.CirclePageIndicator;
import com.dorvovex.shishiqiushi.view.autoloopviewpager.Proxy;
import com.dorvovex.shishiqiushi.view.autoloopviewpager.UIUtils;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex_common.irecyclerview.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

/**
 * The fragment is its own listener for header clicks, grid taps, radio changes and the list's
 * refresh and load-more callbacks, so every handler reads and writes the same selection fields
 * declared below.
 */
public class HomeToolsFragment extends BasicFragment implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Bound by ButterKnife in onCreateView; the whole header, including the banner and the
     * selection controls, is added to this list as a header view.
     */
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    //select mode tab
    private DrawableCenterTextView selectModeButton;
//query mode tab
    private DrawableCenterTextView queryModeButton;
//true: select mode, false: query mode
    public boolean selectMode = true;
//more function
    private TextView moreFunctionView;
// select panel
    private RelativeLayout selectPanel;
//query layout
    private RelativeLayout queryPanel;
    /**
     * The button's text also works as state: in query mode, onClick compares it with the
     * no-matches label to decide between showing a toast and starting the query screen.
     */
    private Button confirmButton;
//league grid
    private MyGridView leagueGrid;

    /**
     * onCheckedChanged maps rb1, rb2, rb3 and rb4 to playType "6", "1", "2" and "3".
     */
    private RadioButton playTypeRadio1, playTypeRadio2, playTypeRadio3, playTypeRadio4;
    /**
     * Clicking tab 1, 2 or 3 sets oddsType to "1", "2" or "3" and moves the white rounded
     * background to that tab.
     */
    private TextView oddsTab1, oddsTab2, oddsTab3;
    //rxjava subscription collection
    private CompositeSubscription subscriptions;
    //current page of featured events
    public int currentPage = 1;
    public List<Map<Integer, String>> leagueRecords = new ArrayList<>();
    //league name -> league id
    public HashMap<String, Integer> leagueIdsByName = new HashMap<>();
    // map deliver data between activity, utilize serializable
    public SerializableMap<String, Integer> serializableLeagueIds = new SerializableMap<>();

    /**
     * Created in onCreateView, not here, so it is null until the view exists. The carousel indexes
     * it by position together with bannerTitles and bannerLinks.
     */
    public List<String> bannerUrls;
    /**
     * Parallel to bannerUrls: entry i is the caption shown on banner page i.
     */
    public List<String> bannerTitles = new ArrayList<>();
    /**
     * Parallel to bannerUrls: entry i is the link opened when banner page i is tapped.
     */
    public List<String> bannerLinks = new ArrayList<>();
    private ViewPager bannerPager;
    private CirclePageIndicator bannerIndicator;
    /**
     * Replaced on every initBanner call, which then binds it to bannerPager and bannerIndicator.
     */
    private Proxy<String> bannerProxy;
// load more
    private LoadMoreFooterView loadMoreFooter;
// featured events adapter
    private HomeToolsFragmentAdapter eventAdapter;
// whether league data was loaded
    public boolean hasLeagues = true;

    /**
     * Called from the zipped startup request. It fills the banner lists and starts the carousel
     * first. It rebuilds the league maps and grid only when the league response carries a data
     * list; otherwise it sets hasLeagues to false, which later gives the query button its
     * no-matches label. Last, it installs a new event adapter over the first page.
     */
    private void bindHomeData(ABCMoldel abcMoldel) {
        bannerTitles.clear();
        bannerLinks.clear();
        // Each pass appends the url, title and link of one image at the same index, so the three
        // lists stay aligned for decorateView and onItemClick.
        for (int i = 0; i < abcMoldel.homeImageResponse_model.data.data.size(); i++) {
            bannerUrls.add(abcMoldel.homeImageResponse_model.data.data.get(i).imgUrl);
            bannerTitles.add(abcMoldel.homeImageResponse_model.data.data.get(i).title);
            bannerLinks.add(abcMoldel.homeImageResponse_model.data.data.get(i).linkedUrl);
        }
        initBanner();
        if (abcMoldel.homeLeaguesResponse_model != null
                && abcMoldel.homeLeaguesResponse_model.data != null && abcMoldel.homeLeaguesResponse_model.data.data != null) {
            leagueRecords.clear();
            leagueIdsByName.clear();
            leagueNames.clear();
            // Points the serializable wrapper at the name-to-id map; this wrapper is what the
            // query screen receives in the "map" extra.
            serializableLeagueIds.setMap(leagueIdsByName);
            for (int i = 0; i < abcMoldel.homeLeaguesResponse_model.data.data.size(); i++) {
                // When two leagues share a name, the later id overwrites the earlier one in the
                // map while leagueNames keeps both. For example, ids 1 and 2 both named X give
                // {X→2} but leagueNames [X, X].
                leagueIdsByName.put(abcMoldel.homeLeaguesResponse_model.data.data.get(i).lname, abcMoldel.homeLeaguesResponse_model.data.data.get(i).lid);
                leagueNames.add(abcMoldel.homeLeaguesResponse_model.data.data.get(i).lname);
            }
            // The grid gets the full response list, but LegAdapter shows at most eight cells of
            // it.
            leagueGrid.setAdapter(new LegAdapter(activity, abcMoldel.homeLeaguesResponse_model.data.data));
            hasLeagues = true;
        } else {
            hasLeagues = false;
        }
        if (abcMoldel != null && abcMoldel.featurEdventsResponse_model != null) {
            // The adapter keeps the response list itself as its backing list; addEvents later
            // appends load-more pages to this same list.
            eventAdapter = new HomeToolsFragmentAdapter(activity, abcMoldel.featurEdventsResponse_model.data.data);
            iRecyclerView.setIAdapter(eventAdapter);
        }
    }

    /**
     * @param pageSize 未使用，请求数量固定为 6
     * @param current  表示当前显示数据的页码数
     * @param action   表示是加载更多还是 刷新数据
     */
    private void requestFeatureEvents(String pageSize, final int current, final String action) {
        // Every request starts from a fresh common header map, so parameters added here do not
        // leak into other calls.
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("pageSize", "6");
        // The page number goes out as a decimal string; for example, page 2 is sent as "2".
        params.put("currentPage", current + "");
        Observable<FeaturEdventsResponse_Model> featureObservable = Retrofit_RequestUtils.getApiService().getSelectedMatches(params);
        // Adding to the composite lets onDestroyView cancel the request if the view goes away
        // before it answers.
        subscriptions.add(featureObservable.compose(new Transformers<FeaturEdventsResponse_Model>()).subscribe(new Subscriber<FeaturEdventsResponse_Model>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // After the error toast, the spinner is stopped for both actions. A failed
                // load-more also rolls the page back, so a retry asks for the same page: if page 3
                // fails, currentPage returns to 2, and the next onLoadMore raises it to 3 again.
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                iRecyclerView.setRefreshing(false);
                if ("onLoadMore".equals(action)) {
                    currentPage--;
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }

            @Override
            public void onNext(FeaturEdventsResponse_Model featurEdventsResponseModel) {
                // Only errcode "0" is shown. Any other code leaves the list, the refresh spinner,
                // the footer and currentPage exactly as they were.
                if (featurEdventsResponseModel.errcode.equals("0")) {
                    //显示强赛赛事
                    iRecyclerView.setRefreshing(false);
                    showFeatureEvents(featurEdventsResponseModel.data.data, action);
                }
            }
        }));
    }

    /**
     * With a non-empty page, a refresh replaces the list through a new adapter built over the
     * incoming list, and a load-more hides the footer and appends through the current adapter. A
     * null or empty page sets the footer to THE_END for either action, which also stops further
     * onLoadMore requests.
     */
    private void showFeatureEvents(List<FeaturEdventsResponse_Model.DataBeanX.DataBean> events, String action) {
        if (events != null && events.size() > 0) {
            if ("onRefresh".equals(action)) {
                // featureEvents gets the refreshed page copied into it, but the adapter created
                // below wraps the incoming list, not featureEvents.
                featureEvents.clear();
                featureEvents.addAll(events);
                if ("onLoadMore".equals(action) && eventAdapter != null) {
                    eventAdapter.notifyDataSetChanged();
                } else {
                    eventAdapter = new HomeToolsFragmentAdapter(activity, events);
                    iRecyclerView.setIAdapter(eventAdapter);
                }
            } else if ("onLoadMore".equals(action)) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                // Appends to the adapter's backing list, which after a refresh is the list passed
                // to showFeatureEvents.
                eventAdapter.addEvents(events);
            }
        } else {
            //没有更多数据，加载结束
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Builds and wires the header, sets the default selections, attaches the list, then fires the
     * startup requests. If any of the three zipped requests fails, one toast is shown and banner,
     * grid and list stay empty until a refresh, and a refresh reloads only the events.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.hometoolsfragment, null);
        // Binding must come first, because iRecyclerView is used just below to get the header
        // container and the footer.
        ButterKnife.bind(this, view);
        // The composite must exist before either request path adds to it; requestFeatureEvents
        // also relies on it.
        subscriptions = new CompositeSubscription();
        // headerview
        View headerView = LayoutInflater.from(inflater.getContext()).inflate(R.layout.hometoolsfragment_headview, iRecyclerView.getHeaderContainer(), false);
        // change to one to another mode
        selectModeButton = (DrawableCenterTextView) headerView.findViewById(R.id.select1);
        queryModeButton = (DrawableCenterTextView) headerView.findViewById(R.id.select2);
        //more function
        moreFunctionView = (TextView) headerView.findViewById(R.id.morefunction);
        //add query and select panel
        selectPanel = (RelativeLayout) headerView.findViewById(R.id.rl1);
        queryPanel = (RelativeLayout) headerView.findViewById(R.id.rl2);
        //add sure btn
        confirmButton = (Button) headerView.findViewById(R.id.bt_select);
        confirmButton.setOnClickListener(this);
//    league gridview
        leagueGrid = (MyGridView) headerView.findViewById(R.id.grid);
        leagueGrid.setOnItemClickListener(this);

        // Only the select panel shows at first, which matches selectMode starting as true.
        queryPanel.setVisibility(View.GONE);
//    play type
        RadioGroup playTypeGroup = (RadioGroup) headerView.findViewById(R.id.rg);
        playTypeRadio1 = (RadioButton) headerView.findViewById(R.id.rb1);
        playTypeRadio2 = (RadioButton) headerView.findViewById(R.id.rb2);
        playTypeRadio3 = (RadioButton) headerView.findViewById(R.id.rb3);
        playTypeRadio4 = (RadioButton) headerView.findViewById(R.id.rb4);
        // rb1 is checked before the listener is registered, so onCheckedChanged does not fire here
        // and playType keeps its field default of "6".
        playTypeRadio1.setChecked(true);
        playTypeGroup.setOnCheckedChangeListener(this);
//    odds type
        oddsTab1 = (TextView) headerView.findViewById(R.id.tv_11);
        oddsTab2 = (TextView) headerView.findViewById(R.id.tv_22);
        oddsTab3 = (TextView) headerView.findViewById(R.id.tv_33);
        oddsTab1.setOnClickListener(this);
        oddsTab2.setOnClickListener(this);
        oddsTab3.setOnClickListener(this);
        // Tab 2 starts highlighted to match the oddsType default of "2". A colour int of 0 is
        // fully transparent, so the other tabs lose both their background and their text colour.
        oddsTab2.setBackgroundResource(R.drawable.round_white);
        oddsTab1.setBackgroundColor(0);
        oddsTab3.setBackgroundColor(0);
        oddsTab2.setTextColor(Color.parseColor("#4686C3"));
        oddsTab1.setTextColor(0);
        oddsTab3.setTextColor(0);

        queryModeButton.setOnClickListener(this);
        selectModeButton.setOnClickListener(this);
        moreFunctionView.setOnClickListener(this);
        //add vp to contain banner
        bannerUrls = new ArrayList<String>();
        bannerUrls.clear();
        bannerPager = (ViewPager) headerView.findViewById(R.id.vp_loop);
        bannerIndicator = (CirclePageIndicator) headerView.findViewById(R.id.indicator_lunbo);
        // The footer status set by onRefresh, onLoadMore and showFeatureEvents is what lets
        // onLoadMore start another page or block it.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        iRecyclerView.setRefreshEnabled(true);
        //add headerview
        iRecyclerView.addHeaderView(headerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);

//request data then display
        ArrayMap<String, String> bannerParams = Retrofit_RequestUtils.getCommonHeaders();
        bannerParams.put("categoryId", "0001");
        bannerParams.put("_client_version", BaseApplication.sessionKey);
        bannerParams.put("_client_type", "200");
        bannerParams.put("_client_os_version", Build.VERSION.RELEASE);
        //请求banner图片
        Observable<HomeImageResponse_Model> imageObservable = Retrofit_RequestUtils.getApiService().getHomeImages(bannerParams);
        final Observable<HomeLeaguesResponse_Model> leaguesObservable = Retrofit_RequestUtils.getApiService().getHomeLeagues(Retrofit_RequestUtils.getCommonHeaders());
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        // The first page is fixed at 1 to match the initial currentPage, so the first load-more
        // asks for page 2.
        params.put("pageSize", "6");
        params.put("currentPage", "1");
        params.put("_client_version", BaseApplication.sessionKey);
        params.put("_client_type", "200");
        params.put("_client_os_version", Build.VERSION.RELEASE);
        Observable<FeaturEdventsResponse_Model> featureObservable = Retrofit_RequestUtils.getApiService().getSelectedMatches(params);
        // zip waits for one response from each of the three requests and joins them into a single
        // ABCMoldel, so bindHomeData runs once with all three or not at all.
        subscriptions.add(Observable.zip(imageObservable, leaguesObservable, featureObservable, new Func3<HomeImageResponse_Model, HomeLeaguesResponse_Model, FeaturEdventsResponse_Model, ABCMoldel>() {
            @Override
            public ABCMoldel call(HomeImageResponse_Model homeImageResponse_model, HomeLeaguesResponse_Model homeLeaguesResponse_model, FeaturEdventsResponse_Model featurEdventsResponse_model) {
                return new ABCMoldel(homeImageResponse_model, homeLeaguesResponse_model, featurEdventsResponse_model);
            }
        }).compose(new Transformers<ABCMoldel>()).subscribe(new Subscriber<ABCMoldel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                // The refresh spinner is stopped so a failed startup does not leave it spinning.
                iRecyclerView.setRefreshing(false);
            }

            @Override
            public void onNext(ABCMoldel abcMoldel) {
                bindHomeData(abcMoldel);
            }
        }));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscriptions != null) {
            // clear unsubscribes all pending requests, so no callback touches the destroyed views,
            // and it leaves the composite usable for new subscriptions.
            subscriptions.clear();
        }
    }

    //    featured events
    public List<FeaturEdventsResponse_Model.DataBeanX.DataBean> featureEvents = new ArrayList<>();

    //ask for data
    @Override
    public void onRefresh() {
        // Hiding the footer first drops any earlier THE_END or ERROR state, so load-more works
        // again after a refresh. The page is reset to 1 before the request.
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        requestFeatureEvents("6", currentPage, "onRefresh");
    }

    //load more
    @Override
    public void onLoadMore() {
        // A new page is requested only when the footer is gone or showing an error (not loading
        // and not at the end) and the list already has rows. This keeps a second request from
        // starting while one is in flight.
        if (loadMoreFooter.isGoneOrError() && eventAdapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // The page is raised before the request is sent; onError lowers it again if the load
            // fails.
            currentPage++;
            requestFeatureEvents("6", currentPage, "onLoadMore");
        }
    }

    //    selected play type and odds type
    public String playType = "6";
    /**
     * The defaults match the initial screen: rb1 is checked (play type "6") and tab 2 is
     * highlighted (odds type "2").
     */
    public String oddsType = "2";

    //    activity所显示结果
    public ArrayList<Integer> selectedLeagueIds = new ArrayList<Integer>();
    /**
     * League names the user has toggled on in the grid; the ids are rebuilt from these names each
     * time the query screen is started.
     */
    public ArrayList<String> selectedLeagueNames = new ArrayList<String>();
    /**
     * Every league name in response order; a grid cell's position indexes this list directly.
     */
    public ArrayList<String> leagueNames = new ArrayList<String>();

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb1 makes the odds tabs clickable again and gives tab 3 the white background, but it
        // keeps the previous oddsType and text colours. rb2 forces oddsType "3" and locks all tabs
        // with tab 3 greyed. rb3 and rb4 change only playType, so tabs locked by rb2 stay locked.
        switch (checkedId) {
            case R.id.rb1:
                playType = "6";
                //打开状态
                oddsTab1.setClickable(true);
                oddsTab2.setClickable(true);
                oddsTab3.setClickable(true);
                oddsTab3.setBackgroundResource(R.drawable.round_white);
                oddsTab2.setBackgroundColor(0);
                oddsTab1.setBackgroundColor(0);
                break;
            case R.id.rb2:
                playType = "1";
                //禁止状态并更改样式样式
                oddsTab3.setBackgroundResource(R.drawable.round_gray);
                oddsTab2.setBackgroundColor(0);
                oddsTab1.setBackgroundColor(0);
                oddsTab3.setTextColor(Color.parseColor("#4686C3"));
                oddsTab1.setTextColor(0);
                oddsTab2.setTextColor(0);
                //禁止操作
                oddsTab1.setClickable(false);
                oddsTab2.setClickable(false);
                oddsTab3.setClickable(false);
                oddsType = "3";
                oddsTab3.setTextColor(Color.parseColor("#4686C3"));
                oddsTab1.setTextColor(0);
                oddsTab2.setTextColor(0);
                break;
            case R.id.rb3:
                playType = "2";
                break;
            case R.id.rb4:
                playType = "3";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The odds tabs set oddsType and move the highlight. The two mode tabs swap the visible
        // panel and the confirm label. The confirm button and the more-function view start the
        // next screen with the current selections.
        switch (v.getId()) {
            case R.id.tv_11:
                oddsTab1.setBackgroundResource(R.drawable.round_white);
                oddsTab2.setBackgroundColor(0);
                oddsTab3.setBackgroundColor(0);
                oddsTab1.setTextColor(Color.parseColor("#4686C3"));
                oddsTab2.setTextColor(0);
                oddsTab3.setTextColor(0);
                oddsType = "1";
                break;
            case R.id.tv_22:
                oddsTab2.setBackgroundResource(R.drawable.round_white);
                oddsTab1.setBackgroundColor(0);
                oddsTab3.setBackgroundColor(0);
                oddsType = "2";
                oddsTab2.setTextColor(Color.parseColor("#4686C3"));
                oddsTab1.setTextColor(0);
                oddsTab3.setTextColor(0);
                break;
            case R.id.tv_33:
                oddsTab3.setBackgroundResource(R.drawable.round_white);
                oddsTab2.setBackgroundColor(0);
                oddsTab1.setBackgroundColor(0);
                oddsType = "3";
                oddsTab3.setTextColor(Color.parseColor("#4686C3"));
                oddsTab1.setTextColor(0);
                oddsTab2.setTextColor(0);
                break;
            // Choosing select mode always restores the confirm label, whatever the query tab set
            // it to.
            case R.id.select1:
                selectModeButton.setBackgroundColor(Color.parseColor("#4686c3"));
                queryModeButton.setBackgroundColor(Color.parseColor("#6686c3"));
                selectMode = true;
                selectPanel.setVisibility(View.VISIBLE);
                queryPanel.setVisibility(View.GONE);
                confirmButton.setText("确认选择");
                break;
            case R.id.select2:

                selectModeButton.setBackgroundColor(Color.parseColor("#6686c3"));
                queryModeButton.setBackgroundColor(Color.parseColor("#4686c3"));
                selectMode = false;
                selectPanel.setVisibility(View.GONE);
                queryPanel.setVisibility(View.VISIBLE);
                // The label depends on whether the league response had data, and the confirm
                // branch below reads it back.
                if (hasLeagues) {
                    confirmButton.setText("查询赛事");
                } else {
                    confirmButton.setText("今日无赛事");
                }
                break;
            case R.id.bt_select:
                // In select mode only the play and odds types are passed on, as "lottidValue" and
                // "oddsValue".
                if (selectMode) {
                    ActivityExtraUtils.startActivityWithTwoExtras(getActivity(),
                            "lottidValue", playType,
                            "oddsValue", oddsType,
                            AllFunctionActivity.class);
                } else {
                    // The no-matches label was set by the query tab when no leagues loaded; in
                    // that case a toast replaces the screen launch.
                    if (confirmButton.getText().toString().trim().equals("今日无赛事")) {
                        Toast.makeText(activity,confirmButton.getText().toString().trim(),Toast.LENGTH_SHORT).show();
                    } else {
                        // Selected names are turned into ids through the name map; if none are
                        // selected, every id is sent. For example, with {A→1, B→2, C→3}, a
                        // selection of [B] gives [2], and an empty selection gives all three ids
                        // in the map's iteration order.
                        if (selectedLeagueNames != null && selectedLeagueNames.size() > 0) {
                            selectedLeagueIds.clear();
                            Set<Map.Entry<String, Integer>> entries = leagueIdsByName.entrySet();
                            for (Map.Entry<String, Integer> entry : entries) {
                                if (selectedLeagueNames.contains(entry.getKey())) {
                                    selectedLeagueIds.add(entry.getValue());
                                }
                            }
                        } else {
                            selectedLeagueIds.clear();
                            Set<Map.Entry<String, Integer>> entries = leagueIdsByName.entrySet();
                            for (Map.Entry<String, Integer> entry : entries) {
                                selectedLeagueIds.add(entry.getValue());
                            }
                        }
                        // The query screen gets all names, the selected names, the play type, the
                        // resolved ids and the name-to-id map in the "map" extra.
                        Intent intent = new Intent(getActivity(), CompetitionScreenActivity.class);
                        intent.putExtra("allLeagues", leagueNames);
                        intent.putExtra("selectValue", selectedLeagueNames);
                        intent.putExtra("playType", playType);
                        intent.putExtra("selectListValue", selectedLeagueIds);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("map", serializableLeagueIds);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.morefunction:
                // Starts the same screen with the same two extras as the select-mode confirm.
                ActivityExtraUtils.startActivityWithTwoExtras(getActivity(),
                        "lottidValue", playType,
                        "oddsValue", oddsType,
                        AllFunctionActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // onCreateView here inflates its own layout without calling super, so that path does not
        // use this id.
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With nine or more leagues, the grid shows eight cells and cell 7 is "more". Tapping it
        // builds the ids and starts the query screen, just like the confirm button; the other
        // cells toggle. For example, with 12 leagues, cells 0 to 6 show the first seven names, and
        // leagues 7 to 11 are reachable only through the query screen.
        if (leagueNames.size() >= 9) {
            if (position == 7) {
                if (selectedLeagueNames != null && selectedLeagueNames.size() > 0) {
                    selectedLeagueIds.clear();
                    Set<Map.Entry<String, Integer>> entries = leagueIdsByName.entrySet();
                    for (Map.Entry<String, Integer> entry : entries) {
                        if (selectedLeagueNames.contains(entry.getKey())) {
                            selectedLeagueIds.add(entry.getValue());
                        }
                    }

                } else {
                    selectedLeagueIds.clear();
                    Set<Map.Entry<String, Integer>> entries = leagueIdsByName.entrySet();
                    for (Map.Entry<String, Integer> entry : entries) {
                        selectedLeagueIds.add(entry.getValue());
                    }
                }
                Intent intent = new Intent(getActivity(), CompetitionScreenActivity.class);
                intent.putExtra("allLeagues", leagueNames);
                intent.putExtra("selectValue", selectedLeagueNames);
                intent.putExtra("playType", playType);
                intent.putExtra("selectListValue", selectedLeagueIds);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", serializableLeagueIds);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Tapping toggles membership: an absent name is added and the cell gets
                // btn_tools_nor1; a present name is removed and the cell gets btn_tools_chosse
                // back. A toast reports each change.
                if (!selectedLeagueNames.contains(leagueNames.get(position))) {
                    selectedLeagueNames.add(leagueNames.get(position));
                    Toast.makeText(activity, "添加了", Toast.LENGTH_SHORT).show();
                    view.setBackgroundResource(R.drawable.btn_tools_nor1);
                } else {
                    // The String overload of remove deletes only the first equal entry, which is
                    // enough because the contains check keeps names unique in this list.
                    selectedLeagueNames.remove(leagueNames.get(position));
                    Toast.makeText(activity, "移除了", Toast.LENGTH_SHORT).show();
                    view.setBackgroundResource(R.drawable.btn_tools_chosse);
                }
            }
        } else {
            // Below nine leagues there is no "more" cell, so every cell toggles, with the same
            // backgrounds but no toast.
            if (!selectedLeagueNames.contains(leagueNames.get(position))) {
                selectedLeagueNames.add(leagueNames.get(position));
                view.setBackgroundResource(R.drawable.btn_tools_nor1);
            } else {
                selectedLeagueNames.remove(leagueNames.get(position));
                view.setBackgroundResource(R.drawable.btn_tools_chosse);
            }
        }
    }

    /**
     * Builds a new Proxy over bannerUrls on each call and binds it to the pager and indicator. The
     * anonymous adapter reads titles and links at the same position as the url, so all three lists
     * must have the same length.
     */
    void initBanner() {
        bannerIndicator.setFillColor(getResources().getColor(R.color.colorAccent));
        // The indicator dot radius is converted from 3.25 dp to pixels for the current screen
        // density.
        bannerIndicator.setRadius(UIUtils.dpToPx(getActivity(), 3.25f));
        bannerIndicator.setDistanceBetweenCircles(3);
        bannerProxy = new Proxy<>(bannerUrls, 4000L, new Adapter(getActivity()) {
            @Override
            protected View decorateView(View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_lunbo);
                TextView title = (TextView) view.findViewById(R.id.tv_info);
                // The caption comes from the parallel title list at this banner position.
                title.setText(bannerTitles.get(position));
                Glide.with(getActivity()).load(bannerUrls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_in_viewpager;
            }

            @Override
            protected void onItemClick(View view, int position) {
                // A banner tap opens the link at the same position in WebViewActivity, under the
                // "url" extra.
                ActivityExtraUtils.startActivityWithExtra(activity, "url", bannerLinks.get(position), WebViewActivity.class);
            }

            @Override
            protected int getItemCount() {
                // The page count follows bannerUrls alone.
                return bannerUrls.size();
            }
        });
        bannerProxy.bindPager(bannerPager, bannerIndicator);
    }

    /**
     * An inner class, so row clicks can call the fragment's startActivity and getActivity. It
     * shows the caller's list directly, and addEvents grows that same list.
     */
    public class HomeToolsFragmentAdapter extends RecyclerView.Adapter {
        public List<FeaturEdventsResponse_Model.DataBeanX.DataBean> events;
        public Activity context;

        public HomeToolsFragmentAdapter(Activity context, List<FeaturEdventsResponse_Model.DataBeanX.DataBean> events) {
            this.context = context;
            this.events = events;
        }

        @Override
        public int getItemCount() {
            return events.size() > 0 ? events.size() : 0;
        }

        /**
         * The constructor hands the row view to ButterKnife, which fills the fields below through
         * the matching binding class.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_round)
            TextView tvRound;
            @BindView(R.id.tv_homename)
            TextView tvHomename;
            @BindView(R.id.guestname)
            TextView guestname;
            @BindView(R.id.homewin)
            TextView homewin;
            @BindView(R.id.guestwin)
            TextView guestwin;
            @BindView(R.id.tv_and)
            TextView tvAnd;
            @BindView(R.id.tv_pay)
            TextView tvPay;
            @BindView(R.id.tv_info)
            TextView tvInfo;
            @BindView(R.id.iv_homename)
            ImageView iv_homename;
            @BindView(R.id.iv_guestname)
            ImageView iv_guestname;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public Holder createHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the layout_* attributes on its root are not
            // applied.
            View view = View.inflate(context, R.layout.hometoolsrecycelviewitem, null);
            Holder holder = new Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((Holder) holder, position);
        }

        /**
         * Sets a click listener that opens the match detail screen, loads both team logos with the
         * launcher icon as placeholder and error image, and formats the name, price and odds
         * texts.
         */
        public void bindHolder(final Holder holder, final int position) {
            // The listener keeps the position from bind time and reads the event fields from the
            // list only when the row is clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RoundDetails_Activity.class);
                    intent.putExtra("homeScore", events.get(position).hscore);
                    intent.putExtra("guestScore", events.get(position).ascore);
                    intent.putExtra("homePm", events.get(position).hpm);
                    intent.putExtra("guestPm", events.get(position).apm);
                    intent.putExtra("homeImage", events.get(position).hlogo);
                    intent.putExtra("guestImage", events.get(position).alogo);
                    intent.putExtra("matchStatu", events.get(position).state);
                    intent.putExtra("matchTime", events.get(position).mtime);
                    intent.putExtra("homeName", events.get(position).hteam);
                    intent.putExtra("guestName", events.get(position).ateam);
                    intent.putExtra("midValue", events.get(position).mid);
                    // The lottid extra is always "6" here, whatever play type is selected in the
                    // header.
                    intent.putExtra("lottid", "6");
                    // The round text is the ln and lc fields joined with no separator.
                    intent.putExtra("round", events.get(position).ln + events.get(position).lc);
                    startActivity(intent);
                }
            });
            GlideUtils.loadImageWithPlaceholder(context, events.get(position).hlogo, R.mipmap.ic_launcher, R.mipmap.ic_launcher, holder.iv_homename);
            GlideUtils.loadImageWithPlaceholder(context, events.get(position).alogo, R.mipmap.ic_launcher, R.mipmap.ic_launcher, holder.iv_guestname);
            // A "[主]" marker is appended to the home team name. Because the marker comes last,
            // lastIndexOf finds its bracket even if the name contains one. For example, "AB"
            // becomes "AB[主]" with index 2, so "AB" gets the size from toPx 14 and "[主]" the size
            // from toPx 10.
            String hteam = events.get(position).hteam+"[主]";
            int indexOf = hteam.lastIndexOf("[");
            SpannableStringBuilder builder = new SpannableStringBuilder(hteam);
            builder.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPx(getActivity(), 14)), 0, indexOf, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPx(getActivity(), 10)), indexOf, hteam.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvHomename.setText(builder);
            holder.guestname.setText(events.get(position).ateam);
            // The string "10元\n点击购买" has 8 characters, and 元 is at index 2. So 0 to 2 gets the
            // size from toPx 14, and 2 to 8 is white. Within that, 2 to 4 (length minus 4) gets
            // toPx 14, and the last four characters get toPx 10.
            String source = "10元\n点击购买";
            int indexOfAbsoluteSize = source.lastIndexOf("元");
            SpannableStringBuilder builderPay = new SpannableStringBuilder(source);
            builderPay.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPx(getActivity(), 14)), 0, indexOfAbsoluteSize, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builderPay.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), indexOfAbsoluteSize, source.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builderPay.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPx(getActivity(), 14)), indexOfAbsoluteSize, source.length() - 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builderPay.setSpan(new AbsoluteSizeSpan(PhoneStatusUtils.toPx(getActivity(), 10)), source.length() - 4, source.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvPay.setText(builderPay);
            // The fields s, c and m follow the home-win, draw and away-win labels.
            holder.homewin.setText("主胜" + events.get(position).s);
            holder.tvAnd.setText("平局" + events.get(position).c);
            holder.guestwin.setText("客胜" + events.get(position).m);
            // The header line shows the round, two spaces, then the match time.
            holder.tvRound.setText(events.get(position).ln + events.get(position).lc + "  " + events.get(position).mtime);
        }

        /**
         * The new page is appended to the backing list and the whole list is redrawn.
         */
        public void addEvents(List<FeaturEdventsResponse_Model.DataBeanX.DataBean> moreEvents) {
            events.addAll(moreEvents);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows one cell per league but caps the grid at eight cells once there are nine or more
     * leagues, and then labels cell 7 "更多" (more).
     */
    public class LegAdapter extends BasicAdapter<HomeLeaguesResponse_Model.DataBeanX.DataBean> {
        public List<HomeLeaguesResponse_Model.DataBeanX.DataBean> leagues;
       public  Context context7;

        public LegAdapter(Context context, List<HomeLeaguesResponse_Model.DataBeanX.DataBean> data) {
            super(context, data);
            this.context7 = context;
            this.leagues = data;
        }

        @Override
        public int getCount() {
            // For example, 5 leagues give 5 cells, 8 give 8 with no "more" cell, and 9 give 8,
            // with leagues 7 and 8 hidden behind "more".
            return leagues.size() >= 9 ? 8 : leagues.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(context7, R.layout.legadapteritem, null);
            TextView titleView = (TextView) convertView.findViewById(R.id.tv);
            // This is the same nine-league rule that onItemClick applies, so the labels and the
            // tap handling agree about cell 7.
            if (leagues.size() >= 9) {
                if (position == 7) {
                    titleView.setText("更多");
                } else {
                    titleView.setText(leagues.get(position).lname);
                }
            } else {
                titleView.setText(leagues.get(position).lname);
            }
            return convertView;
        }
    }
}
