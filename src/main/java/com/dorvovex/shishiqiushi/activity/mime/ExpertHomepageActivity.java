/*
 * Shows one expert's homepage: a header of store statistics (follow state, monthly match counts,
 * rank, profit rates, win and lose circles) above a paged list of monthly history rows. onCreate
 * builds the header and requests page 1. Each response passes through loadHistory's subscriber
 * into bindStoreInfo, which fills the header and then either installs a new adapter or appends
 * rows. The favorite flag, currentPage and subscribeCount are shared between the network callbacks
 * and the click handlers. Leaving through the return button or the back key hands the caller the
 * list position and the net follow change.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ExpertHomepageResponseModel;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponse_Model;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.CircleProgressView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Serves as the click listener for the return button, the "more" link and the follow button, and
 * as the list's load-more listener.
 */
public class ExpertHomepageActivity extends BasicActivity implements View.OnClickListener,OnLoadMoreListener {

    private ImageView headImageView;
    private TextView describeView;
    private TextView nameView;
    private TextView rankView;
    private TextView historyProfitView;
    private TextView profitRateView;
    private CircleProgressView winProgress;
    private CircleProgressView loseProgress;
    /**
     * Follow toggle whose background always mirrors the favorite flag after a successful response.
     */
    private ImageView favoriteButton;
    private TextView titleInfoView;
    /**
     * Footer whose status decides whether onLoadMore may start another request.
     */
    private LoadMoreFooterView loadMoreFooter;
    @BindView(R.id.btn_title_return)
    TextView btn_title_return;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    /**
     * Expert store id, read from the "userId" extra and sent with the history, follow and "more"
     * requests.
     */
    private String storeId;
    /**
     * Stays null until the first refresh response that carries a history list.
     */
    private ExpertHomepageAdapter adapter;

