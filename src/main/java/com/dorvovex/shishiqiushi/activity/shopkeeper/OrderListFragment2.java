/*
 * Loads orders with status WAIT and paid=0, ten per page, into a list that keeps loading as it is
 * scrolled, and shows tvStatus when there are none or a refresh gets an error code. onCreateView
 * loads page 1, onLoadMore pages forward through loadOrderList, and dispatchLazyLoad restarts at
 * page 1. onNext sends each reply either to updateAdapter or to the empty and error views. Unlike
 * OrderListFragment1, a failed load-more leaves the footer in ERROR and steps pageIndex back by
 * one.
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

public class OrderListFragment2 extends BasicFragment implements OnLoadMoreListener {
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private LoadMoreFooterView loadMoreFooter;
    private DisplayOrderDetailsFragmentAdapter adapter;
    /**
     * Page last asked for; onLoadMore raises it before its request, and it drops by one when that
     * request fails.
     */
    public int pageIndex = 1;


    /**
     * Only the paid value differs from OrderListFragment1's request; the other keys, the 10-row
     * page size and the "token" preference are the same.
     */
    private void loadOrderList(final int page, final String type) {
        final ArrayMap headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("status","WAIT");
        headers.put("paid","0");
        headers.put("currentPage",page+"");
        headers.put("pageSize","10");
        headers.put("accessToken", SharedPreferencesUtils.getString2(activity,"token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getPlanOrderList(headers).compose(new Transformers())
                .subscribe(new Subscriber<OrderListResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(iRecyclerView!=null)
                        iRecyclerView.setRefreshing(false);
                        if("onLoadMore".equals(type)&&loadMoreFooter!=null){
                            pageIndex -= 1;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(OrderListResponseModel orderListResponseModel) {
                        //更新rv,错误状态的话，更新显示
                        if(iRecyclerView!=null)
                        iRecyclerView.setRefreshing(false);
                        // errcode "0" means success. Any other value reports the headers and
                        // errmsg, and on a refresh also shows tvStatus.
                        if("0".equals(orderListResponseModel.errcode)){
                            // A null or empty page counts as the end of the data.
                            if(orderListResponseModel.data.orderList!=null&&orderListResponseModel.data.orderList.size()>0) {
                                // Prints the first order's indentId to standard output.
                                System.out.println(orderListResponseModel.data.orderList.get(0).indentId);
                                updateAdapter(orderListResponseModel.data, type);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            }else {
                                //如果第一页都没有 还显示 暂无更多订单信息，
                                if(page==1){//为第一次加载不为上拉加载
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        }else {
                            // An error code on a load-more is handled like onError, rolling
                            // pageIndex back and showing ERROR, but here it is also reported.
                            if("onLoadMore".equals(type)){
                                pageIndex -= 1;
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                            }else {
                                tvStatus.setVisibility(View.VISIBLE);
                                iRecyclerView.setVisibility(View.GONE);
                            }
                            // Reports the endpoint path, the request map's text and the server's
                            // errmsg.
                            sendErrorInfo("/plan/orderList",headers.toString(),orderListResponseModel.errmsg);
                        }
                    }
                }));

    }

    /**
     * Called only from onNext with a non-empty list. A refresh builds an adapter around the
     * response's own list, so pages that addOrders appends later grow that same list.
     */
    private void updateAdapter(OrderListResponseModel.DataBean data, String type) {
        if(data.orderList==null||data.orderList.size()<0){
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }

        if ("onRefresh".equals(type)) {
            if ("onLoadMore".equals(type) && adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                // Rows from earlier load-mores are dropped along with the old adapter.
                adapter = new DisplayOrderDetailsFragmentAdapter(activity, data.orderList);
                iRecyclerView.setIAdapter(adapter);
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            }
        } else if ("onLoadMore".equals(type)) {
            if(data.orderList.size()>0){
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                // addOrders redraws all rows, not only the new ones.
                adapter.addOrders(data.orderList);
            }else {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    /**
     * Row adapter that reads orders by position from the list passed in; tapping a row's detail
     * area opens DisplayOrderDetailActivity.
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
            holder.tv2.setText("订单编号："+orderList.get(position).indentId);
            // When playType exceeds 21 characters, 16 are kept: a 30-character value becomes 16
            // characters plus "...".
            holder.tv3.setText("过关方式："+(orderList.get(position).playType.length()>21?orderList.get(position).playType.substring(0,16)+"...":orderList.get(position).playType));
            holder.tv4.setText("预估中奖金额：待开奖");
            holder.tv5.setText("下单时间："+orderList.get(position).createTime);
            holder.tv_outputmoney.setText(orderList.get(position).principal+"元");
            holder.rl_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DisplayOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderList",orderList.get(position));
                    intent.putExtra("data",bundle);
                    startActivityForResult(intent, 0);
                }
            });
        }

        public void addOrders(List<OrderListResponseModel.DataBean.OrderListBean> orderListBeen) {
            // Grows the list passed to the constructor in place, which is the refresh response's
            // list.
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
        // Needs at least 10 rows, one full page: with 12 rows loaded the next page is requested,
        // and with 8 it never is.
        if (loadMoreFooter.isGoneOrError()&& adapter.getItemCount()>=10) {//有更多数据并且没有错误发生才加载
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);//在加载下一页之前先设置状态刷新界面
            pageIndex +=1;
            loadOrderList(pageIndex,"onLoadMore");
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
     * Resets paging so the next load-more asks for page 2 again; prints a marker to standard
     * output first.
     */
    public void dispatchLazyLoad() {
        System.out.println("refresh2");
        // Reloads from page 1 and replaces the adapter with it.
        pageIndex = 1;
        loadOrderList(pageIndex,"onRefresh");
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
        loadOrderList(pageIndex,"onRefresh");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
