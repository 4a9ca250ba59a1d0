/*
 * Shows a paged, searchable list of expert profiles and lets the user follow or unfollow each one.
 * onCreate binds the layout and issues the first request. Search-box changes and scroll-to-end
 * events both go through loadExperts, which sends the page number, page size and keyword, and
 * hands a non-empty reply to showExperts. A refresh builds a new adapter over the reply's list,
 * while a load-more appends to the current adapter's list. currentPage, searchkeyword, the adapter
 * and the footer status are therefore shared state that these calls keep in step. Follow toggles,
 * and results returned from the profile screen, edit the adapter's items in place.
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
import com.dorvovex.shishiqiushi.bean.ExpertRank3ResponseModel;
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
 * Implements OnLoadMoreListener so the IRecyclerView calls onLoadMore when the list is scrolled to
 * its end.
 */
public class Expert3SearchActivity extends BasicActivity implements OnLoadMoreListener {
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    /**
     * The page most recently requested. Every refresh resets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    public int currentPage = 1;
    private ExpertSearchAdapter eAdapter;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    private LoadMoreFooterView loadMoreFooter;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Sent as storeName on every request; clearing the search box sets it back to an empty string.
     */
    public String searchkeyword = "";
    private String type;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epert_search);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        this.type = intent.getStringExtra("typeValue");
        ((SearchView.SearchAutoComplete) this.searchView.findViewById(R.id.search_src_text)).setTextSize(1, 14.0f);
        this.tvStatus.setText("暂无粉丝");
        // The footer comes from the list itself, so loading code can switch it between GONE,
        // LOADING, ERROR and THE_END.
        this.loadMoreFooter = (LoadMoreFooterView) this.iRecyclerView.getLoadMoreFooterView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        mLayoutManager.setOrientation(1);
        this.iRecyclerView.setLayoutManager(mLayoutManager);
        this.currentPage = 1;
        this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        // Loads the first page with an empty keyword as a refresh, so a new adapter is created
        // when the reply arrives.
        loadExperts(this.currentPage, this.searchkeyword, "onRefresh");
        // onLoadMore reads eAdapter, which exists only after a reply with at least one expert has
        // been shown.
        this.iRecyclerView.setOnLoadMoreListener(this);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView; the search itself
                // already runs on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every change of the search text restarts from page 1 as a refresh, so the
                // adapter is rebuilt from the new results and the footer is hidden. Clearing the
                // box does the same with an empty keyword.
                if (!TextUtils.isEmpty(s)) {
                    Log.i("TAGS", s);
                    Expert3SearchActivity.this.currentPage = 1;
                    Expert3SearchActivity.this.searchkeyword = s;
                    Expert3SearchActivity.this.loadExperts(Expert3SearchActivity.this.currentPage, Expert3SearchActivity.this.searchkeyword, "onRefresh");
                    Expert3SearchActivity.this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    Log.i("TAGS", "NULLLLLLLLL");
                    Expert3SearchActivity.this.searchkeyword = "";
                    Expert3SearchActivity.this.currentPage = 1;
                    Expert3SearchActivity.this.loadExperts(Expert3SearchActivity.this.currentPage, Expert3SearchActivity.this.searchkeyword, "onRefresh");
                    Expert3SearchActivity.this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_more, R.id.btn_title_return})
    public void onViewClicked(View view) {
        // Both bound views route here and are told apart by id; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                return;
            default:
                return;
            case R.id.tv_more:
                ActivityExtraUtils.startActivityWithExtra(this, "", "", ExplainActivity.class);
                return;
        }
    }

    /**
     * Sends one page request and reflects the outcome in the UI. currentPage and loadMethod are
     * captured as finals so the callbacks can compare them with the activity's state when the
     * reply arrives. loadMethod is either "onRefresh" or "onLoadMore".
     */
    private void loadExperts(final int currentPage, String searchKey, final String loadMethod) {
        ArrayMap arrayMap = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap.put("pageSize", "9");
        // All values travel as strings. For page 3, for example, the map holds pageSize "9" and
        // currentPage "3".
        arrayMap.put("currentPage", currentPage + "");
        arrayMap.put("storeName", searchKey);
        arrayMap.put("categoryId", "0001");
        arrayMap.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getFansList(arrayMap).compose(new Transformers()).subscribe(new Subscriber<ExpertRank3ResponseModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ExpertRank3ResponseModel expertRank3ResponseModel) {
                // Any errcode other than "0" is shown as a toast, and the list is left as it was.
                if (!"0".equals(expertRank3ResponseModel.errcode)) {
                    Toast.makeText(Expert3SearchActivity.this, expertRank3ResponseModel.errmsg, 0).show();
                } else if ("0".equals(expertRank3ResponseModel.errcode)) {
                    // A non-empty page is rendered and the empty-state text is hidden; 8 and 0 are
                    // View.GONE and View.VISIBLE.
                    if (expertRank3ResponseModel.data.fans.size() > 0) {
                        Expert3SearchActivity.this.showExperts(expertRank3ResponseModel.data, loadMethod);
                        Expert3SearchActivity.this.tvStatus.setVisibility(8);
                        Expert3SearchActivity.this.iRecyclerView.setVisibility(0);
                        return;
                    }
                    // An empty reply shows the empty-state text only on page 1. On later pages the
                    // rows already loaded stay visible, and only the footer reports the end.
                    if (currentPage == 1) {
                        Expert3SearchActivity.this.tvStatus.setVisibility(0);
                        Expert3SearchActivity.this.iRecyclerView.setVisibility(8);
                    }
                    // Stops the refresh indicator and marks the list as finished. onLoadMore
                    // requires the footer to be GONE or ERROR, so THE_END stops further requests.
                    Expert3SearchActivity.this.iRecyclerView.setRefreshing(false);
                    Expert3SearchActivity.this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    Expert3SearchActivity.this.tvStatus.setVisibility(0);
                    Expert3SearchActivity.this.iRecyclerView.setVisibility(8);
                    Toast.makeText(Expert3SearchActivity.this, expertRank3ResponseModel.errmsg, 0).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Expert3SearchActivity.this, e.toString(), 0).show();
                // Only a failed load-more that is still the latest request rolls the page back and
                // sets the footer to ERROR, which lets the next scroll retry the same page. For
                // example, if page 3 fails, currentPage returns to 2 and the next onLoadMore asks
                // for 3 again. A failed refresh only shows the toast.
                if ("onLoadMore".equals(loadMethod) && Expert3SearchActivity.this.currentPage == currentPage) {
                    Expert3SearchActivity.this.currentPage--;
                    Expert3SearchActivity.this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }
        }));
    }

    /**
     * Applies a successful reply. A refresh replaces the adapter with one built on this reply's
     * list, which drops any earlier pages. A load-more appends the items to the existing adapter
     * and hides the footer so loading can continue.
     */
    private void showExperts(ExpertRank3ResponseModel.DataBean data, String loadMethod) {
        if (data.fans != null) {
            if ("onRefresh".equals(loadMethod)) {
                if ("onLoadMore".equals(loadMethod) && this.eAdapter != null) {
                    this.eAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // The new adapter stores data.fans itself, so later addFans calls grow this
                    // same list.
                    this.eAdapter = new ExpertSearchAdapter(this, data.fans);
                    this.iRecyclerView.setIAdapter(this.eAdapter);
                    return;
                }
            }
            if ("onLoadMore".equals(loadMethod)) {
                if (data.fans.size() > 0) {
                    this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    // Hiding the footer first puts it back in a state where onLoadMore may fetch
                    // the next page.
                    this.eAdapter.addFans(data.fans);
                    return;
                }
                this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page only when the footer is hidden or showing an error, and only when
        // at least 6 rows exist. A scroll during a pending load, or after THE_END, is ignored. The
        // footer switches to LOADING before the page number is raised.
        if (this.loadMoreFooter.isGoneOrError() && this.eAdapter.getItemCount() >= 6) {
            this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            this.currentPage++;
            loadExperts(this.currentPage, this.searchkeyword, "onLoadMore");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10085 is the request code used when a row opens the expert's homepage; -1 is
        // Activity.RESULT_OK.
        if (requestCode == 10085 && resultCode == -1) {
            // subscribeValue 1 marks the row as followed and adds one follower. -1 marks it as
            // unfollowed and removes one. 0 changes nothing. In each case, the row at
            // positionValue is redrawn afterwards.
            if (data.getIntExtra("subscribeValue", -1) == 1) {
                this.eAdapter.fansList.get(data.getIntExtra("positionValue", -1)).subscribe = "1";
                this.eAdapter.fansList.get(data.getIntExtra("positionValue", -1)).fansNum++;
            } else if (data.getIntExtra("subscribeValue", -1) == -1) {
                this.eAdapter.fansList.get(data.getIntExtra("positionValue", -1)).subscribe = "0";
                ExpertRank3ResponseModel.DataBean.FansBean fansBean = this.eAdapter.fansList.get(data.getIntExtra("positionValue", -1));
                fansBean.fansNum--;
            } else if (data.getIntExtra("subscribeValue", -1) == 0) {
            }
            this.eAdapter.notifyItemChanged(data.getIntExtra("positionValue", -1));
        }
    }

    /**
     * Binds each FansBean to a row, and handles the row's follow toggle and its tap. fansList is
     * the list passed to the constructor, and it is public so the activity can edit items directly
     * before calling notifyItemChanged.
     */
    public class ExpertSearchAdapter extends RecyclerView.Adapter {
        public Expert3SearchActivity activity;
        public List<ExpertRank3ResponseModel.DataBean.FansBean> fansList;

        public ExpertSearchAdapter(Expert3SearchActivity context, List<ExpertRank3ResponseModel.DataBean.FansBean> fansList) {
            this.activity = context;
            this.fansList = fansList;
        }

        @Override
        public int getItemCount() {
            // Equals fansList.size(); an empty list gives 0 rows.
            return this.fansList.size() > 0 ? this.fansList.size() : 0;
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row root's own layout_ attributes are not applied.
            View view = View.inflate(this.activity, R.layout.expertsearchadapter, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            bindItem((ViewHolder) viewHolder, position);
        }

        public void bindItem(final ViewHolder holder, final int position) {
            // A rank is shown only if it is present and not "0": in size-19 text, with the side
            // labels visible. Otherwise a placeholder appears in size-14 text with the labels
            // hidden. Both branches set every one of these properties because recycled rows keep
            // the previous item's state.
            if (!TextUtils.isEmpty(this.fansList.get(position).allRank) && !"0".equals(this.fansList.get(position).allRank)) {
                holder.tvRankvalue.setText(this.fansList.get(position).allRank);
                holder.tv_left.setVisibility(0);
                holder.tv_right.setVisibility(0);
                holder.tvRankvalue.setTextSize(19.0f);
            } else {
                holder.tvRankvalue.setText("暂无排名");
                holder.tvRankvalue.setTextSize(14.0f);
                holder.tv_left.setVisibility(8);
                holder.tv_right.setVisibility(8);
            }
            holder.tvName.setText(this.fansList.get(position).name);
            if (!TextUtils.isEmpty(this.fansList.get(position).describe)) {
                holder.tv_describe.setText(this.fansList.get(position).describe);
            } else {
                // Rows with an empty describe get a fixed placeholder signature, so a recycled row
                // never shows the previous expert's text.
                holder.tv_describe.setText("个性签名:暂无签名");
            }
            holder.tvFans.setText("粉丝数：" + this.fansList.get(position).fansNum);
            GlideUtils.loadImage(this.activity, holder.iv_image, this.fansList.get(position).headImg);
            StringBuilder append = new StringBuilder().append("收益率\n");
            // profitRate arrives as a string and is divided by 100. For example, "1250" becomes
            // 12.5, and the label reads the heading, a newline and "12.5%". An empty value shows
            // 0.0%, and a non-numeric value makes Float.parseFloat throw NumberFormatException.
            float parseFloat = TextUtils.isEmpty(this.fansList.get(position).profitRate) ? 0.0f : Float.parseFloat(this.fansList.get(position).profitRate) / 100.0f;
            holder.tvProfit.setText(append.append(parseFloat).append("%").toString());
            // Rates of zero or above get the first background colour; negative or empty rates get
            // the second.
            if (!TextUtils.isEmpty(this.fansList.get(position).profitRate) && Float.parseFloat(this.fansList.get(position).profitRate) >= 0.0f) {
                holder.tvProfit.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                holder.tvProfit.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
            // A subscribe value of "0" shows the not-followed icon; any other value, including
            // null, shows the followed icon.
            if ("0".equals(this.fansList.get(position).subscribe)) {
                holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concern_nor);
            } else {
                holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concerned);
            }
            // The listener captures this holder and position at bind time. A user with a non-empty
            // stored token toggles the follow state; anyone else is sent to the login screen.
            holder.tvSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(ExpertSearchAdapter.this.activity, "token"))) {
                        toggleSubscribe(ExpertSearchAdapter.this.fansList.get(position).id);
                        return;
                    }
                    ActivityExtraUtils.startActivityWithExtra(ExpertSearchAdapter.this.activity, "", "", LoginActivity.class);
                }

                // Chooses the call from the item's current flag: "0" sends subscribe, and any
                // other value sends unsubscribe. When errcode is "0", the item's flag and follower
                // count change in place, and the captured holder is updated directly without
                // notifying the adapter.
                private void toggleSubscribe(String storeId) {
                    ArrayMap arrayMap = Retrofit_RequestUtils.getCommonHeaders();
                    arrayMap.put("storeId", storeId);
                    arrayMap.put("accessToken", SharedPreferencesUtils.getString2(Expert3SearchActivity.this, "token"));
                    if ("0".equals(ExpertSearchAdapter.this.fansList.get(position).subscribe)) {
                        Expert3SearchActivity.this.addToCompositeSubscription(Retrofit_RequestUtils.getApiService().subscribe(arrayMap).compose(new Transformers()).subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(OrderDetailsResponse_Model orderDetailsResponse_Model) {
                                if (orderDetailsResponse_Model.errcode.equals("0")) {
                                    Toast.makeText(Expert3SearchActivity.this, "关注成功", 0).show();
                                    holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concerned);
                                    ExpertSearchAdapter.this.fansList.get(position).subscribe = "1";
                                    ExpertSearchAdapter.this.fansList.get(position).fansNum++;
                                    holder.tvFans.setText("粉丝数：" + ExpertSearchAdapter.this.fansList.get(position).fansNum);
                                    return;
                                }
                                Toast.makeText(Expert3SearchActivity.this, orderDetailsResponse_Model.errmsg, 0).show();
                            }

                            // A failed follow request leaves the row unchanged and shows no
                            // message.
                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
                        return;
                    }
                    Expert3SearchActivity.this.addToCompositeSubscription(Retrofit_RequestUtils.getApiService().unsubscribe(arrayMap).compose(new Transformers()).subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(OrderDetailsResponse_Model orderDetailsResponse_Model) {
                            if (orderDetailsResponse_Model.errcode.equals("0")) {
                                ExpertSearchAdapter.this.fansList.get(position).subscribe = "0";
                                ExpertSearchAdapter.this.fansList.get(position).fansNum--;
                                holder.tvFans.setText("粉丝数：" + ExpertSearchAdapter.this.fansList.get(position).fansNum);
                                Toast.makeText(Expert3SearchActivity.this, "取消关注成功", 0).show();
                                holder.tvSubject.setBackgroundResource(R.drawable.btn_sy_concern_nor);
                                return;
                            }
                            Toast.makeText(Expert3SearchActivity.this, orderDetailsResponse_Model.errmsg, 0).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Expert3SearchActivity.this, e.toString(), 0).show();
                        }
                    }));
                }
            });
            // Up to three league names fill leg1 to leg3 in order, and a missing or shorter list
            // hides the unused labels. For example, two leagues show leg1 and leg2 and hide leg3.
            if (this.fansList.get(position).leagues != null && this.fansList.get(position).leagues.size() >= 1) {
                holder.leg1.setText(this.fansList.get(position).leagues.get(0).lname);
                holder.leg1.setVisibility(0);
            } else {
                holder.leg1.setVisibility(8);
            }
            if (this.fansList.get(position).leagues != null && this.fansList.get(position).leagues.size() >= 2) {
                holder.leg2.setText(this.fansList.get(position).leagues.get(1).lname);
                holder.leg2.setVisibility(0);
            } else {
                holder.leg2.setVisibility(8);
            }
            if (this.fansList.get(position).leagues != null && this.fansList.get(position).leagues.size() >= 3) {
                holder.leg3.setText(this.fansList.get(position).leagues.get(2).lname);
                holder.leg3.setVisibility(0);
            } else {
                holder.leg3.setVisibility(8);
            }
            // Opens the expert's homepage and waits for a result. positionValue comes back in
            // onActivityResult to locate the row to update.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExpertSearchAdapter.this.activity, ExpertHomepageActivity.class);
                    intent.putExtra("userId", ExpertSearchAdapter.this.fansList.get(position).id);
                    intent.putExtra("positionValue", position);
                    intent.putExtra("subscribe", ExpertSearchAdapter.this.fansList.get(position).subscribe);
                    Expert3SearchActivity.this.startActivityForResult(intent, 10085);
                }
            });
        }

        /**
         * Appends to the same list the adapter was built on, then redraws every row.
         */
        public void addFans(List<ExpertRank3ResponseModel.DataBean.FansBean> fansBeanList) {
            this.fansList.addAll(fansBeanList);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * The field names must match the ones assigned by the generated ViewBinding class, which
         * ButterKnife.bind instantiates for this holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_image)
            CircleImageView iv_image;
            @BindView(R.id.leg1)
            TextView leg1;
            @BindView(R.id.leg2)
            TextView leg2;
            @BindView(R.id.leg3)
            TextView leg3;
            @BindView(R.id.tv_fans)
            TextView tvFans;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_profit)
            TextView tvProfit;
            @BindView(R.id.tv_rankvalue)
            TextView tvRankvalue;
            @BindView(R.id.tv_subject)
            ImageView tvSubject;
            @BindView(R.id.tv_describe)
            TextView tv_describe;
            @BindView(R.id.tv_left)
            TextView tv_left;
            @BindView(R.id.tv_right)
            TextView tv_right;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
