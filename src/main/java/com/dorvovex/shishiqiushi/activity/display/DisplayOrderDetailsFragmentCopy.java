/*
 * Shows a paged list of orders with status WAIT, fetched from the plan order list endpoint ten at
 * a time. onCreateView binds the views, sets up the recycler view with its load-more footer and
 * requests page 1. That response builds a fresh adapter, while later pages, requested through
 * onLoadMore, are appended to the same adapter. The page field is shared: onLoadMore increments it
 * before a request, and the response handlers decrement it when a later page fails, so that page
 * is requested again next time. Each row shows one order's summary and opens the order detail
 * screen when tapped.
 */
package com.dorvovex.shishiqiushi.activity.display;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.DisplayBettingDetailsFragmentModel;
import com.dorvovex.shishiqiushi.bean.OrderListResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.DrawableCenterTextView;
import com.dorvovex.shishiqiushi.view.ExpandLayout;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.extendedview.MyListView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class DisplayOrderDetailsFragmentCopy extends BasicFragment implements OnLoadMoreListener {
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private DisplayOrderDetailsFragmentAdapter adapter;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Page number of the most recent request. It starts at 1 and is reset to 1 each time the view
     * is created.
     */
    public int page=1;


    /**
     * str tags the path that made the request: "onRefresh" for the first page, "onLoadMore" for
     * later ones. The request adds the WAIT status, the page, a page size of 10 and the stored
     * token to the common headers.
     */
    private void loadOrders(int currentPage,final String str) {
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("status", "WAIT");
        map.put("currentPage", currentPage+"");
        map.put("pageSize", "10");
        map.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getPlanOrderList(map)
                .compose(new Transformers<OrderListResponseModel>())
                .subscribe(new Subscriber<OrderListResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Guarded because the bound view field can be null, for example once its
                        // binding has been cleared.
                        if(iRecyclerView!=null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // A failed later page rolls page back, so if page 3 fails the next attempt
                        // asks for page 3 again. The footer is set to ERROR, a state onLoadMore
                        // checks before retrying. A failed first page only stops the refresh
                        // indicator.
                        if ("onLoadMore".equals(str)) {
                            page--;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(OrderListResponseModel orderListResponseModel) {
                        if(iRecyclerView!=null) {
                            iRecyclerView.setRefreshing(false);
                        }
                        // An errcode of "0" means success; any other value goes to the failure
                        // branch below.
                        if ("0".equals(orderListResponseModel.errcode)) {
                            // A missing or empty list on page 1 swaps the list for the status
                            // text. On any page it sets the footer to THE_END, the state after
                            // which onLoadMore no longer requests.
                            if (orderListResponseModel.data.orderList == null ||
                                    orderListResponseModel.data.orderList.size() <= 0) {
                                if(currentPage==1){
                                    tvStatus.setVisibility(View.VISIBLE);
                                    iRecyclerView.setVisibility(View.GONE);
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                // A non-empty page is passed on with the same path tag, then the
                                // status text is hidden and the list shown.
                                showOrders(orderListResponseModel.data,str);
                                tvStatus.setVisibility(View.GONE);
                                iRecyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For a failed first page the status text replaces the list. For a
                            // later page, page is rolled back and the footer shows ERROR, as in
                            // onError. In both cases the endpoint, the request map and errmsg are
                            // passed to sendErrorInfo.
                            if(currentPage==1){
                                tvStatus.setVisibility(View.VISIBLE);
                                iRecyclerView.setVisibility(View.GONE);
                            }else{
                                page--;
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                            }
                            sendErrorInfo("/plan/orderList",map.toString(),orderListResponseModel.errmsg);
                        }
                    }
                }));
    }

    /**
     * The "onRefresh" path builds a new adapter over this page's list and installs it, dropping
     * any rows shown before. The "onLoadMore" path hides the footer and appends the rows to the
     * existing adapter, so a page-1 response must already have created that adapter.
     */
    private void showOrders(final OrderListResponseModel.DataBean data,final String str) {
        if(data.orderList==null||data.orderList.size()<0){
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }else{
            if ("onRefresh".equals(str)) {
                if ("onLoadMore".equals(str)&&adapter!=null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter=new DisplayOrderDetailsFragmentAdapter(activity, data.orderList);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(str)) {
                if(data.orderList.size()>0){
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addOrders(data.orderList);
                }else{
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        }
    }

    /**
     * This fragment inflates its layout itself in onCreateView below.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen straight after inflation, because every later line here uses the
        // bound views.
        View view = View.inflate(inflater.getContext(), R.layout.displayorderdetailsfragment, null);
        ButterKnife.bind(this, view);
        tbv.setTitle("订单列表");
        // Resetting to 1 keeps the page counter in step with the new page-1 request made below.
        page=1;
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The footer is kept in a field because onLoadMore and the response handlers read and
        // change its status.
        loadMoreFooter= (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        ((SimpleItemAnimator)iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setOnLoadMoreListener(this);
        loadOrders(page,"onRefresh");
        return view;
    }

    @Override
    public void onLoadMore() {
      // A new page is requested only when the footer reports isGoneOrError and the list already
      // holds at least one full page of 10. For example, a first page of 7 orders never leads to a
      // request for page 2. The footer is set to LOADING before the request goes out.
      if(loadMoreFooter.isGoneOrError()&&adapter.getItemCount()>=10){
          loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
          page++;
          loadOrders(page,"onLoadMore");
      }
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Keeps the list it was given rather than a copy. addOrders appends into that same list, so
     * the list passed in must accept additions.
     */
    public class DisplayOrderDetailsFragmentAdapter extends RecyclerView.Adapter {
        public Activity context;
        private ArrayList detailItems;
        public List<OrderListResponseModel.DataBean.OrderListBean> orders;
        public DisplayOrderDetailsFragmentAdapter(Activity context, List<OrderListResponseModel.DataBean.OrderListBean> orders){
            this.context=context;
            this.orders=orders;
        }

        @Override
        public int getItemCount () {
            return orders.size();
        }
        /**
         * The row is inflated with no parent, so the layout params of the row's root are not
         * resolved against the RecyclerView.
         */
        public DisplayOrderDetailsFragmentAdapter.ViewHolder createHolder (ViewGroup parent,int viewType){
            View convertView = View.inflate(context, R.layout.displayorderdetailsfragmentadapter, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            return viewHolder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder,final int position){
            bindHolder((ViewHolder) holder, position);
        }

        public void addOrders(List<OrderListResponseModel.DataBean.OrderListBean> list){
            orders.addAll(list);
            notifyDataSetChanged();
        }
        /**
         * Fills one row from the order at position. The click listener captures that position and
         * reads the order again when the row is clicked. It puts that order into a bundle as the
         * serializable "orderList", and sends the bundle as the "data" extra to the detail
         * activity.
         */
        public void bindHolder (ViewHolder holder,final int position){
            detailItems = new ArrayList<DisplayBettingDetailsFragmentModel>();
            detailItems.clear();
            detailItems.add(new DisplayBettingDetailsFragmentModel("选项", "注数", "理论奖金"));
            holder.tv1.setText(orders.get(position).title);
            holder.tv2.setText("订单编号：" + orders.get(position).indentId);
            // A play type longer than 21 characters is cut to its first 16 plus "...". So a
            // 30-character value shows as 19 characters, while one of exactly 21 is shown in full.
            holder.tv3.setText("过关方式：" + (orders.get(position).playType.length() > 21 ?orders.get(  position).playType.substring(0, 16)+"...":orders.get(position).playType));
            holder.tv4.setText("预估中奖金额：待开奖");
            holder.tv5.setText("下单时间：" + orders.get(position).createTime);
            holder.tv_beishu.setText(orders.get(position).multiple + "倍");
            holder.tv_outputmoney.setText(orders.get(position).principal + "元");
            // Every row hides the expand area and the address block, whatever a recycled holder
            // showed before.
            holder.expandLayout.setVisibility(View.GONE);
            holder.ll_adds.setVisibility(View.GONE);
            holder.rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    Intent intent = new Intent(getActivity(), DisplayOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderList", orders.get( position));
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                }
            });
        }

        /**
         * ButterKnife.bind in the constructor fills these fields from the row view by resource id.
         * It uses the binding class that pairs with this holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rl1)
            RelativeLayout rl1;
            @BindView(R.id.listview)
            MyListView listview;
            @BindView(R.id.expandLayout)
            ExpandLayout expandLayout;
            @BindView(R.id.tv_cancel)
            DrawableCenterTextView tv_cancel;
            @BindView(R.id.tv_commit)
            DrawableCenterTextView tv_commit;
            @BindView(R.id.tv_phone)
            DrawableCenterTextView tv_phone;
            @BindView(R.id.tv_wechat)
            DrawableCenterTextView tv_wechat;
            @BindView(R.id.tv_qq)
            DrawableCenterTextView tv_qq;
            @BindView(R.id.ll_adds)
            LinearLayout ll_adds;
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
            @BindView(R.id.tv_beishu)
            TextView tv_beishu;
            @BindView(R.id.tv_title)
            TextView tv_title;
            @BindView(R.id.tv_outputmoney)
            TextView tv_outputmoney;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