    /**
     * Fills the header from dataBean.store, which must be non-null, and then updates the list when
     * dataBean.history is present, according to type ("onRefresh" or "onLoadMore").
     */
    private void bindStoreInfo(ExpertHomepageResponseModel.DataBean dataBean, String type) {
        if(dataBean.favorite){
            favoriteButton.setBackgroundResource(R.drawable.btn_zjzy_concerned_foc);
        }else {
            favoriteButton.setBackgroundResource(R.drawable.btn_zjzy_concerned_nor);
        }
        // Example: with 12 recommended and 8 settled the text is "本月共推荐12场  已结算8场" (15 chars), and
        // the first "场" is at index 7.
        String str="本月共推荐"+(dataBean.store.totalMatchNum!=null?dataBean.store.totalMatchNum:"0")+"场  已结算"+(dataBean.store.finishedMatchNum!=null?dataBean.store.finishedMatchNum:"0")+"场";
        int index=str.indexOf("场");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Continuing the example, these three spans colour chars 7 to 13 ("场  已结算"), 0 to 5
        // ("本月共推荐") and the final "场", so only the two counts keep the default colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#018bfa")),index,index+6,SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#018bfa")),0,5,SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#018bfa")),str.length()-1,str.length(),SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        titleInfoView.setText(spannableStringBuilder);

        // The rank falls back to "暂无" when the server sends none.
        rankView.setText((dataBean.store.allRank != null ? dataBean.store.allRank : "暂无"));
        String historyProfit="";
        // historyProfitRate is a string in hundredths of a percent. For example "1234" becomes
        // "12.34%", and a string longer than six characters is shown as six dashes; a shorter one
        // must parse as a float.
        if (dataBean.store.historyProfitRate!=null) {
            if(dataBean.store.historyProfitRate.length()>6){
                historyProfit="------";
            }else {
                historyProfit=Float.parseFloat(dataBean.store.historyProfitRate)/100+"%";
            }
        }else {
            historyProfit="暂无";
        }
        historyProfitView.setText(historyProfit);
        nameView.setText(dataBean.store.name);
        describeView.setText(dataBean.store.describe);
        GlideUtils.loadImage(this, headImageView, dataBean.store.headImg);
        // Divides by 100 as a float, so 250 is shown as "2.5%".
        profitRateView.setText((dataBean.store.profitRate/100.0F)+"%");
        // Both circles are scaled to the settled-match count, or to 100 when it is null. With 8
        // settled and 5 won, the win circle shows 5 of 8. The value must be a decimal integer
        // string.
        winProgress.setMaxProgress(Integer.parseInt(dataBean.store.finishedMatchNum!=null?dataBean.store.finishedMatchNum:"100"));
        loseProgress.setMaxProgress(Integer.parseInt(dataBean.store.finishedMatchNum!=null?dataBean.store.finishedMatchNum:"100"));
        winProgress.setProgress(dataBean.store.winMatchNum);
        loseProgress.setProgress(dataBean.store.loseMatchNum);
        if (dataBean.history!= null ){
            // A refresh creates a new adapter over the response's list, so later load-more pages
            // are added to that same list object.
            if("onRefresh".equals(type)){
                if("onLoadMore".equals(type)&&adapter!=null){
                    adapter.notifyDataSetChanged();
                }else {
                    adapter = new ExpertHomepageAdapter(ExpertHomepageActivity.this,dataBean.history);
                    iRecyclerView.setIAdapter(adapter);
                }
            }else if("onLoadMore".equals(type)){
                if(dataBean.history.size()>0){
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.appendHistory(dataBean.history);
                }else{
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    /**
     * Requests pages of 10. Only errcode "0" updates the screen; on other codes and onError a
     * load-more request steps the page back and sets the footer to its error state.
     */
    private void loadHistory(String storeId,int currentPage,final String type){
        // Starts from the shared request headers and adds the paging, token and category
        // parameters. The page number is sent as text.
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("pageSize", "10");
        params.put("accessToken", SharedPreferencesUtils.getString2(this,"token"));
        params.put("currentPage", currentPage+"");
        params.put("categoryId", "0001");
        // Each response is handled in this subscriber and then handed to bindStoreInfo or
        // restoreLoadMore.
        Subscription subscription = Retrofit_RequestUtils.getApiService().getExpertHomepage(storeId,params)
                .compose(new Transformers<>())
                .subscribe(new Subscriber<ExpertHomepageResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        restoreLoadMore(type);
                    }

                    @Override
                    public void onNext(ExpertHomepageResponseModel response) {
                        if("0".equals(response.errcode)){
                            // Stores the server's follow state before binding, so the next click
                            // on the follow button picks subscribe or unsubscribe correctly.
                            favorite=response.data.favorite;
                            bindStoreInfo(response.data,type);
                        }else {
                            restoreLoadMore(type);
                        }
                    }
                });
        // Registers the request with the activity's composite subscription rather than keeping a
        // reference here.
        addToCompositeSubscription(subscription);
    }

    /**
     * Undoes the page increment made by onLoadMore, so the next attempt asks for the same page
     * again. ERROR also lets the footer accept that retry. A failed refresh leaves the screen as
     * it was.
     */
    private void restoreLoadMore(String type){
        if("onLoadMore".equals(type)){
            currentPage--;
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
        }
    }
    /**
     * Current follow state; it comes from each successful history response and flips after each
     * successful toggle.
     */
    private boolean favorite;
    /**
     * List position passed in by the caller, or -1 when absent, and returned unchanged in the
     * result.
     */
    private int position;
    /**
     * Net follow change this visit: +1 for each successful follow and -1 for each unfollow, so
     * following then unfollowing gives 0.
     */
    private int subscribeCount=0;
    /**
     * Page last requested for load more. The first load uses page 1 directly, and onLoadMore
     * increments this before each further request.
     */
    public int currentPage = 1;
    //关注功能
    private void toggleFollow(){
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("storeId", storeId);
        params.put("accessToken", SharedPreferencesUtils.getString2(this,"token"));
        // The stored flag decides the call: unsubscribe when already followed, subscribe
        // otherwise.
        if(favorite){
            Subscription subscription = Retrofit_RequestUtils.getApiService().unsubscribe(params)
                    .compose(new Transformers<>())
                    .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed unfollow request shows the error text, and the follow state
                            // stays as it was.
                            Toast.makeText(ExpertHomepageActivity.this,(throwable).toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(OrderDetailsResponse_Model response) {
                            // Only errcode "0" changes the flag, icon and counter; other codes
                            // show the server's message.
                            if(response.errcode.equals("0")){
                                favorite=false;
                                Toast.makeText(ExpertHomepageActivity.this,"取消关注成功", Toast.LENGTH_SHORT).show();
                                favoriteButton.setBackgroundResource(R.drawable.btn_zjzy_concerned_nor);
                                subscribeCount--;
                            }else {
                                Toast.makeText(ExpertHomepageActivity.this,response.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            addToCompositeSubscription(subscription);
        }else {
            Subscription subscription = Retrofit_RequestUtils.getApiService().subscribe(params)
                    .compose(new Transformers<>())
                    .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                        @Override
                        public void onCompleted() {
                            }

                        // A failed follow request leaves the flag, icon and counter unchanged.
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onNext(OrderDetailsResponse_Model response) {
                            // On success, the icon, the flag and the counter move together, so the
                            // header and the returned count stay consistent.
                            if(response.errcode.equals("0")){
                                Toast.makeText(ExpertHomepageActivity.this,"关注成功", Toast.LENGTH_SHORT).show();
                                favoriteButton.setBackgroundResource(R.drawable.btn_zjzy_concerned_foc);
                                favorite=true;
                                subscribeCount++;
                            }else {
                                Toast.makeText(ExpertHomepageActivity.this,response.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            addToCompositeSubscription(subscription);
        }
    }


    @Override
    public void onLoadMore() {
        // Same paging as the other lists: only from an idle footer and a full first page of 10.
        if (loadMoreFooter.isGoneOrError() && adapter != null && adapter.getItemCount() >= 10) {
            // LOADING makes the footer neither GONE nor ERROR, so further scroll events are
            // ignored until the response settles it. The page is advanced before the request and
            // restored on failure.
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            loadHistory(storeId, currentPage, "onLoadMore");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_title_return:
                // Without a caller position the activity simply closes. Otherwise it returns the
                // position and the net follow change with RESULT_OK so the caller can update that
                // row.
                if(position==-1){
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("positionValue", position);
                    intent.putExtra("subscribeValue", subscribeCount);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_more:
                // Opens the release list for this store and the current month.
                ActivityExtraUtils.startActivityWithTwoExtras(ExpertHomepageActivity.this,"storeId",storeId,"monthStr",DateUtils.formatAsYearMonthCompact(DateUtils.getToday()),AllMyReleaseActivity.class);
                break;
            case R.id.iv_gz:
                // Following needs a stored token; without one the login screen opens instead, and
                // the follow state is untouched.
                if(!TextUtils.isEmpty(SharedPreferencesUtils.getString2(ExpertHomepageActivity.this,"token"))){
                    toggleFollow();
                }else {
                    ActivityExtraUtils.startActivityWithExtra(ExpertHomepageActivity.this,"","",LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_homepage);
        // The return button and the recycler view are bound here, so this must run before either
        // of them is used below.
        ButterKnife.bind(this);

        // A missing extra leaves storeId null, and null is then what every request carries.
        storeId = getIntent().getStringExtra("userId");
        position=getIntent().getIntExtra("positionValue",-1);
        // The header layout is inflated on its own, so its views are looked up one by one; the
        // activity binding covers only the return button and the recycler view.
        View headView = View.inflate(this, R.layout.layoutexperthomepageheadview, null);
        profitRateView = (TextView) headView.findViewById(R.id.circleProgressbar1);
        TextView more = (TextView) headView.findViewById(R.id.tv_more);
        nameView=(TextView) headView.findViewById(R.id.tv_name);
        describeView=(TextView) headView.findViewById(R.id.tv_info);
        headImageView=(ImageView) headView.findViewById(R.id.iv_image);
        titleInfoView=(TextView)headView.findViewById(R.id.tv_title_info);
        rankView = (TextView)headView.findViewById(R.id.textView8);
        historyProfitView = (TextView)headView.findViewById(R.id.textView9);
        btn_title_return.setOnClickListener(this);
        more.setOnClickListener(this);
        winProgress = (CircleProgressView) headView.findViewById(R.id.circleProgressbar2);
        loseProgress = (CircleProgressView) headView.findViewById(R.id.circleProgressbar3);
        favoriteButton=(ImageView) headView.findViewById(R.id.iv_gz);
        favoriteButton.setOnClickListener(this);
        winProgress.setARCPaintColor("#ed5b4f");
        loseProgress.setARCPaintColor("#959595");
        // Both circles show 50 as a placeholder until the first response sets real values.
        winProgress.setProgress(50);
        loseProgress.setProgress(50);
        iRecyclerView.addHeaderView(headView);
        // The footer is fetched once and kept, because onLoadMore and the response handlers switch
        // its status.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnLoadMoreListener(this);

        // The first page is requested as a refresh, which builds the adapter.
        loadHistory(storeId,1,"onRefresh");
    }

    /**
     * Unlike the return button, the back key always returns a result, even when position is -1.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) { // 按下的如果是BACK
            Intent intent = new Intent();
            intent.putExtra("positionValue", position);
            intent.putExtra("subscribeValue", subscribeCount);
            setResult(RESULT_OK, intent);
            finish();
            // Returning true consumes the key press, so the default back handling does not run
            // after finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter for the monthly history rows. It keeps the list it was given and grows that same
     * list when pages are appended.
     */
    public class ExpertHomepageAdapter extends RecyclerView.Adapter<ExpertHomepageAdapter.ViewHolder> {

        public ExpertHomepageActivity activity;
        public List<ExpertHomepageResponseModel.DataBean.HistoryBean> historyList;

        public ExpertHomepageAdapter(ExpertHomepageActivity context,List<ExpertHomepageResponseModel.DataBean.HistoryBean> list) {

            this.activity = context;
            this.historyList = list;
        }

        @Override
        public int getItemCount() {
            // Returns the list size, 0 for an empty list; the list must not be null.
            return historyList.size()>0?historyList.size():0;
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Inflates each row from the adapter layout without attaching it to a parent.
            View view = View.inflate(activity, R.layout.experthomepageadapter, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Fills one row: month, match count, scheme count, current rate and history rate; both
         * rates are in hundredths of a percent.
         */
        public void bindItem(final ViewHolder holder, final int position) {
            holder.tv1.setText(historyList.get(position).time);
            holder.tv2.setText(historyList.get(position).matchCount);
            holder.tv3.setText(historyList.get(position).schemeCount);
            holder.tv4.setText((historyList.get(position).currentProfitRate/100.0F)+"%");
            // A history rate of zero or more gets one colour and a negative rate the other. For
            // example, -350 is shown as "-3.5%".
            if (historyList.get(position).historyProfitRate>=0){
                holder.tv5.setTextColor(Color.parseColor("#f0655a"));
            }else {
                holder.tv5.setTextColor(Color.parseColor("#24a800"));
            }
            holder.tv5.setText((historyList.get(position).historyProfitRate/100.0F)+"%");

            // Clicking a row opens the release list for this store and for that row's month.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithTwoExtras(activity,"storeId",storeId,"monthStr",historyList.get(position).time,AllMyReleaseActivity.class);
                }
            });
        }

        /**
         * Adds the page to the list held since the refresh and then redraws every row.
         */
        public void appendHistory(List<ExpertHomepageResponseModel.DataBean.HistoryBean> list) {
            historyList.addAll(list);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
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
            @BindView(R.id.tv6)
            TextView tv6;
            public ViewHolder(View view) {
                super(view);
                // Binds tv1 to tv6 from the row view through ButterKnife.
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Delegates to inflateViewHolder, so the row layout is set in one place.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent,viewType);
        }
    }
}
