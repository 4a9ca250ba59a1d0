/*
 * Shows a paged, searchable list of expert stores. onCreate binds the views, reads the ranking
 * type from the intent, requests page 1 and registers the load-more and query listeners. Every
 * query change resets paging and requests page 1 again. loadExperts sends all parameters as
 * request headers and passes rows to showStores, which either builds a new adapter (refresh) or
 * appends to the current one (load more). The adapter binds rows, toggles follow state with
 * subscribe or unsubscribe calls, and opens an expert homepage for a result that onActivityResult
 * applies back to the row; currentPage and storeName are shared by the query listener, onLoadMore
 * and loadExperts.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.mime.ExpertHomepageActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ExpertRankResponseModel;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponse_Model;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Subscriber;

/**
 * Registered in onCreate as the list's load-more listener, so the list calls onLoadMore on this
 * activity.
 */
public class ExpertSearchActivity extends BasicActivity implements OnLoadMoreListener {
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Ranking category read from the typeValue intent extra and sent as the type header on every
     * load.
     */
    private String type;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Created by showStores on a refresh that returns rows, and replaced by a new adapter on each
     * later such refresh.
     */
    private ExpertSearchAdapter adapter;

    private LoadMoreFooterView loadMoreFooter;
    /**
     * Page most recently requested. onLoadMore increments it before requesting, and a failed
     * load-more steps it back.
     */
    public int currentPage = 1;
    /**
     * Current search text, sent as the storeName header. An empty string is sent as is for the
     * unfiltered list.
     */
    public String storeName = "";

    /**
     * 搜索专家排名
     *
     * @param currentPage 页码
     * @param storeName   搜索栏输入的值
     * @param action      刷新或加载更多
     */

