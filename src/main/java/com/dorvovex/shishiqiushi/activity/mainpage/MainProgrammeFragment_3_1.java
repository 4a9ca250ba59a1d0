/*
 * Shows a paged, pull-to-refresh list of recommendation products filtered by play type "3.1", and
 * rewrites the parent fragment's tab titles with per-category counts. loadPage sends the search
 * request, and its subscriber updates the status view and the footer. On success, bindData parses
 * each product's ADV_LIST JSON into TeamValueModel entries, then either builds a new adapter on
 * refresh or appends to the existing one on load more. The fragment's teams list is the same
 * object the adapter reads by row position, while page and currentStoreId carry paging state from
 * a refresh to later load-more calls.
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
 * The fragment is its own refresh and load-more listener. Both callbacks call loadPage with a page
 * number and an action string, and that string later decides whether results replace or extend the
 * list.
 */
public class MainProgrammeFragment_3_1 extends AFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Owner of the tab layout. It is set in initView and read by updateTabTitles.
     */
    private MainProgrammeFragment parentFragment;
    /**
     * 1-based page sent as currentPage. It is reset to 1 on each refresh, raised by onLoadMore,
     * and lowered again if that load fails.
     */
    public int             page   = 1;
    public String     type   = "3.1";
    /**
     * storeId of the last refresh, reused by load-more so later pages stay in the same list.
     */
    private String currentStoreId = "";
    @BindView(R.id.recyclerview)
    IRecyclerView  iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private LoadMoreFooterView loadMoreFooter;
    private MainProgrammeFragment_3_1Adapter adapter;
    private Gson gson;

    private TeamValueModel.DataBean.AttributesBean currentAttribute;
    /**
     * Team data for every loaded product, accumulated across pages and cleared on resume and on
     * refresh. The adapter holds this same list object, so entries appended here reach it
     * directly.
     */
    List<TeamValueModel> teams = new ArrayList<>();
    /**
     * Sends one search request. action is only compared locally, never sent. s becomes the
     * PLAY_TYPE attribute value, and an empty storeId leaves model.storeId unset.
     */
    private void loadPage(int currentPage, String s, final String action, String storeId) {
        // Only a refresh records the store filter. Load-more passes currentStoreId back in, so
        // every page after a refresh asks for the same store.
        if ("onRefresh".equals(action)) {
            currentStoreId = storeId;
        }
        List<MainProgrammeRequest_Model.AttributesBean> list_attr = new ArrayList<MainProgrammeRequest_Model.AttributesBean>();
        list_attr.add(new MainProgrammeRequest_Model.AttributesBean("PLAY_TYPE",s));

        MainProgrammeRequest_Model model = new MainProgrammeRequest_Model();
        model.accessToken = SharedPreferencesUtils.getString2(getActivity(),"token");
        model.currentPage = currentPage+"";
        // Six items per page. onLoadMore uses the same number to tell whether a full first page
        // was shown.
        model.pageSize    = "6";
        model.attributes  = list_attr;
        if (!TextUtils.isEmpty(storeId)) {
            model.storeId = storeId;
        }
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().searchMainProgramme(model)
                        .compose(new Transformers<MainProgrammeResponse_Model>())
                        .subscribe(new Subscriber<MainProgrammeResponse_Model>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The bound view may be null by the time the response arrives. On
                                // failure the refresh spinner is stopped, and a failed load-more
                                // steps the page back and marks the footer as an error.
                                if (iRecyclerView != null) {
                                    iRecyclerView.setRefreshing(false);
                                }
                                if ("onLoadMore".equals(action)) {
                                    // Undoes the increment made by onLoadMore, so the next attempt
                                    // asks for the same page. For example, if page 2 fails, page
                                    // drops back to 1 and the next scroll requests 2 again.
                                    page--;
                                    if (loadMoreFooter != null) {
                                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                                    }
                                }
                            }

                            @Override
                            public void onNext(MainProgrammeResponse_Model data) {
                                if (iRecyclerView != null) {
                                    iRecyclerView.setRefreshing(false);
                                }
                                // "0" marks success. Any other errcode hides the list, shows the
                                // status text and toasts errmsg with "X" appended.
                                if ("0".equals(data.errcode)) {
                                    updateTabTitles(data.data.count);
                                    if(data.data.products.size()>0){
                                            bindData(data.data, action);
                                            tvStatus.setVisibility(View.GONE);
                                            iRecyclerView.setVisibility(View.VISIBLE);
                                        } else {
                                            // An empty first page means there is nothing to show,
                                            // so the placeholder text replaces the list. An empty
                                            // later page keeps the rows already shown and only
                                            // marks the footer as finished.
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
                                    Toast.makeText(getActivity(), data.errmsg+"X", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    /**
     * Writes one "label\ncount" title per tab, in order, with tab 0 getting bean.all. The array
     * holds eight titles and the loop runs to the tab count, so the parent's tab layout must not
     * have more than eight tabs.
     */
    private void updateTabTitles(MainProgrammeResponse_Model.DataBeanX.CountBean bean) {
        String[] titles = new String[]{
                "全部\n" + bean.all,
                "单关\n" + bean.dg,
                "2串1\n" + bean.count21,
                "3串1\n" + bean.count31,
                "比分\n" + bean.bf,
                "总进球\n" + bean.zjq,
                "半全场\n" + bean.bqc,
                "我的方案\n" + bean.my
        };
        for (int i = 0; i < parentFragment.tablayout.getTabCount(); i++) {
            parentFragment.tablayout.getTabAt(i).setText(titles[i]);
        }
    }

    /**
     * Raw ADV_LIST JSON strings of the current response only. The list is cleared at the start of
     * each bindData.
     */
    List<String >  advList = new ArrayList<>();


    /**
     * Turns one page of products into team data and passes both to the adapter. Each product's
     * first ADV_LIST string becomes one TeamValueModel appended to teams. A refresh then installs
     * a new adapter, while a load-more appends the products. bindItem reads teams at the product's
     * position, so positions match only when every product carries an ADV_LIST attribute.
     */
    private void bindData(MainProgrammeResponse_Model.DataBeanX dataBean, String action) {
        updateTabTitles(dataBean.count);
        // a refresh replaces the product list, so team data of earlier pages is dropped
        if ("onRefresh".equals(action)) {
            teams.clear();
        }
        advList.clear();

        //队伍的字段
        for (int i = 0; i < dataBean.products.size(); i++) {
            for (int j = 0; j < dataBean.products.get(i).attributes.size(); j++) {
                // break keeps only the first ADV_LIST per product, so each product adds at most
                // one string.
                if ("ADV_LIST".equals(dataBean.products.get(i).attributes.get(j).key)) {
                    advList.add(dataBean.products.get(i).attributes.get(j).value);
                    break;
                }

            }
        }

        for (int k = 0; k < advList.size(); k++) {
            String ad_list = advList.get(k);
            // Gson parses the string as a raw List in which each JSON object arrives as a
            // LinkedTreeMap, which the cast below depends on.
            List list = gson.fromJson(ad_list,List.class);

            TeamValueModel.DataBean  team_data_bean = new TeamValueModel.DataBean();
            TeamValueModel teamValueModelL = new TeamValueModel();
            List<TeamValueModel.DataBean.AttributesBean> attributes = new ArrayList<>();

            // One AttributesBean per match object, in array order. bindItem reads index 0 for the
            // first match row and index 1 for the second.
            for (int i1 = 0; i1 < list.size(); i1++) {
                LinkedTreeMap map = (LinkedTreeMap) list.get(i1);
                currentAttribute = new TeamValueModel.DataBean.AttributesBean();
                List<TeamValueModel.DataBean.AttributesBean.ContentBean> contents= new ArrayList<>();
                contents.clear();
                // LinkedTreeMap iterates in insertion order, so content entries keep the key order
                // of the JSON object.
                Set<Map.Entry> entries = map.entrySet();

                for (Map.Entry entry : entries) {
                    // XID, MID, HTEAM and ATEAM go to named fields, categories and LET are
                    // dropped, and every other key becomes a ContentBean. For example,
                    // {"XID":"a","K1":"v1","K2":"v2"} gives XID a and content [(K1,v1),(K2,v2)].
                    // All these values are cast to String, so they must be JSON strings.
                    if ("XID".equals(entry.getKey())){
                        currentAttribute.XID = (String) entry.getValue();
                    }else
                    if ("MID".equals(entry.getKey())){
                        currentAttribute.MID = (String) entry.getValue();
                    }else
                    if ("HTEAM".equals(entry.getKey())){
                        currentAttribute.HTEAM = (String) entry.getValue();
                    }else
                    if ("ATEAM".equals(entry.getKey())){
                        currentAttribute.ATEAM = (String) entry.getValue();
                    }else
                    if (!"categories".equals(entry.getKey()) && !"LET".equals(entry.getKey())){
                        TeamValueModel.DataBean.AttributesBean.ContentBean contentBean = new TeamValueModel.DataBean.AttributesBean.ContentBean((String) entry.getKey(), (String) entry.getValue());
                        contents.add(contentBean);
                    }
                  currentAttribute.content = contents;
                }
                attributes.add(currentAttribute);
                team_data_bean.attributes = attributes;
            }
            teamValueModelL.data = team_data_bean;
            teams.add (teamValueModelL);
        }

        Log.i("TAG",teams.size()+"数量");

        if (dataBean.products != null) {
            if ("onRefresh".equals(action)) {
                if ("onLoadMore".equals(action) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Every refresh reaches this point. The new adapter wraps this page's product
                    // list and the shared teams list, replacing any earlier adapter.
                    adapter = new MainProgrammeFragment_3_1Adapter(getActivity(), dataBean.products,teams);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(action)) {
                // The matching team entries were already appended to the shared teams list above,
                // so only the products are passed on to be added.
                if (dataBean.products.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addProducts(dataBean.products, teams);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only if the footer passes isGoneOrError and the list already
        // holds at least six rows, a full first page. The footer is set to LOADING before the
        // request goes out.
        if (loadMoreFooter.isGoneOrError()) {
            //pageSize 6
            if (adapter.getItemCount() >= 6) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                page++;
                loadPage(page, type, "onLoadMore", currentStoreId);

            }
        }
    }

    /**
     * Prepares the list before any load. It creates the Gson used by bindData and bindItem, takes
     * the footer from the recycler view, and registers this fragment as both listeners. It reads
     * the bound views and the parent fragment, so it needs both in place.
     */
    @Override
    protected void initView(LayoutInflater inflater) {
        tvStatus.setText("暂无3串1方案");
        gson = new Gson();
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(inflater.getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager1);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // The cast requires the host to be a MainProgrammeFragment, whose tablayout
        // updateTabTitles uses.
        parentFragment = (MainProgrammeFragment) getParentFragment();
        teams.clear();
    }


    /**
     * isMyProgramme = true sends the stored userId as storeId. Unlike onRefresh and
     * onResume, this does not reset the footer status.
     */
    public void refresh(boolean isMyProgramme) {
        page = 1;
       // With isMyProgramme, the stored userId becomes storeId and is kept in currentStoreId, so
       // later pages stay limited to that user. Without it, the filter is cleared.
       loadPage(page, type, "onRefresh", isMyProgramme?SharedPreferencesUtils.getString2(getActivity(),"userId"):"");
    }

    @Override
    public void onRefresh() {
        // Resetting the footer lets load-more work again after a THE_END or ERROR state. Page 1
        // then reloads with no store filter, which also clears currentStoreId.
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadPage(page, type, "onRefresh", "");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mainprogrammefragment_all;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重走加载
        teams.clear();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadPage(page, type, "onRefresh", "");
    }
    /**
     * A non-static inner class, so bindItem can use the fragment's gson. products is the list from
     * the response that created the adapter, and it grows through addProducts.
     */
    public class MainProgrammeFragment_3_1Adapter extends RecyclerView.Adapter{
        public FragmentActivity context;
        public List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products;
        public List<TeamValueModel> teams;

        public MainProgrammeFragment_3_1Adapter(FragmentActivity activity, List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> teams) {
            this.context = activity;
            this.products = products;
            this.teams = teams;
        }

        @Override
        public int getItemCount() {
            // The row count comes from products alone. teams is read at the same position, so it
            // needs at least as many entries.
            return products.size();
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType){
            // The row is inflated with no parent, so layout parameters on the row's root are not
            // applied from the RecyclerView.
            View v = View.inflate(context, R.layout.mainprogrammefragment_alladapter,null);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            bindItem(viewHolder, position);
        }


        /**
         * Fills one row from products[position] and teams[position]: store statistics, closing
         * time, avatar, recent results, up to two match rows, play types, odds and the
         * hidden-content labels. The click listeners capture position, so they open the product or
         * store bound at that moment.
         */
        public void bindItem(final ViewHolder holder, final int position) {
            holder.llright2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithTwoExtras(context, "productId", products.get(position).productId, "show","NO",MainProgrammeDetailActivity.class);
                }
            });
            // For example, totalNum "10", winNum "3" and profitRate 1250 give "本月推10单  命中3单
            // 收益12.5%". A null count prints "0".
            String str_num =
                      "本月推" + (products.get(position).storeInfo.totalNum != null?products.get(position).storeInfo.totalNum:"0") + "单"
                    + "  命中" + (products.get(position).storeInfo.winNum != null?products.get(position).storeInfo.winNum: "0") + "单"
                    +"   收益" + products.get(position).storeInfo.profitRate/100f+"%" ;
            // In that example the first 单 is at 5, 中 at 9, the last 单 at 11 and 收 at 15. The spans
            // colour only the label characters and nearby spaces, leaving the numbers in the
            // view's own text colour.
            int  dan1 =  str_num.indexOf("单");
            int  zhong =  str_num.lastIndexOf("中");
            int  dan2 =  str_num.lastIndexOf("单");
            int sh = str_num.lastIndexOf("收");

            SpannableStringBuilder  spannableString15 = new SpannableStringBuilder(str_num);
            spannableString15.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), dan1,dan1+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString15.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0,3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString15.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), dan2,dan2+3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString15.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), zhong-3,zhong+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString15.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), sh,sh+2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.tvInfo.setText(spannableString15);
            holder.tvEndtime.setText("截止:"+DateUtils.formatAsTime(products.get(position).closingTime));
            holder.tvName.setText(products.get(position).storeInfo.name);

            GlideUtils.loadImage(context, holder.tvImage, products.get(position).storeInfo.headImg);
            holder.tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   ActivityExtraUtils.startActivityWithExtra(context,"userId",products.get(position).storeId, ExpertHomepageActivity.class);
                }
            });
            if(products.get(position).storeInfo.recentResult != null){
                holder.gridView.setAdapter(new MainProgrammeFragmentGridAdapter(context, products.get(position).storeInfo.recentResult));
            }
            // Within a match, content[0] fills the left box and content[1] the right box, each key
            // shown through Constants.betOptionLabels. A third entry only reveals the context3
            // view. INVISIBLE keeps an empty box's space in the layout.
            if (teams != null && teams.size() > 0) {
                if (teams.get(position).data != null && teams.get(position).data.attributes != null) {
                    List<TeamValueModel.DataBean.AttributesBean> attributes = teams.get(position).data.attributes;
                    if (attributes.get(0) != null && attributes.get(0).content.size() >= 1 && attributes.get(0).content.get(0).key != null) {
                        holder.tv_team1_context1_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(0).content.get(0).key));
                        holder.tv_team1_context1_right.setText(teams.get(position).data.attributes.get(0).content.get(0).value);
                        holder.rr1_left.setVisibility(View.VISIBLE);
                    } else {
                        holder.rr1_left.setVisibility(View.INVISIBLE);
                    }

                    if (attributes.get(0) != null && attributes.get(0).content.size() >= 2 && attributes.get(0).content.get(1).key != null) {
                        holder.rr1_right.setVisibility(View.VISIBLE);
                        holder.tv_team1_context2_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(0).content.get(1).key));
                        holder.tv_team1_context2_right.setText(teams.get(position).data.attributes.get(0).content.get(1).value);
                    } else {
                        holder.rr1_right.setVisibility(View.INVISIBLE);
                    }

                    if (attributes.get(0) != null && attributes.get(0).content.size() >= 3 && attributes.get(0).content.get(2).key != null) {
                        holder.tv_team1_context3.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_team1_context3.setVisibility(View.INVISIBLE);
                    }

                    // With only one match, the whole second row is hidden, including its title.
                    if (attributes.size() >= 2) {
                        holder.tv_team2.setVisibility(View.VISIBLE);
                        if (attributes.get(1) != null && attributes.get(1).content.size() >= 1 && attributes.get(1).content.get(0).key != null) {
                            holder.rr2_left.setVisibility(View.VISIBLE);
                            holder.tv_team2_context1_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(1).content.get(0).key));
                            holder.tv_team2_context1_right.setText(teams.get(position).data.attributes.get(1).content.get(0).value);
                        } else {
                            holder.rr2_left.setVisibility(View.INVISIBLE);
                        }
                        ;
                        if (attributes.get(1) != null && attributes.get(1).content.size() >= 2 && attributes.get(1).content.get(1).key != null) {
                            holder.tv_team2_context2_left.setText(Constants.betOptionLabels.get(teams.get(position).data.attributes.get(1).content.get(1).key));
                            holder.tv_team2_context2_right.setText(teams.get(position).data.attributes.get(1).content.get(1).value);
                            holder.rr2_right.setVisibility(View.VISIBLE);
                        } else {
                            holder.rr2_right.setVisibility(View.INVISIBLE);
                        }
                        ;
                        if(attributes.get(0) != null && attributes.get(1).content.size() >= 3 && attributes.get(1).content.get(2).key != null ){
                            holder.tv_team2_context3.setVisibility(View.VISIBLE);
                        }else{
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
            for (int i = 0; i < products.get(position).attributes.size(); i++) {
                if ("MATCH_LIST".equals(products.get(position).attributes.get(i).key)) {
                    String match = products.get(position).attributes.get(i).value;
                    // MATCH_LIST must hold at least one match, since js[0] is read in both
                    // branches, and each XID needs nine or more characters. A title is the weekday
                    // name of the first six XID characters, then characters 6 to 8, home team,
                    // optional (LET), "VS" and away team. For example, HTEAM A, LET -1 and ATEAM B
                    // end in "A(-1) VS B".
                    TeamValueModel2[] js = gson.fromJson(match,TeamValueModel2[].class);
                    String ss = "";
                    String ss2 = "";
                    // Two or more matches fill both rows, and matches after the second are not
                    // shown.
                    if(js.length>=2){
                        if (js[0].LET != null) {
                            ss = "(" + js[0].LET + ")";
                        }
                        if (js[1].LET != null) {
                            ss2 = "(" + js[1].LET + ")";
                        }
                        holder.tv_team1.setText(DateUtils.getWeekdayName(js[0].XID.substring(0,6)) + js[0].XID.substring(6, 9) + " " + js[0].HTEAM + ss + " VS " + js[0].ATEAM);
                        holder.tv_team2.setText(DateUtils.getWeekdayName(js[1].XID.substring(0,6)) + js[1].XID.substring(6, 9) + " " + js[1].HTEAM + ss2 + " VS " + js[1].ATEAM);
                    }else{
                        if (js[0].LET != null) {
                            ss = "(" + js[0].LET + ")";
                        }
                        holder.tv_team1.setText(DateUtils.getWeekdayName(js[0].XID.substring(0,6)) + js[0].XID.substring(6, 9) + " " + js[0].HTEAM + ss + " VS " + js[0].ATEAM);
                    }
                }
                if ("ODDS".equals(products.get(position).attributes.get(i).key)) {
                    holder.tv_beishu.setText(products.get(position).attributes.get(i).value + "倍");
                }
                if ("PLAYTYPE_3_1".equals(products.get(position).attributes.get(i).key)) {
                    holder.tvRank.setText(!TextUtils.isEmpty(products.get(position).attributes.get(i).value) ? products.get(position).attributes.get(i).value : "暂无");
                }

                if ("PLAY_TYPE".equals(products.get(position).attributes.get(i).key)) {
                    // Lists each play type that the value contains as a substring. For example,
                    // "2.1,3.1" gives "[ 2串一 3串一 ] ".
                    StringBuilder sb = new StringBuilder();
                    sb.append("[ ");
                    if(products.get(position).attributes.get(i).value.contains("1.1")){
                        sb.append("单关 ");
                    }
                    if(products.get(position).attributes.get(i).value.contains("2.1")){
                        sb.append("2串一 ");
                    }
                    if(products.get(position).attributes.get(i).value.contains("3.1")){
                        sb.append("3串一 ");
                    }
                    if(products.get(position).attributes.get(i).value.contains("4.1")){
                        sb.append("4串一 ");
                    }

                    if(products.get(position).attributes.get(i).value.contains("5.1")){
                        sb.append("5串一 ");
                    }
                    if(products.get(position).attributes.get(i).value.contains("6.1")){
                        sb.append("6串一 ");
                    }

                    sb.append("] ");
                    String productId = products.get(position).attributes.get(i).productId;
                    // Shows the last six characters of productId, so productId must be at least
                    // six characters long.
                    holder.tvTitle.setText("推荐方案尾号：" + productId.substring(productId.length() - 6, productId.length()));
                    holder.tv_fangsi.setText(sb.toString());
                }
            }

            // visible 1 hides both labels. Otherwise they are shown, with text chosen for
            // visibleType 1 or 2, and any other visibleType leaves the text already in the view.
            if(products.get(position).visible == 1) {
                holder.tv_hide_1.setVisibility(View.GONE);
                holder.tv_hide_2.setVisibility(View.GONE);
            }else{
                holder.tv_hide_1.setVisibility(View.VISIBLE);
                holder.tv_hide_2.setVisibility(View.VISIBLE);
                if(products.get(position).visibleType == 1){
                    holder.tv_hide_1.setText("截止可见");
                    holder.tv_hide_2.setText("截止可见");
                }else if(products.get(position).visibleType == 2){
                    holder.tv_hide_1.setText("结算可见");
                    holder.tv_hide_2.setText("结算可见");
                }
            }

        }



        /**
         * Appends to the list object from the first response and redraws every row. The team
         * entries arrive through the teams list shared with the fragment, which bindData extends
         * before calling this.
         */
        public void addProducts(List<MainProgrammeResponse_Model.DataBeanX.ProductsBean> products, List<TeamValueModel> td) {
            this.products.addAll(products);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = createHolder(parent, viewType);
            return holder;
        }


        /**
         * Holds one row's views. The generated binding fills its fields when the constructor calls
         * ButterKnife.bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.tv_hide_1)        TextView tv_hide_1;
                @BindView(R.id.tv_hide_2)        TextView tv_hide_2;
                @BindView(R.id.tv_title)         TextView tvTitle;
                @BindView(R.id.tv_endtime)       TextView tvEndtime;
                @BindView(R.id.tv_rank)          TextView tvRank;
                @BindView(R.id.tv_name)          TextView tvName;
                @BindView(R.id.tv_image)         CircleImageView tvImage;
                @BindView(R.id.llright2)         LinearLayout llright2;
                @BindView(R.id.tv_info)          TextView tvInfo;
                @BindView(R.id.gridView)         MyGridView gridView;
                @BindView(R.id.tv_beishu)        TextView tv_beishu;
                @BindView(R.id.tv_fangsi)        TextView tv_fangsi;

                @BindView(R.id.tv_team1)         TextView tv_team1;
                @BindView(R.id.tv_team2)         TextView tv_team2;

                @BindView(R.id.tv_team1_context3)        TextView tv_team1_context3;

                @BindView(R.id.tv_team1_context1_left)       TextView tv_team1_context1_left;
                @BindView(R.id.tv_team1_context1_right)      TextView tv_team1_context1_right;
                @BindView(R.id.tv_team1_context2_left)       TextView tv_team1_context2_left;
                @BindView(R.id.tv_team1_context2_right)      TextView tv_team1_context2_right;

                @BindView(R.id.tv_team2_context1_left)       TextView tv_team2_context1_left;
                @BindView(R.id.tv_team2_context1_right)      TextView tv_team2_context1_right;
                @BindView(R.id.tv_team2_context2_left)       TextView tv_team2_context2_left;
                @BindView(R.id.tv_team2_context2_right)      TextView tv_team2_context2_right;
                @BindView(R.id.tv_team2_context3)            TextView tv_team2_context3;

                @BindView(R.id.rr1_left)                 RelativeLayout rr1_left;
                @BindView(R.id.rr1_right)                RelativeLayout rr1_right;
                @BindView(R.id.rr2_left)                 RelativeLayout rr2_left;
                @BindView(R.id.rr2_right)                RelativeLayout rr2_right;
                @BindView(R.id.llll)                     LinearLayout llll;


                public ViewHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }

        }
    }

}
