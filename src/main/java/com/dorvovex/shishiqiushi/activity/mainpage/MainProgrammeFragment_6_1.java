/*
 * Loads pages of recommended schemes from the API service, six per page, filtered by one request
 * attribute whose key is JCWF and whose value is category. It shows them in a list that supports
 * pull-to-refresh and load-more. loadData builds the request and subscribes. On success,
 * handleResponse parses each product's ADV_LIST JSON into TeamValueModel objects appended to
 * teamValues, then either builds a new adapter for a refresh or appends to the existing one for a
 * load-more. currentPage, currentStoreId, teamValues and the footer status are shared across
 * calls. refresh, onRefresh and onResume reset them before a page-1 load, onLoadMore advances the
 * page, and onError rolls it back. The inner adapter binds each row from the product and the
 * parsed team data at the same position.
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

/**
 * Acts as both the refresh and the load-more listener of its own list, and registers itself for
 * both in initView.
 */
public class MainProgrammeFragment_6_1 extends AFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    /**
     * Sent as the value of the single request attribute keyed JCWF. Every load passes it as the
     * position argument of loadData.
     */
    public String category="13";
    private MainProgrammeFragment_6_1Adapter adapter;
    /**
     * Set in initView from getParentFragment, and used to rewrite the parent's tab titles after
     * each successful response.
     */
    private MainProgrammeFragment parentFragment;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Scratch field reused by handleResponse, which assigns a fresh instance for each parsed JSON
     * object.
     */
    private TeamValueModel.DataBean.AttributesBean attributesBean;
    /**
     * Created in initView and used both here and by the adapter rows to parse JSON attribute
     * values.
     */
    private Gson gson;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * One-based number of the page last requested. It is incremented before a load-more request
     * and decremented when that request fails.
     */
    public int currentPage=1;
    /**
     * Store id applied by the last refresh. Load-more reuses it so later pages keep the same
     * filter, and an empty value leaves the request's store id unset.
     */
    private String currentStoreId="";
    /**
     * Parsed team data for all loaded pages, read by position alongside the adapter's products.
     * After a refresh the adapter holds this same list instance.
     */
    List<TeamValueModel> teamValues = new ArrayList<>();
    /**
     * Raw ADV_LIST JSON strings of the current response only; handleResponse clears the list
     * before collecting.
     */
    List<String> advList = new ArrayList<>();

    /**
     * Builds the request for one page and subscribes to it. method selects how success and failure
     * are handled. storeId replaces currentStoreId only when method is onRefresh, so a load-more
     * keeps filtering by the store of the last refresh.
     */
    private void loadData(int currentpage, String position, final String method,String storeId) {
        if("onRefresh".equals(method))
            currentStoreId=storeId;
        List<MainProgrammeRequest_Model.AttributesBean> attributesBeansList=new ArrayList<>();
        attributesBeansList.add(new MainProgrammeRequest_Model.AttributesBean("JCWF",position));
        MainProgrammeRequest_Model parentBean=new MainProgrammeRequest_Model();
        parentBean.accessToken=SharedPreferencesUtils.getString2(getActivity(),"token");
        parentBean.currentPage=currentpage+"";
        // The page size is fixed at six, the same threshold onLoadMore checks before asking for
        // another page.
        parentBean.pageSize="6";
        parentBean.attributes=attributesBeansList;
        // An empty or null store id is left out, so the request is not narrowed to any store.
        if(!TextUtils.isEmpty(storeId))
        parentBean.storeId=storeId;
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
                .searchMainProgramme(parentBean)
                .compose(new Transformers())
                .subscribe(new Subscriber<MainProgrammeResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view field may already be null when the response arrives, hence the
                        // check. A failed load-more steps the page back and puts the footer in error.
                        if (iRecyclerView!=null)
                            iRecyclerView.setRefreshing(false);
                        if ("onLoadMore".equals(method)) {
                            currentPage--;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }

                    }

                    @Override
                    public void onNext(MainProgrammeResponse_Model mainProgrammeResponse_model) {
                        if (iRecyclerView!=null)
                            iRecyclerView.setRefreshing(false);
                        // Only errcode "0" counts as success. Any other code hides the list, shows
                        // the status text, and toasts the server's errmsg with an X appended.
                        if ("0".equals(mainProgrammeResponse_model.errcode)) {
                            //count handle
                            updateTabTitles(mainProgrammeResponse_model.data.count);
                            // An empty page on page 1 means nothing matched, so the status text
                            // replaces the list. On a later page, existing rows stay and the
                            // footer switches to THE_END.
                            if (mainProgrammeResponse_model.data.products.size() > 0) {
                                handleResponse(mainProgrammeResponse_model.data, method);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // currentpage is the argument captured for this request, not the
                                // field, so the check follows the page that was asked for even if
                                // currentPage changed meanwhile.
                                if(currentpage==1) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                    iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }

                        }else
                        {
                            tvStatus.setVisibility(View.VISIBLE);
                            iRecyclerView.setVisibility(View.GONE);
                            Toast.makeText(getActivity(),mainProgrammeResponse_model.errmsg+"X",Toast.LENGTH_SHORT).show();
                        }
                    }

                }));
    }

    /**
     * Rewrites each tab of the parent fragment as a label with its count on a second line. For
     * example, a count.all of 12 gives the first tab "全部\n12". Tabs are matched to the array by
     * index, so the parent must have at most eight tabs, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void updateTabTitles(MainProgrammeResponse_Model.DataBeanX.CountBean count) {
        String[] mTitles = {"全部\n" + count.all, "单关\n" + count.dg, "2串1\n" + count.count21, "3串1\n" + count.count31, "比分\n" + count.bf, "总进球\n" + count.zjq, "半全场\n" + count.bqc, "我的方案\n" + count.my};
        for (int i = 0; i < parentFragment.tablayout.getTabCount(); i++) {
            parentFragment.tablayout.getTabAt(i).setText(mTitles[i]);
        }
    }

    /**
     * Works in two passes. It first collects the ADV_LIST attribute value of each product, then
     * parses each string as a JSON array of objects into one TeamValueModel, with one attribute
     * bean per object. A product with no ADV_LIST attribute adds nothing to advList, and so adds
     * nothing to teamValues.
     */
    private void handleResponse(MainProgrammeResponse_Model.DataBeanX data, String method) {
        updateTabTitles(data.count);
        advList.clear();
        for (int j = 0; j < data.products.size(); j++) {
            for (int k = 0; k < data.products.get(j).attributes.size(); k++) {
                if ("ADV_LIST".equals(data.products.get(j).attributes.get(k).key)) {
                    advList.add(data.products.get(j).attributes.get(k).value);
                    // Stops at the first match, so only the first ADV_LIST value of a product is
                    // kept.
                    break;
                }
            }
        }
        for (int j = 0; j < advList.size(); j++) {
            // Gson parsing into the raw List type returns LinkedTreeMap elements for JSON objects,
            // which is why the loop below walks map entries.
            List<LinkedTreeMap> teamValue = gson.fromJson(advList.get(j), List.class);
            TeamValueModel.DataBean dataBean = new TeamValueModel.DataBean();
            TeamValueModel teamValue_Model = new TeamValueModel();
            List<TeamValueModel.DataBean.AttributesBean> attributesList = new ArrayList<>();
            for (int k = 0; k < teamValue.size(); k++) {
                LinkedTreeMap map = teamValue.get(k);
                attributesBean = new TeamValueModel.DataBean.AttributesBean();
                List<TeamValueModel.DataBean.AttributesBean.ContentBean> contentBeanList = new ArrayList<>();
                contentBeanList.clear();
                // XID, MID, HTEAM and ATEAM go into named fields, categories and LET are dropped,
                // and every other key becomes a ContentBean in the map's order. For example, an
                // object with keys XID, HTEAM, ATEAM and A:"3" leaves one content entry, with key
                // A and value "3". Each value must be a JSON string, because Gson reads numbers as
                // Double and the String cast would throw ClassCastException.
                for (Object object : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) object;
                    if ("XID".equals(entry.getKey())) {
                        attributesBean.XID = (String) entry.getValue();
                    } else if ("MID".equals(entry.getKey())) {
                        attributesBean.MID = (String) entry.getValue();
                    } else if ("HTEAM".equals(entry.getKey())) {
                        attributesBean.HTEAM = (String) entry.getValue();
                    } else if ("ATEAM".equals(entry.getKey())) {
                        attributesBean.ATEAM = (String) entry.getValue();
                    } else if ("categories".equals(entry.getKey())) {

                    } else if ("LET".equals(entry.getKey())) {

                    } else {
                        contentBeanList.add(new TeamValueModel.DataBean.AttributesBean.ContentBean((String) entry.getKey(), (String) entry.getValue()));
                    }
                    attributesBean.content = contentBeanList;
                }
                attributesList.add(attributesBean);
                dataBean.attributes = attributesList;
            }
            teamValue_Model.data = dataBean;
            // teamValues grows across pages. It is emptied in initView, onRefresh and
            // onResume before a page-1 load.
            teamValues.add(teamValue_Model);
        }

        Log.i("TAG", teamValues.size() + "数量");
        if (data.products != null) {
            // For a refresh, the else branch runs. It builds a new adapter over this page's
            // products and the shared teamValues, replacing whatever the list showed before.
            if ("onRefresh".equals(method)) {
                if ("onLoadMore".equals(method) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new MainProgrammeFragment_6_1Adapter(getActivity(), data.products, teamValues);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(method)) {
                if (data.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addItems(data.products,teamValues);
                }else
                {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Starts a request only when the footer is idle or showing an error, so a load in flight
        // or a reached end is not repeated. Fewer than six rows means the first page was not full,
        // so no further page is requested.
        if (loadMoreFooter.isGoneOrError()) {
            if (adapter.getItemCount() >= 6) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                // The page is advanced before the request and rolled back in onError if the
                // request fails.
                currentPage++;
                loadData(currentPage, category, "onLoadMore",currentStoreId);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }

    @Override
    protected void initView(LayoutInflater layoutInflater) {
        tvStatus.setText("暂无半全场方案");
        gson = new Gson();
        // The footer is read here because refresh, onRefresh, onResume, onLoadMore and the
        // response callbacks all set its status.
        loadMoreFooter=(LoadMoreFooterView)iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(layoutInflater.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // The parent must be a MainProgrammeFragment, or this cast throws ClassCastException.
        parentFragment = (MainProgrammeFragment) getParentFragment();
        // Starts with no parsed team data, so the first page-1 load fills the list from index 0.
        teamValues.clear();
    }

    /**
     * Public reload from page 1. With myMainProgramme true, it filters by the stored userId used
     * as the store id. Otherwise it passes an empty id, which leaves the request unfiltered and
     * clears currentStoreId.
     */
    public void refresh(boolean myMainProgramme) {
        teamValues.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage = 1;
        loadData(currentPage, category, "onRefresh",myMainProgramme?SharedPreferencesUtils.getString2(getActivity(),"userId"):"");
    }

    /**
     * Pull-to-refresh reloads page 1 with an empty store id, which also clears any filter set by
     * refresh(true).
     */
    @Override
    public void onRefresh() {
        teamValues.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage=1;
        loadData(currentPage, category, "onRefresh","");

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(layoutInflater,container,savedInstanceState);
        // Binds the annotated fields to the view the base class returned, so iRecyclerView and
        // tvStatus are set once this returns.
        ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Each resume repeats the onRefresh reset: it empties teamValues, resets the footer and page,
     * and loads page 1 without a store filter.
     */
    @Override
    public void onResume() {
        super.onResume();
        teamValues.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        currentPage=1;
        loadData(currentPage, category, "onRefresh","");
    }

    /**
     * Holds the product and team lists passed in, and addItems grows both in place. The row at a
     * position reads product and team entry at that same index.
     */
    public class MainProgrammeFragment_6_1Adapter extends RecyclerView.Adapter {
        public FragmentActivity context;
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;
        public List<TeamValueModel> teamValues;

        public MainProgrammeFragment_6_1Adapter(FragmentActivity context, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.context = context;
            this.products = products;
            this.teamValues = teamValues;
        }


        @Override
        public int getItemCount() {
            // The row count comes from products alone.
            return products.size();
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the root layout parameters in the row XML are not
            // applied.
            View view = View.inflate(context, R.layout.mainprogrammefragment_alladapter, null);
            return new ViewHolder(view);
        }

        /**
         * Fills every part of a row from the product at position. Both click listeners capture
         * position, so a click opens the screen for the product last bound to this holder.
         */
        public void bindViewHolder(final ViewHolder holder, final int position) {
            holder.llright2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityExtraUtils.startActivityWithExtra(context, "productId", products.get(position).productId, MainProgrammeDetailActivity.class);
                }
            });

            // Builds text such as "本月推12单  命中5单   收益12.5%". The rate is profitRate divided by 100,
            // so a profitRate of 1250 prints 12.5, and a missing total or win count prints 0.
            String tvInfoContent=
                    "本月推"+ (products.get(position).storeInfo.totalNum!=null? products.get(position).storeInfo.totalNum:"0")+"单"
                            +"  命中"+(products.get(position).storeInfo.winNum!=null?products.get(position).storeInfo.winNum:"0")+"单 "
                            +"  收益"+products.get(position).storeInfo.profitRate/100.0f+"%";
            // The indices find the fixed words around the numbers so that only those words turn
            // grey. With the example above, the spans cover 0 to 3, the 单 at 5, the spaces and 命中
            // from 6 to 10 (mingzhongIndex 9 minus 3), the last 单 and two spaces from 11 to 14,
            // and 收益 from 15 to 17. The digits keep the view's own colour.
            int tuiIndex=tvInfoContent.indexOf("单");
            int mingzhongIndex=tvInfoContent.lastIndexOf("中");
            int shoueyiIndex= tvInfoContent.lastIndexOf("单");
            int shouyiIndex= tvInfoContent.lastIndexOf("收");
            SpannableStringBuilder builder=new SpannableStringBuilder(tvInfoContent);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")),tuiIndex,tuiIndex+1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")),0,3,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")),shoueyiIndex,shoueyiIndex+3,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")),mingzhongIndex-3,mingzhongIndex+1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")),shouyiIndex,shouyiIndex+2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvInfo.setText(builder);
            holder.tvEndtime.setText("截止:" + DateUtils.formatAsTime(products.get(position).closingTime));
            holder.tvName.setText(products.get(position).storeInfo.name);
            GlideUtils.loadImage(context, holder.tvImage, products.get(position).storeInfo.headImg);
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityExtraUtils.startActivityWithExtra(context,"userId",products.get(position).storeId,ExpertHomepageActivity.class);
                }
            });
            if(products.get(position).storeInfo.recentResult!=null)
                holder.gridView.setAdapter(new MainProgrammeFragmentGridAdapter(context,products.get(position).storeInfo.recentResult));

            // Each team section shows only as many slots as there are content entries. Entries 0
            // and 1 fill the left and right label/value pairs, and their labels come from looking
            // the key up in Constants.betOptionLabels. A third entry only reveals the context3
            // view. INVISIBLE keeps the space of hidden slots in the layout.
            if (teamValues != null && teamValues.size() > 0) {
                if(teamValues!=null&&teamValues.size()>0)
                {
                    if(teamValues.get(position).data!=null&&
                            teamValues.get(position).data.attributes!=null)
                    {
                        List<TeamValueModel.DataBean.AttributesBean> attributesBeans= teamValues.get(position).data.attributes;
                        if(attributesBeans.get(0)!=null&&attributesBeans.get(0).content.size()>=1&&attributesBeans.get(0).content.get(0).key!=null)
                        {
                            holder.tv_team1_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(0).key));
                            holder.tv_team1_context1_right.setText(teamValues.get(position).data.attributes.get(0).content.get(0).value);
                            holder.rr1_left.setVisibility(View.VISIBLE);
                        }else
                        {
                            holder.rr1_left.setVisibility(View.INVISIBLE);
                        }

                        if(attributesBeans.get(0)!=null&&attributesBeans.get(0).content.size()>=2&&attributesBeans.get(0).content.get(1).key!=null)
                        {
                            holder.rr1_right.setVisibility(View.VISIBLE);
                            holder.tv_team1_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(0).content.get(1).key));
                            holder.tv_team1_context2_right.setText(teamValues.get(position).data.attributes.get(0).content.get(1).value);
                        }else
                        {
                            holder.rr1_right.setVisibility(View.INVISIBLE);
                        }

                        if(attributesBeans.get(0)!=null&&attributesBeans.get(0).content.size()>=3&&attributesBeans.get(0).content.get(2).key!=null)
                        {
                            holder.tv_team1_context3.setVisibility(View.VISIBLE);
                        }else
                            holder.tv_team1_context3.setVisibility(View.INVISIBLE);


                        // With fewer than two attribute beans, the whole second-team block, title
                        // included, is hidden.
                        if(attributesBeans.size()>=2) {
                            holder.tv_team2.setVisibility(View.VISIBLE);
                            if (attributesBeans.get(1) != null && attributesBeans.get(1).content.size() >= 1 && attributesBeans.get(1).content.get(0).key != null) {
                                holder.rr2_left.setVisibility(View.VISIBLE);
                                holder.tv_team2_context1_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(0).key));
                                holder.tv_team2_context1_right.setText(teamValues.get(position).data.attributes.get(1).content.get(0).value);
                            } else {
                                holder.rr2_left.setVisibility(View.INVISIBLE);
                            }

                            if (attributesBeans.get(1) != null && attributesBeans.get(1).content.size() >= 2 && attributesBeans.get(1).content.get(1).key != null) {
                                holder.tv_team2_context2_left.setText(Constants.betOptionLabels.get(teamValues.get(position).data.attributes.get(1).content.get(1).key));
                                holder.tv_team2_context2_right.setText(teamValues.get(position).data.attributes.get(1).content.get(1).value);
                                holder.rr2_right.setVisibility(View.VISIBLE);
                            } else {
                                holder.rr2_right.setVisibility(View.INVISIBLE);

                            }

                            if (attributesBeans.get(0) != null && attributesBeans.get(1).content.size() >= 3 && attributesBeans.get(1).content.get(2).key != null) {
                                holder.tv_team2_context3.setVisibility(View.VISIBLE);
                            } else
                                holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                        }else
                        {
                            holder.rr2_left.setVisibility(View.INVISIBLE);
                            holder.rr2_right.setVisibility(View.INVISIBLE);
                            holder.tv_team2_context3.setVisibility(View.INVISIBLE);
                            holder.tv_team2.setVisibility(View.INVISIBLE);
                        }

                    }
                }



            }

            // Walks the product's attributes once. Each recognised key updates its own view, and
            // the keys may come in any order.
            for (int i = 0; i < products.get(position).attributes.size(); i++) {
                if ("MATCH_LIST".equals(products.get(position).attributes.get(i).key)) {
                    String teamValueString = products.get(position).attributes.get(i).value;
                    // MATCH_LIST is a JSON array of matches, and the first two fill the team
                    // lines. Each line joins DateUtils.getWeekdayName of the first six XID
                    // characters, characters 6 to 8, the home team, LET in parentheses when
                    // present, "VS", and the away team. XID must therefore be at least nine
                    // characters long.
                    TeamValueModel2[] teamValueModel2 = gson.fromJson(teamValueString, TeamValueModel2[].class);
                    String team1Value="";
                    String team2Value="";
                    // With fewer than two matches only tv_team1 is set, and the array must still
                    // hold at least one match, or index 0 throws.
                    if(teamValueModel2.length>=2) {
                        if(teamValueModel2[0].LET!=null)
                            team1Value="(" + teamValueModel2[0].LET + ")";
                        if(teamValueModel2[1].LET!=null)
                            team2Value="(" + teamValueModel2[1].LET + ")";
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValueModel2[0].XID.substring(0, 6)) + teamValueModel2[0].XID.substring(6, 9) + " " + teamValueModel2[0].HTEAM + team1Value + " VS " + teamValueModel2[0].ATEAM);
                        holder.tv_team2.setText(DateUtils.getWeekdayName(teamValueModel2[1].XID.substring(0, 6)) + teamValueModel2[1].XID.substring(6, 9) + " " + teamValueModel2[1].HTEAM + team2Value + " VS " + teamValueModel2[1].ATEAM);
                    }else
                    {
                        if(teamValueModel2[0].LET!=null)
                            team1Value="(" + teamValueModel2[0].LET + ")";
                        holder.tv_team1.setText(DateUtils.getWeekdayName(teamValueModel2[0].XID.substring(0, 6)) + teamValueModel2[0].XID.substring(6, 9) + " " + teamValueModel2[0].HTEAM + team1Value + " VS " + teamValueModel2[0].ATEAM);
                    }
                }
                if ("ODDS".equals(products.get(position).attributes.get(i).key)) {
                    holder.tv_beishu.setText(products.get(position).attributes.get(i).value + "倍");
                }
                if ("JCWF_13".equals(products.get(position).attributes.get(i).key)) {
                    holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(i).value) ? products.get(position).attributes.get(i).value : "暂无");
                }
                // PLAY_TYPE is tested by substring for each of 1.1 to 6.1, so a value containing
                // several of them lists all in ascending order. For example, a value containing
                // 2.1 and 3.1 yields "[ 2串一 3串一 ] ".
                if ("PLAY_TYPE".equals(products.get(position).attributes.get(i).key)) {
                    StringBuilder builder1 = new StringBuilder();
                    builder1.append("[ ");
                    if (products.get(position).attributes.get(i).value.contains("1.1"))
                        builder1.append("单关 ");
                    if (products.get(position).attributes.get(i).value.contains("2.1"))
                        builder1.append("2串一 ");
                    if (products.get(position).attributes.get(i).value.contains("3.1"))
                        builder1.append("3串一 ");
                    if (products.get(position).attributes.get(i).value.contains("4.1"))
                        builder1.append("4串一 ");
                    if (products.get(position).attributes.get(i).value.contains("5.1"))
                        builder1.append("5串一 ");
                    if (products.get(position).attributes.get(i).value.contains("6.1"))
                        builder1.append("6串一 ");
                    StringBuilder typeBuilder = builder1.append("] ");
                    // The title shows the last six characters of this attribute's productId, which
                    // must be at least six long or substring throws.
                    String productId = products.get(position).attributes.get(i).productId;
                    holder.tvTitle.setText("推荐方案尾号：" + productId.substring(productId.length() - 6, productId.length()));
                    holder.tv_fangsi.setText(typeBuilder.toString());
                }
            }
            // visibleType 1：截止可见，2：结算可见
            if (products.get(position).visible==1)
            {
                // A visible value of 1 hides both overlays. Any other value shows them, with the
                // text chosen by visibleType.
                holder.tv_hide_1.setVisibility(View.GONE);
                holder.tv_hide_2.setVisibility(View.GONE);
            }else {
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
         * Appends a page to the adapter's own product list and redraws every row. The team list is
         * skipped when it is the very list the adapter already holds, as when the fragment passes
         * its shared teamValues, because appending a list to itself would double it.
         */
        public void addItems(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teamValues) {
            this.products.addAll(products);
            if (this.teamValues != teamValues)
                this.teamValues.addAll(teamValues);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Creation and binding go through the typed helpers above. The cast in
            // onBindViewHolder holds because every holder comes from inflateViewHolder.
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        /**
         * Its fields are assigned through the matching ViewBinding class when ButterKnife.bind
         * runs in the constructor, which is why they are package-private rather than private.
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
            @BindView(R.id.llll)
            LinearLayout llll;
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

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
