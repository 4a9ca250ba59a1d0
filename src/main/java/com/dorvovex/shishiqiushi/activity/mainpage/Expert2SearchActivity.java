/*
 * Shows a searchable, paged list of experts: each change to the search text requests the first
 * page filtered by that text, and scrolling to the end requests the next page of nine. loadData
 * sends the request, drops responses whose keyword is no longer current, and hands the rest to
 * showSubscribes, which either builds a new ExpertSearchAdapter or appends to the existing one.
 * The fields pageIndex and keyword, and the load-more footer status, are shared by the query
 * listener, onLoadMore and the response callbacks. Each row can follow or unfollow an expert or
 * open the expert's page, whose result comes back through onActivityResult.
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
import com.dorvovex.shishiqiushi.bean.ExpertRank2ResponseModel;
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
import rx.Subscription;

public class Expert2SearchActivity extends BasicActivity implements OnLoadMoreListener {
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * Footer owned by the IRecyclerView; its status drives both what is shown at the end of the
     * list and whether onLoadMore may request another page.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Page last requested, starting at 1; onLoadMore increments it before requesting, and a failed
     * load-more sets it back to page - 1.
     */
    public int pageIndex = 1;
    private ExpertSearchAdapter adapter;
    /**
     * Current search text, sent as storeName; an empty string is sent as an empty storeName.
     * loadData's callbacks compare against this field to spot stale responses.
     */
    public String keyword = "";
    private String typeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epert_search);
        // Must run right after setContentView, because every view used below comes from these
        // bindings.
        ButterKnife.bind(this);
        tvStatus.setText("暂无关注");
        typeValue = getIntent().getStringExtra("typeValue");
        // The SearchView's inner text field is fetched by the support library id so its text size
        // can be set to 14dip.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);// 调整字体大小
        // Taken before the first loadData because the response callbacks set this footer's status.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(mLayoutManager);
        pageIndex = 1;
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        // Initial load with an empty keyword in refresh mode, so the adapter is first created from
        // page 1.
        loadData(pageIndex, keyword, "onRefresh");
        iRecyclerView.setOnLoadMoreListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the field, restarts at page 1 in "onRefresh"
                // mode, so the adapter is rebuilt rather than appended to. Responses for a keyword
                // that is no longer current are ignored in loadData.
                if (!TextUtils.isEmpty(newText)) {
                    Log.i("TAGS", newText);
                    pageIndex = 1;
                    keyword = newText;
                    loadData(pageIndex, keyword, "onRefresh");
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    Log.i("TAGS", "NULLLLLLLLL");
                    keyword = "";
                    pageIndex = 1;
                    loadData(pageIndex, keyword, "onRefresh");
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
                return false;
            }
        });
    }

    /**
     * Requests one page of nine entries for the given keyword and routes the result by mode:
     * "onRefresh" replaces the list, "onLoadMore" appends. The keyword parameter shadows the
     * field, so the callbacks compare the keyword this request was made with against the field's
     * current value.
     */
    private void loadData(final int page, final String keyword, final String mode) {
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("pageSize", "9");
        params.put("currentPage", page + "");
        params.put("storeName", keyword);
        params.put("categoryId", "0001");
        // Token read from shared preferences under "token"; the same key decides in the adapter
        // whether the follow action is allowed.
        params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        Subscription subscription = Retrofit_RequestUtils.getApiService()
                .getSubscribeList(params)
                .compose(new Transformers())
                .subscribe(new Subscriber<ExpertRank2ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show a toast. A failed load-more page is given back so it can be retried.
                        if (!keyword.equals(Expert2SearchActivity.this.keyword)) return;
                        Toast.makeText(Expert2SearchActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        if ("onLoadMore".equals(mode)) {
                            pageIndex = page - 1;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(ExpertRank2ResponseModel expertRank2ResponseModel) {
                        // Same stale check as onError: a response for an earlier keyword is
                        // dropped so it cannot overwrite the results for the current text.
                        if (!keyword.equals(Expert2SearchActivity.this.keyword)) return;
                        if ("0".equals(expertRank2ResponseModel.errcode)) {
                            if ("0".equals(expertRank2ResponseModel.errcode)) {
                                // A non-empty page is rendered, and visibility switches back from
                                // the empty-state text in case an earlier search had shown it.
                                if (expertRank2ResponseModel.data.subscribes.size() > 0) {
                                    showSubscribes(expertRank2ResponseModel.data, mode);
                                    tvStatus.setVisibility(View.GONE);
                                    iRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    // Only an empty first page counts as no results; an empty
                                    // later page keeps the rows already shown. Example: a name
                                    // with no matches returns 0 entries on page 1, so tvStatus
                                    // replaces the list.
                                    if (page == 1) {
                                        tvStatus.setVisibility(View.VISIBLE);
                                        iRecyclerView.setVisibility(View.GONE);
                                    }
                                    // Refresh spinner stopped and footer set to THE_END, which is
                                    // the status onLoadMore checks on the next scroll.
                                    iRecyclerView.setRefreshing(false);
                                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                }
                            } else {
                                tvStatus.setVisibility(View.VISIBLE);
                                iRecyclerView.setVisibility(View.GONE);
                                Toast.makeText(Expert2SearchActivity.this, expertRank2ResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-"0" errcode shows the server message, and a failed load-more
                            // page is given back just as in onError.
                            Toast.makeText(Expert2SearchActivity.this, expertRank2ResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            if ("onLoadMore".equals(mode)) {
                                pageIndex = page - 1;
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                            }
                        }
                    }
                });
        // Registered with the base activity's addToCompositeSubscription, as the follow requests
        // from the adapter are.
        addToCompositeSubscription(subscription);
    }

    /**
     * In refresh mode the new adapter holds bean.subscribes itself, so later pages appended by
     * addSubscribes go into that same response list.
     */
    private void showSubscribes(ExpertRank2ResponseModel.DataBean bean, String mode) {
        if (bean.subscribes != null) {
            if ("onRefresh".equals(mode)) {
                if ("onLoadMore".equals(mode) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new ExpertSearchAdapter(this, bean.subscribes);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(mode)) {
                // Appends only when the page has entries, and resets the footer so a further page
                // can be requested.
                if (bean.subscribes.size() > 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addSubscribes(bean.subscribes);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more runs only when isGoneOrError accepts the footer status and the list holds at
        // least 6 rows. Example: a first page of 9 passes, so pageIndex goes from 1 to 2 and page
        // 2 is requested; a first page of 4 never triggers load-more.
        if (loadMoreFooter.isGoneOrError() && adapter.getItemCount() >= 6) {
            // Footer set to LOADING before the request, so the isGoneOrError check sees the new
            // status if the listener fires again while the page is in flight.
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            pageIndex++;
            loadData(pageIndex, keyword, "onLoadMore");
        }
    }

    /**
     * Adapter over the expert list from the response. It is an inner class, so its callbacks can
     * reach the activity's addToCompositeSubscription and startActivityForResult.
     */
    public class ExpertSearchAdapter extends RecyclerView.Adapter {
        public Expert2SearchActivity activity;
        public List<ExpertRank2ResponseModel.DataBean.SubscribesBean> subscribes;

        public ExpertSearchAdapter(Expert2SearchActivity activity, List<ExpertRank2ResponseModel.DataBean.SubscribesBean> subscribes) {
            this.activity = activity;
            this.subscribes = subscribes;
        }

        @Override
        public int getItemCount() {
            return subscribes.size() > 0 ? subscribes.size() : 0;
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int type) {
            // Inflated with no parent, so the root's layout_ attributes in the item layout are not
            // applied and the layout manager supplies default layout params.
            View view = View.inflate(activity, R.layout.expertsearchadapter, null);
            return new ViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        /**
         * Fills a row from subscribes.get(position) and installs click handlers that capture this
         * holder and this position.
         */
        public void bindViewHolder(final ViewHolder holder, final int position) {
            // Rank shown large with its side labels only for a non-empty value other than "0".
            // Example: allRank "3" shows "3" at size 19; "0" or empty shows the placeholder text
            // at size 14 with the side labels hidden.
            if (!TextUtils.isEmpty(subscribes.get(position).allRank) && !"0".equals(subscribes.get(position).allRank)) {
                holder.tvRankvalue.setText(subscribes.get(position).allRank);
                holder.tv_left.setVisibility(View.VISIBLE);
                holder.tv_right.setVisibility(View.VISIBLE);
                holder.tvRankvalue.setTextSize(19);
            } else {
                holder.tvRankvalue.setText("暂无排名");
                holder.tvRankvalue.setTextSize(14);
                holder.tv_left.setVisibility(View.GONE);
                holder.tv_right.setVisibility(View.GONE);
            }
            holder.tvName.setText(subscribes.get(position).name);
            holder.tv_describe.setText(!TextUtils.isEmpty(subscribes.get(position).describe) ? subscribes.get(position).describe : "个性签名:暂无签名");
            holder.tvFans.setText("粉丝数：" + subscribes.get(position).fansNum);
            GlideUtils.loadImage(activity, holder.iv_image, subscribes.get(position).headImg);
            // profitRate is divided by 100 before display. Example: "1234" becomes 12.34 and shows
            // as 12.34%, while an empty value shows 0.0%. A non-numeric value makes
            // Float.parseFloat throw.
            holder.tvProfit.setText("收益率\n" + (TextUtils.isEmpty(subscribes.get(position).profitRate) ? 0f : (Float.parseFloat(subscribes.get(position).profitRate) / 100f)) + "%");
            // Red background for a rate of zero or more; grey for a negative or empty rate.
            if (!TextUtils.isEmpty(subscribes.get(position).profitRate) && Float.parseFloat(subscribes.get(position).profitRate) >= 0) {
                holder.tvProfit.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                holder.tvProfit.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
            // subscribe "0" means not followed; any other value, including null, shows the
            // followed icon.
            if ("0".equals(subscribes.get(position).subscribe)) {
                holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concern_nor);
            } else {
                holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concerned);
            }
            holder.tvSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-empty stored token is taken as logged in; otherwise the login screen
                    // opens and no request is sent.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(activity, "token"))) {
                        toggleSubscribe(subscribes.get(position).id);
                    } else {
                        ActivityExtraUtils.startActivityWithExtra(activity, "", "", LoginActivity.class);
                    }
                }

                // Chooses subscribe or unsubscribe from the row's current state. On errcode "0" it
                // updates the model in place and sets this holder's icon and fan count directly,
                // without notifying the adapter.
                private void toggleSubscribe(String id) {
                    ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
                    params.put("storeId", id);
                    params.put("accessToken", SharedPreferencesUtils.getString2(Expert2SearchActivity.this, "token"));
                    if ("0".equals(subscribes.get(position).subscribe)) {
                        Subscription subscription = Retrofit_RequestUtils.getApiService()
                                .subscribe(params)
                                .compose(new Transformers())
                                .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(OrderDetailsResponse_Model model) {
                                        if (model.errcode.equals("0")) {
                                            Toast.makeText(Expert2SearchActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                            holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concerned);
                                            // The model is updated so that a later rebind and the
                                            // next toggle see the followed state; fansNum goes up
                                            // by one, for example from 120 to 121.
                                            subscribes.get(position).subscribe = "1";
                                            subscribes.get(position).fansNum++;
                                            holder.tvFans.setText("粉丝数：" + subscribes.get(position).fansNum);
                                        } else {
                                            Toast.makeText(Expert2SearchActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        addToCompositeSubscription(subscription);
                    } else {
                        Subscription subscription = Retrofit_RequestUtils.getApiService()
                                .unsubscribe(params)
                                .compose(new Transformers())
                                .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(Expert2SearchActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(OrderDetailsResponse_Model model) {
                                        if (model.errcode.equals("0")) {
                                            // Mirror of the follow case: state goes back to "0"
                                            // and fansNum goes down by one.
                                            subscribes.get(position).subscribe = "0";
                                            subscribes.get(position).fansNum--;
                                            holder.tvFans.setText("粉丝数：" + subscribes.get(position).fansNum);
                                            Toast.makeText(Expert2SearchActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                                            holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concern_nor);
                                        } else {
                                            Toast.makeText(Expert2SearchActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        addToCompositeSubscription(subscription);
                    }
                }
            });
            // Up to three league labels: label n is shown only when leagues has at least n
            // entries. Example: two leagues show leg1 and leg2 and hide leg3; a null list hides
            // all three.
            if (subscribes.get(position).leagues == null || subscribes.get(position).leagues.size() < 1) {
                holder.leg1.setVisibility(View.GONE);
            } else {
                holder.leg1.setText(subscribes.get(position).leagues.get(0).lname);
                holder.leg1.setVisibility(View.VISIBLE);
            }
            if (subscribes.get(position).leagues == null || subscribes.get(position).leagues.size() < 2) {
                holder.leg2.setVisibility(View.GONE);
            } else {
                holder.leg2.setText(subscribes.get(position).leagues.get(1).lname);
                holder.leg2.setVisibility(View.VISIBLE);
            }
            if (subscribes.get(position).leagues == null || subscribes.get(position).leagues.size() < 3) {
                holder.leg3.setVisibility(View.GONE);
            } else {
                holder.leg3.setText(subscribes.get(position).leagues.get(2).lname);
                holder.leg3.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the expert's page with the id, the row position and the current follow
                    // state; request code 10085 is matched in onActivityResult to update this row.
                    Intent intent = new Intent(activity, ExpertHomepageActivity.class);
                    intent.putExtra("userId", subscribes.get(position).id);
                    intent.putExtra("positionValue", position);
                    intent.putExtra("subscribe", subscribes.get(position).subscribe);
                    startActivityForResult(intent, 10085);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_image)
            CircleImageView iv_image;
            @BindView(R.id.tv_subject)
            ImageView tvSubject;
            @BindView(R.id.tv_rankvalue)
            TextView tvRankvalue;
            @BindView(R.id.tv_profit)
            TextView tvProfit;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_fans)
            TextView tvFans;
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
                // Fills the twelve annotated fields through the generated ViewHolder binding
                // class.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Appends into the same list the adapter was built with, then redraws every row.
         */
        public void addSubscribes(List<ExpertRank2ResponseModel.DataBean.SubscribesBean> subscribes) {
            this.subscribes.addAll(subscribes);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the expert page (request 10085) that return RESULT_OK update the list.
        if (requestCode == 10085 && resultCode == RESULT_OK) {
            // subscribeValue 1 marks the row followed with one more fan, -1 marks it unfollowed
            // with one fewer, and 0 leaves the model unchanged. A missing extra reads as -1 and so
            // takes the unfollow branch.
            if (data.getIntExtra("subscribeValue", -1) == 1) {
                adapter.subscribes.get(data.getIntExtra("positionValue", -1)).subscribe = "1";
                adapter.subscribes.get(data.getIntExtra("positionValue", -1)).fansNum++;
            } else if (data.getIntExtra("subscribeValue", -1) == -1) {
                adapter.subscribes.get(data.getIntExtra("positionValue", -1)).subscribe = "0";
                adapter.subscribes.get(data.getIntExtra("positionValue", -1)).fansNum--;
            } else if (data.getIntExtra("subscribeValue", -1) == 0) {

            }
            // The row at positionValue is rebound so its icon and fan count show the updated
            // model.
            adapter.notifyItemChanged(data.getIntExtra("positionValue", -1));
        }
    }

    @OnClick({R.id.btn_title_return, R.id.tv_more})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the generated activity binding: tv_more opens
        // ExplainActivity and the return button closes the screen.
        switch (view.getId()) {
            case R.id.tv_more:
                ActivityExtraUtils.startActivityWithExtra(this, "", "", ExplainActivity.class);
                break;
            case R.id.btn_title_return:
                finish();
                break;
        }
    }
}
