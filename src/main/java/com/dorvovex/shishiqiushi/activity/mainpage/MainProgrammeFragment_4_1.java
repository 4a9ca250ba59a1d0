/*
 * Shows a paged list of recommended programmes filtered by a play type (gameType). It fetches six
 * products per page from searchMainProgramme and writes per-category counts into the parent
 * fragment's tab titles. Refreshes from pull-to-refresh, onResume or refresh() start again at page
 * 1 and build a new adapter, while load-more asks for the next page and appends it. In
 * handleResponse, each product's ADV_LIST JSON string is parsed into a TeamValueModel and
 * collected in teamValues, which the adapter reads by row position; MATCH_LIST is parsed while a
 * row is bound, to build the match titles. The fragment and the adapter share one teamValues list
 * object, so clearing or appending it in the fragment is seen by the adapter.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mime.ExpertHomepageActivity;
import com.dorvovex.shishiqiushi.base.AFragment;
import com.dorvovex.shishiqiushi.bean.MainProgrammeRequest_Model;
import com.dorvovex.shishiqiushi.bean.MainProgrammeResponse_Model;
import com.dorvovex.shishiqiushi.bean.TeamValueModel;
import com.dorvovex.shishiqiushi.bean.TeamValueModel2;
import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex_common.irecyclerview.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;

/**
 * 首页
 */

