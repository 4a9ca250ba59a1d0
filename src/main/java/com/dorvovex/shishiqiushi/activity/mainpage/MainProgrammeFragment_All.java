/*
 * Shows a paged list of products. loadProducts posts a request for six items per page; a refresh
 * response builds a new adapter, and a load-more response appends to the existing one. Before
 * binding, bindProducts turns each product's ADV_LIST attribute JSON into a TeamValueModel and
 * appends it to teamValues. The adapter reads that list at the same position as its products, so
 * the two lists must grow in step. onRefresh, refresh and onResume all clear teamValues and reset
 * page to 1 before loading, while onLoadMore advances page. Each successful response also rewrites
 * the parent fragment's tab titles from its counts.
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
import rx.Subscription;

public class MainProgrammeFragment_All extends AFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Page number last requested, starting at 1. onLoadMore raises it before the call, and
     * undoLoadMore lowers it again when that call fails.
     */
    public int page = 1;
    public String category = "ALL";
    /**
     * Stays null until the first refresh response arrives, and is replaced by a new instance on
     * every refresh response.
     */
    private MainProgrammeFragment_AllAdapter productAdapter;
    private LoadMoreFooterView loadMoreFooter;
    private MainProgrammeFragment parentFragment;

    private Gson gson;
    /**
     * Scratch object for the parse loop in bindProducts; a new one is made for each JSON object,
     * so nothing carries over between products.
     */
    private TeamValueModel.DataBean.AttributesBean currentAttributes;
    /**
     * One TeamValueModel per product listed, in product order. The adapter is given this same list
     * object, so entries appended here are seen by it without copying.
     */
    List<TeamValueModel> teamValues = new ArrayList<>();
    /**
     * Holds the entries parsed from one response before they are moved into teamValues.
     */
    List<TeamValueModel> pendingTeamValues = new ArrayList<>();
    /**
     * Raw ADV_LIST JSON for each product of the latest response, with null where a product has
     * none, so index i always matches product i.
     */
    List<String> advListJsons = new ArrayList<>();

    public List<MianDataModel> dataList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        tvStatus.setText("暂无方案");
        gson = new Gson();
        // Every later status change in this class goes through this footer.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(inflater.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(manager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // Must be a MainProgrammeFragment or the cast throws; updateTabTitles writes into its
        // tablayout.
        parentFragment = (MainProgrammeFragment) getParentFragment();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only when no load is running or the last one failed, and only
        // once at least one full page of six items is listed. With fewer than six items nothing
        // more is ever requested.
        if (loadMoreFooter.isGoneOrError() && productAdapter.getItemCount() >= 6) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            loadProducts(page, category, "onLoadMore", "");
        }
    }

    /**
     * Works like onRefresh, but with includeMine true it sends the stored userId, so the request
     * carries a storeId.
     */
    public void refresh(boolean includeMine) {
        teamValues.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadProducts(1, category, "onRefresh", includeMine ? SharedPreferencesUtils.getString2(getActivity(), "userId") : "");
    }

    @Override
    public void onRefresh() {
        teamValues.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadProducts(page, category, "onRefresh", "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as onRefresh. A null userId counts as empty, so no storeId is sent.
        teamValues.clear();
        page = 1;
        loadProducts(1, category, "onRefresh", null);
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
    }

    /**
     * Builds the request from the stored token, the page as a string and a fixed page size. mode
     * decides whether the response replaces the list ("onRefresh") or extends it ("onLoadMore").
     */
    private void loadProducts(int pageTemp, String category, String mode, String userId) {
        MainProgrammeRequest_Model requestBody = new MainProgrammeRequest_Model();
        requestBody.accessToken = SharedPreferencesUtils.getString2(getActivity(), "token");
        requestBody.currentPage = pageTemp + "";
        // Must match the threshold of 6 in onLoadMore; change both together.
        requestBody.pageSize = "6";
        // Both null and "" leave storeId unset.
        if (!TextUtils.isEmpty(userId)) {
            requestBody.storeId = userId;
        }
        Subscription subscription =
                Retrofit_RequestUtils.getApiService().searchMainProgramme(requestBody)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<MainProgrammeResponse_Model>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors end the refresh animation and undo a failed load-more; no
                                // message is shown.
                                if (iRecyclerView != null) {
                                    iRecyclerView.setRefreshing(false);
                                }
                                if ("onLoadMore".equals(mode)) {
                                    undoLoadMore(pageTemp);
                                }
                            }

                            @Override
                            public void onNext(MainProgrammeResponse_Model response) {
                                iRecyclerView.setRefreshing(false);
                                // An errcode of "0" marks success; any other value takes the
                                // branch below.
                                if ("0".equals(response.errcode)) {
                                    // The tab counts are refreshed even when this page is empty.
                                    updateTabTitles(response.data.count);
                                    if (response.data.products.size() > 0) {
                                        bindProducts(response.data, mode);
                                        tvStatus.setVisibility(View.GONE);
                                        iRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        // Only an empty first page swaps the list for the status
                                        // text. An empty later page keeps the rows already shown
                                        // and marks the footer as finished.
                                        if (pageTemp == 1) {
                                            tvStatus.setVisibility(View.VISIBLE);
                                            iRecyclerView.setVisibility(View.GONE);
                                        }
                                        iRecyclerView.setRefreshing(false);
                                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                    }
                                } else {
                                    // A failure code hides the list even during load-more, and
                                    // shows errmsg with "X" appended.
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(), response.errmsg + "X", Toast.LENGTH_SHORT).show();
                                    if ("onLoadMore".equals(mode)) {
                                        undoLoadMore(pageTemp);
                                    }
                                }
                            }
                        });
        addToCompositeSubscription(subscription);
    }

    /**
     * Example: the load for page 3 fails while page is still 3, so page drops to 2 and the next
     * scroll asks for 3 again. If a refresh has reset page to 1 in the meantime, page is left
     * alone. Setting the footer to GONE lets onLoadMore's status check pass again.
     */
    private void undoLoadMore(int pageTemp) {
        if (page == pageTemp) {
            page--;
        }
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
    }


    /**
     * Builds eight titles, each a label, a line break and its count, and writes titles[i] to tab
     * i. The tab order must follow this array, and more than eight tabs would index past its end.
     */
    private void updateTabTitles(MainProgrammeResponse_Model.DataBeanX.CountBean count) {
        String[] titles = {"全部\n" + count.all,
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

    private void bindProducts(MainProgrammeResponse_Model.DataBeanX data, String mode) {
        advListJsons.clear();
        // Example: products A (with ADV_LIST), B (without) and C (with) give [jsonA, null, jsonC].
        for (int i = 0; i < data.products.size(); i++) {
            int before = advListJsons.size();
            for (int j = 0; j < data.products.get(i).attributes.size(); j++) {
                // Only the first ADV_LIST attribute of a product is taken. A product without one
                // adds a null entry, so positions always line up with products.
                if ("ADV_LIST".equals(data.products.get(i).attributes.get(j).key)) {
                    advListJsons.add(data.products.get(i).attributes.get(j).value);
                    break;
                }
            }
            if (advListJsons.size() == before) {
                advListJsons.add(null);
            }
        }
        Log.i("TAG", "" + advListJsons.size());

        pendingTeamValues.clear();
        for (int index = 0; index < advListJsons.size(); index++) {


            String advListJson = advListJsons.get(index);
            // An empty model still takes the slot, so teamValues stays aligned with products.
            if (advListJson == null) {
                pendingTeamValues.add(new TeamValueModel());
                continue;
            }

            // Gson reads a JSON array into a List whose objects become LinkedTreeMap, so every
            // element must be a JSON object or the cast below throws.
            List v = gson.fromJson(advListJson, List.class);
            TeamValueModel.DataBean dataModel = new TeamValueModel.DataBean();

            TeamValueModel teamValueModel = new TeamValueModel();

            List<TeamValueModel.DataBean.AttributesBean> attributesBeanList = new ArrayList<>();
            attributesBeanList.clear();


            for (int i = 0; i < v.size(); i++) {
                Object s = v.get(i);

                LinkedTreeMap src = (LinkedTreeMap) s;
                currentAttributes = new TeamValueModel.DataBean.AttributesBean();

                List<TeamValueModel.DataBean.AttributesBean.ContentBean> content = new ArrayList<>();
                content.clear();


                // Values are read as String, so each field in these objects must be a JSON string;
                // Gson would parse a number as Double and the cast would fail.
                Set<Map.Entry<String, String>> sets = src.entrySet();

                // LinkedTreeMap keeps the JSON key order, so content entries follow the order of
                // keys in the JSON. The adapter shows content positions 0, 1 and 2.
                for (Map.Entry<String, String> entry : sets) {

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

                        content.add(new TeamValueModel.DataBean.AttributesBean.ContentBean(entry.getKey(), entry.getValue()));
                    }
                    currentAttributes.content = content;
                }


                // One AttributesBean per JSON object. The adapter treats index 0 as the first
                // match and index 1 as the second.
                attributesBeanList.add(currentAttributes);
                dataModel.attributes = attributesBeanList;


            }
            teamValueModel.data = dataModel;
            pendingTeamValues.add(teamValueModel);
        }

        // Appends rather than replaces, so teamValues grows with each page until onResume or
        // onRefresh clears it.
        teamValues.addAll(pendingTeamValues);
        pendingTeamValues.clear();
        Log.i("TAG", teamValues.size() + "数量");

        if (data.products != null) {
            // For a refresh, a new adapter is always built over this response's products and the
            // shared teamValues, replacing any earlier one.
            if ("onRefresh".equals(mode)) {
                if ("onLoadMore".equals(mode) && productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                } else {
                    productAdapter = new MainProgrammeFragment_AllAdapter(getActivity(), data.products, teamValues);
                    iRecyclerView.setIAdapter(productAdapter);
                }
            } else if (mode.equals("onLoadMore")) {
                if (data.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    productAdapter.appendProducts(data.products);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    /**
     * Adapter with one row per product. Each row reads products and teamValues at the same
     * position.
     */
    public class MainProgrammeFragment_AllAdapter extends RecyclerView.Adapter {
        public FragmentActivity context;
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;
        public List<TeamValueModel> teamValues;

        /**
         * Keeps references, not copies: appendProducts adds to the products list it was given, and
         * teamValues is the fragment's own list.
         */
        public MainProgrammeFragment_AllAdapter(FragmentActivity context, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.context = context;
            this.products = products;
            this.teamValues = teamValues;
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        /**
         * Inflates one row; the ViewHolder constructor then binds its views through ButterKnife.
         */
        public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(context, R.layout.mainprogrammefragment_alladapter, null);


            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        /**
         * Fills every view of the row from products and teamValues at position. Click listeners
         * are set again on each bind, so a reused row opens the item now shown in it.
         */
        public void bindHolder(ViewHolder holder, int position) {
            // Opens the detail screen with this product's productId as the extra.
            holder.llright2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(context, "productId", products.get(position).productId, MainProgrammeDetailActivity.class);

                }
            });
            holder.tv_paiming.setText("专家排名");
            StringBuilder info = new StringBuilder();
            // A null totalNum or winNum shows as "0". profitRate is divided by 100, so 1250 shows
            // as 12.5%.
            info.append("本月推").append(products.get(position).storeInfo.totalNum != null ? products.get(position).storeInfo.totalNum : "0").append("单").append("  命中").append(products.get(position).storeInfo.winNum != null ? products.get(position).storeInfo.winNum : "0").append("单").append("   ").append("收益").append(products.get(position).storeInfo.profitRate / 100.0F).append("%");
            String string = info.toString();
            // Example: "本月推5单  命中3单   收益12.5%" gives first=4, k=8, j=10 and l=14. The spans below
            // grey "本月推", the first "单", "  命中", "单  " and "收益", leaving the numbers in the
            // default colour.
            int first = string.indexOf("单");
            int k = string.lastIndexOf("中");
            int j = string.lastIndexOf("单");
            int l = string.lastIndexOf("收");

            //利用SpannableStringBuilder改变颜色
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            String color = "#4a4a4a";
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), first, first + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), j, j + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), k - 3, k + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), l, l + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            //设置文字到控件
            holder.tvInfo.setText(builder);
            holder.tvEndtime.setText(
                    "截止:" + DateUtils.formatAsTime(products.get(position).closingTime));
            holder.tvName.setText(products.get(position).storeInfo.name);

            GlideUtils.loadImage(context, holder.tvImage, products.get(position).storeInfo.headImg);
            // Opens the expert page, passing the product's storeId under the extra name "userId".
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(context, "userId", products.get(position).storeId, ExpertHomepageActivity.class);

                }
            });
            // The grid is given a new adapter only when recentResult is present.
            if (products.get(position).storeInfo.recentResult != null) {
                MainProgrammeFragmentGridAdapter gridAdapter = new MainProgrammeFragmentGridAdapter(context, products.get(position).storeInfo.recentResult);
                holder.gridView.setAdapter(gridAdapter);
            }

            // Runs only when this position's entry has parsed data and attributes, so products
            // without ADV_LIST skip the match-content block.
            if (teamValues != null && teamValues.size() > 0 && teamValues.get(position).data != null && teamValues.get(position).data.attributes != null) {
                List<TeamValueModel.DataBean.AttributesBean> model = teamValues.get(position).data.attributes;


                // For the first match, up to two content entries are shown as label/value pairs,
                // with the label looked up in Constants.betOptionLabels. A third entry only
                // toggles tv_team1_context3. INVISIBLE keeps the space, so the layout does not
                // shift.
                if (model.get(0) != null && model.get(0).content.size() >= 1 && model.get(0).content.get(0).key != null) {
                    holder.tv_team1_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(0).key));
                    holder.tv_team1_context1_right.setText(teamValues.get(position).data.attributes.get(0).content.get(0).value);
                    holder.rr1_left.setVisibility(View.VISIBLE);
                } else {
                    holder.rr1_left.setVisibility(View.INVISIBLE);
                }
                if (model.get(0) != null && model.get(0).content.size() >= 2 && model.get(0).content.get(1).key != null) {
                    holder.rr1_right.setVisibility(View.VISIBLE);
                    holder.tv_team1_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(1).key));
                    holder.tv_team1_context2_right.setText(teamValues.get(position).data.attributes.get(0).content.get(1).value);
                } else {
                    holder.rr1_right.setVisibility(View.INVISIBLE);
                }
                if (model.get(0) != null && model.get(0).content.size() >= 3 && model.get(0).content.get(2).key != null) {
                    holder.tv_team1_context3.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_team1_context3.setVisibility(View.INVISIBLE);
                }
                // The second match block is filled only when two attributes were parsed; otherwise
                // all its views are hidden.
                if (model.size() >= 2) {
                    if (model.get(1) != null && model.get(1).content.size() >= 1 && model.get(1).content.get(0).key != null) {
                        holder.rr2_left.setVisibility(View.VISIBLE);
                        holder.tv_team2.setVisibility(View.VISIBLE);
                        holder.tv_team2_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(0).key));
                        holder.tv_team2_context1_right.setText(teamValues.get(position).data.attributes.get(1).content.get(0).value);
                    } else {
                        holder.rr2_left.setVisibility(View.INVISIBLE);
                        holder.tv_team2.setVisibility(View.INVISIBLE);
                    }
                    if (model.get(1) != null && model.get(1).content.size() >= 2 && model.get(1).content.get(1).key != null) {
                        holder.tv_team2_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(1).key));
                        holder.tv_team2_context2_right.setText(teamValues.get(position).data.attributes.get(1).content.get(1).value);
                        holder.rr2_right.setVisibility(View.VISIBLE);
                    } else {
                        holder.rr2_right.setVisibility(View.INVISIBLE);
                    }
                    if (model.get(0) != null && model.get(1).content.size() >= 3 && model.get(1).content.get(2).key != null) {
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


            // Walks the product's attributes and fills views by key. The visibility step at the
            // end of the loop depends only on the product.
            for (int i = 0; i < products.get(position).attributes.size(); i++) {
                if ("MATCH_LIST".equals(products.get(position).attributes.get(i).key)) {
                    String matchListJson = products.get(position).attributes.get(i).value;
                    // MATCH_LIST is parsed as an array. With two or more entries both match lines
                    // are filled, otherwise only the first. At least one entry is required,
                    // because ms[0] is read in both branches.
                    TeamValueModel2[] ms = gson.fromJson(matchListJson, TeamValueModel2[].class);

                    //解析比赛列表
                    String xid1 = "";
                    String xid2 = "";
                    String br1 = "";
                    if (ms.length >= 2) {
                        // LET is shown in parentheses after the home team, e.g. LET "-1" gives
                        // "HTEAM(-1) VS ATEAM".
                        if (ms[0].LET != null) {
                            xid1 = "(" + ms[0].LET + ")";
                        }
                        if (ms[1].LET != null) {
                            xid2 = "(" + ms[1].LET + ")";
                        }

                        // XID must be at least nine characters. Its first six go to
                        // DateUtils.getWeekdayName and characters 6 to 8 are appended after the
                        // result.
                        holder.tv_team1.setText(DateUtils.getWeekdayName(ms[0].XID.substring(0, 6)) + ms[0].XID.substring(6, 9) + " " + ms[0].HTEAM + xid1 + " VS " + ms[0].ATEAM);
                        holder.tv_team2.setText(DateUtils.getWeekdayName(ms[1].XID.substring(0, 6)) + ms[1].XID.substring(6, 9) + " " + ms[1].HTEAM + xid2 + " VS " + ms[1].ATEAM);

                    } else {
                        if (ms[0].LET != null) {
                            br1 = "(" + ms[0].LET + ")";
                        }
                        holder.tv_team1.setText(DateUtils.getWeekdayName(ms[0].XID.substring(0, 6)) + ms[0].XID.substring(6, 9) + " " + ms[0].HTEAM + br1 + " VS " + ms[0].ATEAM);
                    }
                }

                if ("ODDS".equals(products.get(position).attributes.get(i).key)) {
                    holder.tv_beishu.setText(products.get(position).attributes.get(i).value + "倍");
                }

                // 排名
                if ("ALL".equals(products.get(position).attributes.get(i).key)) {
                    holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(i).value) ? products.get(position).attributes.get(i).value : "暂无");

                }
                // Each play code found in the value adds a label; e.g. "1.1,3.1" gives "[ 单关 3串一 ]
                // ".
                if ("PLAY_TYPE".equals(products.get(position).attributes.get(i).key)) {
                    StringBuilder configName = new StringBuilder();
                    configName.append("[ ");
                    if (products.get(position).attributes.get(i).value.contains("1.1")) {
                        configName.append("单关 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("2.1")) {
                        configName.append("2串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("3.1")) {
                        configName.append("3串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("4.1")) {
                        configName.append("4串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("5.1")) {
                        configName.append("5串一 ");
                    }
                    if (products.get(position).attributes.get(i).value.contains("6.1")) {
                        configName.append("6串一 ");
                    }
                    configName.append("] ");
                    String productName = products.get(position).attributes.get(i).productId;
                    // The title shows the last six characters of the attribute's productId, which
                    // must therefore be at least six long.
                    String wf = productName.substring(productName.length() - 6, productName.length());
                    holder.tvTitle.setText("推荐方案尾号：" + wf);
                    holder.tv_fangsi.setText(configName.toString());

                }
                // visible == 1 hides both notices. Otherwise both show, with text chosen by
                // visibleType 1 or 2.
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

        /**
         * Appends to the shared products list and redraws every row. teamValues must already hold
         * the matching entries, which bindProducts adds before calling this.
         */
        public void appendProducts(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> moreProducs) {
            products.addAll(moreProducs);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }


        /**
         * Its fields are filled by the generated binding when ButterKnife.bind runs in the
         * constructor, and every one of them must exist in the row layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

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
            @BindView(R.id.tv_paiming)
            TextView tv_paiming;
            @BindView(R.id.tv_hide_1)
            TextView tv_hide_1;
            @BindView(R.id.tv_hide_2)
            TextView tv_hide_2;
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
