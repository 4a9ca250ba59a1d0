/*
 * Shows one store's recommendation plans for one month as a paged list under a summary header.
 * onCreate reads storeId and monthStr from the intent, builds the header and loads page 1;
 * onLoadMore asks loadPage for the next page. loadPage passes a successful reply that has plans to
 * bindData. bindData fills the header figures, parses each plan's MATCH_LIST and ADV_LIST JSON,
 * and turns each match into a MatchListModel whose contentDisPlay lists the bet options, colored
 * by whether they appear in the match's RESULT. AllMyReleaseAdapter draws one row per match, with
 * an inner grid adapter for those options.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.ReleasePlanActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.AllMyReleaseResponseModel;
import com.dorvovex.shishiqiushi.bean.MatchListModel;
import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex_common.extendedview.CircleProgressView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex_common.irecyclerview.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

/**
 * Registered as both listener types on iRecyclerView in initHeader, but only onLoadMore does any
 * work.
 */
public class AllMyReleaseActivity extends BasicActivity implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Starts at 1. Load-more raises it before sending the request and lowers it again if that
     * request fails, so it names the last page asked for that did not fail.
     */
    public int pageNumber = 1;
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv002)
    ImageView tv002;
    /**
     * Shown instead of ll10085 when page 1 comes back empty or the server answers with an errcode
     * other than "0". ll10085 is shown whenever a page with plans is bound.
     */
    @BindView(R.id.rl10086)
    RelativeLayout rl10086;
    @BindView(R.id.ll10085)
    LinearLayout ll10085;
    /**
     * Shared by bindData to parse the MATCH_LIST and ADV_LIST strings of every plan.
     */
    private Gson gson;
    /**
     * Both rings take the finished-match count as their maximum; their progress is the win and
     * lose counts set in bindData.
     */
    private CircleProgressView winProgress, loseProgress;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    /**
     * Taken from iRecyclerView in initHeader. onLoadMore and the request callbacks switch it
     * between loading, error, end and hidden.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * profitRateView shows storeInfo.profitRate as a percentage; titleInfoView shows the colored
     * monthly summary line.
     */
    private TextView profitRateView,titleInfoView;
    /**
     * Both come from the launching intent and go with every page request. storeId is also compared
     * with the stored "userId" to decide whether tv002 appears on the empty panel.
     */
    private String storeId, monthStr;
    /**
     * Created by bindData on the first successful "onRefresh" page; null until then.
     */
    private AllMyReleaseAdapter adapter;
    /**
     * matchGroups, productIds and openingTimes grow together, one entry per MATCH_LIST attribute,
     * so index i in each refers to the same plan. These lists, advGroups and matchModels are
     * cleared at the start of every bindData call and so hold only the latest page.
     */
    public List<MatchListModel[]> matchGroups = new ArrayList<>();
    /**
     * One parsed ADV_LIST per entry. Gson parses into List.class, so each element is a
     * LinkedTreeMap from option key to value, which is why bindData casts them. bindData reads
     * advGroups.get(i).get(j) for match j of plan i, so each ADV_LIST needs an element at every
     * index of its plan's MATCH_LIST.
     */
    public List<List> advGroups = new ArrayList<>();
    public List<String> productIds = new ArrayList<>();
    public List<String> openingTimes = new ArrayList<>();
    /**
     * Rows built from the latest page only; the adapter is first created over this very list.
     */
    public List<MatchListModel> matchModels = new ArrayList<>();
    /**
     * Rows of every page loaded so far, never cleared. A load-more hands this list to the adapter.
     */
    public List<MatchListModel> allMatchModels = new ArrayList<>();//用来处理缓存数据
    /**
     * advList and matchListArray hold the most recently parsed ADV_LIST and MATCH_LIST; each is
     * also appended to its group list as it is parsed.
     */
    private List advList;
    private MatchListModel[] matchListArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_my_release);
        ButterKnife.bind(this);
        storeId = getIntent().getStringExtra("storeId");
        monthStr = getIntent().getStringExtra("monthStr");
        // The title drops the first two characters of monthStr, and one more if the rest starts
        // with "0". For "1907" it reads "7月推荐", for "1911" it reads "11月推荐". monthStr must be
        // non-null and at least two characters long; it is also sent unchanged as a request
        // header.
        toolbarTitle.setText(monthStr.substring(2, monthStr.length()).startsWith("0")? monthStr.substring(3, monthStr.length())+"月推荐":monthStr.substring(2, monthStr.length())+"月推荐");
        gson = new Gson();
        // initHeader creates the header views and the load-more footer that the request callbacks
        // and bindData write to, so it runs before the first load.
        initHeader();
        // The first page goes through the "onRefresh" path, which is the path that makes bindData
        // create the adapter.
        loadPage(pageNumber, "onRefresh");
    }

    /**
     * Only the back button is routed here; it closes the screen.
     */
    @OnClick(R.id.btn_title_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Inflates the summary header (profit-rate text, two circular progress views and the summary
     * line), adds it above the list, and sets the list up for load-more only. The rings get their
     * arc colors here; their maximum and progress are set later in bindData.
     */
    private void initHeader(){
        View view = View.inflate(this,R.layout.allmyreleaseheadview,null);
        profitRateView = (TextView) view.findViewById(R.id.circleProgressbar1);
        winProgress = (CircleProgressView) view.findViewById(R.id.circleProgressbar2);
        loseProgress = (CircleProgressView) view.findViewById(R.id.circleProgressbar3);
        titleInfoView = (TextView) view.findViewById(R.id.tv_title_info);
        winProgress.setARCPaintColor("#ed5b4f");
        loseProgress.setARCPaintColor("#959595");
        iRecyclerView.addHeaderView(view);
        loadMoreFooter = (LoadMoreFooterView)iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        //无下拉刷新功能
        iRecyclerView.setRefreshEnabled(false);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
        pageNumber++;
        loadPage(pageNumber, "onLoadMore");
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Requests one page for storeId and monthStr, sending the paging and filter values as header
     * entries next to the common ones. action is "onRefresh" or "onLoadMore" and decides how
     * bindData and the error path treat the reply. The pageNumber parameter hides the field, so
     * the error path lowers the field explicitly through AllMyReleaseActivity.this. The
     * subscription is handed to addToCompositeSubscription.
     */
    private void loadPage(int pageNumber, final String action) {
        final int currentPage = pageNumber;
        ArrayMap headMap = Retrofit_RequestUtils.getCommonHeaders();
        headMap.put("storeId", storeId);
        headMap.put("currentPage", currentPage + "");
        // A page holds up to three plans (publishes), not three rows; one plan can produce several
        // rows, one per match.
        headMap.put("pageSize", "3");
        headMap.put("monthStr", monthStr);
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
                .getStoreProducts(headMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<AllMyReleaseResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the refresh indicator. A failed load-more shows the footer error and
                        // steps the page counter back so the same page is asked for again.
                        iRecyclerView.setRefreshing(false);
                        if ("onLoadMore".equals(action)) {
                            AllMyReleaseActivity.this.pageNumber--;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(AllMyReleaseResponseModel responseModel) {
                        iRecyclerView.setRefreshing(false);
                        if ("0".equals(responseModel.errcode)) {
                            if (responseModel.data.publishes.size() > 0) {
                                bindData(responseModel.data, action);
                                rl10086.setVisibility(View.GONE);
                                ll10085.setVisibility(View.VISIBLE);
                            } else {
                                if (currentPage == 1){
                                    rl10086.setVisibility(View.VISIBLE);
                                    // tv002 appears on the empty panel only when storeId equals
                                    // the "userId" value read through SharedPreferencesUtils;
                                    // storeId must be non-null here.
                                    if (storeId.equals(SharedPreferencesUtils.getString2(AllMyReleaseActivity.this,"userId"))){
                                        tv002.setVisibility(View.VISIBLE);
                                    }else {
                                        tv002.setVisibility(View.GONE);
                                    }
                                    ll10085.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        }else{
                            rl10086.setVisibility(View.VISIBLE);
                            ll10085.setVisibility(View.GONE);
                            if (storeId.equals(SharedPreferencesUtils.getString2(AllMyReleaseActivity.this,"userId"))){
                                tv002.setVisibility(View.VISIBLE);
                            }else {
                                tv002.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * Rebuilds the header and this page's rows from one reply. It clears the per-page lists,
     * writes the summary and rings, parses every plan's attributes, builds one MatchListModel per
     * match with its option cells, and then either creates the adapter or hands it all rows so
     * far, depending on refresh.
     */
    private void bindData(AllMyReleaseResponseModel.DataBean data, String refresh) {
        matchGroups.clear();
        advGroups.clear();
        matchModels.clear();
        productIds.clear();
        openingTimes.clear();
        // Missing counts show as "0". With total "5" and finished "3" the title is "本月共推荐5场
        // 已结算3场".
        String title = "本月共推荐" + ((data.storeInfo.totalMatchNum != null) ? data.storeInfo.totalMatchNum : "0") + "场" + "  已结算" + ((data.storeInfo.finishedMatchNum != null) ? data.storeInfo.finishedMatchNum : "0") + "场";
        // index is the first "场". In the example it is 6, so the first span covers positions 6 to
        // 11: "场", two spaces and "已结算". The other spans cover "本月共推荐" (0 to 5) and the final "场",
        // so only the two counts keep the default color.
        int index = title.indexOf("场");
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#018bfa")), index, index+6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#018bfa")), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#018bfa")), title.length()-1, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        titleInfoView.setText(style);
        // profitRate is divided by 100 for display, so 1250 shows as "12.5%".
        this.profitRateView.setText(data.storeInfo.profitRate / 100.0f + "%");
        // Both rings use the finished count as their maximum, or 100 when it is missing. A
        // non-numeric count makes Integer.parseInt throw.
        winProgress.setMaxProgress(Integer.parseInt((data.storeInfo.finishedMatchNum != null) ? data.storeInfo.finishedMatchNum : "100"));
        loseProgress.setMaxProgress(Integer.parseInt((data.storeInfo.finishedMatchNum != null) ? data.storeInfo.finishedMatchNum : "100"));
        winProgress.setProgress(data.storeInfo.winMatchNum);
        loseProgress.setProgress(data.storeInfo.loseMatchNum);
        //List集合里的List集合后台
        for (int i = 0; i < data.publishes.size(); i++) {
            // A plan may carry a MATCH_LIST attribute (a JSON array of matches) and an ADV_LIST
            // attribute (a JSON array parallel to it); other keys are ignored. The productId comes
            // from the MATCH_LIST attribute and the time from the plan's openingTime.
            for (int j = 0; j < data.publishes.get(i).attributes.size(); j++) {
                if ("MATCH_LIST".equals(data.publishes.get(i).attributes.get(j).key)) {
                    matchListArray = gson.fromJson(data.publishes.get(i).attributes.get(j).value, MatchListModel[].class);
                    matchGroups.add(matchListArray);
                    productIds.add(data.publishes.get(i).attributes.get(j).productId);
                    openingTimes.add(data.publishes.get(i).openingTime);
                }
                if ("ADV_LIST".equals(data.publishes.get(i).attributes.get(j).key)) {
                    advList = gson.fromJson(data.publishes.get(i).attributes.get(j).value, List.class);
                    advGroups.add(advList);
                }
            }
        }
        Log.i("TAG", advList.size() + "");
        //对推荐方案的号码做处理
        for (int i = 0; i < matchGroups.size(); i++) {
            // One row per match j of plan i. Every row of a plan shares that plan's productId and
            // openingTime, the latter stored as closingTime.
            for (int j = 0; j < matchGroups.get(i).length; j++) {
                MatchListModel matchListModel = new MatchListModel();
                //拼接之前总的集合
                List<MatchListModel.ContentDisPlay> allFilterDataList = new ArrayList<>();
                //用于拼接SPF和RQSPF玩法的集合数据
                List<MatchListModel.ContentDisPlay> filterDataList = new ArrayList<>();
                matchListModel.closingTime = openingTimes.get(i);
                matchListModel.productId = productIds.get(i);
                matchListModel.HTEAM = matchGroups.get(i)[j].HTEAM;
                matchListModel.ATEAM = matchGroups.get(i)[j].ATEAM;
                matchListModel.LN = matchGroups.get(i)[j].LN;
                matchListModel.LET = matchGroups.get(i)[j].LET;
                matchListModel.XID = matchGroups.get(i)[j].XID;
                matchListModel.PROFIT_RATE = matchGroups.get(i)[j].PROFIT_RATE;
                matchListModel.AS = matchGroups.get(i)[j].AS;
                matchListModel.HS = matchGroups.get(i)[j].HS;
                matchListModel.HALF_AS = matchGroups.get(i)[j].HALF_AS;
                matchListModel.HALF_HS = matchGroups.get(i)[j].HALF_HS;
                matchListModel.MTIME = matchGroups.get(i)[j].MTIME;
                matchListModel.RESULT = matchGroups.get(i)[j].RESULT;
                System.out.println("1:    "+i + "---- "+matchGroups.get(i).length +" -----"+ j);

                // The SPF options are added as all three cells whenever any one of their odds is
                // present, so this group adds zero or three cells. Each cell is marked shown only
                // when this match's ADV_LIST map has its key. Colors: "#ed5b4f" when the key is in
                // RESULT, "#e8e9eb" when RESULT is set without it, "#018bfa" when RESULT is empty.
                if (matchGroups.get(i)[j].SPF_SP3 != null || matchGroups.get(i)[j].SPF_SP1 != null || matchGroups.get(i)[j].SPF_SP0 != null) {
                    System.out.println("内部1");
                    if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                        System.out.println("内内内1");
                        // RESULT is split on commas, and the token equal to "SPF_SP3" is rewritten
                        // as "PTSPF_3" before the contains check, so only an exact token counts. A
                        // plain contains would also match inside "RQSPF_SP3": RESULT "RQSPF_SP3"
                        // becomes "RQSPF_SP3," with no "PTSPF_3", so SPF_SP3 gets "#e8e9eb".
                        String[] result = matchListModel.RESULT.split(",");
                        StringBuilder sb = new StringBuilder();
                        System.out.println("内内内2");
                        for (int k = 0; k < result.length; k++) {
                            if (result[k].equals("SPF_SP3")) {
                                sb.append("PTSPF_" + "3");
                            } else {
                                sb.append(result[k]);
                            }
                            sb.append(",");
                        }
                        System.out.println("内内内3");
                        if (sb.toString().contains("PTSPF_3")) {
                            filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchGroups.get(i)[j].SPF_SP3, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP3"), "#ed5b4f"));
                        } else {
                            filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchGroups.get(i)[j].SPF_SP3, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP3"), "#e8e9eb"));
                        }
                        System.out.println("内内内4");
                    } else {
                        System.out.println("内内内5");
                        filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP3", matchGroups.get(i)[j].SPF_SP3, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP3"), "#018bfa"));
                    }
                    System.out.println("内部2");
                    // The same exact-token check, for SPF_SP1.
                    if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                        String[] result = matchListModel.RESULT.split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int k = 0; k < result.length; k++) {
                            if (result[k].equals("SPF_SP1")) {
                                sb.append("PTSPF_" + "1");
                            } else {
                                sb.append(result[k]);
                            }
                            sb.append(",");
                        }
                        if (sb.toString().contains("PTSPF_1")) {
                            filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchGroups.get(i)[j].SPF_SP1, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP1"), "#ed5b4f"));
                        } else {
                            filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchGroups.get(i)[j].SPF_SP1, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP1"), "#e8e9eb"));
                        }
                    } else {
                        filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP1", matchGroups.get(i)[j].SPF_SP1, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP1"), "#018bfa"));
                    }
                    System.out.println("内部3");
                    // The same exact-token check, for SPF_SP0.
                    if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                        String[] result = matchListModel.RESULT.split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int k = 0; k < result.length; k++) {
                            if (result[k].equals("SPF_SP0")) {
                                sb.append("PTSPF_" + "0");
                            } else {
                                sb.append(result[k]);
                            }
                            sb.append(",");
                        }
                        if (sb.toString().contains("PTSPF_0")) {
                            filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchGroups.get(i)[j].SPF_SP0, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP0"), "#ed5b4f"));
                        } else {
                            filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchGroups.get(i)[j].SPF_SP0, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP0"), "#e8e9eb"));
                        }
                    } else {
                        filterDataList.add(new MatchListModel.ContentDisPlay("SPF_SP0", matchGroups.get(i)[j].SPF_SP0, ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("SPF_SP0"), "#018bfa"));
                    }
                    System.out.println("内部4");
                }
                System.out.println("2:    "+i + "---- "+matchGroups.get(i).length +" -----"+ j);
                // The RQSPF options follow the same three-cell rule and colors, but are matched
                // with a plain substring check on RESULT.
                if (matchGroups.get(i)[j].RQSPF_SP3 != null || matchGroups.get(i)[j].RQSPF_SP1 != null || matchGroups.get(i)[j].RQSPF_SP0 != null) {
                    if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                        if (matchListModel.RESULT.contains("RQSPF_SP3")) {
                            filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchGroups.get(i)[j].RQSPF_SP3,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP3"),"#ed5b4f"));
                        } else {
                            filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchGroups.get(i)[j].RQSPF_SP3,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP3"),"#e8e9eb"));
                        }
                    } else {
                        filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP3", matchGroups.get(i)[j].RQSPF_SP3,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP3"),"#018bfa"));
                    }
                    if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                        if (matchListModel.RESULT.contains("RQSPF_SP1")) {
                            filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchGroups.get(i)[j].RQSPF_SP1,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP1"),"#ed5b4f"));
                        } else {
                            filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchGroups.get(i)[j].RQSPF_SP1,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP1"),"#e8e9eb"));
                        }
                    } else {
                        filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP1", matchGroups.get(i)[j].RQSPF_SP1,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP1"),"#018bfa"));
                    }
                    if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                        if (matchListModel.RESULT.contains("RQSPF_SP0")) {
                            filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchGroups.get(i)[j].RQSPF_SP0,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP0"),"#ed5b4f"));
                        } else {
                            filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchGroups.get(i)[j].RQSPF_SP0,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP0"),"#e8e9eb"));
                        }
                    } else {
                        filterDataList.add(new MatchListModel.ContentDisPlay("RQSPF_SP0", matchGroups.get(i)[j].RQSPF_SP0,  ((LinkedTreeMap) advGroups.get(i).get(j)).containsKey("RQSPF_SP0"),"#018bfa"));
                    }
                }


                //先定义3个集合用来接收不同的玩法
                List<MatchListModel.ContentDisPlay> filterDataList2 = new ArrayList<>();
                List<MatchListModel.ContentDisPlay> filterDataList3 = new ArrayList<>();
                List<MatchListModel.ContentDisPlay> filterDataList4 = new ArrayList<>();
                // The BF_SP, BQC_SP and JQS_SP options come only from this match's ADV_LIST map.
                // Each takes its value from the map and is always marked shown; keys with other
                // prefixes are skipped. Gson's LinkedTreeMap keeps the JSON key order, so cells
                // appear in that order. Each prefix gets its own list so it can be padded on its
                // own.
                LinkedTreeMap advListMap = (LinkedTreeMap) advGroups.get(i).get(j);
                System.out.println("3:    "+i + "---- "+matchGroups.get(i).length +" -----"+ j);

                for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) advListMap.entrySet())) {
                    if (entry.getKey().startsWith("BF_SP")) {
                        if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                            if (matchListModel.RESULT.contains(entry.getKey())) {
                                filterDataList2.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#ed5b4f"));
                            } else {
                                filterDataList2.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#e8e9eb"));
                            }
                        } else {
                            filterDataList2.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#018bfa"));
                        }
                    }
                    if (entry.getKey().startsWith("JQS_SP")) {
                        if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                            if (matchListModel.RESULT.contains(entry.getKey())) {
                                filterDataList4.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#ed5b4f"));
                            } else {
                                filterDataList4.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#e8e9eb"));
                            }
                        } else {
                            filterDataList4.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#018bfa"));
                        }
                    }
                    if (entry.getKey().startsWith("BQC_SP")) {
                        if (!TextUtils.isEmpty(matchListModel.RESULT)) {
                            if (matchListModel.RESULT.contains(entry.getKey())) {
                                filterDataList3.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#ed5b4f"));
                            } else {
                                filterDataList3.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#e8e9eb"));
                            }
                        } else {
                            filterDataList3.add(new MatchListModel.ContentDisPlay(entry.getKey(), entry.getValue(), true, "#018bfa"));
                        }
                    }
                }
                System.out.println("4:    "+i + "---- "+matchGroups.get(i).length +" -----"+ j);
                //比分不满足三的倍数时，填充数据，填充多少数据取决于filterDataList2有多少数据
                if (filterDataList2.size() > 0) {
                    // Pads the BF_SP group to a multiple of three with transparent "NO_DATA"
                    // cells: 4 options get 2 fillers (making 6), 5 get 1, 6 get none, and an empty
                    // group stays empty. The SPF and RQSPF cells already come in threes, so every
                    // group starts at a multiple-of-three position in the final list.
                    if (filterDataList2.size() % 3 == 1) {
                        filterDataList2.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                        filterDataList2.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    } else if (filterDataList2.size() % 3 == 2) {
                        filterDataList2.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    }
                }
                System.out.println("5:    "+i + "---- "+matchGroups.get(i).length +" -----"+ j);
                //半全场不满足三的倍数时，填充数据，填充多少数据取决于filterDataList3有多少数据
                if (filterDataList3.size() > 0) {
                    // The same padding, for the BQC_SP group.
                    if (filterDataList3.size() % 3 == 1) {
                        filterDataList3.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                        filterDataList3.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    } else if (filterDataList3.size() % 3 == 2) {
                        filterDataList3.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    }
                }
                System.out.println("6:    "+i + "---- "+matchGroups.get(i).length +" -----"+ j);
                //总进球不满足三的倍数时，填充数据，填充多少数据取决于filterDataList4有多少数据
                if (filterDataList4.size() > 0) {
                    // The same padding, for the JQS_SP group.
                    if (filterDataList4.size() % 3 == 1) {
                        filterDataList4.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                        filterDataList4.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    } else if (filterDataList4.size() % 3 == 2) {
                        filterDataList4.add(new MatchListModel.ContentDisPlay("NO_DATA", "NO_DATA", false, "#00000000"));
                    }
                }
                System.out.println("7:    "+i + "---- "+matchGroups.get(i).length +" -----"+ j);
                //用一个List把上一个结果去承载
                allFilterDataList.addAll(filterDataList);
                //再把补齐后的数据添加进去
                allFilterDataList.addAll(filterDataList2);
                //再把补齐后的数据添加进去
                allFilterDataList.addAll(filterDataList3);
                //再把补齐后的数据添加进去
                allFilterDataList.addAll(filterDataList4);
                //得到于matchListModel最后的数据集合
                matchListModel.contentDisPlay = allFilterDataList;
                // Final cell order is SPF, RQSPF, BF_SP, BQC_SP, then JQS_SP, since
                // filterDataList3 is appended before filterDataList4. The row goes only into this
                // page's list here; allMatchModels picks it up after the loops.
                matchModels.add(matchListModel);
            }
            System.out.println("===============");

        }
        System.out.println("xxxxxxxxxxxxxxxxxx");
        // allMatchModels keeps rows from every page, growing with each load-more, while
        // matchModels is rebuilt on every call.
        allMatchModels.addAll(matchModels);
        if (matchModels != null) {
            // On "onRefresh" a new adapter over matchModels is created and set on the list.
            if ("onRefresh".equals(refresh)) {
                if ("onLoadMore".equals(refresh) && adapter != null){
                    adapter.notifyDataSetChanged();
                }else{
                    adapter = new AllMyReleaseAdapter(this, matchModels);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(refresh)) {
                // A load-more hides the footer and switches the adapter to allMatchModels, which
                // redraws every row loaded so far.
                if (data.publishes.size()>0){
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.setModels(allMatchModels);
                }else{
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }


    /**
     * One row per MatchListModel in models. setModels swaps the list and redraws every row. Each
     * bound row gets a new GridViewAdapter over its match's contentDisPlay.
     */
    public class AllMyReleaseAdapter extends RecyclerView.Adapter<AllMyReleaseAdapter.Holder> {

        public AllMyReleaseActivity activity;

        public List<MatchListModel> models;

        public AllMyReleaseAdapter(AllMyReleaseActivity activity,List<MatchListModel> models) {
            this.activity = activity;
            this.models = models;
        }

        public void setModels(List<MatchListModel> models){
            this.models = models;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(activity, R.layout.allmyreleaseadapter_item,null);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            bindHolder(holder,position);
        }

        private void bindHolder(Holder holder, int position) {
            String productId = models.get(position).productId;
            // Shows the last six characters of ids at least nine long; for a 12-character id that
            // is characters 6 to 11. A null or shorter id leaves tvTitle unchanged.
            if (productId != null && productId.length() >= 9){
                holder.tvTitle.setText("推荐方案尾号："+productId.substring(productId.length()-6,productId.length()));
            }
            // closingTime holds the plan's openingTime, copied in bindData.
            holder.tvEndtime.setText(DateUtils.formatAsChineseMonthDay(models.get(position).closingTime));
            holder.tvName.setText(models.get(position).LN);
            // XID must have at least nine characters. Its first six go to DateUtils.getWeekdayName
            // and characters 6 to 8 are appended as they are, followed by a line break and the
            // formatted MTIME.
            holder.tvTime.setText(DateUtils.getWeekdayName(models.get(position).XID.substring(0,6)) + models.get(position).XID.substring(6,9)+"\n" + DateUtils.formatAsTime(models.get(position).MTIME));
            holder.gridView.setAdapter(new GridViewAdapter(activity,models.get(position).contentDisPlay));
            String leQiu = "";
            // LET, when present, is shown in brackets after the home team name.
            if (!TextUtils.isEmpty(models.get(position).LET)){
                leQiu = "(" + models.get(position).LET + ")";
            }
            holder.tv1.setText(models.get(position).HTEAM + leQiu);
            holder.tv3.setText(models.get(position).ATEAM);
            holder.tvFangsi.setVisibility(View.GONE);
            String halfScore = "";
            String allScore = "";
            if(models.get(position).HS != null && models.get(position).AS != null){
                allScore = models.get(position).HS + ":" + models.get(position).AS;
            }
            if(models.get(position).HALF_HS != null && models.get(position).HALF_AS != null){
                halfScore = "(" + models.get(position).HALF_HS + ":" + models.get(position).HALF_AS +")";
            }
            // tv2 shows "HS:AS(HALF_HS:HALF_AS)", such as "2:1(1:0)", only when all four score
            // fields are present; otherwise it shows "VS".
            if(!TextUtils.isEmpty(allScore) && !TextUtils.isEmpty(halfScore)){
                holder.tv2.setText(allScore + halfScore);
            }else{
                holder.tv2.setText("VS");
            }

            // A set PROFIT_RATE is parsed as a float and shown divided by 100. "-350" shows
            // "-3.5%" with the lose icon and "#339d09"; zero or above gets the win icon and
            // "#ed5b4f". An empty value shows "未结算" and hides tv_winlose. A non-numeric value
            // makes parseFloat throw.
            if(!TextUtils.isEmpty(models.get(position).PROFIT_RATE)){
                if (Float.parseFloat(models.get(position).PROFIT_RATE) >= 0){
                    holder.tv_winlose.setVisibility(View.VISIBLE);
                    holder.tvRank.setText(Float.parseFloat(models.get(position).PROFIT_RATE) / 100 +"%");
                    holder.tvRank.setTextColor(Color.parseColor("#ed5b4f"));
                    holder.tv_winlose.setCompoundDrawablesWithIntrinsicBounds(null, AllMyReleaseActivity.this.getResources().getDrawable(R.drawable.img_wdfb_win), null, null);
                }else{
                    holder.tv_winlose.setCompoundDrawablesWithIntrinsicBounds(null, AllMyReleaseActivity.this.getResources().getDrawable(R.drawable.img_wdfb_lose), null, null);
                    holder.tv_winlose.setVisibility(View.VISIBLE);
                    holder.tvRank.setText(Float.parseFloat(models.get(position).PROFIT_RATE) / 100 +"%");
                    holder.tvRank.setTextColor(Color.parseColor("#339d09"));
                }
            }else{
                holder.tv_winlose.setVisibility(View.GONE);
                holder.tvRank.setText("未结算");
                holder.tvRank.setTextColor(Color.parseColor("#4a4a4a"));
                holder.tvRank.setGravity(Gravity.CENTER);
            }

        }


        /**
         * The fields are filled by ButterKnife.bind in the constructor through
         * AllMyReleaseActivity$AllMyReleaseAdapter$Holder_ViewBinding, which assigns them
         * directly, so they must not be private.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_winlose)
            TextView tv_winlose;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_fangsi)
            TextView tvFangsi;
            @BindView(R.id.tv_endtime)
            TextView tvEndtime;
            @BindView(R.id.tv_rank)
            TextView tvRank;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            @BindView(R.id.gridView)
            MyGridView gridView;
            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

        /**
         * One cell per ContentDisPlay of a match, including the "NO_DATA" fillers added in
         * bindData.
         */
        private class GridViewAdapter extends BaseAdapter {
            public AllMyReleaseActivity activity;
            public List<MatchListModel.ContentDisPlay> items;

            public GridViewAdapter(AllMyReleaseActivity activity,List<MatchListModel.ContentDisPlay> items) {
                this.activity = activity;
                this.items = items;
            }

            @Override
            public int getCount() {
                return items.size();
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
                // convertView is reused when given, but its child views are looked up again on
                // every call.
                if (convertView == null) {
                    convertView = View.inflate(activity, R.layout.gridviewadapter_item, null);
                }
                TextView tvState = (TextView)convertView.findViewById(R.id.tv_item1);
                TextView tvContent = (TextView) convertView.findViewById(R.id.tv_item2);
                RelativeLayout rl = (RelativeLayout)convertView.findViewById(R.id.rl);
                // The label is looked up in Constants.betOptionLabels by the cell's key; an empty
                // value shows "暂无".
                tvState.setText(Constants.betOptionLabels.get(items.get(position).key));
                tvContent.setText(!TextUtils.isEmpty(items.get(position).value) ? items.get(position).value:"暂无");

                // "NO_DATA" filler cells get only a transparent background.
                if ("NO_DATA".equals(items.get(position).value)){

                    rl.setBackgroundColor(Color.TRANSPARENT);
                }else{
                    //显示背景色
                    if (items.get(position).display){
                        rl.setBackgroundColor(Color.parseColor(items.get(position).color));
                        tvState.setTextColor(Color.parseColor("#FFFFFF"));
                        tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                    }else{
                        rl.setBackgroundResource(R.drawable.background_basae_c9);
                        tvState.setTextColor(Color.parseColor("#000000"));
                        tvContent.setTextColor(Color.parseColor("#bff68500"));
                    }
                }

                return convertView;
            }
        }
    }

    /**
     * tv_setting opens ReleasePlanActivity through ActivityExtraUtils with two empty strings, then
     * closes this screen.
     */
    @OnClick(R.id.tv_setting)
    public void onViewClicked() {
        ActivityExtraUtils.startActivityWithExtra(AllMyReleaseActivity.this,"","", ReleasePlanActivity.class);
        finish();
    }
}
