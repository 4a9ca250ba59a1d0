/*
 * Fetches orders page by page and shows them as tappable rows. onCreateView sets up the list and
 * loads page 1 as a refresh; reaching the end calls onLoadMore, which raises pageIndex and loads
 * the next page; dispatchLazyLoad goes back to page 1. Each reply goes through onNext, which sets
 * visibility and the footer state and passes non-empty lists to updateAdapter. updateAdapter
 * either builds a new adapter or appends to the current one. pageIndex and the footer status are
 * the shared state, and a failed load-more rolls pageIndex back so the same page is asked for
 * again.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.display.DisplayOrderDetailActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.DisplayBettingDetailsFragmentModel;
import com.dorvovex.shishiqiushi.bean.OrderListResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Lists orders with status WAIT and paid=1, ten per page, in a list that loads more pages as it is
 * scrolled. tvStatus takes the list's place when the first page is empty or the server returns an
 * error code for a refresh.
 */
public class OrderListFragment1 extends BasicFragment implements OnLoadMoreListener {
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private LoadMoreFooterView loadMoreFooter;
    private DisplayOrderDetailsFragmentAdapter adapter;
    /**
     * Number of the last page requested; onLoadMore raises it before its request, and a failed
     * load-more lowers it again.
     */
    public int pageIndex = 1;


    /**
     * Callers here pass type as either "onRefresh" or "onLoadMore", and it steers both error
     * handling and updateAdapter. page goes out as currentPage with a fixed pageSize of 10, the
     * same 10 that onLoadMore compares the row count against.
     */
    private void loadOrderList(final int page, final String type) {
        final ArrayMap headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("status", "WAIT");
        headers.put("paid", "1");
        headers.put("currentPage", page + "");
        headers.put("pageSize", "10");
        // The token is read from shared preferences under "token" on every request, so a changed
        // token applies from the next page on.
        headers.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getPlanOrderList(headers).compose(new Transformers())
                .subscribe(new Subscriber<OrderListResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (iRecyclerView != null)
                            iRecyclerView.setRefreshing(false);
                        if ("onLoadMore".equals(type)) {
                            pageIndex = page - 1;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }

                    @Override
                    public void onNext(OrderListResponseModel orderListResponseModel) {
                        //更新rv,错误状态的话，更新显示
                        if (iRecyclerView != null)
                            iRecyclerView.setRefreshing(false);
                        // errcode "0" means success. Any other value on a refresh hides the list
                        // and shows tvStatus; it always passes the request headers and errmsg to
                        // sendErrorInfo.
                        if ("0".equals(orderListResponseModel.errcode)) {
                            // A null or empty list counts as no more data; only a non-empty page
                            // reaches updateAdapter.
                            if (orderListResponseModel.data.orderList != null && orderListResponseModel.data.orderList.size() > 0) {
                                updateAdapter(orderListResponseModel.data, type);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                //如果第一页都没有 还显示 暂无更多订单信息，
                                if (page == 1) {
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // On a load-more, pageIndex rolls back as in onError and the rows
                            // already shown stay visible.
                            if ("onLoadMore".equals(type)) {
                                pageIndex = page - 1;
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            } else {
                                tvStatus.setVisibility(View.VISIBLE);
                                iRecyclerView.setVisibility(View.GONE);
                            }
                            sendErrorInfo("/plan/orderList", headers.toString(), orderListResponseModel.errmsg);
                        }
                    }
                }));

    }



