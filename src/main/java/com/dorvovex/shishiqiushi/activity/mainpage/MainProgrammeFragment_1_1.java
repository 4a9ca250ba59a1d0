/*
 * Shows a paged, pull-to-refresh list of betting plans for one play type, requested six per page.
 * loadPage's subscriber passes the response counts to updateTabTitles, which relabels the parent
 * fragment's tabs. It passes the products to bindProducts, which parses each product's ADV_LIST
 * JSON into TeamValueModel entries appended to dataList. A refresh-mode response gets a new
 * adapter over its product list and dataList. Load-more appends to the existing adapter. The inner
 * adapter draws each row from a product and the team entry at the same index. initView, onResume,
 * onRefresh and reload all restart at page 1.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import java.util.Set;

import rx.Subscriber;

/**
 * Implements both list callbacks itself; initView registers this fragment as the IRecyclerView's
 * refresh and load-more listener.
 */
public class MainProgrammeFragment_1_1 extends AFragment implements OnLoadMoreListener, OnRefreshListener {
    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }


    /**
     * Value sent as the PLAY_TYPE request attribute on every page load.
     */
    public String playType = "1.1";
    /**
     * Last requested page. Load-more pre-increments it, a failed load-more decrements it back, and
     * each refresh path resets it to 1.
     */
    public int currentPage = 1;


    /**
     * Grows with every page bound and is the same list the adapter reads as teams. Only
     * onRefresh, onResume and reload clear it.
     */
    List<TeamValueModel> dataList = new ArrayList<>();
    /**
     * Holds one page of parsed team entries, which are then copied into dataList and cleared
     * again.
     */
    List<TeamValueModel> temp_teams = new ArrayList<>();
    /**
     * Raw ADV_LIST JSON strings of the current page, at most one per product, rebuilt on each
     * bind.
     */
    List<String> advList = new ArrayList<>();
    public List<MianDataModel> dataModels = new ArrayList<>();

    /**
     * Replaced by every refresh-mode response and extended by load-more. onLoadMore reads its item
     * count, so it needs one successful first page before use.
     */
    private MainProgrammeFragment_1_1Adapter adapter;

    /**
     * Requests one page and routes the result by mode: "onRefresh" rebuilds the adapter and
     * "onLoadMore" appends. The same mode string is what onError checks to roll the page back. An
     * empty storeId is not sent at all.
     */
    private void loadPage(final int page, String playType, final String mode, String storeId) {
        List<MainProgrammeRequest_Model.AttributesBean> attributes = new ArrayList<>();
        attributes.add(new MainProgrammeRequest_Model.AttributesBean("PLAY_TYPE", playType));
        MainProgrammeRequest_Model requestModel = new MainProgrammeRequest_Model();
        // The token is read from preferences on every request, so a later login takes effect on
        // the next load.
        requestModel.accessToken = SharedPreferencesUtils.getString2(getActivity(), "token");
        requestModel.currentPage = page + "";
        // Fixed page size of 6. This is also the row count onLoadMore requires before it fetches
        // the next page.
        requestModel.pageSize = "6";
        requestModel.attributes = attributes;
        if (!TextUtils.isEmpty(storeId)) {
            requestModel.storeId = storeId;
        }
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().
                searchMainProgramme(requestModel).
                compose(new Transformers()).
                subscribe(new Subscriber<MainProgrammeResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be unbound when a late error arrives. A failed
                        // load-more steps the page back and puts the footer in error.
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        if ("onLoadMore".equals(mode)) {
                            currentPage--;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(MainProgrammeResponse_Model model) {
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // errcode "0" means success. Any other code hides the list, shows the
                        // status text and toasts errmsg with an X appended.
                        if ("0".equals(model.errcode)) {
                            // Tab counts are refreshed by every successful page, load-more pages
                            // included.
                            updateTabTitles(model.data.count);
                            // bindProducts runs only for a non-empty page, after which the list
                            // replaces the status text.
                            if (model.data.products.size() > 0) {
                                bindProducts(model.data, mode);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);

                            } else {
                                // An empty first page means there is nothing to show, so the
                                // status text replaces the list. An empty later page only ends
                                // paging.
                                if (page == 1) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            tvStatus.setVisibility(View.VISIBLE);
                            iRecyclerView.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), model.errmsg + "X", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;

    @BindView(R.id.tv_status)
    TextView tvStatus;


    /**
     * Builds eight two-line labels, each a category name above its count. For example, all = 12
     * gives the first tab 全部, a newline, then 12.
     */
    private void updateTabTitles(MainProgrammeResponse_Model.DataBeanX.CountBean count) {
        String[] tabTitles = new String[]{"全部\n" + count.all,
                "单关\n" + count.dg,
                "2串1\n" + count.count21,
                "3串1\n" + count.count31,
                "比分\n" + count.bf,
                "总进球\n" + count.zjq,
                "半全场\n" + count.bqc,
                "我的方案\n" + count.my};
        // Pairs tab i with label i in order. A tab layout with more than eight tabs would index
        // past the array.
        for (int i = 0; i < parentFragment.tablayout.getTabCount(); i++) {
            parentFragment.tablayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    /**
     * Cast from getParentFragment in initView. updateTabTitles reaches its tablayout, so this
     * fragment must sit inside a MainProgrammeFragment.
     */
    private MainProgrammeFragment parentFragment;

    /**
     * Parses a page's products into team entries, appends them to dataList, then attaches or
     * extends the adapter according to mode. The adapter reads dataList by product position, so
     * the two line up only when every product carries an ADV_LIST attribute.
     */
    private void bindProducts(MainProgrammeResponse_Model.DataBeanX dataBeanX, String mode) {
        advList.clear();
        for (int i = 0; i < dataBeanX.products.size(); i++) {
            for (int j = 0; j < dataBeanX.products.get(i).attributes.size(); j++) {
                // Only the first ADV_LIST attribute of a product is taken; a product without one
                // adds nothing.
                if ("ADV_LIST".equals(dataBeanX.products.get(i).attributes.get(j).key)) {
                    advList.add(dataBeanX.products.get(i).attributes.get(j).value);
                    break;
                }
            }
        }
        Log.i("TAG", advList.size() + "");
        // Cleared before filling, so entries left from an earlier call cannot be appended a second
        // time.
        temp_teams.clear();
        //每一条记录赋值
        for (int i = 0; i < advList.size(); i++) {
            // Each ADV_LIST string is a JSON array of objects. Parsed with List.class, Gson yields
            // one LinkedTreeMap per object, and each map becomes one attribute row of this team
            // entry.
            String advListString = advList.get(i);
            //string 代表这条的所有情况 用List装着 下面就是每一条赋值了
            List<LinkedTreeMap<String, String>> maps = gson.fromJson(advListString, List.class);
            TeamValueModel teamValueModel = new TeamValueModel();
            TeamValueModel.DataBean dataBean = new TeamValueModel.DataBean();
            List<TeamValueModel.DataBean.AttributesBean> attributesBeanList = new ArrayList<>();
            attributesBeanList.clear();

            for (int k = 0; k < maps.size(); k++) {
                LinkedTreeMap<String, String> map = maps.get(k);
                // A fresh instance for every map, stored in the shared currentAttributes field
                // while it is filled.
                currentAttributes = new TeamValueModel.DataBean.AttributesBean();
                List<TeamValueModel.DataBean.AttributesBean.ContentBean> contentBeanList = new ArrayList<>();
                contentBeanList.clear();


                //这个每一种，都只有一场的所有信息
                Set<Map.Entry<String, String>> entries = map.entrySet();
                // LinkedTreeMap keeps the JSON key order, so content entries follow the server's
                // order. For example, an object with XID, HTEAM, ATEAM, LET and one other key K
                // sets three fields, drops LET and leaves a single content entry for K.
                for (Map.Entry<String, String> entry : entries) {
                    if ("XID".equals(entry.getKey())) {
                        currentAttributes.XID = entry.getValue();
                    } else if ("MID".equals(entry.getKey())) {
                        currentAttributes.MID = entry.getValue();
                    } else if ("HTEAM".equals(entry.getKey())) {
                        currentAttributes.HTEAM = entry.getValue();
                    } else if ("ATEAM".equals(entry.getKey())) {
                        currentAttributes.ATEAM = entry.getValue();
                    } else if ("categories".equals(entry.getKey()) || "LET".equals(entry.getKey())) {

                    } else {
                        // Every key not named above becomes a key/value content entry. The adapter
                        // shows up to two of these per row, with labels looked up in
                        // Constants.betOptionLabels.
                        contentBeanList.add(new TeamValueModel.DataBean.AttributesBean.ContentBean(entry.getKey(), entry.getValue()));
                    }
                    // Assigned inside the loop, so an empty map leaves content null rather than an
                    // empty list.
                    currentAttributes.content = contentBeanList;
                }
                attributesBeanList.add(currentAttributes);
                dataBean.attributes = attributesBeanList;
            }
            teamValueModel.data = dataBean;
            temp_teams.add(teamValueModel);
        }

        // The only place dataList grows; the refresh paths clear it before requesting page 1.
        dataList.addAll(temp_teams);
        temp_teams.clear();
        Log.i("TAG", dataList.size() + "数量");
        if (dataBeanX.products != null) {
            // Any refresh-mode response builds a new adapter over this page's product list and the
            // shared dataList, replacing the list's previous adapter.
            if ("onRefresh".equals(mode)) {
                if ("onLoadMore".equals(mode) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter keeps this response's product list object, so later addProducts
                    // calls append into it.
                    adapter = new MainProgrammeFragment_1_1Adapter(getActivity(), dataBeanX.products, dataList);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(mode)) {
                // A non-empty load-more page hides the footer and appends its products to the
                // adapter.
                if (dataBeanX.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addProducts(dataBeanX.products);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        }
    }
    /**
     * Created in initView and used both by bindProducts and by the adapter's MATCH_LIST parsing.
     */
    private Gson gson;
    /**
     * Footer taken from the IRecyclerView in initView. Its status decides whether another page may
     * be requested.
     */
    private LoadMoreFooterView loadMoreFooter;

    @Override
    public void onLoadMore() {
        // Requests the next page only when the footer is idle or in error and at least one full
        // page of 6 rows is shown. For example, 4 rows after page 1 fetch nothing more. Setting
        // LOADING first blocks repeat calls until a response changes the status.
        if (loadMoreFooter.isGoneOrError() && adapter.getItemCount() >= 6) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadPage(++currentPage, playType, "onLoadMore",  "");
        }
    }

    /**
     * Sets up the list, finds the parent fragment and starts the first page load. gson,
     * loadMoreFooter and parentFragment are assigned here and used by every later load.
     */
    @Override
    protected void initView(LayoutInflater inflater) {
        tvStatus.setText("暂无数据");
        gson = new Gson();
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(inflater.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(manager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);

        parentFragment = (MainProgrammeFragment) getParentFragment();

        // Resets paging state before the first load, so a recreated view starts from page 1.
        advList.clear();
        currentPage = 1;
        loadPage(1, playType, "onRefresh", "");
    }

    /**
     * Reloads from page 1. With isOwn, the stored userId is sent as storeId; otherwise the empty
     * id leaves storeId unset.
     */
    public void reload(boolean isOwn) {
        dataList.clear();
        currentPage = 1;
        loadPage(1, playType, "onRefresh", isOwn ? SharedPreferencesUtils.getString2(getActivity(), "userId") : "");
    }

    /**
     * Pull-to-refresh clears the stored teams and the footer state so that paging starts again
     * from page 1.
     */
    @Override
    public void onRefresh() {
        dataList.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        loadPage(currentPage, playType, "onRefresh", "");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's @BindView fields to the root view returned by the base class.
        ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every resume repeats a full page-1 load, so returning here discards rows fetched by
     * load-more. It uses loadMoreFooter, which initView assigns.
     */
    @Override
    public void onResume() {
        super.onResume();
        dataList.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        loadPage(currentPage, playType, "onRefresh", "");
    }

    /**
     * Draws one row per product and reads teams at the same index. Whenever teams is non-empty, it
     * must have at least as many entries as products.
     */
    public class MainProgrammeFragment_1_1Adapter extends RecyclerView.Adapter {


        public FragmentActivity context;

        /**
         * The same list object the fragment passed in; addProducts appends into it.
         */
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;

        /**
         * The fragment's dataList itself, so the fragment's clears and appends show up here on the
         * next bind.
         */
        public List<TeamValueModel> teams;

        public MainProgrammeFragment_1_1Adapter(FragmentActivity activity, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValueModels) {
            this.context = activity;
            this.products = products;
            this.teams = teamValueModels;
        }

        /**
         * The row count comes from products only, never from teams.
         */
        @Override
        public int getItemCount() {
            return products.size();
        }

        /**
         * Inflates the row with no parent, so the row gets the layout manager's default layout
         * params instead of those of the layout root.
         */
        public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
            View rootView = View.inflate(context, R.layout.mainprogrammefragment_alladapter, null);
            ViewHolder viewHolder = new ViewHolder(rootView);
            return viewHolder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        /**
         * Fills one row from the product at position and the team entry at the same index. The
         * click listeners capture position, so they act on the product that was at that index when
         * the row was bound.
         */
        public void bindItem(ViewHolder holder, final int position) {


            holder.llright2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the plan detail screen, passing the product id and show set to NO.
                    ActivityExtraUtils.startActivityWithTwoExtras(
                            context,
                            "productId",
                            products.get(position).productId,
                            "show",
                            "NO",
                            MainProgrammeDetailActivity.class);
                }
            });
            // Builds the stats line. Total and win counts default to "0" when null, and profitRate
            // is divided by 100, so 1250 shows as 12.5%.
            String str = "本月推" + (products.get(position).storeInfo.totalNum != null ? products.get(position).storeInfo.totalNum : "0") + "单 "
                    + " 命中" + (products.get(position).storeInfo.winNum != null ? products.get(position).storeInfo.winNum : "0") + "单  "
                    + " 收益" + products.get(position).storeInfo.profitRate / 100f + "%";
            // The spans grey the labels and leave the numbers in the default colour. With total 5
            // and win 3, the first 单 is at index 4. The last 中 is at 8, so span 5..9 covers two
            // spaces and 命中. The last 单 is at 10, so 10..13 covers it and two spaces. 收 is at 14,
            // so 14..16 covers 收益, and 0..3 covers 本月推. This holds only while the counts contain
            // none of these characters.
            int index_1 = str.indexOf("单");
            int index_2 = str.lastIndexOf("中");
            int index_3 = str.lastIndexOf("单");

            int index_4 = str.lastIndexOf("收");
            SpannableStringBuilder spanString = new SpannableStringBuilder(str);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index_1, index_1 + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index_3, index_3 + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index_2 - 3, index_2 + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index_4, index_4 + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvInfo.setText(spanString);

            holder.tvEndtime.setText("截止:" + DateUtils.formatAsTime(products.get(position).closingTime));

            // 下面是名称
            holder.tvName.setText(products.get(position).storeInfo.name);

            //下面是图片
            GlideUtils.loadImage(context, holder.tvImage, products.get(position).storeInfo.headImg);
            // Tapping the avatar opens the expert homepage, passing the product's storeId under
            // the userId key.
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //专家
                    ActivityExtraUtils.startActivityWithExtra(context, "userId", products.get(position).storeId, ExpertHomepageActivity.class);
                }
            });
            //右上郭历史标识

            if (products.get(position).storeInfo.recentResult != null) {
                // When recentResult is null, a recycled row keeps whatever grid adapter it had
                // before.
                holder.gridView.setAdapter(new MainProgrammeFragmentGridAdapter(context, products.get(position).storeInfo.recentResult));
            }

            //下面是方案内容
            //方案内容第一层
            if (teams != null && teams.size() > 0) {
                // First attribute row: the first two content entries each show a label from
                // Constants.betOptionLabels and a value, and a third entry only toggles
                // tv_team1_context3.
                if (teams.get(position).data != null && teams.get(position).data.attributes != null) {
                    List<TeamValueModel.DataBean.AttributesBean> attributesBeans = teams.get(position).data.attributes;
                    // Each slot is shown only if the row has that many entries and the key is
                    // non-null. Otherwise it is set INVISIBLE, so a recycled row drops old values
                    // but keeps its space.
                    if (attributesBeans.get(0) != null && attributesBeans.get(0).content.size() >= 1 && attributesBeans.get(0).content.get(0).key != null) {
                        holder.tv_team1_context1_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(0).content.get(0).key));
                        holder.tv_team1_context1_right.setText(teams.get(position).data.attributes.get(0).content.get(0).value);
                        holder.rr1_left.setVisibility(View.VISIBLE);
                    } else {
                        holder.rr1_left.setVisibility(View.INVISIBLE);
                    }
                    if (attributesBeans.get(0) != null && attributesBeans.get(0).content.size() >= 2 && attributesBeans.get(0).content.get(1).key != null) {
                        holder.rr1_right.setVisibility(View.VISIBLE);
                        holder.tv_team1_context2_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(0).content.get(1).key));
                        holder.tv_team1_context2_right.setText(teams.get(position).data.attributes.get(0).content.get(1).value);
                    } else {
                        holder.rr1_right.setVisibility(View.INVISIBLE);
                    }
                    if (attributesBeans.get(0) != null && attributesBeans.get(0).content.size() >= 3 && attributesBeans.get(0).content.get(2).key != null) {
                        holder.tv_team1_context3.setVisibility(View.VISIBLE);

                    } else {
                        holder.tv_team1_context3.setVisibility(View.INVISIBLE);
                    }

                    //第二层
                    if (attributesBeans.size() >= 2) {
                        // The second attribute row is laid out the same way when the team has at
                        // least two rows. With one row, every second-row view is hidden.
                        holder.tv_team2.setVisibility(View.VISIBLE);
                        //第1
                        if (attributesBeans.get(1) != null && attributesBeans.get(1).content.size() >= 1 && attributesBeans.get(1).content.get(0).key != null) {
                            holder.rr2_left.setVisibility(View.VISIBLE);
                            holder.tv_team2_context1_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(1).content.get(0).key));
                            holder.tv_team2_context1_right.setText(teams.get(position).data.attributes.get(1).content.get(0).value);
                        } else {
                            holder.rr2_left.setVisibility(View.INVISIBLE);
                        }
                        //第二
                        if (attributesBeans.get(1) != null && attributesBeans.get(1).content.size() >= 2 && attributesBeans.get(1).content.get(1).key != null) {
                            holder.tv_team2_context2_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(1).content.get(1).key));
                            holder.tv_team2_context2_right.setText(teams.get(position).data.attributes.get(1).content.get(1).value);
                            holder.rr2_right.setVisibility(View.VISIBLE);
                        } else {
                            holder.rr2_right.setVisibility(View.INVISIBLE);
                        }
                        //第3
                        if (attributesBeans.get(0) != null && attributesBeans.get(1).content.size() >= 3 && attributesBeans.get(1).content.get(2).key != null) {
                            holder.tv_team2_context3.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                        }

                    }else{
                        //不足两层 第二层全部不可见
                        holder.rr2_left.setVisibility(View.INVISIBLE);
                        holder.rr2_right.setVisibility(View.INVISIBLE);
                        holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                        holder.tv_team2.setVisibility(View.INVISIBLE);


                    }
                }
            }
            // Handles the attributes whose keys are MATCH_LIST, ODDS, PLAYTYPE_1_1 and PLAY_TYPE;
            // any other key is ignored.
            for (int i = 0; i < products.get(position).attributes.size(); i++) {
                //第N场 内容
                if ("MATCH_LIST".equals(products.get(position).attributes.get(i).key)) {
                    String key = products.get(position).attributes.get(i).value;
                    // MATCH_LIST holds a JSON array of matches; at most the first two are
                    // displayed.
                    TeamValueModel2[] teamValueModel2s = gson.fromJson(key, TeamValueModel2[].class);

                    String let_1 = "";
                    String let_2 = "";

                    // With a single match only tv_team1 is set, and tv_team2 keeps the visibility
                    // chosen above.
                    if (teamValueModel2s.length >= 2) {
                        if (teamValueModel2s[0].LET != null) {
                            let_1 = "(" + teamValueModel2s[0].LET + ")";
                        }
                        if (teamValueModel2s[1].LET != null) {
                            let_2 = "(" + teamValueModel2s[1].LET + ")";
                        }
                        // Match line: the first six XID characters go to DateUtils.getWeekdayName
                        // and characters 6 to 8 follow, then the home team, the handicap in
                        // parentheses when LET is set, VS and the away team. For example, LET -1
                        // adds (-1). XID must be at least nine characters long.
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValueModel2s[0].XID.substring(0, 6)) + teamValueModel2s[0].XID.substring(6, 9) + " " + teamValueModel2s[0].HTEAM + let_1 + " VS " + teamValueModel2s[0].ATEAM);
                        holder.tv_team2.setText(DateUtils.getWeekdayName(teamValueModel2s[1].XID.substring(0, 6)) + teamValueModel2s[1].XID.substring(6, 9) + " " + teamValueModel2s[1].HTEAM + let_2 + " VS " + teamValueModel2s[1].ATEAM);
                    } else {
                        if (teamValueModel2s[0].LET != null) {
                            let_1 = "(" + teamValueModel2s[0].LET + ")";
                        }
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValueModel2s[0].XID.substring(0, 6)) + teamValueModel2s[0].XID.substring(6, 9) + " " + teamValueModel2s[0].HTEAM + let_1 + " VS " + teamValueModel2s[0].ATEAM);
                    }
                }
                //赔率
                if ("ODDS".equals(products.get(position).attributes.get(i).key)) {
                    // The ODDS value is shown with a multiplier suffix.
                    holder.tv_beishu.setText(products.get(position).attributes.get(i).value + "倍");
                }
                //排名
                if ("PLAYTYPE_1_1".equals(products.get(position).attributes.get(i).key)) {
                    // An empty value shows a placeholder instead.
                    holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(i).value) ?  products.get(position).attributes.get(i).value : "暂无");
                }
                if ("PLAY_TYPE".equals(products.get(position).attributes.get(i).key)) {
                    //玩法
                    StringBuilder sb = new StringBuilder();
                    // Adds one label for each pass count found in the value. For example, a value
                    // containing 1.1 and 3.1 gives [ 单关 3串一 ] , and a value with no match gives
                    // just the brackets.
                    sb.append("[ ");
                    if (products.get(position).attributes.get(i).value.contains("1.1")) {
                        sb.append("单关 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("2.1")) {
                        sb.append("2串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("3.1")) {
                        sb.append("3串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("4.1")) {
                        sb.append("4串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("5.1")) {
                        sb.append("5串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("6.1")) {
                        sb.append("6串一 ");
                    }
                    sb.append("] ");
                    String id_all = products.get(position).attributes.get(i).productId;
                    // The title shows the last six characters of the attribute's productId, so
                    // P000123456 shows 123456. An id shorter than six characters throws.
                    String my_id = id_all.substring(id_all.length()-6,id_all.length());
                    holder.tvTitle.setText("推荐方案尾号：" + my_id);
                    holder.tv_fangsi.setText(sb.toString());
                }
            }
            // visible 1 hides both overlay labels. Otherwise they are shown with text chosen by
            // visibleType 1 or 2, and any other type keeps the text the view already had.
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
         * Appends a load-more page and redraws every row rather than notifying only the inserted
         * range.
         */
        public void addProducts(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products) {
            this.products.addAll(products);
            this.notifyDataSetChanged();
        }

        /**
         * ButterKnife fills these fields from the row layout in the constructor, so every id
         * listed must exist in that layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            //已隐藏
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


            @BindView(R.id.llll)
            LinearLayout llll;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }

    /**
     * Holds the attribute row being built in bindProducts. It is reassigned for every map, and its
     * last value stays referenced after parsing.
     */
    private TeamValueModel.DataBean.AttributesBean currentAttributes;

}
