/*
 * Shows a paged, pull-to-refresh list of 2串1 betting schemes fetched with PLAY_TYPE 2.1, and keeps
 * the parent fragment's tab labels updated with per-category counts. onRefresh, refresh and
 * onResume reset the page to 1, clear teamValues and call loadProducts with the "onRefresh"
 * action; onLoadMore advances page and uses "onLoadMore". A successful non-empty response goes to
 * handleProducts, which parses each product's ADV_LIST JSON into teamValues and then either
 * installs a new adapter or appends rows. The inner adapter renders each row from its product and
 * from the teamValues entry at the same position, and its ViewHolder is filled by the generated
 * binding class.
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

/**
 * The fragment implements the IRecyclerView refresh and load-more callbacks itself; initView
 * registers this instance for both.
 */
public class MainProgrammeFragment_2_1 extends AFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * 1-based page index. It is reset to 1 by onRefresh, refresh and onResume, and only onLoadMore
     * increments it; a failed load-more steps it back.
     */
    public int page = 1;
    /**
     * storeId filter of the last first-page load, reused by onLoadMore.
     */
    private String loadMoreStoreId = "";
    /**
     * Sent as the PLAY_TYPE attribute of every request this fragment makes.
     */
    public String playType = "2.1";
    /**
     * Filled by ButterKnife.bind in onCreateView. onError and onNext check it for null before they
     * stop the spinner.
     */
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * A new instance is created on each non-empty "onRefresh" response, and "onLoadMore" responses
     * append to it.
     */
    private MainProgrammeFragment_2_1Adapter adapter;
    /**
     * Taken from the recycler in initView. Its status (GONE, LOADING, ERROR or THE_END) gates
     * onLoadMore.
     */
    private LoadMoreFooterView footer;
    private Gson gson;
    private MainProgrammeFragment parentFragment;
    /**
     * Grows by one entry per ADV_LIST found in each response and is cleared in initView, onRefresh,
     * refresh and onResume. The adapter holds this same list object and indexes it by row position.
     */
    List<TeamValueModel> teamValues = new ArrayList<>();
    /**
     * Holds the raw ADV_LIST JSON strings of the latest response only; it is cleared at the start
     * of every handleProducts call.
     */
    List<String> advList = new ArrayList<>();
    /**
     * Scratch holder that handleProducts reassigns for each match map; after parsing it refers to
     * the last match built.
     */
    private TeamValueModel.DataBean.AttributesBean attributes;

    /**
     * Builds a request for page index with the given play type and hands the subscription to
     * addToCompositeSubscription. action is passed through to the callbacks, which use it to
     * decide whether the results replace the list or extend it. A non-empty id limits the results
     * to that storeId.
     */
    private void loadProducts(final int index, String playType, final String action, String id) {
        List<MainProgrammeRequest_Model.AttributesBean> list = new ArrayList<>();

        list.add(new MainProgrammeRequest_Model.AttributesBean("PLAY_TYPE", playType));
        MainProgrammeRequest_Model params = new MainProgrammeRequest_Model();
        params.accessToken = SharedPreferencesUtils.getString2(getActivity(), "token");
        // Page number and page size travel as strings. The page size of 6 matches the threshold
        // that onLoadMore checks.
        params.currentPage = index + "";
        params.pageSize = "6";
        params.attributes = list;

        // Both null and "" skip the filter, so onResume's null and onRefresh's "" request the same
        // unfiltered list.
        if (!TextUtils.isEmpty(id)) {
            params.storeId = id;
        }
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().searchMainProgramme(params)
                .compose(new Transformers())
                .subscribe(new Subscriber<MainProgrammeResponse_Model>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The response can arrive after the view is gone, hence the null check. A
                        // failed request stops the refresh spinner; a failed load-more also puts
                        // the footer in error and steps the page back.
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        if ("onLoadMore".equals(action) && footer != null) {
                            footer.setStatus(LoadMoreFooterView.Status.ERROR);
                            page--;
                        }
                    }

                    @Override
                    public void onNext(MainProgrammeResponse_Model mainProgrammeResponse_model) {
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // Only errcode "0" counts as success. Any other code hides the list behind
                        // tvStatus and shows errmsg in a toast.
                        if ("0".equals(mainProgrammeResponse_model.errcode)) {
                            // Tab counts are updated from every successful response, even one with
                            // no products.
                            updateTabTitles(mainProgrammeResponse_model.data.count);
                            if (mainProgrammeResponse_model.data.products.size() > 0) {
                                handleProducts(mainProgrammeResponse_model.data, action);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // An empty first page shows the empty-state text. An empty later
                                // page keeps the rows already shown and only marks the footer as
                                // finished.
                                if (index == 1) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                footer.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            tvStatus.setVisibility(View.VISIBLE);
                            iRecyclerView.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), mainProgrammeResponse_model.errmsg + "X", Toast.LENGTH_SHORT).show();

                        }
                    }
                }));
    }

    /**
     * Builds a two-line label per tab, e.g. count.count21 = 5 gives "2串1" over "5". Tab i takes
     * titles[i], so the parent's tab layout must have at most eight tabs.
     */
    private void updateTabTitles(MainProgrammeResponse_Model.DataBeanX.CountBean count) {
        String a = "全部\n" + count.all, b = "单关\n" + count.dg, c = "2串1\n" + count.count21,
                d = "3串1\n" + count.count31, e = "比分\n" + count.bf, f = "总进球\n" + count.zjq, g = "半全场\n" + count.bqc, h = "我的方案\n" + count.my;
        String[] titles = {a, b, c, d, e, f, g, h};
        // The loop runs over the parent's tabs, not over titles. It goes through parentFragment,
        // so initView must have run first.
        for (int i = 0; i < parentFragment.tablayout.getTabCount(); i++) {
            parentFragment.tablayout.getTabAt(i).setText(titles[i]);
        }

    }

    /**
     * Turns one response's products into teamValues entries, then updates the adapter according to
     * action. Each product contributes at most one ADV_LIST string, the first such attribute,
     * because of the break. Products without one add nothing, so teamValues lines up with row
     * positions only when every product carries ADV_LIST.
     */
    private void handleProducts(MainProgrammeResponse_Model.DataBeanX data, String action) {
        updateTabTitles(data.count);
        advList.clear();
        for (int i = 0; i < data.products.size(); i++) {
            for (int j = 0; j < data.products.get(i).attributes.size(); j++) {
                if ("ADV_LIST".equals(data.products.get(i).attributes.get(j).key)) {
                    advList.add(data.products.get(i).attributes.get(j).value);
                    break;
                }
            }
        }
        for (int i = 0; i < advList.size(); i++) {
            String s = advList.get(i);
            // Each string is a JSON array of objects, one per match. Gson reads it untyped as a
            // List of LinkedTreeMap, which keeps the JSON key order, so content entries appear in
            // the order the server sent them.
            List list = gson.fromJson(s, List.class);
            TeamValueModel.DataBean dataBean = new TeamValueModel.DataBean();
            TeamValueModel model = new TeamValueModel();
            List<TeamValueModel.DataBean.AttributesBean> list_teamValueModels = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                LinkedTreeMap map = (LinkedTreeMap) list.get(j);
                attributes = new TeamValueModel.DataBean.AttributesBean();
                List<TeamValueModel.DataBean.AttributesBean.ContentBean> content = new ArrayList<>();
                content.clear();
                // XID, MID, HTEAM and ATEAM go to their own fields, categories and LET are
                // dropped, and every other key becomes a ContentBean. For example,
                // {"XID":"x","LET":"-1","K":"3"} gives XID "x" and content [K=3]. Each value is
                // cast to String, so a JSON number, which untyped Gson parsing reads as Double,
                // would throw ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if ("XID".equals(entry.getKey())) {
                        attributes.XID = (String) entry.getValue();
                    } else if ("MID".equals(entry.getKey())) {
                        attributes.MID = (String) entry.getValue();
                    } else if ("HTEAM".equals(entry.getKey())) {
                        attributes.HTEAM = (String) entry.getValue();
                    } else if ("ATEAM".equals(entry.getKey())) {
                        attributes.ATEAM = (String) entry.getValue();
                    } else if (!"categories".equals(entry.getKey()) && !"LET".equals(entry.getKey())) {
                        content.add(new TeamValueModel.DataBean.AttributesBean.ContentBean((String) entry.getKey(), (String) entry.getValue()));
                    }
                    // This runs on every entry, but it assigns the same content list each time, so
                    // the result is the same as one assignment after the loop.
                    attributes.content = content;
                }

                // One AttributesBean per match, in array order. bindItem reads index 0 and index 1
                // as the first and second match.
                list_teamValueModels.add(attributes);
                dataBean.attributes = list_teamValueModels;

            }
            model.data = dataBean;
            // Appended rather than replaced, so the list keeps entries from earlier pages until
            // one of the resets empties it.
            teamValues.add(model);

        }
        Log.i("TAG", teamValues.size() + "数量");
        if (data.products != null) {
            if ("onRefresh".equals(action)) {
                if ("onLoadMore".equals(action) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // A refresh installs a new adapter over this response's own product list, and
                    // later load-more pages extend that list in place.
                    adapter = new MainProgrammeFragment_2_1Adapter(getActivity(), data.products, teamValues);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(action)) {
                if (data.products.size() > 0) {
                    footer.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addItems(data.products, teamValues);
                } else {
                    footer.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Starts only when the footer is idle or in error, so no second request goes out while one
        // is LOADING or after THE_END. It also needs at least one full page of 6 rows, so a
        // shorter first page never loads more.
        if (footer.isGoneOrError() && adapter.getItemCount() >= 6) {
            footer.setStatus(LoadMoreFooterView.Status.LOADING);
            // The page is advanced before the request and rolled back in onError if it fails.
            page++;
            loadProducts(page, playType, "onLoadMore", loadMoreStoreId);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        // Empty-state text, shown when the first page has no products.
        tvStatus.setText("暂无2串1方案");
        gson = new Gson();
        // The cast assumes IRecyclerView's load-more footer view is a LoadMoreFooterView.
        footer = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // This fragment must be a child of MainProgrammeFragment, or the cast fails.
        // updateTabTitles writes the tab labels through this reference.
        parentFragment = (MainProgrammeFragment) getParentFragment();
        teamValues.clear();

    }

    /**
     * Reloads page 1. showMineOnly true sends the stored userId as storeId; false sends "" and so
     * applies no filter.
     */
    public void refresh(boolean showMineOnly) {
        page = 1;
        teamValues.clear();
        String id = showMineOnly ? SharedPreferencesUtils.getString2(getActivity(), "userId") : "";
        loadMoreStoreId = id;
        loadProducts(1, playType, "onRefresh", id);
    }

    @Override
    public void onRefresh() {
        teamValues.clear();
        footer.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadMoreStoreId = "";
        loadProducts(page, playType, "onRefresh", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the fragment's root view; the request callbacks use
        // iRecyclerView and tvStatus.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Reloads page 1 without a filter every time the fragment resumes, so a filter chosen
        // through refresh(true) does not survive a resume.
        super.onResume();
        page = 1;
        teamValues.clear();
        loadMoreStoreId = "";
        loadProducts(1, playType, "onRefresh", null);
        footer.setStatus(LoadMoreFooterView.Status.GONE);
    }

    /**
     * A non-static inner class, so bindItem can use the fragment's gson. It shows one row per
     * product, with match details taken from teamValues at the same position.
     */
    public class MainProgrammeFragment_2_1Adapter extends RecyclerView.Adapter {
        public FragmentActivity activity;
        /**
         * The list object passed in from a refresh response; addItems appends to it.
         */
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;
        /**
         * Shared with the fragment, so entries the fragment appends are visible here without any
         * call.
         */
        public List<TeamValueModel> teamValues;

        public MainProgrammeFragment_2_1Adapter(FragmentActivity activity, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.activity = activity;
            this.products = products;
            this.teamValues = teamValues;
        }

        @Override
        public int getItemCount() {
            // Row count follows products only. When teamValues is non-empty, bindItem reads it at
            // each row position, so it must be at least this long.
            return products.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout_* attributes on the row layout's root
            // element are not applied.
            View layout = View.inflate(activity, R.layout.mainprogrammefragment_alladapter, null);
            return new ViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        /**
         * Fills one row. The click listeners capture position at bind time, so a click opens the
         * product or expert that was at this position when the row was bound.
         */
        public void bindItem(ViewHolder holder, final int position) {
            holder.llright2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the product id and a "show" extra of "YES".
                    ActivityExtraUtils.startActivityWithTwoExtras(activity, "productId", products.get(position).productId, "show", "YES", MainProgrammeDetailActivity.class);
                }
            });


            // For totalNum "12", winNum "5" and profitRate 2500, this builds "本月推12单  命中5单
            // 收益25.0%". A null totalNum or winNum shows as 0, and profitRate is divided by 100.
            String s = "本月推" + (products.get(position).storeInfo.totalNum != null ? products.get(position).storeInfo.totalNum : 0 + "") + "单" + "  命中" + (products.get(position).storeInfo.winNum != null ? products.get(position).storeInfo.winNum : 0 + "") + "单" + "   收益" + (products.get(position).storeInfo.profitRate / 100.0f) + "%";
            // For the example string the offsets are s1 = 5 (first 单), s2 = 9 (中), s3 = 11 (second
            // 单) and s4 = 15 (收). They depend on the literal spacing in s.
            int s1 = s.indexOf("单");
            int s2 = s.lastIndexOf("中");
            int s3 = s.lastIndexOf("单");
            int s4 = s.lastIndexOf("收");
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#4a4a4a"));
            ForegroundColorSpan greenSpanZuo = new ForegroundColorSpan(Color.parseColor("#4a4a4a"));
            ForegroundColorSpan greenSpanYou = new ForegroundColorSpan(Color.parseColor("#4a4a4a"));
            ForegroundColorSpan greenSpanZhong = new ForegroundColorSpan(Color.parseColor("#4a4a4a"));
            ForegroundColorSpan greenSpanshou = new ForegroundColorSpan(Color.parseColor("#4a4a4a"));
            // In the example, the spans cover [5,6) the first 单, [0,3) 本月推, [11,14) the second 单
            // plus two spaces, [6,10) two spaces plus 命中, and [15,17) 收益. That colours the label
            // text and leaves 12, 5 and 25.0% uncoloured.
            builder.setSpan(greenSpan, s1, s1 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(greenSpanZuo, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(greenSpanYou, s3, s3 + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(greenSpanZhong, s2 - 3, s2 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(greenSpanshou, s4, s4 + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvInfo.setText(builder);
            holder.tvEndtime.setText("截止:" + DateUtils.formatAsTime(products.get(position).closingTime));
            holder.tvName.setText(products.get(position).storeInfo.name);
            GlideUtils.loadImage(activity, holder.tvImage, products.get(position).storeInfo.headImg);
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the expert's homepage, passing the product's storeId as the "userId"
                    // extra.
                    ActivityExtraUtils.startActivityWithExtra(activity, "userId", products.get(position).storeId, ExpertHomepageActivity.class);
                }
            });
            if (products.get(position).storeInfo.recentResult != null) {
                holder.gridView.setAdapter(new MainProgrammeFragmentGridAdapter(activity, products.get(position).storeInfo.recentResult));
            }
            //赛事
            if (teamValues != null && teamValues.size() > 0) {
                // Reads the parsed matches for this row: attributes index 0 is the first match and
                // index 1 is the second.
                if (teamValues.get(position).data != null && teamValues.get(position).data.attributes != null) {
                    List<TeamValueModel.DataBean.AttributesBean> attributes = teamValues.get(position).data.attributes;
                    // The first two content entries show as label/value pairs, with labels looked
                    // up in Constants.betOptionLabels. The third entry only toggles its view.
                    // INVISIBLE keeps the space so rows stay aligned.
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

                    if (attributes.get(0) != null && attributes.get(0).content.size() >= 3 && attributes.get(0).content.get(2).key != null) {
                        holder.tv_team1_context3.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_team1_context3.setVisibility(View.INVISIBLE);
                    }
                    // With only one match, the second match's views are made INVISIBLE rather than
                    // GONE.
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
            }

            // Scans all product attributes, and each recognised key fills its own view, so
            // attribute order does not matter. If a key appears twice, the last value is the one
            // shown.
            for (int j = 0; j < products.get(position).attributes.size(); j++) {
                if ("MATCH_LIST".equals(products.get(position).attributes.get(j).key)) {
                    String value = products.get(position).attributes.get(j).value;
                    // MATCH_LIST is parsed here with a typed array on every bind, separately from
                    // the ADV_LIST data in teamValues.
                    TeamValueModel2[] matchProducts = gson.fromJson(value, TeamValueModel2[].class);
                    String s5 = "";
                    String s6 = "";
                    if (matchProducts.length >= 2) {
                        if (matchProducts[0].LET != null) {
                            s5 = "(" + matchProducts[0].LET + ")";
                        }
                        if (matchProducts[1].LET != null) {
                            s6 = "(" + matchProducts[1].LET + ")";
                        }
                        // XID is split: characters 0–5 go to DateUtils.getWeekdayName and
                        // characters 6–8 are appended as they are, so XID needs at least 9
                        // characters. LET, when present, follows the home team in parentheses,
                        // e.g. "(-1)".
                        holder.tv_team1.setText(DateUtils.getWeekdayName(matchProducts[0].XID.substring(0, 6)) + matchProducts[0].XID.substring(6, 9) + " " + matchProducts[0].HTEAM + s5 + " VS " + matchProducts[0].ATEAM);
                        holder.tv_team2.setText(DateUtils.getWeekdayName(matchProducts[1].XID.substring(0, 6)) + matchProducts[1].XID.substring(6, 9) + " " + matchProducts[1].HTEAM + s6 + " VS " + matchProducts[1].ATEAM);
                    } else {
                        // With fewer than two matches, only tv_team1 is set.
                        if (matchProducts[0].LET != null) {
                            s5 = "(" + matchProducts[0].LET + ")";
                        }
                        holder.tv_team1.setText(DateUtils.getWeekdayName(matchProducts[0].XID.substring(0, 6)) + matchProducts[0].XID.substring(6, 9) + " " + matchProducts[0].HTEAM + s5 + " VS " + matchProducts[0].ATEAM);
                    }
                }
                //赔率
                if ("ODDS".equals(products.get(position).attributes.get(j).key)) {
                    // The ODDS value is shown with a 倍 suffix, e.g. "3.5" becomes "3.5倍".
                    holder.tv_beishu.setText(products.get(position).attributes.get(j).value + "倍");
                }

                if ("PLAYTYPE_2_1".equals(products.get(position).attributes.get(j).key)) {
                    // An empty or null PLAYTYPE_2_1 value shows 暂无.
                    holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(j).value) ? products.get(position).attributes.get(j).value : "暂无");
                }
                //玩法
                if ("PLAY_TYPE".equals(products.get(position).attributes.get(j).key)) {
                    // The label is built from substring tests, e.g. "1.1,2.1" gives "[ 单关 2串一 ] ".
                    // Because each test is contains, separators in the value do not matter.
                    StringBuilder type = new StringBuilder();
                    type.append("[ ");
                    if (products.get(position).attributes.get(j).value.contains("1.1")) {
                        type.append("单关 ");
                    }
                    if (products.get(position).attributes.get(j).value.contains("2.1")) {
                        type.append("2串一 ");
                    }
                    if (products.get(position).attributes.get(j).value.contains("3.1")) {
                        type.append("3串一 ");
                    }
                    if (products.get(position).attributes.get(j).value.contains("4.1")) {
                        type.append("4串一 ");
                    }
                    if (products.get(position).attributes.get(j).value.contains("5.1")) {
                        type.append("5串一 ");
                    }
                    if (products.get(position).attributes.get(j).value.contains("6.1")) {
                        type.append("6串一 ");
                    }
                    type.append("] ");

                    String id = products.get(position).attributes.get(j).productId;

                    // The title shows the last six characters of the attribute's productId, so
                    // that id must be at least six characters long.
                    holder.tvTitle.setText("推荐方案尾号：" + id.substring(id.length() - 6, id.length()));
                    holder.tv_fangsi.setText(type.toString());
                }
            }
            // A visible value of 1 hides both notice labels. Otherwise visibleType 1 or 2 picks
            // the notice text, and any other visibleType leaves the text the view already had.
            if (products.get(position).visible == 1) {
                holder.tv_hide_1.setVisibility(View.GONE);
                holder.tv_hide_2.setVisibility(View.GONE);
            } else {
                holder.tv_hide_1.setVisibility(View.VISIBLE);
                holder.tv_hide_2.setVisibility(View.VISIBLE);
                if (products.get(position).visibleType == 1) {
                    holder.tv_hide_1.setText("截止可见");
                    holder.tv_hide_2.setText("截止可见");
                } else if (products.get(position).visibleType == 2) {
                    holder.tv_hide_1.setText("结算可见");
                    holder.tv_hide_2.setText("结算可见");
                }
            }

        }

        /**
         * Appends only the products and redraws every row. The new rows' match data reaches this
         * adapter through the shared teamValues list, which handleProducts extends before calling
         * this.
         */
        public void addItems(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> items, List<TeamValueModel> teamValues) {
            products.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Fields stay package-private because the generated ViewHolder_ViewBinding class assigns
         * them directly.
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

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds through the generated ViewHolder_ViewBinding, so every field is set before
                // bindItem uses the holder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