    /**
     * Receives the response's own list object. A refresh makes the new adapter hold that list
     * directly, and a load-more appends its items to the list the adapter already holds. Any type
     * other than the two handled strings changes nothing.
     */
    private void updateAdapter(OrderListResponseModel.DataBean data, String type) {
        if (data.orderList == null || data.orderList.size() < 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }

        if ("onRefresh".equals(type)) {
            if ("onLoadMore".equals(type) && adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                // A new adapter per refresh drops rows from earlier pages, so after
                // dispatchLazyLoad only page 1 is shown.
                adapter = new DisplayOrderDetailsFragmentAdapter(activity, data.orderList);
                iRecyclerView.setIAdapter(adapter);
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            }
        } else if ("onLoadMore".equals(type)) {
            if (data.orderList.size() > 0) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                // Example: 10 rows from page 1 plus 4 from page 2 give 14 rows. 14 still meets
                // onLoadMore's minimum of 10, so scrolling asks for page 3, and an empty page 3
                // sets THE_END in onNext.
                adapter.addOrders(data.orderList);
            } else {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    /**
     * Binds each order to a row and opens the detail screen on tap. It keeps a reference to the
     * list passed in, and addOrders grows that list in place.
     */
    public class DisplayOrderDetailsFragmentAdapter extends RecyclerView.Adapter {
        public Activity context;
        public List<OrderListResponseModel.DataBean.OrderListBean> orderList;
        private ArrayList bettingDetails;

        public DisplayOrderDetailsFragmentAdapter(Activity context, List<OrderListResponseModel.DataBean.OrderListBean> orderList) {
            this.context = context;
            this.orderList = orderList;
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.displayorderdetailsfragmentadapter2, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);

        }

        public void bindViewHolder(ViewHolder holder, final int position) {
            bettingDetails = new ArrayList<>();
            bettingDetails.clear();
            bettingDetails.add(new DisplayBettingDetailsFragmentModel("选项", "注数", "理论奖金"));
            holder.tv1.setText(orderList.get(position).title);
            holder.tv2.setText("订单编号：" + orderList.get(position).indentId);
            // A playType longer than 21 characters is cut to its first 16 plus "...": a
            // 25-character value shows as 19 characters, while one of exactly 21 shows whole.
            holder.tv3.setText("过关方式：" + (orderList.get(position).playType.length() > 21 ? orderList.get(position).playType.substring(0, 16) + "..." : orderList.get(position).playType));
            holder.tv4.setText("预估中奖金额：待开奖");
            holder.tv5.setText("下单时间：" + orderList.get(position).createTime);
            holder.tv_outputmoney.setText(orderList.get(position).principal + "元");
            // The listener captures the position given at bind time and reads orderList at that
            // index when tapped. The order goes out as a Serializable inside a Bundle stored under
            // the "data" extra.
            holder.rl_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DisplayOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderList", orderList.get(position));
                    intent.putExtra("data", bundle);
                    startActivityForResult(intent, 0);
                }
            });
        }

        public void addOrders(List<OrderListResponseModel.DataBean.OrderListBean> orderListBeen) {
            // Appends to the list held since construction, which is page 1's response list, then
            // redraws every row.
            this.orderList.addAll(orderListBeen);
            notifyDataSetChanged();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rl1)
            RelativeLayout rl1;
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            @BindView(R.id.tv4)
            TextView tv4;
            @BindView(R.id.tv5)
            TextView tv5;
            @BindView(R.id.rl_detail)
            RelativeLayout rl_detail;
            @BindView(R.id.tv_outputmoney)
            TextView tv_outputmoney;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Ten is the page size, so if page 1 has fewer than 10 rows, no further page is ever
        // requested.
        if (loadMoreFooter.isGoneOrError() && adapter.getItemCount() >= 10) {//有更多数据并且没有错误发生才加载
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);//在加载下一页之前先设置状态刷新界面
            pageIndex += 1;
            loadOrderList(pageIndex, "onLoadMore");
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Reloads from page 1 as a refresh (OrderListActivity.onActivityResult), replacing the adapter.
     */
    public void dispatchLazyLoad() {
        // Resetting pageIndex means the next load-more after this refresh asks for page 2.
        pageIndex = 1;
        loadOrderList(pageIndex, "onRefresh");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.displayorderdetailsfragment2, null);
        ButterKnife.bind(this, view);
        pageIndex = 1;
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        ((SimpleItemAnimator)iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnLoadMoreListener(this);
        // Page 1 loads as a refresh, so updateAdapter creates the adapter.
        loadOrderList(pageIndex, "onRefresh");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