    private void loadExperts(final int currentPage, String storeName, final String action) {
        // Query parameters travel as headers added on top of the common ones. Page size is fixed
        // at 9 and categoryId at 0001.
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("pageSize", "9");
        headers.put("currentPage", currentPage + "");
        headers.put("storeName", storeName);
        headers.put("categoryId", "0001");
        headers.put("type", type);
        headers.put("accessToken", SharedPreferencesUtils.getString2(ExpertSearchActivity.this, "token"));

        // The subscription is added to the base activity's composite subscription, and the stream
        // passes through Transformers before subscribing.
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getExpertRank(headers).compose(new com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers())
                .subscribe(new Subscriber<ExpertRankResponseModel>() {
                    @Override
                    public void onNext(ExpertRankResponseModel model) {

                        if ("0".equals(model.errcode)) {
                            if ("0".equals(model.errcode)) {
                                // A page with rows is handed to showStores and hides the
                                // empty-state text. An empty page shows the empty-state text only
                                // for page 1, so an empty later page keeps the rows already shown.
                                if (model.data.store.size() > 0) {
                                    showStores(model.data, action);
                                    tvStatus.setVisibility(View.GONE);
                                    iRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    if (currentPage == 1) {
                                        tvStatus.setVisibility(View.VISIBLE);
                                        iRecyclerView.setVisibility(View.GONE);
                                    }
                                    // Ends the refresh indicator and marks paging finished.
                                    // onLoadMore proceeds only when the footer reports
                                    // isGoneOrError.
                                    iRecyclerView.setRefreshing(false);
                                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);

                                }
                            } else {
                                tvStatus.setVisibility(View.VISIBLE);
                                iRecyclerView.setVisibility(View.GONE);
                                Toast.makeText(ExpertSearchActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            // A non-"0" errcode only shows the server message. List visibility and
                            // footer state are left as they were.
                            Toast.makeText(ExpertSearchActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure shows the exception text. A failed load-more
                        // steps the page back and marks the footer as ERROR so paging can retry.
                        Toast.makeText(ExpertSearchActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        if ("onLoadMore".equals(action)) {
                            // Rolls back only if no later request has moved the page on. For
                            // example, if page 3 fails while currentPage is still 3, currentPage
                            // becomes 2.
                            if (ExpertSearchActivity.this.currentPage == currentPage) {
                                ExpertSearchActivity.this.currentPage--;
                            }
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * 显示专家排名列表
     */
    private void showStores(ExpertRankResponseModel.DataBean data, String action) {

        // A refresh always builds a new adapter from this page's list and attaches it, so earlier
        // rows are discarded. A load-more appends to the existing adapter. Any other action string
        // changes nothing.
        if (data.store != null) {
            if ("onRefresh".equals(action)) {
                if ("onLoadMore".equals(action) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter keeps this list object itself, so later addStores calls append
                    // into it.
                    adapter = new ExpertSearchAdapter(ExpertSearchActivity.this, data.store);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(action)) {
                if (data.store.size() > 0) {
                    // Resetting the footer to GONE after a successful load-more lets the next
                    // onLoadMore pass its status check.
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addStores(data.store);
                } else {
                    //加载更多没有数据
                    //就显示没有更多的文字
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }


    }

    @Override
    public void onLoadMore() {
        // Requests the next page only when the footer is GONE or ERROR and at least 6 rows exist.
        // For example, with 9 rows and footer GONE, page 2 is requested and the footer shows
        // LOADING.
        if (loadMoreFooter.isGoneOrError() && adapter.getItemCount() >= 6) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // Incremented before the call, and onError undoes it if this load fails.
            currentPage++;
            loadExperts(currentPage, storeName, "onLoadMore");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10085 is the request code used when a row opens the expert homepage. The result carries
        // positionValue and subscribeValue. A value of 1 marks the row followed and adds a fan;
        // -1, which is also the default when the extra is absent, marks it unfollowed and removes
        // one; 0 leaves the data unchanged. The row at that position is then redrawn.
        if (requestCode == (10085) && resultCode == RESULT_OK) {
            if (data.getIntExtra("subscribeValue", -1) == 1) {
                adapter.stores.get(data.getIntExtra("positionValue", -1)).subscribe = "1";
                adapter.stores.get(data.getIntExtra("positionValue", -1)).fansNum++;

            } else if (data.getIntExtra("subscribeValue", -1) == -1) {
                adapter.stores.get(data.getIntExtra("positionValue", -1)).subscribe = "0";
                adapter.stores.get(data.getIntExtra("positionValue", -1)).fansNum--;
            } else if (data.getIntExtra("subscribeValue", -1) == 0) {
            }

            adapter.notifyItemChanged(data.getIntExtra("positionValue", -1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epert_search);
        ButterKnife.bind(this);
        // type must be set before the first loadExperts call below, which puts it into the
        // headers.
        type = getIntent().getStringExtra("typeValue");
        // Reaches the SearchView's inner text field to set its text size to 14dp.
        SearchView.SearchAutoComplete textEt = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        textEt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The footer is kept so load callbacks can switch its status. Starting it at GONE lets the
        // first onLoadMore pass its isGoneOrError check.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        currentPage = 1;
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        // First load: page 1 with empty search text, as a refresh.
        loadExperts(1, storeName, "onRefresh");
        iRecyclerView.setOnLoadMoreListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change starts a new page-1 refresh with the current text, and clearing
                // the box reloads the unfiltered list. Both query callbacks return false, which
                // leaves SearchView's default handling in place.
                if (!TextUtils.isEmpty(newText)) {
                    Log.i("TAGS", newText);
                    currentPage = 1;
                    storeName = newText;
                    loadExperts(currentPage, storeName, "onRefresh");

                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    Log.i("TAGS", "NULLLLLLLLL");

                    storeName = "";
                    currentPage = 1;
                    loadExperts(currentPage, storeName, "onRefresh");
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);

                }
                return false;
            }
        });

    }


    /**
     * Holds the expert rows and binds each one to an expertsearchadapter row layout. The activity
     * also edits the stores list by position in onActivityResult.
     */
    public class ExpertSearchAdapter extends RecyclerView.Adapter {
        public List<ExpertRankResponseModel.DataBean.StoreBean> stores;

        public ExpertSearchActivity activity;

        public ExpertSearchAdapter(ExpertSearchActivity activity, List<ExpertRankResponseModel.DataBean.StoreBean> stores) {
            this.activity = activity;
            this.stores = stores;
        }

        @Override
        public int getItemCount() {

            return stores.size() > 0 ? stores.size() : 0;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ExpertSearchAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the RecyclerView attaches the returned view itself.
            View inflate = View.inflate(activity, R.layout.expertsearchadapter, null);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        public void bindItem(final ViewHolder holder, final int position) {

            // A rank is shown in 19-size text with the side labels only when allRank is non-empty
            // and not "0". Otherwise a no-rank label is shown at size 14 with the side labels
            // hidden. Both branches set text, size and visibility, so a recycled row never keeps
            // the previous row's state.
            if (!TextUtils.isEmpty(stores.get(position).allRank) && !("0".equals(stores.get(position).allRank))) {
                holder.tvRankvalue.setText(stores.get(position).allRank);
                holder.tv_left.setVisibility(View.VISIBLE);
                holder.tv_right.setVisibility(View.VISIBLE);
                holder.tvRankvalue.setTextSize(19f);
            } else {
                holder.tvRankvalue.setText("暂无排名");
                holder.tvRankvalue.setTextSize(14f);
                holder.tv_left.setVisibility(View.GONE);
                holder.tv_right.setVisibility(View.GONE);

            }

            holder.tvName.setText(stores.get(position).name);
            // An empty describe falls back to a fixed placeholder signature.
            holder.tv_describe.setText(!TextUtils.isEmpty(stores.get(position).describe) ? stores.get(position).describe : "个性签名:暂无签名");
            holder.tvFans.setText("粉丝数：" + stores.get(position).fansNum);
            GlideUtils.loadImage(activity, holder.iv_image, stores.get(position).headImg);
            String profitRate = "";

            // profitRate holds the rate scaled by 100, so "1234" displays as 12.34%. Strings
            // longer than 7 characters show dashes instead of being parsed, and an empty value
            // displays 0.
            if (!TextUtils.isEmpty(stores.get(position).profitRate)) {
                if (stores.get(position).profitRate.length() > 7) {
                    profitRate = "-----";
                } else {
                    float value = Float.parseFloat(stores.get(position).profitRate) / 100;
                    profitRate = value + "%";
                }
            } else {
                profitRate = "0";
            }
            holder.tvProfit.setText("收益率\n" + profitRate);

            // The background is red for a zero or positive rate and grey for a negative or missing
            // one. For example, "-500" gives grey.
            if (!TextUtils.isEmpty(stores.get(position).profitRate) && Float.parseFloat(stores.get(position).profitRate) >= 0) {
                holder.tvProfit.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                holder.tvProfit.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }

            // A subscribe value of "0" means not followed; any other value draws the followed
            // icon.
            if ("0".equals(stores.get(position).subscribe)) {
                holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concern_nor);
            } else {
                holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concerned);
            }


            /** 关注取关功能 */
            holder.tvSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored token is treated as logged in. Without one, the click opens the
                    // login screen instead of calling the server.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(activity, "token"))) {
                        toggleSubscribe(stores.get(position).id);
                    } else {
                        ActivityExtraUtils.startActivityWithExtra(activity, "", "", LoginActivity.class);
                    }
                }


                // Chooses subscribe or unsubscribe from the row's current subscribe flag. Only on
                // errcode "0" does it update the flag, the fan count, the fan text and the icon,
                // all in place without rebinding the row.
                private void toggleSubscribe(final String storeId) {
                    ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
                    headers.put("storeId", storeId);
                    headers.put("accessToken", SharedPreferencesUtils.getString2(ExpertSearchActivity.this, "token"));
                    //如果没有关注，就点击以后是关注
                    if ("0".equals(stores.get(position).subscribe)) {
                        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().subscribe(headers)
                                .compose(new com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers())
                                .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                                    @Override
                                    public void onNext(OrderDetailsResponse_Model myInfoResponseData) {
                                        if (myInfoResponseData.errcode.equals("0")) {
                                            Toast.makeText(ExpertSearchActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                            holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concerned);
                                            stores.get(position).subscribe = "1";
                                            stores.get(position).fansNum++;
                                            holder.tvFans.setText("粉丝数：" + stores.get(position).fansNum);
                                        } else {
                                            Toast.makeText(ExpertSearchActivity.this, myInfoResponseData.errmsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                }));
                    }

                    //如果已经关注，就点击以后取消关注
                    else {
                        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().unsubscribe(headers).compose(new Transformers()).subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                            @Override
                            public void onNext(OrderDetailsResponse_Model model) {
                                if (model.errcode.equals("0")) {
                                    stores.get(position).subscribe = "0";
                                    stores.get(position).fansNum--;
                                    holder.tvFans.setText("粉丝数：" + stores.get(position).fansNum);
                                    Toast.makeText(ExpertSearchActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                                    holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concern_nor);
                                } else {
                                    Toast.makeText(ExpertSearchActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ExpertSearchActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCompleted() {
                            }
                        }));
                    }
                }
            });

            // Up to three league names fill leg1, leg2 and leg3 in order, and slots beyond the
            // list size are hidden. For example, two leagues show leg1 and leg2 and hide leg3.
            if (stores.get(position).leagues != null && stores.get(position).leagues.size() >= 1) {
                holder.leg1.setText(stores.get(position).leagues.get(0).lname);
                holder.leg1.setVisibility(View.VISIBLE);
            } else {
                holder.leg1.setVisibility(View.GONE);
            }

            if (stores.get(position).leagues != null && stores.get(position).leagues.size() >= 2) {
                holder.leg2.setText(stores.get(position).leagues.get(1).lname);
                holder.leg2.setVisibility(View.VISIBLE);
            } else {
                holder.leg2.setVisibility(View.GONE);
            }


            if (stores.get(position).leagues != null && stores.get(position).leagues.size() >= 3) {
                holder.leg3.setText(stores.get(position).leagues.get(2).lname);
                holder.leg3.setVisibility(View.VISIBLE);
            } else {
                holder.leg3.setVisibility(View.GONE);
            }


            /** 跳转到专家主页 */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row position and follow flag to the homepage. onActivityResult
                    // reads positionValue back under request code 10085 to update this same row.
                    Intent intent = new Intent(activity, ExpertHomepageActivity.class);
                    intent.putExtra("userId", stores.get(position).id);
                    intent.putExtra("positionValue", position);
                    intent.putExtra("subscribe", stores.get(position).subscribe);

                    startActivityForResult(intent, 10085);
                }
            });
        }

        /**
         * Appends into the same list object the adapter was built with, then redraws the whole
         * list.
         */
        public void addStores(List<ExpertRankResponseModel.DataBean.StoreBean> stores) {
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through the matching
         * ViewHolder_ViewBinding class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_image)
            CircleImageView iv_image;
            @BindView(R.id.tv_rankvalue)
            TextView tvRankvalue;
            @BindView(R.id.tv_subject)
            ImageView tvSubject;
            @BindView(R.id.tv_fans)
            TextView tvFans;
            @BindView(R.id.tv_profit)
            TextView tvProfit;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.leg1)
            TextView leg1;
            @BindView(R.id.leg2)
            TextView leg2;
            @BindView(R.id.leg3)
            TextView leg3;
            @BindView(R.id.tv_describe)
            TextView tv_describe;
            @BindView(R.id.tv_left)
            TextView tv_left;
            @BindView(R.id.tv_right)
            TextView tv_right;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    /**
     * The back button closes this screen, and the more label opens ExplainActivity.
     */
    @OnClick({R.id.btn_title_return, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;

            case R.id.tv_more:
                ActivityExtraUtils.startActivityWithExtra(this, "", "", ExplainActivity.class);
                break;

            default:
                break;
        }
    }

}
