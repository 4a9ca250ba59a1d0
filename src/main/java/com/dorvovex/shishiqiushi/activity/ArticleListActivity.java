/*
 * Shows a paged list of articles in a RecyclerView inside a SwipeToLoadLayout, fetching each page
 * by POSTing JSON through Volley. onCreate binds the views and calls initView, which starts the
 * first page load. Pull-to-refresh resets currentPage to 1 and replaces dataList, while load-more
 * raises currentPage and appends to dataList. dataList is shared with the inner adapter, so both
 * paths go through showArticles, which either rebuilds the adapter or notifies it. Tapping a row
 * opens WebViewActivity with that entry's topicLink.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.BallMarkListBean;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecorations;
import com.dorvovex_common.extendedview.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, load-more and title-bar listener, so the swipe layout and the title bar
 * call back into the methods below.
 */
public class ArticleListActivity extends BasicActivity implements OnLoadMoreListener, OnRefreshListener, TitleBarView.OnCallbackClickListener {
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private MyRecyclerAdapter adapter;
    /**
     * Page number sent to the server: 1 after a refresh, then 2, 3 and so on as load-more calls
     * arrive.
     */
    private int currentPage = 1;
    /**
     * Set once when the activity is constructed, so every request from this instance sends the
     * same date.
     */
    private String currentDate = DateUtils.getToday();
    /**
     * Same list object the adapter reads, so changes here appear only after a notify or a new
     * adapter.
     */
    public List<BallMarkListBean.DataEntity> dataList = new ArrayList<>();

    /**
     * mOnRefresh selects how results are merged: "onRefresh" replaces dataList and "onLoadMore"
     * appends to it. For page 2 the body carries currentDate, pageSize "6" and currentPage 2.
     */
    private void loadArticles(final String currentDate, String pageSize, int currentPage, final String mOnRefresh) {
        final LoadingDialogFragment dialog = new LoadingDialogFragment();
        JSONObject obj = new JSONObject();
        try {
            obj.put("currentDate", currentDate);
            obj.put("pageSize", pageSize);
            obj.put("currentPage", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call shows its own dialog, and both the success and error callbacks dismiss it.
        dialog.show(getSupportFragmentManager(), null);
        JsonObjectRequest stringRequest = VolleyUtils.postJson("https://api.example//getBallMarket?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, obj, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                Log.i("HomeBallMarketFragment", response.toString());

                BallMarkListBean model = GsonTools.fromJson(response.toString(), BallMarkListBean.class);
                // Only a non-empty page with errcode "0" changes the list; an empty page, such as
                // one past the last, just stops both spinners.
                if (model.data != null && model.data.size() > 0 && model.errcode.equals("0")) {
                    dialog.dismiss();

                    if ("onRefresh".equals(mOnRefresh)) {
                        swipeToLoadLayout.setRefreshing(false);
                        // The list is cleared only after the response arrives, so the old rows
                        // stay visible while the refresh runs.
                        dataList.clear();
                        dataList.addAll(model.data);
                        showArticles(dataList, mOnRefresh);
                    } else if ("onLoadMore".equals(mOnRefresh)) {
                        swipeToLoadLayout.setLoadingMore(false);
                        dataList.addAll(model.data);
                        showArticles(dataList, mOnRefresh);
                    }


                } else {
                    // Both indicators are stopped because this path does not know which gesture
                    // started the request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                dialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

            }
        });
        VolleyUtils.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * A refresh, or a load-more before any adapter exists, builds a new adapter over dataList; a
     * load-more with an existing adapter only notifies it. The click listener is set again on each
     * call, since a new adapter starts without one.
     */
    private void showArticles(final List<BallMarkListBean.DataEntity> dataList, String mOnRefresh) {

        if ("onLoadMore".equals(mOnRefresh) && adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MyRecyclerAdapter(this, dataList);
            recyclerView.setAdapter(adapter);
        }

        adapter.setClickListener(new OnRecyclerViewCallbackClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intentDrawer = new Intent(ArticleListActivity.this, WebViewActivity.class);
                // position comes from the row's bind-time index and is used as an index into the
                // shared dataList.
                intentDrawer.putExtra("url", dataList.get(position).topicLink);
                intentDrawer.putExtra("title", "实时球市");

                startActivity(intentDrawer);
            }
        });
    }