public class MainProgrammeFragment_4_1 extends AFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Filled by ButterKnife.bind in onCreateView; this list gives pull-to-refresh and the
     * load-more footer, and hosts the adapter.
     */
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    /**
     * Empty-state text, shown in place of the list when page 1 is empty or the server reports an
     * error.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Sent as the value of the JCWF request attribute; it is read on every load, so a change takes
     * effect with the next request.
     */
    public String gameType = "11";
    /**
     * Number of the last page asked for; load-more increments it before the request, and a failed
     * load-more decrements it back.
     */
    public int currentPage = 1;
    /**
     * Store ID used by the last refresh, passed again on each load-more so later pages keep the
     * same filter; "" means unfiltered.
     */
    private String storeFilter = "";
    private Gson gson;
    private LoadMoreFooterView loadMoreFooter;
    private MainProgrammeFragment_4_1Adapter adapter;
    /**
     * Enclosing MainProgrammeFragment, whose tablayout receives the counts; set in initView, and
     * updateTabCounts needs it non-null.
     */
    private MainProgrammeFragment parentFragment;
    /**
     * Scratch object reused while parsing each ADV_LIST entry; it only has meaning inside
     * handleResponse.
     */
    private TeamValueModel.DataBean.AttributesBean currentAttributes;
    /**
     * One TeamValueModel for each parsed ADV_LIST string, kept in product order, appended across
     * pages and cleared on refresh.
     */
    List<TeamValueModel> teamValues = new ArrayList<>();
    /**
     * Raw ADV_LIST strings from the current response only; cleared at the start of each
     * handleResponse.
     */
    List<String> advLists = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        tvStatus.setText("暂无比分方案");

        gson = new Gson();
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        // onLoadMore also checks the footer status, so enabling load-more here does not by itself
        // start requests.
        iRecyclerView.setLoadMoreEnabled(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(inflater.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//默认竖向加载
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // Casting getParentFragment means this fragment must be hosted as a child of
        // MainProgrammeFragment, or this line throws ClassCastException.
        parentFragment = (MainProgrammeFragment) getParentFragment();

        teamValues.clear();
    }

    /**
     * True filters by the user ID saved in shared preferences under "userId", false loads
     * unfiltered; because the type is "onRefresh", either way replaces storeFilter. Unlike
     * onRefresh, it leaves the footer status as it is.
     */
    public void refresh(boolean userId) {
        currentPage = 1;
        loadData(1, gameType, "onRefresh", userId ? SharedPreferencesUtils.getString2(getActivity(), "userId") : "");
    }

    @Override
    public void onRefresh() {
        // Hiding the footer resets any THE_END state, so that onLoadMore can run again after the
        // list is reloaded.
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        // Pull-to-refresh always loads unfiltered, and this also clears storeFilter for later
        // pages.
        loadData(currentPage, gameType, "onRefresh", "");
    }

    @Override
    public void onLoadMore() {
        // Only a GONE or error footer lets a request start, so at most one load-more runs at a
        // time and none run after THE_END.
        if (loadMoreFooter.isGoneOrError()) {
            // pageSize is 6, so fewer than 6 rows means page 1 already held everything. The
            // adapter exists only after a refresh that returned products.
            if (adapter.getItemCount() >= 6) { //到底数据不满一页,则无底显示
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                currentPage++;
                loadData(currentPage, gameType, "onLoadMore", storeFilter);
            }
        }
    }

    /**
     * The currentPage parameter hides the field: inside the callbacks it is the page that was
     * requested, and the field is reached through MainProgrammeFragment_4_1.this.
     */
    private void loadData(final int currentPage, String gameType, final String type, String userId) {
        List<MainProgrammeRequest_Model.AttributesBean> attributes = new ArrayList<>();
        attributes.add(new MainProgrammeRequest_Model.AttributesBean("JCWF", gameType));

        MainProgrammeRequest_Model mainProgrammeRequestModel = new MainProgrammeRequest_Model();
        mainProgrammeRequestModel.accessToken = SharedPreferencesUtils.getString2(getActivity(), "token");
        mainProgrammeRequestModel.currentPage = currentPage + "";
        // Must stay equal to the 6 that onLoadMore checks against, or the check for a full first
        // page is wrong.
        mainProgrammeRequestModel.pageSize = "6";
        mainProgrammeRequestModel.attributes = attributes;
        // storeId is set only for a non-empty ID, so "" leaves it unset and the search is
        // unfiltered.
        if (!TextUtils.isEmpty(userId)) {
            mainProgrammeRequestModel.storeId = userId;
        }
        // Only refreshes change storeFilter; load-more passes storeFilter back in, so the filter
        // stays the same across pages.
        if ("onRefresh".equals(type)) {
            storeFilter = userId;
        }
        Subscription subscription = Retrofit_RequestUtils.getApiService().searchMainProgramme(mainProgrammeRequestModel)
                .compose(new Transformers<MainProgrammeResponse_Model>())
                .subscribe(new Subscriber<MainProgrammeResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // After a failed load-more, the footer goes back to GONE and the page
                        // counter is rolled back. For example, if page 3 fails the field returns
                        // to 2, and the next scroll asks for page 3 again. A failed refresh leaves
                        // the list as it was.
                        if ("onLoadMore".equals(type)) {
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            MainProgrammeFragment_4_1.this.currentPage--;
                        }
                    }

                    @Override
                    public void onNext(MainProgrammeResponse_Model mainProgrammeResponseModel) {
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // errcode "0" means success; any other code hides the list, shows the
                        // empty state and toasts errmsg with "X" appended.
                        if ("0".equals(mainProgrammeResponseModel.errcode)) {
                            // Counts are updated even when the page is empty, so the tabs match
                            // the server whatever it returns.
                            updateTabCounts(mainProgrammeResponseModel.data.count);
                            if (mainProgrammeResponseModel.data.products.size() > 0) {
                                handleResponse(mainProgrammeResponseModel.data, type);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // This is the requested page: an empty page 1 swaps the list for
                                // the empty-state text, while an empty later page keeps the rows
                                // and shows the end footer.
                                if (currentPage == 1) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            tvStatus.setVisibility(View.VISIBLE);
                            iRecyclerView.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), mainProgrammeResponseModel.errmsg + "X", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        addToCompositeSubscription(subscription);
    }

    /**
     * Builds eight titles in a fixed order, each made of a label, a newline and its count; for
     * example, a dg of 3 gives "单关\n3". Tab i gets tabTitles[i], so the parent's tablayout must
     * have at most eight tabs, in this order.
     */
    private void updateTabCounts(MainProgrammeResponse_Model.DataBeanX.CountBean countBean) {
        String[] tabTitles = {
                "全部\n" + countBean.all,
                "单关\n" + countBean.dg,
                "2串1\n" + countBean.count21,
                "3串1\n" + countBean.count31,
                "比分\n" + countBean.bf,
                "总进球\n" + countBean.zjq,
                "半全场\n" + countBean.bqc,
                "我的方案\n" + countBean.my
        };

        for (int i = 0; i < parentFragment.tablayout.getTabCount(); i++) {
            parentFragment.tablayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    /**
     * Runs only for a non-empty page. It parses this page's ADV_LIST strings into teamValues
     * before the adapter is built or extended, so each new row finds its entry when it is bound.
     */
    private void handleResponse(MainProgrammeResponse_Model.DataBeanX dataBeanX, String type) {
        //上面的tab上的数量
        updateTabCounts(dataBeanX.count);

        // a refreshed list starts over, so the match data must start over too
        if ("onRefresh".equals(type)) {
            teamValues.clear();
        }

        // Takes only the first ADV_LIST attribute of each product (break); a product without one
        // adds nothing to advLists.
        advLists.clear();
        for (int i = 0; i < dataBeanX.products.size(); i++) {
            for (int j = 0; j < dataBeanX.products.get(i).attributes.size(); j++) {
                if ("ADV_LIST".equals(dataBeanX.products.get(i).attributes.get(j).key)) {
                    advLists.add(dataBeanX.products.get(i).attributes.get(j).value);
                    break;
                }
            }
        }

        for (int i = 0; i < advLists.size(); i++) {
            String advList = advLists.get(i);
            // With the raw List.class, Gson returns each JSON object as a LinkedTreeMap in
            // document order; the string must be a JSON array of objects, and each object becomes
            // one AttributesBean, that is, one match.
            List<LinkedTreeMap> advListT = gson.fromJson(advList, List.class);
            TeamValueModel.DataBean dataBean = new TeamValueModel.DataBean();
            TeamValueModel teamValueModel = new TeamValueModel();
            List<TeamValueModel.DataBean.AttributesBean> attributes = new ArrayList<>();

            for (int j = 0; j < advListT.size(); j++) {
                LinkedTreeMap listTU = advListT.get(j);
                currentAttributes = new TeamValueModel.DataBean.AttributesBean();
                List<TeamValueModel.DataBean.AttributesBean.ContentBean> content = new ArrayList<>();
                content.clear();
                // Entries are read as String to String. XID, MID, HTEAM and ATEAM go to fields,
                // while categories and LET are dropped, and every other key becomes a ContentBean
                // in JSON order. For example, {"XID":"x","A":"1.5","B":"3.2","LET":"-1"} gives
                // content [(A,1.5),(B,3.2)].
                Set<Map.Entry<String, String>> entries = listTU.entrySet();
                for (Map.Entry<String, String> vo : entries) {
                    if ("XID".equals(vo.getKey())) {
                        currentAttributes.XID = vo.getValue();
                    } else if ("MID".equals(vo.getKey())) {
                        currentAttributes.MID = vo.getValue();
                    } else if ("HTEAM".equals(vo.getKey())) {
                        currentAttributes.HTEAM = vo.getValue();
                    } else if ("ATEAM".equals(vo.getKey())) {
                        currentAttributes.ATEAM = vo.getValue();
                    } else if (!"categories".equals(vo.getKey()) && !"LET".equals(vo.getKey())) {
                        TeamValueModel.DataBean.AttributesBean.ContentBean contentBean = new TeamValueModel.DataBean.AttributesBean.ContentBean(vo.getKey(), vo.getValue());
                        content.add(contentBean);
                    }
                    currentAttributes.content = content;
                }
                attributes.add(currentAttributes);
                dataBean.attributes = attributes;
            }
            // One TeamValueModel for each ADV_LIST string, added after those of earlier pages.
            teamValueModel.data = dataBean;
            teamValues.add(teamValueModel);
        }
        Log.i("TAG", teamValues.size() + "数量");

        //填充UI
        if (dataBeanX.products != null) {
            // A refresh builds a new adapter on this page's products and the shared teamValues
            // list, which replaces the previous adapter and its rows.
            if ("onRefresh".equals(type)) {
                if ("onLoadMore".equals(type) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new MainProgrammeFragment_4_1Adapter(getActivity(), dataBeanX.products, teamValues);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(type)) {
                if (dataBeanX.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addProducts(dataBeanX.products, teamValues);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills this fragment's @BindView fields from the view inflated by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Inner class, so bindHolder uses the fragment's gson. Each row shows one product, the match
     * data at the same index in teamValues, and the product's MATCH_LIST.
     */
    public class MainProgrammeFragment_4_1Adapter extends RecyclerView.Adapter<MainProgrammeFragment_4_1Adapter.ViewHolder> {
        public FragmentActivity activity;
        /**
         * The list given at construction, which addProducts extends in place; its size is the row
         * count.
         */
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;
        /**
         * The same list object as the fragment's teamValues, read with the row position as index.
         */
        public List<TeamValueModel> teamValues;

        public MainProgrammeFragment_4_1Adapter(FragmentActivity activity, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.activity = activity;
            this.products = products;
            this.teamValues = teamValues;
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        @Override
        public MainProgrammeFragment_4_1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public MainProgrammeFragment_4_1Adapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
            // Each row inflates the same layout; the ViewHolder constructor then binds its views
            // through the generated ViewHolder_ViewBinding.
            View view = View.inflate(activity, R.layout.mainprogrammefragment_alladapter, null);
            return new MainProgrammeFragment_4_1Adapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        /**
         * Fills a row from products.get(position) and teamValues.get(position). Views that can be
         * hidden are set VISIBLE or INVISIBLE each time; INVISIBLE keeps their space, so the row
         * layout does not shift.
         */
        public void bindHolder(final ViewHolder holder, final int position) {
            // Tapping the right-hand block opens MainProgrammeDetailActivity with the product's
            // productId as the "productId" extra.
            holder.llright2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(activity, "productId", products.get(position).productId, MainProgrammeDetailActivity.class);
                }
            });

            //本月推*单  命中*单   收益%
            String str = "本月推"
                    + (products.get(position).storeInfo.totalNum != null ? products.get(position).storeInfo.totalNum : "0") + "单  "
                    + "命中"
                    + (products.get(position).storeInfo.winNum != null ? products.get(position).storeInfo.winNum : "0") + "单   "
                    + "收益" + products.get(position).storeInfo.profitRate / 100F + "%";
            // For totalNum "12", winNum "5" and a profitRate of 2500, str is "本月推12单  命中5单
            // 收益25.0%". This gives index 5, index2 9, lastIndexOf 11 and lastIndexOf2 15.
            int index = str.indexOf("单");
            int index2 = str.lastIndexOf("中");
            int lastIndexOf = str.lastIndexOf("单");
            int lastIndexOf2 = str.lastIndexOf("收");
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            // With those numbers the spans cover [5,6), [0,3), [11,14), [6,10) and [15,17), so
            // only the fixed words get #4a4a4a. The counts and the rate keep the TextView's own
            // colour.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), lastIndexOf, lastIndexOf + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index2 - 3, index2 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), lastIndexOf2, lastIndexOf2 + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvInfo.setText(style);

            holder.tvEndtime.setText("截止:" + DateUtils.formatAsTime(products.get(position).closingTime));
            holder.tvName.setText(products.get(position).storeInfo.name);
            GlideUtils.loadImage(activity, holder.tvImage, products.get(position).storeInfo.headImg);
            // Tapping the avatar opens ExpertHomepageActivity with the product's storeId as the
            // "userId" extra.
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityExtraUtils.startActivityWithExtra(activity, "userId", products.get(position).storeId, ExpertHomepageActivity.class);
                }
            });

            if (products.get(position).storeInfo.recentResult != null) {
                // The grid gets a new MainProgrammeFragmentGridAdapter only when recentResult is
                // non-null.
                holder.gridView.setAdapter(new MainProgrammeFragmentGridAdapter(activity, products.get(position).storeInfo.recentResult));
            }
            // The first AttributesBean fills the team-1 row and the second fills the team-2 row.
            // Each option shows the label that Constants.betOptionLabels gives for its key, next
            // to its value.
            if (teamValues != null && teamValues.size() > 0 && teamValues.get(position).data != null && teamValues.get(position).data.attributes != null) {
                List<TeamValueModel.DataBean.AttributesBean> attributes = teamValues.get(position).data.attributes;
                // The first option of match 1 goes in rr1_left and is shown only when content has
                // an entry there with a non-null key.
                if (attributes.get(0) != null && attributes.get(0).content.size() >= 1 && attributes.get(0).content.get(0).key != null) {
                    holder.tv_team1_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(0).key));
                    holder.tv_team1_context1_right.setText(teamValues.get(position).data.attributes.get(0).content.get(0).value);
                    holder.rr1_left.setVisibility(View.VISIBLE);
                } else {
                    holder.rr1_left.setVisibility(View.INVISIBLE);
                }
                if (attributes.get(0) != null && attributes.get(0).content.size() >= 2 && attributes.get(0).content.get(1).key != null) {
                    holder.rr1_right.setVisibility(View.VISIBLE);
                    holder.tv_team1_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(1).key));
                    holder.tv_team1_context2_right.setText(teamValues.get(position).data.attributes.get(0).content.get(1).value);
                } else {
                    holder.rr1_right.setVisibility(View.INVISIBLE);
                }
                // The third option only switches tv_team1_context3 between visible and invisible;
                // its text is not set here.
                if (attributes.get(0) != null && attributes.get(0).content.size() >= 3 && attributes.get(0).content.get(2).key != null) {
                    holder.tv_team1_context3.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_team1_context3.setVisibility(View.INVISIBLE);
                }
                // With a second match the team-2 row is used; otherwise the whole second row is
                // hidden.
                if (attributes.size() >= 2) {
                    holder.tv_team2.setVisibility(View.VISIBLE);
                    if (attributes.get(1) != null && attributes.get(1).content.size() >= 1 && attributes.get(1).content.get(0).key != null) {
                        holder.rr2_left.setVisibility(View.VISIBLE);
                        holder.tv_team2_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(0).key));
                        holder.tv_team2_context1_right.setText(teamValues.get(position).data.attributes.get(1).content.get(0).value);
                    } else {
                        holder.rr2_left.setVisibility(View.INVISIBLE);
                    }
                    if (attributes.get(1) != null && attributes.get(1).content.size() >= 2 && attributes.get(1).content.get(1).key != null) {
                        holder.tv_team2_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(1).key));
                        holder.tv_team2_context2_right.setText(teamValues.get(position).data.attributes.get(1).content.get(1).value);
                        holder.rr2_right.setVisibility(View.VISIBLE);
                    } else {
                        holder.rr2_right.setVisibility(View.INVISIBLE);
                    }
                    if (attributes.get(0) != null && attributes.get(1).content.size() >= 3 && attributes.get(1).content.get(2).key != null) {
                        holder.tv_team2_context3.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.rr2_left.setVisibility(View.INVISIBLE);
                    holder.rr2_right.setVisibility(View.INVISIBLE);
                    holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                    holder.tv_team2.setVisibility(View.INVISIBLE);
                }
            }

            //填充UI
            for (int i = 0; i < products.get(position).attributes.size(); i++) {
                // MATCH_LIST is parsed with the fragment's gson into TeamValueModel2 entries,
                // which give the match title lines.
                if ("MATCH_LIST".equals(products.get(position).attributes.get(i).key)) {
                    String matchList = products.get(position).attributes.get(i).value;
                    TeamValueModel2[] teamValueModels = gson.fromJson(matchList, TeamValueModel2[].class);
                    String LETA1 = "";
                    String LETB1 = "";
                    // Two or more matches fill both titles from the first two; otherwise only
                    // tv_team1 is set, and the array must still have at least one element.
                    if (teamValueModels.length >= 2) {
                        if (teamValueModels[0].LET != null)
                            LETA1 = "(" + teamValueModels[0].LET + ")";
                        if (teamValueModels[1].LET != null)
                            LETB1 = "(" + teamValueModels[1].LET + ")";
                        // Title is getWeekdayName(first six characters of XID) + characters 6 to 8
                        // of XID + " " + HTEAM + "(LET)" when LET is set + " VS " + ATEAM, so XID
                        // needs at least nine characters.
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValueModels[0].XID.substring(0, 6)) + teamValueModels[0].XID.substring(6, 9) + " " + teamValueModels[0].HTEAM + LETA1 + " VS " + teamValueModels[0].ATEAM);
                        holder.tv_team2.setText(DateUtils.getWeekdayName(teamValueModels[1].XID.substring(0, 6)) + teamValueModels[1].XID.substring(6, 9) + " " + teamValueModels[1].HTEAM + LETB1 + " VS " + teamValueModels[1].ATEAM);
                    } else {
                        if (teamValueModels[0].LET != null)
                            LETA1 = "(" + teamValueModels[0].LET + ")";
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValueModels[0].XID.substring(0, 6)) + teamValueModels[0].XID.substring(6, 9) + " " + teamValueModels[0].HTEAM + LETA1 + " VS " + teamValueModels[0].ATEAM);
                    }
                }

                // ODDS is shown with a "倍" suffix; JCWF_11 fills tvRank, or "暂无" when it is empty.
                if ("ODDS".equals(products.get(position).attributes.get(i).key)) {
                    holder.tv_beishu.setText(products.get(position).attributes.get(i).value + "倍");
                }
                if ("JCWF_11".equals(products.get(position).attributes.get(i).key)) {
                    holder.tvRank.setText(TextUtils.isEmpty(products.get(position).attributes.get(i).value) ? "暂无" : products.get(position).attributes.get(i).value);
                }

                StringBuilder builderStrs = new StringBuilder();
                // Each play code found in the value adds one label, checked by substring. For
                // example, "1.1,3.1" gives "[ 单关 3串一 ] ".
                if ("PLAY_TYPE".equals(products.get(position).attributes.get(i).key)) {
                    builderStrs.append("[ ");
                    if (products.get(position).attributes.get(i).value.contains("1.1")) {
                        builderStrs.append("单关 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("2.1")) {
                        builderStrs.append("2串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("3.1")) {
                        builderStrs.append("3串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("4.1")) {
                        builderStrs.append("4串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("5.1")) {
                        builderStrs.append("5串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("6.1")) {
                        builderStrs.append("6串一 ");
                    }
                    builderStrs.append("] ");

                    // The title uses the last six characters of the PLAY_TYPE attribute's
                    // productId, so that ID needs at least six characters.
                    String tailNumToHead = products.get(position).attributes.get(i).productId;
                    holder.tvTitle.setText("推荐方案尾号："+tailNumToHead.substring(tailNumToHead.length()-6,tailNumToHead.length()));
                    holder.tv_fangsi.setText(builderStrs.toString());
                }
            }
            // A visible value of 1 hides both masks; any other value shows them, with the text
            // chosen by visibleType.
            if (products.get(position).visible == 1) {//为1是显示方案
                holder.tv_hide_1.setVisibility(View.GONE);
                holder.tv_hide_2.setVisibility(View.GONE);
            } else {
                holder.tv_hide_1.setVisibility(View.VISIBLE);
                holder.tv_hide_2.setVisibility(View.VISIBLE);
                if (products.get(position).visibleType == 1) {//1截止可见，2结算可见
                    holder.tv_hide_1.setText("截止可见");
                    holder.tv_hide_2.setText("截止可见");
                } else if (products.get(position).visibleType == 2) {//1截止可见，2结算可见
                    holder.tv_hide_1.setText("结算可见");
                    holder.tv_hide_2.setText("结算可见");
                }
            }
        }

        /**
         * Appends to the adapter's products list in place and redraws every row; the matching
         * match data is already in the shared teamValues list.
         */
        public void addProducts(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.products.addAll(products);
            notifyDataSetChanged();
        }


        /**
         * Fields are package-private so that the generated ViewHolder_ViewBinding can assign and
         * clear them directly.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_hide_1)
            TextView tv_hide_1;
            @BindView(R.id.tv_hide_2)
            TextView tv_hide_2;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_endtime)
            TextView tvEndtime;
            @BindView(R.id.tv_rank)
            TextView tvRank;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_image)
            CircleImageView tvImage;
            @BindView(R.id.llright2)
            LinearLayout llright2;
            @BindView(R.id.tv_info)
            TextView tvInfo;
            @BindView(R.id.gridView)
            MyGridView gridView;
            @BindView(R.id.tv_beishu)
            TextView tv_beishu;
            @BindView(R.id.tv_fangsi)
            TextView tv_fangsi;
            @BindView(R.id.tv_team1)
            TextView tv_team1;
            @BindView(R.id.tv_team2)
            TextView tv_team2;
            @BindView(R.id.tv_team1_context3)
            TextView tv_team1_context3;
            @BindView(R.id.tv_team1_context1_left)
            TextView tv_team1_context1_left;
            @BindView(R.id.tv_team1_context1_right)
            TextView tv_team1_context1_right;
            @BindView(R.id.tv_team1_context2_left)
            TextView tv_team1_context2_left;
            @BindView(R.id.tv_team1_context2_right)
            TextView tv_team1_context2_right;
            @BindView(R.id.tv_team2_context1_left)
            TextView tv_team2_context1_left;
            @BindView(R.id.tv_team2_context1_right)
            TextView tv_team2_context1_right;
            @BindView(R.id.tv_team2_context2_left)
            TextView tv_team2_context2_left;
            @BindView(R.id.tv_team2_context2_right)
            TextView tv_team2_context2_right;
            @BindView(R.id.tv_team2_context3)
            TextView tv_team2_context3;
            @BindView(R.id.rr1_left)
            RelativeLayout rr1_left;
            @BindView(R.id.rr1_right)
            RelativeLayout rr1_right;
            @BindView(R.id.rr2_left)
            RelativeLayout rr2_left;
            @BindView(R.id.rr2_right)
            RelativeLayout rr2_right;
            @BindView(R.id.llll)
            LinearLayout llll;

            public ViewHolder(View view) {
                super(view);
                // Runs the generated ViewHolder_ViewBinding constructor, which throws if a
                // required view is missing from the row layout.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Every resume reloads page 1 unfiltered: it clears teamValues, hides the footer, resets the
     * page counter and, through the "onRefresh" type, resets storeFilter to "".
     */
    @Override
    public void onResume() {
        super.onResume();
        //刷新列表
        teamValues.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        loadData(currentPage, gameType, "onRefresh", "");
    }
}
