/*
 * Shows the user's orders, fetched with the stored access token, in a paged pull-to-refresh list,
 * and opens a detail screen for a tapped order. Refresh and load-more from the swipe layout reach
 * onRefresh and onLoadMore, which set pageNumber and call loadOrders. The response either replaces
 * or extends the orders list that the adapter renders. The adapter holds that same list object, so
 * addItems also grows orders. Requests go into one composite that onCreate creates, onPause clears
 * and onDestroy unsubscribes. The first onResume, and a RESULT_OK return, start a reload by
 * putting the layout into its refreshing state.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.OrderListMOdel;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements both listeners so the swipe layout, wired up in onCreate, calls back into this
 * activity for refresh and load-more.
 */
public class OrderList_Activity extends BasicActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tbv)
    TitleBarView tbv;
    private OrderList_ActivityAdapter adapter;
    /**
     * Holds every request plus the onResume check. onCreate creates it before the first onResume
     * adds to it, onPause clears it and onDestroy unsubscribes it.
     */
    private CompositeSubscription subscriptions;
    /**
     * Counts pages from 1. onRefresh resets it to 1 and onLoadMore increments it before
     * requesting, so pages go 1, 2, 3 with ten rows each.
     */
    public int pageNumber = 1;
    /**
     * Backs the screen and is shared by reference with the adapter. A refresh clears and refills
     * it, and a load-more appends to it through addItems.
     */
    public List<OrderListMOdel.DataBean.ListBean> orders = new ArrayList<>();
    /**
     * Stays true only until the first onResume, which uses it to start the initial refresh once.
     * Later resumes do not reload by themselves.
     */
    boolean refreshOnResume = true;

    /**
     * Renders one card per order from items. The constructor stores the caller's list itself
     * rather than a copy, so the activity and the adapter see the same rows.
     */
    public class OrderList_ActivityAdapter extends RecyclerView.Adapter<OrderList_ActivityAdapter.ViewHolder> {

        public List<OrderListMOdel.DataBean.ListBean> items;
        public Activity activity;

        public OrderList_ActivityAdapter(Activity activity, List<OrderListMOdel.DataBean.ListBean> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public OrderList_ActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(activity, R.layout.item_orderlist_fragmentadapter, null);
            return new OrderList_ActivityAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OrderList_ActivityAdapter.ViewHolder holder, final int position) {
            // Tapping a row stops any refresh or load-more animation, then opens the detail screen
            // with the order's fields as string extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    Intent intent = new Intent(activity, OrderDetails_Activity.class);
                    intent.putExtra("id", items.get(position).id + "");
                    intent.putExtra("title", items.get(position).title);
                    intent.putExtra("generatedTime", items.get(position).generatedTime + "");
                    intent.putExtra("statusName", items.get(position).statusName);
                    intent.putExtra("status", items.get(position).status);
                    // Amount is kept in hundredths and formatted here without a pattern: 1234
                    // gives "12.34元", and 1200 gives "12.0元".
                    intent.putExtra("amount", items.get(position).amount / 100f + "元");
                    intent.putExtra("", "");
                    // The result returns to onActivityResult. That method ignores this request
                    // code and reloads on any RESULT_OK.
                    startActivityForResult(intent, 10086);
                }
            });
            holder.tv_number.setText("订单编号：" + items.get(position).id);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(items.get(position).title);

            // Only the first "vs" is coloured yellow. For "A vs B", indexOf gives 2, so the span
            // covers characters 2 to 4, with the end exclusive.
            if (items.get(position).title.contains("vs")) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
                stringBuilder.setSpan(foregroundColorSpan, items.get(position).title.indexOf("vs"), items.get(position).title.indexOf("vs") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvTitle.setText(stringBuilder);
            } else {
                holder.tvTitle.setText(items.get(position).title);
            }
            // The "0.00" pattern keeps two decimals, so an amount of 1200 hundredths shows as
            // "12.00元" and 1234 shows as "12.34元".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            holder.tvPrice.setText(decimalFormat.format(items.get(position).amount / 100f) + "元");
            holder.tvData.setText(items.get(position).generatedTime);
            holder.tvProductDesc.setText(items.get(position).description);
            // Loads only the first product's titleUrl, through the application context, and only
            // when products is non-empty and the URL is non-null.
            if (items.get(position) != null && items.get(position).products.size() > 0) {
                if (items.get(position).products.get(0).titleUrl != null)
                    Glide.with(BaseApplication.getInstance()).load(items.get(position).products.get(0).titleUrl).into(holder.ivProduct);
            }
            // Every branch sets both colour and text, because recycled rows would otherwise keep
            // the previous order's colour. Status "0" shows red, while "-1" and unknown codes show
            // gray with statusName.
            switch (items.get(position).status) {
                case "0":
                    holder.tv_status.setTextColor(Color.RED);
                    holder.tv_status.setText(items.get(position).statusName);
                    break;
                case "-1":
                    holder.tv_status.setTextColor(Color.GRAY);
                    holder.tv_status.setText(items.get(position).statusName);
                    break;
                case "100": {
                    holder.tv_status.setText(items.get(position).statusName);
                    // For status "100" the refund state overrides statusName. The four in-progress
                    // codes show red "退款中", REFUND_COMPLETE shows gray "退款完成", and anything else
                    // shows gray statusName.
                    if (items.get(position).refundStatus.equals("HAS_BEEN_APPLIED_FOR") || items.get(position).refundStatus.equals("WAITING_FOR_CHECK") || "CHECKED_BY_FD".equals(items.get(position).refundStatus) || items.get(position).refundStatus.equals("CHECKED_BY_OPT")) {
                        holder.tv_status.setTextColor(Color.RED);
                        holder.tv_status.setText("退款中");
                    } else if ("REFUND_COMPLETE".equals(items.get(position).refundStatus)) {
                        holder.tv_status.setTextColor(Color.GRAY);
                        holder.tv_status.setText("退款完成");
                    } else {
                        holder.tv_status.setTextColor(Color.GRAY);
                        holder.tv_status.setText(items.get(position).statusName);
                    }
                }
                break;
                default:
                    holder.tv_status.setTextColor(Color.GRAY);
                    holder.tv_status.setText(items.get(position).statusName);
                    break;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_product)
            ImageView ivProduct;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_productDesc)
            TextView tvProductDesc;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_data)
            TextView tvData;
            @BindView(R.id.tv_number)
            TextView tv_number;
            @BindView(R.id.tv_status)
            TextView tv_status;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Appends to items, which for this screen is the activity's orders list, then redraws
         * every row.
         */
        public void addItems(List<OrderListMOdel.DataBean.ListBean> list) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Requests one page using the common parameters plus paging and the access token. flag decides
     * whether the page replaces the list ("onRefresh") or extends it ("onLoadMore"); any other
     * flag leaves the list untouched.
     */
    private void loadOrders(final int pageNumber, int pageSize, final String flag) {

        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("accessToken", BaseApplication.token);
        System.out.println(params.toString());
        Subscription subscription = Retrofit_RequestUtils.getApiService()
                .getOrderList(params)
                .compose(new Transformers<OrderListMOdel>())
                .subscribe(new Subscriber<OrderListMOdel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops both indicators. The rows stay as they were
                        // and no message is shown.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onNext(OrderListMOdel orders) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // Error code "700003" ends the login: a toast asks the user to sign in
                        // again, and the stored token, isLogin and userId entries are removed. Any
                        // other code that is not "0" shows errmsg. Both cases return before the
                        // list is touched.
                        if ("700003".equals(orders.errcode)) {
                            ToastUtils.showAppShortToast("您的登陆信息已过期,请重新登陆");
                            SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "token");
                            SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "isLogin");
                            SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "userId");
                            return;
                        } else if (!"0".equals(orders.errcode)) {
                            ToastUtils.showAppShortToast(orders.errmsg);
                            return;
                        }
                        // When the list is null nothing changes: the spinners have already stopped
                        // and the old rows remain.
                        if (orders.data.list != null && orders.errcode.equals("0")) {
                            System.out.println(1);
                            if ("onRefresh".equals(flag)) {
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                                OrderList_Activity.this.orders.clear();
                                OrderList_Activity.this.orders.addAll(orders.data.list);
                                // Builds a new adapter around the same orders list and sets it.
                                // This also covers the first load, when no adapter exists yet.
                                adapter = new OrderList_ActivityAdapter(OrderList_Activity.this, OrderList_Activity.this.orders);
                                swipeTarget.setAdapter(adapter);
                            } else if ("onLoadMore".equals(flag)) {
                                if (orders.data.list != null && orders.data.list.size() > 0) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    // A load-more can finish before any refresh has set an
                                    // adapter, so one is created first. addItems then appends to
                                    // orders through it.
                                    if (adapter == null) {
                                        adapter = new OrderList_ActivityAdapter(OrderList_Activity.this, OrderList_Activity.this.orders);
                                        swipeTarget.setAdapter(adapter);
                                    }
                                    adapter.addItems(orders.data.list);
                                } else {
                                    // An empty page means there are no more orders, and a long
                                    // toast reports that all of them are loaded.
                                    Toast.makeText(OrderList_Activity.this, "所有订单数据已全部加载完毕...", Toast.LENGTH_LONG).show();
                                    swipeToLoadLayout.setLoadingMore(false);
                                    swipeToLoadLayout.setRefreshing(false);
                                }
                            }
                        }
                    }
                });
        // Registering the request lets onPause and onDestroy cancel it while it is still in
        // flight.
        subscriptions.add(subscription);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request. After a refresh sets 1, the first
        // load-more asks for page 2 and the next one for page 3.
        pageNumber++;
        loadOrders(pageNumber, 10, "onLoadMore");
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadOrders(pageNumber, 10, "onRefresh");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever its request code, puts the layout into refreshing. The layout
        // passes this to onRefresh, which reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            // 刷新数据
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list__fragment);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(manager);
        // This has to exist before onResume, which adds a subscription to it straight after
        // onCreate.
        this.subscriptions = new CompositeSubscription();
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        tbv.setTitle("我的订单");
        tbv.init();
        // Spaces the cards 6 dp apart, converted to pixels for this screen's density.
        swipeTarget.addItemDecoration(new SpacesItemDecoration(PhoneMsgUtils.dpToPixels(this, 6)));
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down (direction 1), the
                // load-more state starts. Reaching the bottom therefore fetches the next page
                // without a pull-up gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            // Unlike the clear in onPause, unsubscribe makes the composite cancel anything added
            // later straight away.
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels in-flight requests when the screen is left. clear() keeps the composite usable,
        // so the reload after a RESULT_OK return (onActivityResult) still runs.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // just plus filter runs the action at once on this thread, and only while refreshOnResume
        // is true. The flag is then cleared, so only the first resume starts the refresh.
        Subscription subscription = Observable.just(swipeToLoadLayout)
                .filter(new Func1<SwipeToLoadLayout, Boolean>() {
                    @Override
                    public Boolean call(SwipeToLoadLayout swipeToLoadLayout) {
                        return refreshOnResume;
                    }
                }).subscribe(new Action1<SwipeToLoadLayout>() {
                    @Override
                    public void call(SwipeToLoadLayout swipeToLoadLayout) {
                        swipeToLoadLayout.setRefreshing(true);
                        refreshOnResume = false;
                    }
                });
        subscriptions.add(subscription);

    }
}