    private void initView() {
        tbv.setTitle("文章列表");
        tbv.setBtn_title_homeBackGround(R.drawable.nav_services_qq_nor);
        tbv.setOnCallbackClickListener(this);

        //设置RecyclerView间隔
        int space = PhoneMsgUtils.dpToPixels(this, 6);
        recyclerView.addItemDecoration(new SpacesItemDecorations(space, false));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically with direction 1 is false at the bottom of the list. When
                // scrolling settles there, the swipe layout enters its loading-more state, so the
                // footer shows without a further pull.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {

                    swipeToLoadLayout.setLoadingMore(true);


                }
            }
        });
        dataList.clear();
        // The first load uses "onRefresh" so that showArticles builds the adapter.
        loadArticles(currentDate, "6", currentPage, "onRefresh");
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so this call fetches the next page.
        currentPage++;
        loadArticles(currentDate, "6", currentPage, "onLoadMore");

    }

    @Override
    public void onBackClick() {
        // The title bar's back callback goes to ActivityExtraUtils.openQqChat rather than
        // finishing the activity.
        ActivityExtraUtils.openQqChat(ArticleListActivity.this);

    }

    @Override
    public void onRefresh() {
        // Returns to the first page; the "onRefresh" mode then replaces dataList with that page's
        // results.
        currentPage = 1;
        loadArticles(currentDate, "6", currentPage, "onRefresh");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        // Binding must follow setContentView and precede initView, which uses tbv, recyclerView
        // and swipeToLoadLayout.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Renders BallMarkListBean entries from items, which is the activity's dataList when the
     * adapter is built by showArticles.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter {
        public Context context;
        public OnRecyclerViewCallbackClickListener clickListener;
        public List<BallMarkListBean.DataEntity> items;


        public MyRecyclerAdapter(Context context, List<BallMarkListBean.DataEntity> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item's root gets no layout params from the
            // RecyclerView at this point.
            View view = View.inflate(context, R.layout.item_ball_market, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever returns this adapter's
            // ViewHolder.
            bindViewHolder((ViewHolder) holder, position);
        }

        public void bindViewHolder(final ViewHolder holder, final int position) {


            // The listener captures the bind-time position. clickListener must be set before a
            // tap, which showArticles does.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position);
                }
            });
            Glide.with(BaseApplication.getInstance()).load(items.get(position).headingURL).into(holder.icon);
            holder.username.setText(items.get(position).userName);
            holder.title.setText(items.get(position).title);
            // time is hidden with GONE even though its text is still set; the counts below use
            // INVISIBLE, which keeps their space in the row.
            holder.time.setVisibility(View.GONE);
            holder.time.setText(items.get(position).topicTime);
            // Concatenating an empty string passes text rather than a number to setText, so a
            // count of 12 shows "12".
            holder.commentCount.setText(items.get(position).commentTime + "");
            holder.likeCount.setText(items.get(position).like + "");
            holder.commentCount.setVisibility(View.INVISIBLE);
            holder.likeCount.setVisibility(View.INVISIBLE);
        }

        public void setClickListener(OnRecyclerViewCallbackClickListener listener) {
            clickListener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            CircleImageView icon;
            TextView title;
            TextView likeCount;
            TextView commentCount;
            TextView time;
            TextView username;
            RelativeLayout itemLayout;

            public ViewHolder(View view) {
                super(view);

                itemLayout = (RelativeLayout) view.findViewById(R.id.rl);
                icon = (CircleImageView) view.findViewById(R.id.iv_icon_market);
                username = (TextView) view.findViewById(R.id.tv_market_username);
                title = (TextView) view.findViewById(R.id.tv_market_title);
                time = (TextView) view.findViewById(R.id.tv_market_time);
                commentCount = (TextView) view.findViewById(R.id.tv_market_com_num);
                likeCount = (TextView) view.findViewById(R.id.tv_market_like);


            }
        }

        public void addItems(List<BallMarkListBean.DataEntity> data) {

            // items may be the activity's dataList, so this also grows that list.
            items.addAll(data);
            this.notifyDataSetChanged();


        }

    }
}
