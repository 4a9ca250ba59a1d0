/*
 * Shows a paged list of betting plans. requestProducts fetches pages of six from the API, and
 * onNext hands a successful, non-empty response to handleProducts. handleProducts parses each
 * product's ADV_LIST JSON into TeamValueModel entries in allData, then either builds a new adapter
 * (refresh) or appends to the existing one (load more). The adapter reads products and allData at
 * the same index to fill each row and parses the MATCH_LIST, ODDS and PLAY_TYPE attributes at bind
 * time. Refresh, initView and onResume restart at page 1, and each successful response relabels
 * the parent fragment's tabs with per-category counts.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Context;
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
import com.dorvovex.shishiqiushi.bean.MianDataModel;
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

import rx.Subscriber;

/**
 * 全部类
 */

public class MainProgrammeFragment_7_1 extends AFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds the 1-based page last requested. onLoadMore increments it before the request, and a
     * failed load-more decrements it; for example, a failing page 3 leaves it at 2, so the next
     * scroll asks for page 3 again.
     */
    public int page = 1;
    public String category = "ALL"; // 全部
    private MainProgrammeFragment_7_1Adapter adapter;
    /**
     * Scratch list for the TeamValueModel entries of one response; it is emptied after they are
     * copied into allData.
     */
    List<TeamValueModel> teamMMC2 = new ArrayList<>();
    /**
     * Raw ADV_LIST JSON of each product in the current response, one string per product in product
     * order, rebuilt on every handleProducts call.
     */
    List<String> ADV_LISTArray = new ArrayList<>();
    private LoadMoreFooterView loadMoreFooter;
    private Gson gson;
    /**
     * Scratch holder for the match currently being parsed in handleProducts; each finished one is
     * also stored in its match list, so this field only points at the last one.
     */
    private TeamValueModel.DataBean.AttributesBean attributes;
    public List<MianDataModel> dataList = new ArrayList<>();
    /**
     * Set in initView after the first request has been started; updateTabCounts and onResume write
     * to its tablayout.
     */
    private MainProgrammeFragment parentFragment;


    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }

    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected void initView(LayoutInflater inflater) {
        // Default empty-state text; onResume replaces it when no token is stored.
        tvStatus.setText("暂无方案");

        gson = new Gson();
        // The footer status drives paging: onLoadMore starts a request only while the footer
        // reports gone or error, and an empty page sets it to THE_END.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(inflater.getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(mLinearLayoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);

        // Requests the first page as a refresh, so that handleProducts creates the adapter.
        page = 1;
        requestProducts(page, category, "onRefresh", "");

        // getParentFragment is cast without a check, so this fragment must be hosted inside a
        // MainProgrammeFragment.
        parentFragment = (MainProgrammeFragment) getParentFragment();


    }

    /**
     * Sends one page request. type is "onRefresh" or "onLoadMore"; the call is the same for both,
     * and only the callbacks treat them differently. The subscription is registered with the base
     * fragment's composite subscription.
     */
    private void requestProducts(int page, String category, final String type, String keywords) {
        MainProgrammeRequest_Model beforeModel = new MainProgrammeRequest_Model();
        beforeModel.accessToken = SharedPreferencesUtils.getString2(getActivity(), "token");
        // Page number and size are sent as strings; the size of 6 is also the threshold onLoadMore
        // uses to decide that a full page was loaded.
        beforeModel.currentPage = page + "";
        beforeModel.pageSize = "6";
        // storeId is filled from the stored userId value.
        beforeModel.storeId = SharedPreferencesUtils.getString2(getActivity(), "userId");


        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().searchMainProgramme(beforeModel).compose(new Transformers<MainProgrammeResponse_Model>())
                .subscribe(new Subscriber<MainProgrammeResponse_Model>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the pull-to-refresh indicator whatever the request type.
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // Only a failed load-more rolls the page field back and hides the footer,
                        // so scrolling can request the same page again. The qualified name is
                        // needed because the page parameter shadows the field.
                        if ("onLoadMore".equals(type)) {
                            MainProgrammeFragment_7_1.this.page -= 1;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }

                    @Override
                    public void onNext(MainProgrammeResponse_Model model) {
                        iRecyclerView.setRefreshing(false);
                        // errcode "0" means success; the tab counts are updated even when the page
                        // has no products.
                        if ("0".equals(model.errcode)) {
                            updateTabCounts(model.data.count);
                            if (model.data.products.size() > 0) {
                                handleProducts(model.data, type);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // This page is the request's parameter, not the field. An empty
                                // first page shows the empty-state text, while an empty later page
                                // keeps the list visible and only marks the footer THE_END.
                                if (page == 1) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // Any other errcode hides the list and shows the empty-state text,
                            // plus a toast carrying the server's message.
                            tvStatus.setVisibility(View.VISIBLE);
                            iRecyclerView.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), model.errmsg + "X", Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                })
        );

    }


    /**
     * Labels are matched to tabs by position, from index 0 (all) to index 7 (my plans), each as a
     * title and a count on two lines; for example, all=12 gives "全部\n12". The tab layout must have
     * no more than these eight tabs.
     */
    private void updateTabCounts(MainProgrammeResponse_Model.DataBeanX.CountBean countBean) {
        String[] strings = {"全部\n" + countBean.all, "单关\n" + countBean.dg, "2串1\n" + countBean.count21, "3串1\n" + countBean.count31, "比分\n" + countBean.bf,
                "总进球\n" + countBean.zjq, "半全场\n" + countBean.bqc, "我的方案\n" + countBean.my};
        for (int i = 0; i < parentFragment.tablayout.getTabCount(); i++) {
            parentFragment.tablayout.getTabAt(i).setText(strings[i]);
        }
    }

    /**
     * Parsed match data kept across pages. It is cleared on refresh and when a first-page
     * response arrives, so load-more pages append after earlier ones.
     */
    List<TeamValueModel> allData = new ArrayList<>();

    /**
     * Runs only for successful, non-empty pages. It rebuilds ADV_LISTArray from this response,
     * parses each entry into a TeamValueModel, merges the results into allData according to type,
     * and finally hands the products to the adapter.
     */
    private void handleProducts(MainProgrammeResponse_Model.DataBeanX data, String type) {

        ADV_LISTArray.clear();
        // Only the first ADV_LIST attribute of a product is taken (break). A product without one
        // gets an empty list, so allData keeps one entry per product.
        for (int i = 0; i < data.products.size(); i++) {
            for (int j = 0; j < data.products.get(i).attributes.size(); j++) {
                if ("ADV_LIST".equals(data.products.get(i).attributes.get(j).key)) {
                    ADV_LISTArray.add(data.products.get(i).attributes.get(j).value);
                    break;
                }
            }
            // If no ADV_LIST was found for product i, the list is still one entry short. For
            // example, with three products where the second lacks it, the size is 1 at i=1, so
            // "[]" is added to make it 2.
            if (ADV_LISTArray.size() <= i) {
                ADV_LISTArray.add("[]");
            }
        }
        Log.i("TAG", ADV_LISTArray.size() + "");

        teamMMC2.clear();
        for (int x = 0; x < ADV_LISTArray.size(); x++) {
            String substring = ADV_LISTArray.get(x);
            // Gson turns a JSON array into a List whose objects become LinkedTreeMap instances, so
            // each ADV_LIST must be an array of objects for the cast below.
            List list = gson.fromJson(substring, List.class);
            TeamValueModel.DataBean data2 = new TeamValueModel.DataBean();
            TeamValueModel model = new TeamValueModel();
            //队伍所有的字典集合
            List<TeamValueModel.DataBean.AttributesBean> attributes2 = new ArrayList<>();
            attributes2.clear();
            // For "[]" this loop does not run and data2.attributes is never assigned here, a case
            // the adapter checks for.
            for (int y = 0; y < list.size(); y++) {
                LinkedTreeMap map = (LinkedTreeMap) list.get(y);
                attributes = new TeamValueModel.DataBean.AttributesBean();
                //每个队伍的集合
                List<TeamValueModel.DataBean.AttributesBean.ContentBean> contentBeans = new ArrayList<>();
                contentBeans.clear();
                // Entries are read in JSON order. XID, MID, HTEAM and ATEAM go to named fields,
                // categories and LET are dropped, and every other pair becomes a ContentBean.
                // Values are cast to String, so they must be JSON strings, because Gson reads
                // numbers as Double.
                for (Object key : map.entrySet()) {
                    if ("XID".equals(((Map.Entry) key).getKey())) {
                        attributes.XID = (String) ((Map.Entry) key).getValue();
                    } else if ("MID".equals(((Map.Entry) key).getKey())) {
                        attributes.MID = (String) ((Map.Entry) key).getValue();
                    } else if ("HTEAM".equals(((Map.Entry) key).getKey())) {
                        attributes.HTEAM = (String) ((Map.Entry) key).getValue();
                    } else if ("ATEAM".equals(((Map.Entry) key).getKey())) {
                        attributes.ATEAM = (String) ((Map.Entry) key).getValue();
                    } else if (!"categories".equals(((Map.Entry) key).getKey()) && !"LET".equals(((Map.Entry) key).getKey())) {
                        contentBeans.add(new TeamValueModel.DataBean.AttributesBean.ContentBean((String) ((Map.Entry) key).getKey(), (String) ((Map.Entry) key).getValue()));
                    }
                    // content points to the list being filled, so after the loop it holds every
                    // kept pair in order; the adapter reads positions 0 to 2 of it.
                    attributes.content = contentBeans;
                }

                // Adds one AttributesBean per match, in array order; the adapter treats index 0
                // and index 1 as the first and second match.
                attributes2.add(attributes);
                data2.attributes = attributes2;
            }
            model.data = data2;
            teamMMC2.add(model);

        }
        // Entries are appended in product order, so allData index i belongs to the i-th product.
        if ("onRefresh".equals(type)) {
            // A refresh replaces the accumulated data, while a load-more keeps it and appends.
            allData.clear();
        }
        allData.addAll(teamMMC2);
        // teamMMC2 is emptied because its entries now live in allData.
        teamMMC2.clear();
        Log.i("TAG", allData.size() + "数量");

        if (data.products != null) {
            // A refresh always builds a new adapter over this response's product list and the
            // shared allData list.
            if ("onRefresh".equals(type)) {
                if ("onLoadMore".equals(type) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter keeps references to data.products and allData rather than
                    // copies, so later appends to either list are what it displays.
                    adapter = new MainProgrammeFragment_7_1Adapter(getActivity(), data.products, allData);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(type)) {
                // handleProducts is only reached with a non-empty page, so this path hides the
                // footer and appends. allData was already extended above, which keeps both lists
                // the same length.
                if (data.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);

                    adapter.addProducts(data.products);

                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Loads more only when the footer is idle and at least one full page of six rows is shown;
        // for example, a first page of four rows never triggers page 2.
        if (loadMoreFooter.isGoneOrError() && adapter.getItemCount() >= 6) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // page is advanced before the request, and onError reverses this if the request fails.
            page += 1;
            requestProducts(page, category, "onLoadMore", "");
        }
    }


    /**
     * Row adapter over products, with teamValues holding the parsed ADV_LIST data at the same
     * indices; both are the fragment's own lists, shared by reference.
     */
    public class MainProgrammeFragment_7_1Adapter extends RecyclerView.Adapter<MainProgrammeFragment_7_1Adapter.ViewHolder> {

        public FragmentActivity context;
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;
        public List<TeamValueModel> teamValues;

        public MainProgrammeFragment_7_1Adapter(FragmentActivity context, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.context = context;
            this.products = products;
            this.teamValues = teamValues;
        }

        @Override
        public int getItemCount() {
            // The row count follows products only, so teamValues must have at least as many
            // entries for the index lookups in onBindViewHolder.
            return products.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout params of the row's root view from XML are
            // not applied.
            View itemView = View.inflate(context, R.layout.mainprogrammefragment_alladapter, null);
            return new ViewHolder(itemView);
        }

        /**
         * Appends in place to the list passed at construction, which is the first refresh's
         * response list, then redraws every row.
         */
        public void addProducts(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products) {
            this.products.addAll(products);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.llright2)
            LinearLayout llright2;
            @BindView(R.id.tv_info)
            TextView tvInfo;
            @BindView(R.id.tv_endtime)
            TextView tvEndtime;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_image)
            CircleImageView tvImage;
            @BindView(R.id.tv_title)
            TextView tvTitle;

            @BindView(R.id.tv_rank)
            TextView tvRank;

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

            @BindView(R.id.tv_team1_context3)
            TextView tv_team1_context3;

            @BindView(R.id.rr1_left)
            RelativeLayout rr1_left;

            @BindView(R.id.rr1_right)
            RelativeLayout rr1_right;

            @BindView(R.id.rr2_left)
            RelativeLayout rr2_left;

            @BindView(R.id.rr2_right)
            RelativeLayout rr2_right;

            @BindView(R.id.tv_hide_1)
            TextView tv_hide_1;

            @BindView(R.id.tv_hide_2)
            TextView tv_hide_2;

            @BindView(R.id.llll)
            LinearLayout llll;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // The listener captures this bind's position and opens the detail screen for that
            // product's productId.
            holder.llright2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(context, "productId", products.get(position).productId, MainProgrammeDetailActivity.class);
                }
            });

            // Builds, for example, totalNum "12", winNum "8" and profitRate 2550 into "本月推12单
            // 命中8单   收益25.5%". A missing count prints as 0, and the rate is divided by 100.
            String s = "本月推" + (products.get(position).storeInfo.totalNum != null ? products.get(position).storeInfo.totalNum : "0") + "单" + "  命中" + (products.get(position).storeInfo.winNum != null ? products.get(position).storeInfo.winNum : "0")
                    + "单" + "   收益" + products.get(position).storeInfo.profitRate / 100f + "%";
            // The indices locate fixed label text so that only this text turns #4a4a4a: 0..3 is
            // 本月推, index1 is the first 单, index2-3..index2+1 is the two spaces plus 命中,
            // index3..index3+3 is the last 单 plus two spaces, and index5..index5+2 is 收益. The
            // numbers keep the view's own color.
            int index1 = s.indexOf("单");
            int index2 = s.lastIndexOf("中");
            int index3 = s.lastIndexOf("单");
            int index5 = s.lastIndexOf("收");
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index1, index1 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index3, index3 + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index2 - 3, index2 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index5, index5 + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvInfo.setText(style);
            holder.tvEndtime.setText("截止:" + DateUtils.formatAsTime(products.get(position).closingTime));
            holder.tvName.setText(products.get(position).storeInfo.name);
            GlideUtils.loadImage(context, holder.tvImage, products.get(position).storeInfo.headImg);
            // A click on the avatar opens the expert homepage, passing the product's storeId as
            // the userId extra.
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(context, "userId", products.get(position).storeId, ExpertHomepageActivity.class);
                }
            });

            if (products.get(position).storeInfo.recentResult != null) {
                holder.gridView.setAdapter(new MainProgrammeFragmentGridAdapter(context, products.get(position).storeInfo.recentResult));
            }

            // Fills the match detail slots. Content entries 0 and 1 of match 0 fill rr1_left and
            // rr1_right with a label from Constants.betOptionLabels and the value, and entry 2
            // only reveals tv_team1_context3. Match 1 does the same for the rr2 views and
            // tv_team2_context3. INVISIBLE keeps a hidden slot's space so the layout does not
            // shift.
            if (teamValues != null && teamValues.size() > 0) {
                if (teamValues.get(position).data != null && teamValues.get(position).data.attributes != null) {
                    List<TeamValueModel.DataBean.AttributesBean> attributes = teamValues.get(position).data.attributes;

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

                    // With only one match in ADV_LIST, every second-match view, including the
                    // tv_team2 heading, is hidden.
                    if (attributes.size() >= 2) {
                        if (attributes.get(1) != null && attributes.get(1).content.size() >= 1 && attributes.get(1).content.get(0).key != null) {
                            holder.rr2_left.setVisibility(View.VISIBLE);
                            holder.tv_team2.setVisibility(View.VISIBLE);
                            holder.tv_team2_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(0).key));
                            holder.tv_team2_context1_right.setText(teamValues.get(position).data.attributes.get(1).content.get(0).value);
                        } else {
                            holder.rr2_left.setVisibility(View.INVISIBLE);
                            holder.tv_team2.setVisibility(View.INVISIBLE);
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
            // Scans every attribute once: MATCH_LIST sets the match headings, ODDS sets the
            // multiplier, and PLAY_TYPE sets the rank text, the play-type label and the title.
            for (int j = 0; j < products.get(position).attributes.size(); j++) {

                if ("MATCH_LIST".equals(products.get(position).attributes.get(j).key)) {
                    String value = products.get(position).attributes.get(j).value;
                    // MATCH_LIST is expected to hold at least one match, and only the first two
                    // are shown.
                    TeamValueModel2[] teamValueModels = gson.fromJson(value, TeamValueModel2[].class);
                    String leqiu_left = "";
                    String leqiu_left2 = "";
                    String s1 = "";
                    String s2 = "";
                    if (teamValueModels.length >= 2) {

                        // A LET value is shown in parentheses after the home team; for example,
                        // HTEAM A, LET -1 and ATEAM B give "A(-1) VS B" after the prefix.
                        if (teamValueModels[0].LET != null) {
                            String let = teamValueModels[0].LET;
                            leqiu_left = "(" + let + ")";

                        } else {
                            leqiu_left = "";
                        }

                        if (teamValueModels[1].LET != null) {
                            String let = teamValueModels[1].LET;
                            leqiu_left2 = "(" + let + ")";
                        } else {
                            leqiu_left2 = "";
                        }

                        // XID characters 0-5 go to DateUtils.getWeekdayName and characters 6-8
                        // follow unchanged, so XID must be at least nine characters long.
                        s1 = DateUtils.getWeekdayName(teamValueModels[0].XID.substring(0, 6)) + teamValueModels[0].XID.substring(6, 9) + " " + teamValueModels[0].HTEAM + leqiu_left + " VS " + teamValueModels[0].ATEAM;
                        s2 = DateUtils.getWeekdayName(teamValueModels[1].XID.substring(0, 6)) + teamValueModels[1].XID.substring(6, 9) + " " + teamValueModels[1].HTEAM + leqiu_left2 + " VS " + teamValueModels[1].ATEAM;
                        holder.tv_team1.setText(s1);
                        holder.tv_team2.setText(s2);
                    } else {

                        if (teamValueModels[0].LET != null) {
                            String let = teamValueModels[0].LET;
                            leqiu_left = "(" + let + ")";
                            s1 = DateUtils.getWeekdayName(teamValueModels[0].XID.substring(0, 6)) + teamValueModels[0].XID.substring(6, 9) + " " + teamValueModels[0].HTEAM + leqiu_left + " VS " + teamValueModels[0].ATEAM;

                        } else {
                            leqiu_left = "";
                            s1 = DateUtils.getWeekdayName(teamValueModels[0].XID.substring(0, 6)) + teamValueModels[0].XID.substring(6, 9) + " " + teamValueModels[0].HTEAM + leqiu_left + " VS " + teamValueModels[0].ATEAM;

                        }
                        holder.tv_team1.setText(s1);
                    }
                }

                if ("ODDS".equals(products.get(position).attributes.get(j).key)) {
                    // Shown as the value followed by 倍; for example, "5" becomes "5倍".
                    holder.tv_beishu.setText(products.get(position).attributes.get(j).value + "倍");
                }

                if ("PLAY_TYPE".equals(products.get(position).attributes.get(j).key)) {
                    // PLAY_TYPE is matched by substring, so one value can match several types.
                    // Each match looks up its own attribute (types 4.1 to 6.1 read JCWF_11 to
                    // JCWF_13) and overwrites tvRank, so the last match in the order 1.1 to 6.1
                    // wins. An empty value shows 暂无, and if the attribute is absent, tvRank is not
                    // changed.
                    if (products.get(position).attributes.get(j).value.contains("1.1")) {
                        for (int k = 0; k < products.get(position).attributes.size(); k++) {
                            if ("PLAYTYPE_1_1".equals(products.get(position).attributes.get(k).key)) {
                                holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(k).value) ? products.get(position).attributes.get(k).value : "暂无");
                            }
                        }
                    }
                    if (products.get(position).attributes.get(j).value.contains("2.1")) {
                        for (int k = 0; k < products.get(position).attributes.size(); k++) {
                            if ("PLAYTYPE_2_1".equals(products.get(position).attributes.get(k).key)) {
                                holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(k).value) ? products.get(position).attributes.get(k).value : "暂无");
                            }
                        }
                    }

                    if (products.get(position).attributes.get(j).value.contains("3.1")) {
                        for (int k = 0; k < products.get(position).attributes.size(); k++) {
                            if ("PLAYTYPE_3_1".equals(products.get(position).attributes.get(k).key)) {
                                holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(k).value) ? products.get(position).attributes.get(k).value : "暂无");
                            }
                        }
                    }

                    if (products.get(position).attributes.get(j).value.contains("4.1")) {
                        for (int k = 0; k < products.get(position).attributes.size(); k++) {
                            if ("JCWF_11".equals(products.get(position).attributes.get(k).key)) {
                                holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(k).value) ? products.get(position).attributes.get(k).value : "暂无");
                            }
                        }
                    }

                    if (products.get(position).attributes.get(j).value.contains("5.1")) {
                        for (int k = 0; k < products.get(position).attributes.size(); k++) {
                            if ("JCWF_12".equals(products.get(position).attributes.get(k).key)) {
                                holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(k).value) ? products.get(position).attributes.get(k).value : "暂无");
                            }
                        }
                    }

                    if (products.get(position).attributes.get(j).value.contains("6.1")) {
                        for (int k = 0; k < products.get(position).attributes.size(); k++) {
                            if ("JCWF_13".equals(products.get(position).attributes.get(k).key)) {
                                holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(k).value) ? products.get(position).attributes.get(k).value : "暂无");
                            }
                        }
                    }

                }

                if ("PLAY_TYPE".equals(products.get(position).attributes.get(j).key)) {
                    // Builds the label in the same 1.1 to 6.1 order; for example, "1.1,3.1" gives
                    // "[ 单关 3串一 ] ".
                    StringBuilder sb = new StringBuilder();
                    sb.append("[ ");
                    if (products.get(position).attributes.get(j).value.contains("1.1")) {
                        sb.append("单关 ");
                    }
                    if (products.get(position).attributes.get(j).value.contains("2.1")) {
                        sb.append("2串一 ");
                    }

                    if (products.get(position).attributes.get(j).value.contains("3.1")) {
                        sb.append("3串一 ");
                    }

                    if (products.get(position).attributes.get(j).value.contains("4.1")) {
                        sb.append("4串一 ");
                    }

                    if (products.get(position).attributes.get(j).value.contains("5.1")) {
                        sb.append("5串一 ");
                    }

                    if (products.get(position).attributes.get(j).value.contains("6.1")) {
                        sb.append("6串一 ");
                    }

                    sb.append("] ");
                    String productId = products.get(position).attributes.get(j).productId;
                    // The title shows the last six characters of the attribute's productId, so
                    // that id must have at least six characters.
                    String last6ProductId = productId.substring(productId.length() - 6, productId.length());
                    holder.tvTitle.setText("推荐方案尾号：" + last6ProductId);
                    holder.tv_fangsi.setText(sb.toString());
                }
            }

            // A visible value of 1 hides both overlay labels. Any other value shows them, worded
            // by visibleType 1 or 2, and any other visibleType leaves their text as it was.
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
    }

    @Override
    public void onRefresh() {
        allData.clear();
        // Resets paging to page 1 and hides the footer, so that an earlier THE_END does not block
        // later load-more.
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        requestProducts(page, category, "onRefresh", "");
    }

    /**
     * Only delegates to the base class; onDestroyView, onStart and setUserVisibleHint below do the
     * same.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding here fills iRecyclerView and tvStatus
        // from that root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored token, nothing is requested: the empty state is shown with a login hint,
        // and the my-plans tab at index 7 is reset to 0.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString2(getActivity(), "token"))) {
            page = 1;
            tvStatus.setText("暂无我发布的方案,请登录再试");
            if (parentFragment.tablayout != null && !(parentFragment == null) && parentFragment.tablayout.getTabAt(7) != null) {
                parentFragment.tablayout.getTabAt(7).setText("我的方案\n0");
            }

            tvStatus.setVisibility(View.VISIBLE);
            iRecyclerView.setVisibility(View.GONE);
        } else {
            // With a token, every resume reloads page 1 as a refresh, which rebuilds the adapter.
            page = 1;
            requestProducts(page, category, "onRefresh", "");
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
