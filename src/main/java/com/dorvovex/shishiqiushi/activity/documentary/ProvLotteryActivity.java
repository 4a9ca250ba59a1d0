/*
 * Lists the lottery shops of one province, named by the intent, in a paged load-more list, and
 * lets the user pick one or ask the server for a random one. onCreate binds the views, sets up the
 * recycler and its footer, reads productId, provCode and proName, then fetches page 1 as a
 * refresh. Later pages come from onLoadMore, which advances the shared page counter. requestShops
 * hands each result to showShops, which either builds the adapter or appends to it. Tapping a
 * row's select button and the random pick both return the shop's details plus productId with
 * RESULT_OK and finish the activity.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.content.Context;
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
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ShopProvListResponseModel;
import com.dorvovex.shishiqiushi.bean.ShopRandomResponseModel;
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
import rx.Subscription;

public class ProvLotteryActivity extends BasicActivity implements OnLoadMoreListener {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_proName)
    TextView tvProName;
    private ProvLotteryAdapter adapter;
    /**
     * Page most recently requested; it starts at 1. onLoadMore increments it before its request,
     * and a failed load-more decrements it again, so the next attempt asks for the same page.
     */
    public int page = 1;
    /**
     * The footer's status doubles as the load-more lock: onLoadMore proceeds only while it is GONE
     * or ERROR, and sets LOADING before requesting.
     */
    private LoadMoreFooterView footerView;
    private String productId;
    private String provCode;
    private String proName;

    /**
     * The page argument goes into the request, while the callbacks read the field
     * ProvLotteryActivity.this.page. loadType is "onRefresh" or "onLoadMore" and decides how the
     * callbacks treat the result.
     */
    private void requestShops(int page, String provCode, String loadType) {

        // The common header map is extended with paging, token and province, and is also sent as
        // text with any error report.
        final ArrayMap<String, String> jsonObject = Retrofit_RequestUtils.getCommonHeaders();
        jsonObject.put("currentPage", page + "");
        jsonObject.put("pageSize", "10");   //每页显示的条目为10条
        jsonObject.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        jsonObject.put("provCode", provCode);
        final String finalLoadType = loadType;
        Subscription subscription =
                Retrofit_RequestUtils.getApiService()
                        .getLotteryShopProvList(jsonObject)
                        .compose(new Transformers<ShopProvListResponseModel>())
                        .subscribe(new Subscriber<ShopProvListResponseModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only a load-more failure rolls the page back and puts the footer
                                // in ERROR, which onLoadMore treats as ready to retry. A refresh
                                // failure just stops the refresh indicator.
                                if ("onLoadMore".equals(finalLoadType)) {
                                    ProvLotteryActivity.this.page--;
                                    footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                                }
                                iRecyclerView.setRefreshing(false);
                                Toast.makeText(ProvLotteryActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ShopProvListResponseModel model) {
                                // errcode "0" means success. Any other code reports the endpoint,
                                // the request map and the server message through sendErrorInfo,
                                // then shows that message.
                                if ("0".equals(model.errcode)) {
                                    // An empty page ends paging, because THE_END keeps onLoadMore
                                    // from firing again. The empty-area toast appears only while
                                    // page is still 1, that is, for the first page.
                                    if (model.data.shopList.size() > 0) {
                                        showShops(model.data.shopList, finalLoadType);
                                    } else {
                                        if (ProvLotteryActivity.this.page == 1) {
                                            Toast.makeText(ProvLotteryActivity.this,proName+"地区的彩店数据为空",Toast.LENGTH_SHORT).show();
                                        }
                                        iRecyclerView.setRefreshing(false);//隐藏下拉刷新的视图
                                        footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                                    }
                                }else {
                                    sendErrorInfo("/plan/lotteryShopProvList", jsonObject.toString(), model.errmsg);
                                    Toast.makeText(ProvLotteryActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        addToCompositeSubscription(subscription);
    }

    /**
     * A null list is ignored. A refresh builds a new adapter, and a load-more either appends to it
     * or marks the end.
     */
    private void showShops(List<ShopProvListResponseModel.DataBean.ShopListBean> shops, String loadType) {
        if (shops == null){
            return;
        }
        if ("onRefresh".equals(loadType)) {
            if ("onLoadMore".equals(loadType) && adapter != null) {
                adapter.notifyDataSetChanged();

            } else {
                // The adapter keeps the received list itself, so later addShops calls append to
                // that same list object.
                adapter = new ProvLotteryAdapter(this, shops);
                iRecyclerView.setIAdapter(adapter);
            }

        } else if ("onLoadMore".equals(loadType))
            if (shops.size() > 0) {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                adapter.addShops(shops);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
    }

    @Override
    public void onLoadMore() {
        // Three guards: the footer is idle, a first page has built the adapter, and at least 6
        // items are shown. Example: page 1 returned 10 shops and the user reaches the bottom, so
        // page becomes 2 and is requested. If that fails, page drops back to 1 and the footer
        // shows ERROR, so the next scroll retries page 2.
        if (footerView.isGoneOrError() && adapter != null && adapter.getItemCount() >= 6) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            requestShops(page, provCode, "onLoadMore");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prov_lottery);
        ButterKnife.bind(this);
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The footer must be fetched after binding and before the first request, since the request
        // callbacks update its status.
        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnLoadMoreListener(this);
        productId = getIntent().getStringExtra("productId");
        provCode = getIntent().getStringExtra("provCode");
        proName = getIntent().getStringExtra("proName");
        tbv.setTitle(proName + "抢单池");
        tvProName.setText(proName+"地区的彩店");
        // The first load asks for page 1 as a refresh, matching the field's starting value.
        requestShops(1, provCode, "onRefresh");
    }

    /**
     * Adapter over the list it is given; addShops appends to that list in place and redraws every
     * row.
     */
    public class ProvLotteryAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<ShopProvListResponseModel.DataBean.ShopListBean> shops;

        public ProvLotteryAdapter(Context context, List<ShopProvListResponseModel.DataBean.ShopListBean> shopList) {
            this.context = context;
            this.shops = shopList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return shops.size() > 0 ? shops.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {
            bindShop((ViewHolder) holder, positon);
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // With no parent passed, the row's root view gets default layout parameters instead of
            // those in its XML.
            View view = View.inflate(context, R.layout.provlotteryadapter, null);

            return new ViewHolder(view);
        }

        /**
         * The listener is replaced on every bind, and it uses the bound position as the index into
         * shops when building the returned extras.
         */
        public void bindShop(ViewHolder viewHolder, final int position) {
            viewHolder.nameView.setText(shops.get(position).shopName);
            viewHolder.addressView.setText("地址：" + shops.get(position).address);
            viewHolder.selectView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProvLotteryActivity.this,ChooseLotteryStoreActivity.class);
                    intent.putExtra("storeName",shops.get(position).shopName);
                    intent.putExtra("shopId",shops.get(position).id);
                    intent.putExtra("contactQQ",shops.get(position).contactQq);
                    intent.putExtra("contactWeiChat",shops.get(position).contactWeixin);
                    intent.putExtra("contactPhone",shops.get(position).contactPhone);
                    intent.putExtra("shopkeeperWeixin",shops.get(position).shopkeeperWeixin);
                    intent.putExtra("shopkeeperAlipay",shops.get(position).shopkeeperAlipay);
                    intent.putExtra("productId",productId);
                    // -1 is Activity.RESULT_OK. The caller receives the chosen shop's name, id,
                    // contacts and shopkeeper accounts, plus the productId this activity was
                    // given.
                    setResult(-1,intent);
                    finish();
                }
            });

        }

        public void addShops(List<ShopProvListResponseModel.DataBean.ShopListBean> shopList) {
            shops.addAll(shopList);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView addressView;
            private final TextView selectView;

            public ViewHolder(View itemView) {
                super(itemView);
                nameView = ((TextView) itemView.findViewById(R.id.tv_name));
                addressView = ((TextView) itemView.findViewById(R.id.tv_address));
                selectView = ((TextView) itemView.findViewById(R.id.tv_select));
            }
        }
    }


    /**
     * Asks the server for a random shop in the province, sending page 1 with a page size of 100.
     * On success it returns that shop exactly as a row selection would.
     */
    @OnClick(R.id.tv_select)
    public void onViewClicked() {
        final ArrayMap<String, String> jsonObject = Retrofit_RequestUtils.getCommonHeaders();
        jsonObject.put("currentPage", "1");
        jsonObject.put("pageSize", "100");
        jsonObject.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        jsonObject.put("provCode",provCode);
        Subscription subscription =
                Retrofit_RequestUtils.getApiService()
                        .getLotteryShopRandom(jsonObject)
                        .compose(new Transformers<ShopRandomResponseModel>())
                        .subscribe(new Subscriber<ShopRandomResponseModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(ShopRandomResponseModel model) {
                                if ("0".equals(model.errcode)) {
                                    Intent intent = new Intent(ProvLotteryActivity.this,ChooseLotteryStoreActivity.class);
                                    intent.putExtra("storeName",model.data.shop.shopName);
                                    intent.putExtra("shopId",model.data.shop.id);
                                    intent.putExtra("contactQQ",model.data.shop.contactQq);
                                    intent.putExtra("contactWeiChat",model.data.shop.contactWeixin);
                                    intent.putExtra("contactPhone",model.data.shop.contactPhone);
                                    intent.putExtra("shopkeeperWeixin",model.data.shop.shopkeeperWeixin);
                                    intent.putExtra("shopkeeperAlipay",model.data.shop.shopkeeperAlipay);
                                    intent.putExtra("productId",productId);
                                    setResult(-1,intent);
                                    finish();
                                }else{
                                    sendErrorInfo("/plan/ShopRandom", jsonObject.toString(), model.errmsg);
                                    Toast.makeText(ProvLotteryActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                }

                            }

                        });
        addToCompositeSubscription(subscription);
    }

}
