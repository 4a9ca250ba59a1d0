/*
 * Shows a paged list of the user's ticket orders, twenty per page, and opens a betting-details
 * screen when a row's time cell is tapped. onCreate sets up the recycler and requests page one.
 * onLoadMore raises the shared currentPage field and requests the next page. The response handler
 * passes rows to updateIndentList, which either builds a new adapter or appends to it, and drives
 * the footer status. A tap first fetches that order's detail and only then starts
 * BettingDetailsActivity with fields taken from the reply.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mime.BettingDetailsActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.BettingDetailsResponseModel;
import com.dorvovex.shishiqiushi.bean.IndentListResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.List;

import rx.Subscriber;

public class TicketDetailsActivity extends BasicActivity implements OnLoadMoreListener {

    private TicketDetailsAdapter adapter;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tbv)
    TitleBarView tbv;

    private LoadMoreFooterView loadMoreFooter;
    /**
     * Holds the last page requested, starting at 1. onLoadMore raises it before requesting, and a
     * failed load-more lowers it again, so a retry asks for the same page.
     */
    public int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_details);
       ButterKnife.bind(this);
        tbv.setTitle("出票详情");
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The footer's status (LOADING, GONE, ERROR, THE_END) decides whether onLoadMore sends
        // another request, and both response paths set it.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(manager);
        iRecyclerView.setOnLoadMoreListener(this);
        currentPage = 1;
        // The "onRefresh" type makes updateIndentList create a fresh adapter instead of appending.
        loadIndentList(currentPage, "onRefresh");
    }

    /**
     * 网络请求
     *
     */
    private void loadIndentList(final int currentPage, final String type) {
        // Paging and the stored token go out as request headers; the pageSize of 20 matches the
        // 20-row threshold in onLoadMore.
        final ArrayMap<String, String> headMaps = Retrofit_RequestUtils.getCommonHeaders();
        headMaps.put("accessToken", SharedPreferencesUtils.getString2(this,"token"));
        headMaps.put("currentPage", currentPage + "");
        headMaps.put("pageSize", "20");
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getIndentList(
                headMaps)
                .compose(new Transformers())
                .subscribe(new Subscriber<IndentListResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show a toast. A failed page load steps the page back
                        // and marks the footer ERROR so onLoadMore can try that page again.
                        Toast.makeText(TicketDetailsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        if ("onLoadMore".equals(type)) {
                            TicketDetailsActivity.this.currentPage--;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(IndentListResponseModel indentListResponseModel) {
                        // Stops the refresh indicator; the null check covers a reply that arrives
                        // while the bound view field is null.
                        if (iRecyclerView != null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // An errcode of "0" means success, and the next check splits on whether
                        // any rows came back.
                        if ("0".equals(indentListResponseModel.errcode)) {
                            if (indentListResponseModel.data.indentList!=null&& indentListResponseModel.data.indentList.size()>0){
                                updateIndentList(indentListResponseModel.data, type);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // Here currentPage is the method parameter, not the field, so this
                                // tests the page that was requested. An empty page 1 swaps the
                                // list for the status text, while an empty page 3 only marks the
                                // footer THE_END and keeps the rows already shown.
                                if (currentPage == 1) {
                                    //第一页无数据
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            //请求返回失败
                            tvStatus.setVisibility(View.VISIBLE);
                            // Any non-zero errcode hides the list, even after earlier pages were
                            // shown. It also passes the endpoint path, the request headers and the
                            // server message to sendErrorInfo, and toasts the message.
                            iRecyclerView.setVisibility(View.GONE);
                            sendErrorInfo("/plan/indentList", headMaps.toString(), indentListResponseModel.errmsg);
                            Toast.makeText(TicketDetailsActivity.this, indentListResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 更新数据
     *
     * @param dataBean
     */
    private void updateIndentList(IndentListResponseModel.DataBean dataBean, String type) {
        // Called only from onNext with a non-empty list. On refresh it replaces the adapter with
        // one wrapping the response list; on load-more it hides the footer and appends.
        if (dataBean.indentList != null
                && dataBean.indentList.size() >= 0) {
            if ("onRefresh".equals(type)) {
                if ("onLoadMore".equals(type) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter keeps the response's own list object, so later addItems calls
                    // grow that same list.
                    adapter = new TicketDetailsAdapter(this, dataBean.indentList);
                    iRecyclerView.setIAdapter(adapter);

                }
            } else if ("onLoadMore".equals(type)) {

                if (dataBean.indentList.size() > 0) {
                    // Setting GONE lets onLoadMore fire again for the next page.
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addItems(dataBean.indentList);
                } else {
                    //没有更多的内容了
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onLoadMore() {
        // Blocks overlapping and pointless requests: LOADING and THE_END stop it, and fewer than
        // 20 rows means the first page was already short. For example, a first page of 12 rows
        // never triggers page 2, while 20 rows with the footer GONE move currentPage from 1 to 2
        // and request it.
        if (loadMoreFooter.isGoneOrError()&&adapter.getItemCount() >= 20) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            loadIndentList(currentPage, "onLoadMore");
        }
    }

    /**
     * Each row shows userName, principal and time, and tapping the time cell starts the detail
     * lookup for that row's indentId.
     */
    public class TicketDetailsAdapter extends RecyclerView.Adapter {

        public List<IndentListResponseModel.DataBean.IndentListBean> indentList;
        public Activity activity;

        public TicketDetailsAdapter(Activity activity, List<IndentListResponseModel.DataBean.IndentListBean> indentList) {
            this.activity = activity;
            this.indentList = indentList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
            // The row is inflated with a null parent, so inflation does not apply the layout
            // params of the row root from the XML.
            View view = View.inflate(activity, R.layout.ticketdetailsadapter, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindItem((TicketDetailsAdapter.ViewHolder) holder,position);
        }

        public void bindItem(TicketDetailsAdapter.ViewHolder holder, final int position) {
            holder.tv1.setText(indentList.get(position).userName);
            holder.tv2.setText(indentList.get(position).principal);
            holder.tv3.setText(indentList.get(position).time);
            // The listener captures the position at bind time, and a new listener replaces it each
            // time the holder is rebound, so it follows the row currently shown.
            holder.tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openBettingDetails( indentList.get(position).indentId);
                }
            });

        }

        public void addItems(List<IndentListResponseModel.DataBean.IndentListBean> dataList) {

            // Appends, then refreshes the whole list instead of notifying only the inserted range.
            indentList.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return indentList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tv1 to tv3 through the generated holder binding; the returned unbinder is
                // not kept.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Its body is empty, so taps on the status text have no effect beyond the generated binding's
     * call.
     */
    @OnClick(R.id.tv_status)
    public void onViewClicked() {
    }

    /**
     * 跳出投注详情页面
     */
    private void openBettingDetails(final String indentId) {
        // Fetches the order's detail by indentId with the stored token and starts
        // BettingDetailsActivity only when a reply arrives; a failed fetch just prints to stdout
        // and opens nothing.
        ArrayMap<String,String> maps= Retrofit_RequestUtils.getCommonHeaders();
        maps.put("accessToken",SharedPreferencesUtils.getString2(TicketDetailsActivity.this, "token"));
        maps.put("indentId", indentId);
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getIndentDetail(
                maps)
                .compose(new Transformers())
                .subscribe(new Subscriber<BettingDetailsResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError");
                    }

                    @Override
                    public void onNext(BettingDetailsResponseModel model) {
                        System.out.println("onNext");

                        Intent intent = new Intent();
                        intent.setClass(TicketDetailsActivity.this, BettingDetailsActivity.class);
                        intent.putExtra("indentId", indentId);
                        intent.putExtra("productId", model.data.detail.productId);
                        intent.putExtra("planId", model.data.detail.planId);
                        intent.putExtra("issue", model.data.detail.issue);
                        intent.putExtra("stage", model.data.detail.stage);
                        intent.putExtra("masterName", model.data.detail.planAuthor);
                        // A null bonus gives the first fixed label and exactly "0.00" gives the
                        // second. A value that parses above zero, such as "12.50", is passed
                        // through unchanged, and anything else, such as "-1" or "0.0", gives the
                        // last label.
                        intent.putExtra("bonusStatus", model.data.detail.bonus==null?"待开奖":("0.00".equals(model.data.detail.bonus)?"未中奖":(Float.parseFloat(model.data.detail.bonus)>0.0f?model.data.detail.bonus:"未知")));
                        startActivity(intent);

                    }
                }));
    }

}
