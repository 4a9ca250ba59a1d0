/*
 * Shows a paginated list of matches for one league, whose id and title arrive as intent extras,
 * split into an unfinished tab and a finished tab. onCreate binds the views, wires pull-to-refresh
 * and load-more to this activity, and requests the first page. Tab clicks, onRefresh and
 * onLoadMore all go through loadMatches with an action string that decides whether the response
 * replaces the list or is appended to it. The fields page, finished and matches are shared across
 * these paths: a refresh resets page to 1 and rebuilds the adapter over matches, while load-more
 * increments page first and rolls it back on a failed request. Tapping a row copies that match
 * into a MatchListBean.DataEntity and opens MiddleWareActivity.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.BallArt_Model;
import com.dorvovex.shishiqiushi.bean.GuanzhuBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BallArtActivity extends BasicActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_status_date)
    TextView tvStatusDate;
    @BindView(R.id.tv_status_none)
    TextView tvStatusNone;
    @BindView(R.id.tv_status_ed)
    TextView tvStatusEd;
    /**
     * League whose matches are listed, read once from the "leagueId" extra in onCreate and sent
     * unchanged with every request.
     */
    private String leagueId;
    /**
     * One-based number of the last page requested; onLoadMore raises it before the request, and
     * onError lowers it again for a failed load-more, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Tab selector sent as the "finished" request parameter, holding the text "false" or "true";
     * loadMatches also switches it to "true" on its own when the unfinished tab comes back empty.
     */
    public String finished = "false";
    /**
     * Backing list for the adapter: showMatches hands this same list object to MyRecyclerAdapter,
     * so addItems appends into it and row clicks index into it.
     */
    public List<BallArt_Model.DataEntity.ListEntity> matches = new ArrayList<>();
    private MyRecyclerAdapter adapter;
    /**
     * Shown at the start of every loadMatches call and dismissed in both onError and onNext, so
     * each request pairs one show with one dismiss.
     */
    private LoadingDialogFragment loadingDialog;
    public String pageTitle;
    public String pageSize = "20";  //每页显示20条
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.btn_match_date_left)
    Button btnMatchDateLeft;
    @BindView(R.id.btn_match_date_right)
    Button btnMatchDateRight;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.rll)
    RelativeLayout rll;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rlmid)
    RelativeLayout rlmid;
    @BindView(R.id.btn_title_return)
    TextView btn_title_return;
    /**
     * Collects the Subscription of every match request so onDestroy can stop them all at once.
     */
    public CompositeSubscription subscriptions;

    @OnClick({R.id.btn_title_return, R.id.tv_status_none, R.id.tv_status_ed})
    public void onClick(View view) {
        // The return button closes the screen; the two tab labels choose which set of matches is
        // listed.
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_status_none:
                // Switching tabs restarts paging at page 1 and reloads as a refresh, so the new
                // tab's rows replace the old tab's rows instead of being appended.
                finished = "false";
                page = 1;
                // The selected tab is drawn yellow and the other white; the same pairing is
                // applied when loadMatches switches tabs on its own.
                tvStatusNone.setTextColor(getResources().getColor(R.color.text_yellow));
                tvStatusEd.setTextColor(getResources().getColor(R.color.text_white));
                loadMatches(leagueId, finished, 1, pageSize, "onRefresh");
                break;
            case R.id.tv_status_ed:
                finished = "true";
                page = 1;
                tvStatusEd.setTextColor(getResources().getColor(R.color.text_yellow));
                tvStatusNone.setTextColor(getResources().getColor(R.color.text_white));
                loadMatches(leagueId, finished, 1, pageSize, "onRefresh");
                break;
        }
    }

    /**
     * @param action onRefresh刷新，onLoadMore为加载更多
     */
    private void loadMatches(final String leagueId, final String finished, int page, String pageSize, final String action) {
        // The dialog goes up before the request is built; both callbacks below dismiss it.
        loadingDialog.showLoading();
        ArrayMap<String, String> commonHeaders = Retrofit_RequestUtils.getCommonHeaders();
        commonHeaders.put("leagueId", leagueId);
        commonHeaders.put("finished", finished);
        // The page number travels as text, so page 3 is sent as "3".
        commonHeaders.put("currentPage", page + "");
        commonHeaders.put("pageSize", "20");
        // The request runs through Transformers and its results arrive in onNext or onError below;
        // the resulting Subscription is kept in subscriptions.
        Subscription subscription = Retrofit_RequestUtils
                .getApiService()
                .getMatches(commonHeaders)
                .compose(new Transformers())
                .subscribe(new Subscriber<BallArt_Model>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Either spinner may be active depending on which gesture started the
                        // request, so both are stopped here.
                        Log.i("TAG", "ERROR");
                        loadingDialog.dismissLoading();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // Only a load-more changed the page field before its request, so only that
                        // case is undone: a failed request for page 3 leaves page at 2, and the
                        // next load-more asks for 3 again.
                        if ("onLoadMore".equals(action)) {
                            // The page field is qualified with the activity because the method
                            // parameter of the same name shadows it.
                            BallArtActivity.this.page--;
                        }
                    }

                    @Override
                    public void onNext(BallArt_Model getBallArtlis) {
                        loadingDialog.dismissLoading();
                        // Only errcode "0" is handled; any other code leaves the list untouched
                        // after the dialog is dismissed.
                        if (getBallArtlis.errcode.equals("0")) {


                            // An empty page means something different for a load-more, which
                            // signals the end of the data, than for a refresh, which signals an
                            // empty tab.
                            if (getBallArtlis.data.list.size() == 0) {//获取的数据是空时

                                // Page is not rolled back here, and the toast tells the user that
                                // everything has been loaded.
                                if (action.equals("onLoadMore")) {

                                    Toast.makeText(BallArtActivity.this, "所有数据已全部加载完毕...", Toast.LENGTH_LONG).show();
                                    swipeToLoadLayout.setRefreshing(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {

                                    // The decision uses the finished parameter of this call, not
                                    // the field. The follow-up request passes "true", so if the
                                    // finished tab is also empty it reaches the else branch and
                                    // stops instead of looping.
                                    if (finished.equals("false")) {
                                        // The field is updated too, so later refreshes and
                                        // load-mores stay on the finished tab the code switched
                                        // to.
                                        BallArtActivity.this.finished = "true";
                                        loadMatches(leagueId, "true", 1, "20", "onRefresh");
                                        tvStatusEd.setTextColor(getResources().getColor(R.color.text_yellow));
                                        tvStatusNone.setTextColor(getResources().getColor(R.color.text_white));
                                    } else {
                                        // With the finished tab empty, matches is cleared and a
                                        // new adapter is built over the empty list, so rows from
                                        // the previous tab disappear.
                                        swipeToLoadLayout.setRefreshing(false);
                                        swipeToLoadLayout.setLoadingMore(false);
                                        matches.clear();
                                        matches.addAll(getBallArtlis.data.list);
                                        showMatches(matches, action);
                                    }
                                }
                            } else {//正常获取到数据的时候
                                // A refresh replaces the contents of matches and builds a fresh
                                // adapter over it in showMatches.
                                if ("onRefresh".equals(action)) {
                                    swipeToLoadLayout.setRefreshing(false);
                                    matches.clear();
                                    matches.addAll(getBallArtlis.data.list);
                                    showMatches(matches, action);
                                } else if ("onLoadMore".equals(action)) {
                                    // A load-more stops only the bottom spinner; the new rows are
                                    // appended through the adapter into the same matches list.
                                    swipeToLoadLayout.setLoadingMore(false);
                                    if (getBallArtlis.data != null && getBallArtlis.data.list.size() > 0 && getBallArtlis.errcode.equals("0")) {
                                        adapter.addItems(getBallArtlis.data.list);
                                    } else {
                                        Toast.makeText(BallArtActivity.this, "所有数据已全部加载完毕...", Toast.LENGTH_LONG).show();
                                        swipeToLoadLayout.setLoadingMore(false);
                                        swipeToLoadLayout.setRefreshing(false);
                                    }
                                }
                            }
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Given the onLoadMore type and an existing adapter, this only redraws the rows; otherwise it
     * creates a new adapter over list and sets it on the RecyclerView. The click listener is set
     * again in both cases.
     */
    private void showMatches(final List<BallArt_Model.DataEntity.ListEntity> list, String type) {
        if ("onLoadMore".equals(type) && adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MyRecyclerAdapter(this, list);
            swipeTarget.setAdapter(adapter);
        }
        // bindHolder calls clickListener without a null check, so the listener must be set before
        // any row can be tapped; setting it right after setAdapter meets that.
        adapter.setOnItemClickListener(new OnRecyclerViewCallbackClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BallArtActivity.this, MiddleWareActivity.class);
                // list is the list the adapter displays, so position lines up with the tapped row,
                // including rows appended by load-more.
                BallArt_Model.DataEntity.ListEntity listEntity = list.get(position);
                MatchListBean matchListBean = new MatchListBean();
                // This outer.new Inner() form is required because DataEntity is an inner class of
                // MatchListBean and needs an enclosing instance.
                MatchListBean.DataEntity dataEntity = matchListBean.new DataEntity();
                dataEntity.cmsFlag = listEntity.cmsFlag;
                dataEntity.currentPage = listEntity.currentPage;
                dataEntity.dasMatchId = listEntity.dasMatchId;
                dataEntity.endRow = listEntity.endRow;
                dataEntity.guestTeamId = listEntity.guestTeamId;
                dataEntity.guestTeamLogo = listEntity.guestTeamLogo;
                dataEntity.guestTeamName = listEntity.guestTeamName;
                dataEntity.guestTeamScore = listEntity.guestTeamScore;
                dataEntity.homeTeamId = listEntity.homeTeamId;
                dataEntity.homeTeamLogo = listEntity.homeTeamLogo;
                dataEntity.homeTeamName = listEntity.homeTeamName;
                dataEntity.homeTeamScore = listEntity.homeTeamScore;
                dataEntity.leagueId = listEntity.leagueId;
                dataEntity.leagueName = listEntity.leagueName;
                dataEntity.matchDate = listEntity.matchDate;
                dataEntity.pageSize = listEntity.pageSize;
                dataEntity.round = listEntity.round;
                dataEntity.startRow = listEntity.startRow;
                dataEntity.status = listEntity.status;
                dataEntity.totalPages = listEntity.totalPages;
                dataEntity.totalRows = listEntity.totalRows;
                dataEntity.matchId = listEntity.matchId;
                // putExtra accepts this object only because DataEntity is Serializable or
                // Parcelable; the copy made above carries each listed field across to the next
                // screen.
                intent.putExtra("matchInfo", dataEntity);
                intent.putExtra("matchInfo", dataEntity);
                intent.putExtra("current_type", 1);
                intent.putExtra("from", 0);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The pre-increment changes the field before the call, so from page 1 this requests page 2
        // and leaves page at 2.
        loadMatches(leagueId, finished, ++page, pageSize, "onLoadMore");
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from the first page of the current tab.
        page = 1;
        loadMatches(leagueId, finished, page, pageSize, "onRefresh");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ballartactivity);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that was just set.
        ButterKnife.bind(this);
        // Both the subscription holder and the loading dialog must exist before the first
        // loadMatches call at the end of this method, which uses them.
        subscriptions = new CompositeSubscription();
        loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());
        leagueId = getIntent().getStringExtra("leagueId");
        pageTitle = getIntent().getStringExtra("title");
        // The unfinished tab starts highlighted, matching the initial finished value of "false".
        tvStatusNone.setTextColor(getResources().getColor(R.color.text_yellow));
        tvStatusDate.setText(DateUtils.getToday());
        toolbar_title.setText(pageTitle);

        // Six dp of spacing between rows, converted to pixels for this device.
        swipeTarget.addItemDecoration(new SpacesItemDecoration(PhoneMsgUtils.dpToPixels(this, 6)));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward, so this fires when scrolling has stopped and the
                // list cannot move any further down. It then starts the layout's load-more, so
                // reaching the bottom loads the next page without an extra pull.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {  //已经到达底部时上划加载更多数据
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        // Starts from an empty list; the first request is a refresh of page 1 of the unfinished
        // tab.
        matches.clear();
        loadMatches(leagueId, finished, 1, pageSize, "onRefresh");

    }

    /**
     * Adapter over the activity's match list. It keeps the list it is given rather than a copy, so
     * the activity and the adapter change the same data.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<BallArt_Model.DataEntity.ListEntity> items;
        public OnRecyclerViewCallbackClickListener clickListener;

        public MyRecyclerAdapter(Context context, List<BallArt_Model.DataEntity.ListEntity> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the application context and no parent.
            View view = View.inflate(BaseApplication.getInstance(), R.layout.item_match_list, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindHolder((ViewHolder) holder, position);
        }

        /**
         * Every bind re-attaches click listeners that capture this position, so a recycled holder
         * always reports the row it currently shows.
         */
        public void bindHolder(final BallArtActivity.MyRecyclerAdapter.ViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position);
                }
            });
            holder.score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position);
                }
            });
            // Logos load through Glide tied to the application context rather than to this
            // activity.
            Glide.with(BaseApplication.getInstance())
                    .load(items.get(position).homeTeamLogo)
                    .into(holder.homeLogo);
            Glide.with(BaseApplication.getInstance())
                    .load(items.get(position).guestTeamLogo)
                    .into(holder.guestLogo);
            // Team names come straight from the item, and the score line below joins both scores
            // with a dash, so home 2 and guest 1 show as "2 - 1".
            holder.homeName.setText(items.get(position).homeTeamName);
            holder.guestName.setText(items.get(position).guestTeamName);

            //比分
            holder.score.setText(items.get(position).homeTeamScore + " - " + items.get(position).guestTeamScore);
            holder.leagueName.setText(items.get(position).leagueName);

            //第几轮
            if (TextUtils.isEmpty(items.get(position).round) || "0".equals(items.get(position).round)) {

                // An empty round or a round of "0" leaves the label blank; any other value is
                // wrapped, so round "5" shows as 第5轮.
                holder.roundText.setText("");

            } else {

                holder.roundText.setText("第" + items.get(position).round + "轮");

            }
            // Takes the six characters at indexes 10 to 15 of matchDate, which in "yyyy-MM-dd
            // HH:mm:ss" form gives " HH:mm". matchDate must be at least 16 characters long, or
            // substring throws.
            holder.hourText.setText(items.get(position).matchDate.substring(10, 16));

            // Maps each known status code to a fixed label; any other code shows the unknown-state
            // label followed by the number, so status 99 shows as 未知状态99.
            switch (items.get(position).status) {

                case 0:
                    holder.statusText.setText("未开始");
                    break;
                case 20:
                    holder.statusText.setText("已开始");
                    break;
                case 6:
                    holder.statusText.setText("上半场");
                    break;
                case 31:
                    holder.statusText.setText("半场");
                    break;
                case 7:
                    holder.statusText.setText("下半场");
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
                    holder.statusText.setText("未知状态" + items.get(position).status);
                    break;
            }
            // The test amounts to exactly two odds entries. Each one is routed by its oddTypeName
            // into the asian row or the europe row.
            if (items.get(position).oddDatas.size() > 0 && items.get(position).oddDatas.size() == 2) {  //如果返回的赔率数据都有的时候，判断返回的是欧赔还是亚赔 ，设置显示在不同的位置，依次类推。

                for (int i = 0; i < items.get(position).oddDatas.size(); i++) {
                    String oddTypeName = items.get(position).oddDatas.get(i).oddTypeName;

                    if ("亚".equals(oddTypeName)) {

                        holder.asianWin.setText(items.get(position).oddDatas.get(i).firstWinValue);
                        holder.asianDraw.setText(items.get(position).oddDatas.get(i).firstDrawValue);
                        holder.asianLoss.setText(items.get(position).oddDatas.get(i).firstLossValue);
                        //赔率类型名称
                        holder.asianTypeName.setText(items.get(position).oddDatas.get(i).oddTypeName);

                    }

                    if ("欧".equals(oddTypeName)) {
                        holder.europeWin.setText(items.get(position).oddDatas.get(i).firstWinValue);
                        holder.europeDraw.setText(items.get(position).oddDatas.get(i).firstDrawValue);
                        holder.europeLoss.setText(items.get(position).oddDatas.get(i).firstLossValue);
                        //赔率类型名称
                        holder.europeTypeName.setText(items.get(position).oddDatas.get(i).oddTypeName);
                    }
                }
            } else if (items.get(position).oddDatas.size() > 0 && items.get(position).oddDatas.size() == 1) { //如果返回的赔率数据只有一条，则通过oddTypeName字段判断返回的数据是亚赔还是欧赔

                // With a single entry, its type decides which row gets the values, and the other
                // row gets the 暂无 placeholder plus its own type label.
                String oddTypeName = items.get(position).oddDatas.get(0).oddTypeName;
                if ("亚".equals(oddTypeName)) {
                    holder.asianWin.setText(items.get(position).oddDatas.get(0).firstWinValue);
                    holder.asianDraw.setText(items.get(position).oddDatas.get(0).firstDrawValue);
                    holder.asianLoss.setText(items.get(position).oddDatas.get(0).firstLossValue);
                    //赔率类型名称
                    holder.asianTypeName.setText(items.get(position).oddDatas.get(0).oddTypeName);
                    holder.europeWin.setText("暂无");
                    holder.europeDraw.setText("暂无");
                    holder.europeLoss.setText("暂无");
                    //赔率类型名称
                    holder.europeTypeName.setText("欧");
                }

                if ("欧".equals(oddTypeName)) {
                    holder.europeWin.setText(items.get(position).oddDatas.get(0).firstWinValue);
                    holder.europeDraw.setText(items.get(position).oddDatas.get(0).firstDrawValue);
                    holder.europeLoss.setText(items.get(position).oddDatas.get(0).firstLossValue);
                    //赔率类型名称
                    holder.europeTypeName.setText(items.get(position).oddDatas.get(0).oddTypeName);
                    holder.asianWin.setText("暂无");
                    holder.asianDraw.setText("暂无");
                    holder.asianLoss.setText("暂无");
                    //赔率类型名称
                    holder.asianTypeName.setText("亚");

                }

            } else {  //没有可用的赔率数据时处理

                // Reached when there are no entries or more than two, so both rows show the
                // placeholder.
                holder.asianWin.setText("暂无");
                holder.asianDraw.setText("暂无");
                holder.asianLoss.setText("暂无");
                //赔率类型名称
                holder.asianTypeName.setText("亚");
                holder.europeWin.setText("暂无");
                holder.europeDraw.setText("暂无");
                holder.europeLoss.setText("暂无");
                //赔率类型名称
                holder.europeTypeName.setText("欧");
            }

            // The follow icon is hidden on every bind; the listener below is still attached to it.
            holder.addFocus.setVisibility(View.GONE);

            holder.addFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A stored isLogin value of "yes" sends the follow request; any other value
                    // opens LoginActivity instead.
                    JSONObject json = new JSONObject();
                    if ("yes".equals(SharedPreferencesUtils.getString2(context, "isLogin"))) {
                        String matchId = items.get(position).matchId;
                        String userId = SharedPreferencesUtils.getString2(context, "userId");
                        // A JSONException from put is only printed, and the request still goes out
                        // with whatever keys were added.
                        try {
                            json.put("matchId", matchId);
                            json.put("userId", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The stored token is appended to the request URL on every click, so it is
                        // read fresh each time.
                        String url = "https://b.api.example//addOrUpdAttention?appId=YOUR_APP_ID&accessToken=?appId=YOUR_APP_ID_2&accessToken=" + SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "token");
                        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson(url, json, new VolleyInterface() {
                            @Override
                            public void onError(VolleyError error) {
                                Log.i("TAGGG", error.toString());
                                // Any Volley failure ends with a short toast asking the user to
                                // check the network.
                                ToastUtils.showAppShortToast("当前操作执行失败,请检查网络");
                            }

                            @Override
                            public void onSuccess(JSONObject bean) {
                                System.out.println("是否关注:" + bean.toString());
                                // The reply is parsed into a GuanzhuBean; a null result skips the
                                // empty block that follows.
                                GuanzhuBean guanzhuBean = GsonTools.fromJson(bean.toString(), GuanzhuBean.class);
                                if (guanzhuBean != null) {

                                }
                            }
                        });
                        // postJson only builds the request; nothing is sent until it is added to
                        // the shared queue.
                        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so rows appended by addItems show up after the
            // next notify.
            return items.size();
        }

        public void setOnItemClickListener(OnRecyclerViewCallbackClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Appends into the shared list and redraws every row, rather than notifying only the
         * inserted range.
         */
        public void addItems(List<BallArt_Model.DataEntity.ListEntity> moreItems) {
            items.addAll(moreItems);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView asianWin;
            TextView asianDraw;
            TextView asianLoss;
            TextView asianTypeName;
            TextView europeWin;
            TextView europeDraw;
            TextView europeLoss;
            TextView europeTypeName;
            ImageView homeLogo;
            ImageView guestLogo;
            TextView homeName;
            TextView guestName;
            TextView score;
            TextView leagueName;
            TextView statusText;
            TextView hourText;
            TextView roundText;
            ImageView addFocus;

            /**
             * Looks each view up once when the holder is created, so binding a row needs no
             * further searches.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                homeLogo = (ImageView) itemView.findViewById(R.id.logo_team1_list);
                guestLogo = (ImageView) itemView.findViewById(R.id.logo_team2_list);
                addFocus = (ImageView) itemView.findViewById(R.id.match_add_foucs);
                homeName = (TextView) itemView.findViewById(R.id.tv_team1_list);
                guestName = (TextView) itemView.findViewById(R.id.tv_team2_list);
                score = (TextView) itemView.findViewById(R.id.tv_match_socre);
                leagueName = (TextView) itemView.findViewById(R.id.list_leagueName);
                roundText = (TextView) itemView.findViewById(R.id.tv_match_time);
                hourText = (TextView) itemView.findViewById(R.id.list_time_hour);
                statusText = (TextView) itemView.findViewById(R.id.tv_match_begin);
                asianTypeName = (TextView) itemView.findViewById(R.id.tv_typeName_1);
                europeTypeName = (TextView) itemView.findViewById(R.id.tv_typeName_2);
                asianWin = (TextView) itemView.findViewById(R.id.tv_firsr_win_1);
                asianDraw = (TextView) itemView.findViewById(R.id.tv_first_draw_1);
                asianLoss = (TextView) itemView.findViewById(R.id.tv_first_lose_1);
                europeWin = (TextView) itemView.findViewById(R.id.tv_firsr_win_2);
                europeDraw = (TextView) itemView.findViewById(R.id.tv_firsr_draw_2);
                europeLoss = (TextView) itemView.findViewById(R.id.tv_firsr_lose_2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every pending request, so no callback touches the views or the dialog
        // after the activity is destroyed.
        if (subscriptions != null)
            subscriptions.clear();
    }
}
