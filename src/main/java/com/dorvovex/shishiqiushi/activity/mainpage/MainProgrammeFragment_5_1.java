/*
 * Pages through programme listings from a remote search for one play code and shows them in an
 * IRecyclerView with pull-to-refresh and load-more. loadPage builds a request with page size 6,
 * the JCWF attribute set to playCode and an optional storeId. Its subscriber updates the parent
 * fragment's tab counts and passes the data to bindProducts, or shows the status text.
 * bindProducts parses each product's ADV_LIST JSON into a TeamValueModel in teamValues, which the
 * adapter reads by position next to the products. currentPage, currentStoreId, teamValues and
 * adapter are shared by the refresh, load-more and resume paths, and initView must run before any
 * of them because it creates gson and loadMoreFooter and finds the parent fragment.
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
import rx.Subscription;

/**
 * The fragment listens to its own recycler view for both pull-to-refresh and load-more; initView
 * registers it for both.
 */
public class MainProgrammeFragment_5_1 extends AFragment implements
        OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * 1-based page number; onLoadMore raises it before requesting, and onError lowers it again if
     * the load-more request fails.
     */
    public int currentPage = 1;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Sent as the value of the JCWF request attribute.
     */
    public String playCode = "12";
    private MainProgrammeFragment_5_1.MainProgrammeFragment_5_1Adapter adapter;
    /**
     * Needed only for its tablayout in updateTabTitles; it is obtained by casting
     * getParentFragment, so this fragment must be a child of MainProgrammeFragment.
     */
    private MainProgrammeFragment parentFragment;
    /**
     * One entry per product that carries ADV_LIST, in response order; the adapter holds this same
     * list object, so entries appended here are visible to it without being passed again.
     */
    List<TeamValueModel> teamValues = new ArrayList<>();
    /**
     * Scratch list of raw ADV_LIST JSON strings, rebuilt for every response.
     */
    List<String> advLists = new ArrayList<>();
    private Gson gson;
    private TeamValueModel.DataBean.AttributesBean currentAttributes;
    /**
     * Remembers the store filter of the last request so that onLoadMore asks for the next page
     * with the same filter.
     */
    private String currentStoreId = "";

    /**
     * type is either "onRefresh" or "onLoadMore"; it decides whether results replace or extend the
     * list and whether a failure rolls currentPage back.
     */
    private void loadPage(final int page, String playcode, final String type, String storeId) {
        currentStoreId = storeId;
        List<MainProgrammeRequest_Model.AttributesBean> attributesBeanList = new ArrayList<>();
        attributesBeanList.add(new MainProgrammeRequest_Model.AttributesBean("JCWF", playcode));
        MainProgrammeRequest_Model request_model = new MainProgrammeRequest_Model();
        request_model.accessToken = SharedPreferencesUtils.getString2(getActivity(), "token");
        request_model.currentPage = page + "";
        // Six per page; onLoadMore uses the same number as its threshold for asking for another
        // page.
        request_model.pageSize = 6 + "";
        request_model.attributes = attributesBeanList;
        // An empty or null storeId leaves the field unset, so the request carries no store filter.
        if(!TextUtils.isEmpty(storeId)){
            request_model.storeId=storeId;
        }

        Subscription subscription = Retrofit_RequestUtils
                .getApiService()
                .searchMainProgramme(request_model)
                .compose(new Transformers())
                .subscribe(new Subscriber<MainProgrammeResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped on failure as well, otherwise a failed
                        // pull-to-refresh would keep spinning.
                        if (iRecyclerView != null)
                            iRecyclerView.setRefreshing(false);
                        // Rollback only when currentPage still equals the failed page: if page 3
                        // fails while currentPage is 3, it returns to 2 and the next load-more
                        // retries page 3, but if a refresh has meanwhile reset it to 1, it stays
                        // at 1.
                        if ("onLoadMore".equals(type)) {
                            if (currentPage == page)
                                currentPage--;
                            // ERROR lets isGoneOrError in onLoadMore accept the next scroll as a
                            // retry.
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }

                    }

                    @Override
                    public void onNext(MainProgrammeResponse_Model response) {
                        if (iRecyclerView != null)
                            iRecyclerView.setRefreshing(false);

                        // Only errcode "0" counts as success; any other code takes the else
                        // branch.
                        if ("0".equals(response.errcode)) {

                            // Tab counts are refreshed before the product check so that they
                            // update even when this page is empty.
                            updateTabTitles(response.data.count);
                            if (response.data.products.size() > 0) {
                                bindProducts(response.data, type);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // Only an empty first page replaces the list with the status text;
                                // an empty later page keeps the rows already loaded and just marks
                                // the footer as finished.
                                if (page == 1) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // A non-zero errcode hides the list and shows errmsg with "X" appended
                            // as a toast.
                            tvStatus.setVisibility(View.VISIBLE);
                            iRecyclerView.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), response.errmsg + "X", Toast.LENGTH_SHORT).show();

                        }

                    }

                });
        addToCompositeSubscription(subscription);
    }

    /**
     * Builds eight labels, each a category name, a newline and its count from the response; tab i
     * receives titles[i], so the tab order must follow this array and the tab layout may have at
     * most eight tabs.
     */
    private void updateTabTitles(MainProgrammeResponse_Model.DataBeanX.CountBean count) {
        String[] titles = new String[]{
                "全部\n" + count.all,
                "单关\n" + count.dg,
                "2串1\n" + count.count21,
                "3串1\n" + count.count31,
                "比分\n" + count.bf,
                "总进球\n" + count.zjq,
                "半全场\n" + count.bqc,
                "我的方案\n" + count.my};

        for (int i = 0; i < parentFragment.tablayout.getTabCount(); i++) {
            parentFragment.tablayout.getTabAt(i).setText(titles[i]);
        }
    }

    private void bindProducts(MainProgrammeResponse_Model.DataBeanX data, String type) {
        updateTabTitles(data.count);

        // advLists is rebuilt from this response only, while teamValues is cleared only on
        // refresh, so load-more appends to the entries already there.
        advLists.clear();
        if ("onRefresh".equals(type)) {
            teamValues.clear();
        }
        // Only the first ADV_LIST attribute of each product is taken; a product without one adds
        // no entry.
        for (int i = 0; i < data.products.size(); i++) {
            for (int j = 0; j < data.products.get(i).attributes.size(); j++) {
                if ("ADV_LIST".equals(data.products.get(i).attributes.get(j).key)) {
                    advLists.add(data.products.get(i).attributes.get(j).value);
                    break;
                }
            }

        }

        // Each ADV_LIST value is a JSON array of match maps; turn it into a TeamValueModel
        for (int i = 0; i < advLists.size(); i++) {
            // Parsed into a raw List, Gson turns each JSON object into a LinkedTreeMap, which is
            // what the cast below relies on.
            List advlist_treemap = gson.fromJson(advLists.get(i), List.class);
            TeamValueModel teamValueModel;
            TeamValueModel.DataBean dataBean = new TeamValueModel.DataBean();
            teamValueModel = new TeamValueModel();
            List<TeamValueModel.DataBean.AttributesBean> attributesBeanList = new ArrayList<>();
            for (int j = 0; j < advlist_treemap.size(); j++) {
                LinkedTreeMap map = (LinkedTreeMap) advlist_treemap.get(j);
                // Per match map: XID, MID, HTEAM and ATEAM go into fields, categories and LET are
                // dropped, and every other key becomes a ContentBean in map order; for example
                // {"XID":"a","SPF":"3"} yields XID "a" and content [("SPF","3")]. Every value is
                // cast to String, so these JSON values must be strings.
                currentAttributes = new TeamValueModel.DataBean.AttributesBean();
                List<TeamValueModel.DataBean.AttributesBean.ContentBean> mbeanList = new ArrayList<>();
                mbeanList.clear();
                for (Object object : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) object;
                    if ("XID".equals(entry.getKey())) {
                        currentAttributes.XID = (String) entry.getValue();
                    } else if ("MID".equals(entry.getKey())) {
                        currentAttributes.MID = (String) entry.getValue();
                    } else if ("HTEAM".equals(entry.getKey())) {
                        currentAttributes.HTEAM = (String) entry.getValue();
                    } else if ("ATEAM".equals(entry.getKey())) {
                        currentAttributes.ATEAM = (String) entry.getValue();
                    } else if ("categories".equals(entry.getKey())) {

                    } else if ("LET".equals(entry.getKey())) {

                    } else {
                        TeamValueModel.DataBean.AttributesBean.ContentBean contentBean = new TeamValueModel.DataBean.AttributesBean.ContentBean((String) entry.getKey(), (String) entry.getValue());
                        mbeanList.add(contentBean);
                    }
                    currentAttributes.content = mbeanList;
                }
                attributesBeanList.add(currentAttributes);
                dataBean.attributes = attributesBeanList;
            }
            teamValueModel.data = dataBean;
            // Each ADV_LIST string yields one TeamValueModel, with one AttributesBean per match in
            // that string.
            teamValues.add(teamValueModel);
        }
        Log.i("TAG", teamValues.size() + "数量");

        if (data.products != null) {
            // A refresh always builds a new adapter over this response's products list and the
            // shared teamValues list, which replaces any earlier rows.
            if ("onRefresh".equals(type)) {
                if ("onLoadMore".equals(type) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new MainProgrammeFragment_5_1.MainProgrammeFragment_5_1Adapter(getActivity(), data.products, teamValues);
                    iRecyclerView.setIAdapter(adapter);

                }
            } else if ("onLoadMore".equals(type)) {
                // Load-more appends the products to the adapter's list; the matching teamValues
                // entries were already appended above.
                if (data.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addProducts(data.products, teamValues);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {

        // Requests only when the footer is GONE or ERROR, so a load already LOADING or a list at
        // THE_END blocks another request; the adapter must already exist from an earlier refresh.
        if (loadMoreFooter.isGoneOrError()) {
            // Fewer items than one page (for example 4 of 6) means the first page was the last, so
            // nothing is requested.
            if (adapter.getItemCount() >= 6) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                // Raised before the request; onError lowers it again if that page fails.
                currentPage++;
                loadPage(currentPage, playCode, "onLoadMore", currentStoreId);
            } else {
                return;
            }

        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        // Placeholder that is shown when the first page is empty or the server returns an error
        // code.
        tvStatus.setText("暂无总进球方案");
        gson = new Gson();
        // Every load path later sets this footer's status, so it must be assigned before any
        // request is made.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(inflater.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // The cast fails unless the parent is a MainProgrammeFragment.
        parentFragment = (MainProgrammeFragment) MainProgrammeFragment_5_1.this.getParentFragment();
        teamValues.clear();
    }

    /**
     * Public entry point that reloads page 1; true filters by the logged-in user's id from
     * preferences as storeId, and false loads without a filter. Unlike onRefresh, it leaves the
     * footer status as it is.
     */
    public void refresh(boolean ischeckbox) {
        currentPage = 1;
        if (ischeckbox) {
            loadPage(currentPage, playCode, "onRefresh", SharedPreferencesUtils.getString2(getActivity(),"userId"));
        } else {
            loadPage(currentPage, playCode, "onRefresh","");
        }
    }

    /**
     * Pull-to-refresh always reloads without a store filter, so it also drops a filter that was
     * set by refresh(true).
     */
    @Override
    public void onRefresh() {
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        loadPage(currentPage, playCode, "onRefresh","");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view created by the base class, before initView or any
        // load uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Each resume reloads page 1 without a filter; loadMoreFooter must already exist from
     * initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        teamValues.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        loadPage(currentPage, playCode, "onRefresh","");
    }

    /**
     * Renders one row per product; the extra team rows come from teamValues at the same position,
     * so both lists are read with the same index.
     */
    public class MainProgrammeFragment_5_1Adapter extends RecyclerView.Adapter {

        public FragmentActivity activity;
        /**
         * On refresh this is the response's own products list, and addProducts later grows it in
         * place.
         */
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;
        public List<TeamValueModel> teamValues;


        public MainProgrammeFragment_5_1Adapter(FragmentActivity activity, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.activity = activity;
            this.products = products;
            this.teamValues = teamValues;
        }

        @Override
        public int getItemCount() {
            // The row count comes from products only; bindItem checks the size of teamValues
            // before reading from it.
            return products.size();

        }


        public MainProgrammeFragment_5_1.MainProgrammeFragment_5_1Adapter.ViewHolder createHolder(final ViewGroup parent, int viewType) {
            // The row is inflated without a parent view.
            View view = View.inflate(activity, R.layout.mainprogrammefragment_alladapter, null);
            return new MainProgrammeFragment_5_1.MainProgrammeFragment_5_1Adapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MainProgrammeFragment_5_1.MainProgrammeFragment_5_1Adapter.ViewHolder) holder, position);
        }

        /**
         * Fills every part of a row on each bind; the click listeners capture position and read
         * products only when clicked.
         */
        public void bindItem(MainProgrammeFragment_5_1.MainProgrammeFragment_5_1Adapter.ViewHolder holder, final int position) {
            holder.llright2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(activity,
                            "productId", products.get(position).productId,
                            MainProgrammeDetailActivity.class);
                }
            });
            // Null counts are shown as "0"; with totalNum "10", winNum "7" and profitRate 12345,
            // this gives "本月推10单  命中7单   收益123.45%".
            String info = "本月推" +
                    (products.get(position).storeInfo.totalNum != null ? products.get(position).storeInfo.totalNum : "0") +
                    "单" + "  命中" +
                    (products.get(position).storeInfo.winNum != null ? products.get(position).storeInfo.winNum : "0") +
                    "单" + "   收益" +
                    products.get(position).storeInfo.profitRate / 100f + "%";
            // The indices grey out the fixed label characters so that only the numbers keep the
            // view's own colour; in the example, index1 is 5, index3 is 9, index4 is 11 and index5
            // is 15.
            int index1 = info.indexOf("单");
            int index3 = info.lastIndexOf("中");
            int index4 = info.lastIndexOf("单");
            int index5 = info.lastIndexOf("收");

            SpannableStringBuilder style = new SpannableStringBuilder(info);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index1, index1 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index4, index4 + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // index3 - 3 reaches back over the two spaces before the label, which is characters 6
            // to 9 in the example, so the spacing in info must stay fixed.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index3 - 3, index3 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), index5, index5 + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.tvInfo.setText(style);

            holder.tvEndtime.setText("截止:" + DateUtils.formatAsTime(products.get(position).closingTime));
            holder.tvName.setText(products.get(position).storeInfo.name);

            GlideUtils.loadImage(activity, holder.tvImage, products.get(position).storeInfo.headImg);

            // Tapping the avatar opens the expert page and passes the product's storeId as the
            // userId extra.
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(activity,
                            "userId", products.get(position).storeId,
                            ExpertHomepageActivity.class);
                }
            });
            if (products.get(position).storeInfo.recentResult != null) {
                holder.gridView.setAdapter(new MainProgrammeFragmentGridAdapter(
                        activity, products.get(position).storeInfo.recentResult)
                );
            }

            // Each slot is shown when the match has at least 1, 2 or 3 content entries, for
            // example 2 entries show both slots and hide the third marker. Every branch sets
            // visibility explicitly because recycled holders keep the state of their earlier rows.
            // The attributes list must have at least one element.
            if (teamValues != null && teamValues.size() > position && teamValues.get(position).data != null) {
                if (teamValues.get(position).data.attributes != null) {
                    List<TeamValueModel.DataBean.AttributesBean> attributesBeanList = teamValues.get(position).data.attributes;
                    if (attributesBeanList.get(0) != null && attributesBeanList.get(0).content.size() >= 1 && attributesBeanList.get(0).content.get(0).key != null) {
                        // The content key is translated through Constants.betOptionLabels, and the
                        // raw value goes on the right.
                        holder.tv_team1_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(0).key));
                        holder.tv_team1_context1_right.setText(teamValues.get(position).data.attributes.get(0).content.get(0).value);
                        holder.rr1_left.setVisibility(View.VISIBLE);
                    } else
                        holder.rr1_left.setVisibility(View.INVISIBLE);

                    if (attributesBeanList.get(0) != null && attributesBeanList.get(0).content.size() >= 2 && attributesBeanList.get(0).content.get(1).key != null) {
                        holder.rr1_right.setVisibility(View.VISIBLE);
                        holder.tv_team1_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(1).key));
                        holder.tv_team1_context2_right.setText(teamValues.get(position).data.attributes.get(0).content.get(1).value);
                    } else
                        holder.rr1_right.setVisibility(View.INVISIBLE);

                    if (attributesBeanList.get(0) != null && attributesBeanList.get(0).content.size() >= 3 && attributesBeanList.get(0).content.get(2).key != null) {
                        holder.tv_team1_context3.setVisibility(View.VISIBLE);
                    } else
                        holder.tv_team1_context3.setVisibility(View.INVISIBLE);


                    // The second-match views are shown only when the ADV_LIST held at least two
                    // matches; otherwise all of them, including the team heading, are hidden.
                    if (attributesBeanList.size() >= 2) {
                        holder.tv_team2.setVisibility(View.VISIBLE);
                        if (attributesBeanList.get(1) != null && attributesBeanList.get(1).content.size() >= 1 && attributesBeanList.get(1).content.get(0).key != null) {
                            holder.rr2_left.setVisibility(View.VISIBLE);
                            holder.tv_team2_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(0).key));
                            holder.tv_team2_context1_right.setText(teamValues.get(position).data.attributes.get(1).content.get(0).value);
                        } else {
                            holder.rr2_left.setVisibility(View.INVISIBLE);
                        }

                        if (attributesBeanList.get(1) != null && attributesBeanList.get(1).content.size() >= 2 && attributesBeanList.get(1).content.get(1).key != null) {
                            holder.tv_team2_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(1).key));
                            holder.tv_team2_context2_right.setText(teamValues.get(position).data.attributes.get(1).content.get(1).value);
                            holder.rr2_right.setVisibility(View.VISIBLE);
                        } else {
                            holder.rr2_right.setVisibility(View.INVISIBLE);
                        }
                        if (attributesBeanList.get(0) != null && attributesBeanList.get(1).content.size() >= 3 && attributesBeanList.get(1).content.get(2).key != null) {
                            holder.tv_team2_context3.setVisibility(View.VISIBLE);
                        } else
                            holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                    } else {
                        holder.rr2_left.setVisibility(View.INVISIBLE);
                        holder.rr2_right.setVisibility(View.INVISIBLE);
                        holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                        holder.tv_team2.setVisibility(View.INVISIBLE);
                    }
                }
            }
            for (int i = 0; i < products.get(position).attributes.size(); i++) {
                if ("MATCH_LIST".equals(products.get(position).attributes.get(i).key)) {

                    // MATCH_LIST is parsed into match objects. Each heading is the weekday name
                    // from the first six characters of XID, then XID characters 6 to 8, the home
                    // team, "(LET)" when LET is present, " VS " and the away team. XID therefore
                    // needs at least nine characters, the array must not be empty, and only its
                    // first two matches are shown.
                    String teamString = products.get(position).attributes.get(i).value;
                    TeamValueModel2[] teamValue = gson.fromJson(teamString, TeamValueModel2[].class);
                    String s1 = "";
                    String s2 = "";
                    if (teamValue.length >= 2) {
                        if (teamValue[0].LET != null) {
                            s1 = "(" + teamValue[0].LET + ")";
                        }
                        if (teamValue[1].LET != null) {
                            s2 = "(" + teamValue[1].LET + ")";
                        }
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValue[0].XID.substring(0, 6)) + teamValue[0].XID.substring(6, 9) + " " + teamValue[0].HTEAM + s1 + " VS " + teamValue[0].ATEAM);
                        holder.tv_team2.setText(DateUtils.getWeekdayName(teamValue[1].XID.substring(0, 6)) + teamValue[1].XID.substring(6, 9) + " " + teamValue[1].HTEAM + s2 + " VS " + teamValue[1].ATEAM);
                    } else {
                        if (teamValue[0].LET != null) {
                            s1 = "(" + teamValue[0].LET + ")";
                        }
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValue[0].XID.substring(0, 6)) + teamValue[0].XID.substring(6, 9) + " " + teamValue[0].HTEAM + s1 + " VS " + teamValue[0].ATEAM);
                    }
                }

                if ("ODDS".equals(products.get(position).attributes.get(i).key)) {
                    // The ODDS value is shown with the 倍 suffix.
                    holder.tv_beishu.setText(products.get(position).attributes.get(i).value + "倍");
                }

                if ("JCWF_12".equals(products.get(position).attributes.get(i).key)) {
                    // An empty JCWF_12 value shows 暂无 instead.
                    holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(i).value) ? products.get(position).attributes.get(i).value : "暂无");
                }

                // The value is tested by substring for each pass type from "1.1" to "6.1"; for
                // example "2.1,3.1" gives "[ 2串一 3串一 ] ".
                if ("PLAY_TYPE".equals(products.get(position).attributes.get(i).key)) {
                    StringBuilder fangsi = new StringBuilder();
                    fangsi.append("[ ");
                    if (products.get(position).attributes.get(i).value.contains("1.1")) {
                        fangsi.append("单关 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("2.1")) {
                        fangsi.append("2串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("3.1")) {
                        fangsi.append("3串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("4.1")) {
                        fangsi.append("4串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("5.1")) {
                        fangsi.append("5串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("6.1")) {
                        fangsi.append("6串一 ");
                    }
                    fangsi.append("] ");
                    String productId = products.get(position).attributes.get(i).productId;
                    // The title shows the last six characters of the attribute's productId, which
                    // must be at least six characters long.
                    String substring = productId.substring(productId.length() - 6, productId.length());

                    holder.tvTitle.setText("推荐方案尾号：" + substring);
                    holder.tv_fangsi.setText(fangsi.toString());
                }
            }
            // visible 1 hides both cover labels; any other value shows them, with visibleType 1 or
            // 2 choosing the text, and any other type keeps whatever text they had.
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
         * teamValues needs no update here because the adapter holds the fragment's own list, which
         * bindProducts has already extended.
         */
        public void addProducts(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.products.addAll(products);
            notifyDataSetChanged();
        }


        /**
         * Delegates to createHolder, which holds the actual inflation.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
         * constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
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
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_beishu)
            TextView tv_beishu;
            @BindView(R.id.tv_fangsi)
            TextView tv_fangsi;

            @BindView(R.id.tv_hide_1)
            TextView tv_hide_1;
            @BindView(R.id.tv_hide_2)
            TextView tv_hide_2;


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
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
