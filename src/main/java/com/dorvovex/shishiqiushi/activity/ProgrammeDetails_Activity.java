/*
 * Shows one expert store's profile and a paged list of its published programmes, using the storeId
 * and categoryId taken from the launching Intent. onCreate builds a header view (profile, radar
 * chart, title grid, record icons and two tabs) and adds it to the IRecyclerView. It then starts
 * loadDetails and the first loadHistory page, whose Retrofit/RxJava replies arrive in
 * showStoreDetails and showHistory. Every request goes into one CompositeSubscription, which
 * onDestroy clears. Paging is driven by currentPage, activeType and the footer status: the tabs
 * reset them, onLoadMore advances them, and the trigger string passed through loadHistory tells
 * showHistory whether to replace or append rows.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.bean.GetExpertDetails_Model;
import com.dorvovex.shishiqiushi.bean.GetRedAndBlackListResponse_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponse_Model;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.MyRadar;
import com.dorvovex_common.extendedview.MyGridView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the click listener for the header's tab and subscribe views, and as the IRecyclerView's
 * load-more listener that asks for the next history page.
 */
public class ProgrammeDetails_Activity extends BasicActivity implements View.OnClickListener, OnLoadMoreListener {

    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;


    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    /**
     * These header views are kept as fields because showStoreDetails and the subscribe callbacks
     * update them after the network replies arrive.
     */
    private TextView publishFansView;
    private TextView describeView;
    private TextView nameView;
    private TextView subscribeView;
    private CircleImageView avatarView;
    /**
     * Serves only as the loop variable that fills resultTexts, so after onCreate it holds the last
     * of the twelve looked-up views.
     */
    private TextView itemView;
    /**
     * Collects every request subscription so that onDestroy can cancel them all at once.
     */
    private CompositeSubscription subscriptions;
    /**
     * Copied from the store details so the subscribe callbacks can move the fan count by one and
     * redraw the same label without fetching again.
     */
    public int publishCount;
    public int fansCount;
    private LoadingDialogFragment loadingDialog;
    private LoadMoreFooterView footerView;
    private TextView leftTab;
    private TextView rightTab;
    /**
     * Stays null until the first history reply arrives; showHistory assigns it on each refresh.
     */
    private MyAdapter adapter;
    private String storeId ;
    private String categoryId ;
    private TextView infoView;
    /**
     * Fixed labels for the header grid, added in onCreate and handed to ProgrammeDetailsAdapter.
     */
    public List<String> titles=new ArrayList<>();
    /**
     * Fixed radar data whose entries pair up by index with radarTitles; for example, 100 goes with
     * the first title, which also reads 100%.
     */
    double[] radarValues={100,30,60,20};
    String[] radarTitles={" 竞彩#100%","大小球#30%",  " 亚盘#60%","胜负彩#20%"};
    /**
     * Twelve header view ids, six hitRate ids followed by six rank ids, looked up in this order
     * into resultTexts.
     */
    public int[]itemIds=new int[]{R.id.hitRate_1,R.id.hitRate_2,R.id.hitRate_3,R.id.hitRate_4,R.id.hitRate_5,R.id.hitRate_6,
            R.id.rank_1,R.id.rank_2,R.id.rank_3,R.id.rank_4,R.id.rank_5,R.id.rank_6};
    /**
     * Holds five record icons from the header, filled in onCreate; showStoreDetails indexes them
     * by position in recentResult.
     */
    public List<ImageView> resultIcons=new ArrayList<>();
    public List<TextView> resultTexts=new ArrayList<>();
    /**
     * The 1-based history page last requested. onLoadMore increments it before asking, and a
     * failed load-more decrements it back.
     */
    public int currentPage=1;
    /**
     * The type sent with load-more requests. The tabs set it to "1" (left) or "0" (right) so later
     * pages stay on the chosen tab.
     */
    private String activeType="1";
    public List<GetRedAndBlackListResponse_Model.DataBean.HistoryBean> history=new ArrayList<>();



    /**
     * Fills the header from a successful details reply and keeps fansCount and publishCount for
     * the subscribe toggle.
     */
    private void showStoreDetails(GetExpertDetails_Model.DataBean data) {
        nameView.setText(data.store.name);
        describeView.setText(data.store.describe);
        GlideUtils.loadImageWithPlaceholder(this,data.store.headImg,R.mipmap.ic_launcher,R.mipmap.ic_launcher,avatarView);
        fansCount = data.store.fansNum;
        publishCount = data.store.publishNum;
        publishFansView.setText("发布数："+publishCount+"             粉丝数："+fansCount);
        infoView.setText("近"+data.store.totalNum+"场 "+data.store.redNum+"红 "+data.store.blackNum+"黑 "+data.store.goNum+"走");
        // The label also stores the subscription state: toggleSubscribe reads it back to choose
        // between subscribing and unsubscribing, so these texts match the ones compared there.
        if (data.favorite){
            subscribeView.setText("已订阅");
        }else {
            subscribeView.setText("+ 订阅");
        }
        //设置战绩
        for (int i=0;i<data.store.recentResult.size();i++){
            // Each recentResult entry drives the icon at the same index, so recentResult can hold
            // at most five entries. Icons past its size keep whatever visibility the layout gave
            // them.
            resultIcons.get(i).setVisibility(View.VISIBLE);
            switch (data.store.recentResult.get(i)){
                case "0"://和
                    resultIcons.get(i).setImageResource(R.drawable.img_details_deuce);
                    break;
                case "1": //赢
                    resultIcons.get(i).setImageResource(R.drawable.img_details_sucess);
                    break;
                case "2"://输
                    resultIcons.get(i).setImageResource(R.drawable.img_details_faild);
                    break;
                // Any code other than "0", "1" or "2" shows the same icon as "1".
                default:
                    resultIcons.get(i).setImageResource(R.drawable.img_details_sucess);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programme_details_);
        // Binds btnTitleReturn and iRecyclerView and wires the return button, so it has to run
        // after setContentView has created those views.
        ButterKnife.bind(this);
        // Clearing the lists keeps their indexes aligned with this header's views, because the
        // loops below only append.
        resultTexts.clear();
        resultIcons.clear();
        subscriptions  = new CompositeSubscription();
        loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("categoryId");
        // When an extra is missing, getStringExtra returns null, and that null is passed on to the
        // requests as is.
        storeId = intent.getStringExtra("storeId");
        //设置头布局
        View view=View.inflate(this, R.layout.programmedetailsheadview,null);
        // The header is inflated without a parent and only attached by addHeaderView at the end,
        // so its children are found through view.findViewById rather than the activity.
        MyGridView gridView=(MyGridView)view.findViewById(R.id.grid);
        TextView profitView=(TextView)view.findViewById(R.id.tv_profit);
        MyRadar radar=(MyRadar)view.findViewById(R.id.radar);
        TextView textView3=(TextView)view.findViewById(R.id.textView3);
        publishFansView=(TextView)view.findViewById(R.id.tv_publishndFans);
        describeView=(TextView)view.findViewById(R.id.tv_describe);
        nameView=(TextView)view.findViewById(R.id.tv_name);
        subscribeView =(TextView)view.findViewById(R.id.tv_subject);
        subscribeView.setOnClickListener(this);
        infoView =(TextView)view.findViewById(R.id.tv_info);
        avatarView=(CircleImageView) view.findViewById(R.id.iv_image);
        leftTab = (TextView) view.findViewById(R.id.tv_left);
        rightTab = (TextView) view.findViewById(R.id.tv_right);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        textView3.setVisibility(View.INVISIBLE);

        titles.add("连红\n小王子");
        titles.add("连黑\n小王子");
        titles.add("哈哈\n小王子");
        titles.add("连红\n小王子");
        // Fills resultTexts in itemIds order, so index 0 is hitRate_1 and index 6 is rank_1.
        for (int i=0;i<itemIds.length;i++){
            itemView =(TextView) view.findViewById(itemIds[i]);
            resultTexts.add(itemView);
        }
        for (int id : new int[]{R.id.iv_result1, R.id.iv_result2, R.id.iv_result3, R.id.iv_result4, R.id.iv_result5}) {
            resultIcons.add((ImageView) view.findViewById(id));
        }
        // The first history page asks for type "1", which matches the default activeType and the
        // left tab.
        loadDetails(storeId,categoryId);
        loadHistory(storeId,categoryId,"6",currentPage,"1","onRefresh");//加载历史类表
        radar.setData(radarValues);
        radar.setTitles(radarTitles);
        gridView.setAdapter(new ProgrammeDetailsAdapter(this,titles));
        // The spans end at length minus one: "99.99倍" has 6 characters, so the end is 5 and only
        // "99.99" gets the colour and size, while 倍 keeps the defaults.
        SpannableStringBuilder builder=new SpannableStringBuilder("99.99倍");
        //设置字体颜色
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#F5A623"));
        builder.setSpan(color, 0,"99.99倍".length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(PhoneStatusUtils.dpToPx(this,24));
        builder.setSpan(sizeSpan, 0,"99.99倍".length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        profitView.setText(builder);
        iRecyclerView.setLoadMoreEnabled(true);
        iRecyclerView.setOnLoadMoreListener(this);
        // The footer's status acts as the paging gate. onLoadMore proceeds only when it is gone or
        // in error, and the load paths set it again afterwards.
        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();

        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        iRecyclerView.addHeaderView(view);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every pending request, so no callback updates views or shows a toast
        // after the activity is gone.
        if (subscriptions !=null){
            subscriptions.clear();
        }

    }
    //请求专家详情数据
    private void loadDetails(String storeId, String categoryId) {
        // The loading dialog is dismissed in both onError and onNext.
        loadingDialog.showLoading();
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        // storeId is sent both as the call argument and in the header map.
        headers.put("storeId", storeId);
        headers.put("categoryId",categoryId);
        headers.put("accessToken", SharedPreferencesUtils.getString2(this,"token"));
        Subscription s = Retrofit_RequestUtils.getApiService().getExpertDetails(storeId,headers)
                .compose(new Transformers())
                .subscribe(new Subscriber<GetExpertDetails_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismissLoading();
                    }

                    @Override
                    public void onNext(GetExpertDetails_Model model) {
                        loadingDialog.dismissLoading();
                        // Only errcode "0" counts as success. Any other code shows errmsg as a
                        // toast and leaves the header unchanged.
                        if (model.errcode.equals("0")){
                            showStoreDetails(model.data);
                        }else {
                            Toast.makeText(ProgrammeDetails_Activity.this,model.errmsg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        subscriptions.add(s);


    }
    //请求红黑榜数据
    private void loadHistory(String storeId, String categoryId, String pageSize, int page,String activeTime,final String triggle) {

        // Every caller passes pageSize "6". The page number goes in as its decimal string, and
        // triggle is used only in the callbacks to choose how the reply is applied.
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("storeId", storeId);
        headers.put("categoryId",categoryId);
        headers.put("pageSize",pageSize);
        headers.put("currentPage",page+"");
        headers.put("type",activeTime);
        Subscription s = Retrofit_RequestUtils.getApiService().getProductHistory(headers)
                .compose(new Transformers())
                .subscribe(new Subscriber<GetRedAndBlackListResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more rolls back currentPage, undoing onLoadMore's
                        // increment so the same page is requested next time. It also hides the
                        // footer so onLoadMore can fire again.
                        if ("onLoadMore".equals(triggle)){
                            currentPage--;
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        Toast.makeText(ProgrammeDetails_Activity.this,"ERRORMESSAGE",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetRedAndBlackListResponse_Model model) {
                        // A successful reply is handed to showHistory together with the trigger
                        // that started this request.
                        if (model.errcode.equals("0")){
                            showHistory(model.data,triggle);
                        }else {
                            Toast.makeText(ProgrammeDetails_Activity.this,model.errmsg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        subscriptions.add(s);


    }
    //点击订阅
    private void toggleSubscribe() {
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("storeId", storeId);
        headers.put("userId",SharedPreferencesUtils.getString2(ProgrammeDetails_Activity.this,"userId"));
        headers.put("accessToken",SharedPreferencesUtils.getString2(ProgrammeDetails_Activity.this,"token"));
        // The current label picks the call: "已订阅" leads to unsubscribe, and any other text leads
        // to subscribe.
        if (subscribeView.getText().toString().equals("已订阅")){
            Subscription s = Retrofit_RequestUtils.getApiService().unsubscribe(headers)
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
                            // On success the local fan count and label are adjusted to match the
                            // new state, with no refetch of the details.
                            if (model.errcode.equals("0")){
                                Toast.makeText(ProgrammeDetails_Activity.this,"取消订阅成功",Toast.LENGTH_SHORT).show();
                                fansCount--;
                                publishFansView.setText("发布数："+publishCount+"             粉丝数："+fansCount);
                                subscribeView.setText("+ 订阅");
                            }else {
                                // Any non-zero errcode opens the login screen and shows errmsg.
                                ActivityExtraUtils.launchIntent(ProgrammeDetails_Activity.this,new Intent(ProgrammeDetails_Activity.this, LoginActivity.class));
                                Toast.makeText(ProgrammeDetails_Activity.this,model.errmsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            subscriptions.add(s);
        }else {
            Subscription s = Retrofit_RequestUtils.getApiService().subscribe(headers)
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
                            if (model.errcode.equals("0")){
                                Toast.makeText(ProgrammeDetails_Activity.this,"订阅成功",Toast.LENGTH_SHORT).show();
                                subscribeView.setText("已订阅");
                                fansCount++;
                                publishFansView.setText("发布数："+publishCount+"             粉丝数："+fansCount);

                            }else {
                                ActivityExtraUtils.launchIntent(ProgrammeDetails_Activity.this,new Intent(ProgrammeDetails_Activity.this, LoginActivity.class));
                                Toast.makeText(ProgrammeDetails_Activity.this,model.errmsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            subscriptions.add(s);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks again only when the footer is gone or in error and the list already has rows, so
        // nothing is requested while the footer shows LOADING or THE_END. For example, after page
        // 1 this sets LOADING and requests page 2 with the current activeType.
        if (footerView.isGoneOrError() && adapter.getItemCount() > 0){
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            loadHistory(storeId,categoryId,"6",currentPage,activeType,"onLoadMore");

        }
    }
    /**
     * Applies a history reply according to triggle: "onRefresh" replaces the list, "onLoadMore"
     * appends to it, and a null history ends paging.
     */
    public void showHistory(GetRedAndBlackListResponse_Model.DataBean data,String triggle){
        if (data.history != null) {
            if ("onRefresh".equals(triggle)){
                // A refresh copies the rows into the history field and sets a fresh MyAdapter on
                // the list. That adapter is given data.history itself, so addHistory later grows
                // that list, not the history field.
                history.clear();
                history.addAll(data.history);
                if ("onLoadMore".equals(triggle)&& adapter != null){
                    adapter.notifyDataSetChanged();
                }else {
                    adapter = new MyAdapter(ProgrammeDetails_Activity.this,data.history);
                    iRecyclerView.setIAdapter(adapter);
                }
            }else if ("onLoadMore".equals(triggle)){
                // An empty page sets THE_END so onLoadMore's guard stops further requests.
                // Otherwise the footer returns to GONE and the rows are appended.
                if (data.history != null && data.history.size() > 0) {
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addHistory(data.history);
                }else {
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @OnClick(R.id.btn_title_return)
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_left:
                // Switching tab restarts at page 1 and sets the footer to GONE, so loading more
                // works again even after an earlier THE_END. The refresh then replaces the
                // adapter.
                currentPage =1;
                leftTab.setBackgroundColor(0xFFFFFFFF);
                rightTab.setBackgroundColor(Color.parseColor("#DBDBDB"));
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                activeType="1";
                loadHistory(this.storeId,this.categoryId,"6",1,"1","onRefresh");

                break;
            case R.id.tv_right:
                currentPage =1;
                rightTab.setBackgroundColor(0xFFFFFFFF);
                leftTab.setBackgroundColor(Color.parseColor("#DBDBDB"));
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                activeType="0";
                loadHistory(this.storeId,this.categoryId,"6",1,"0","onRefresh");
                break;
            //订阅按钮
            case R.id.tv_subject:
                // A stored token is required before calling the server; without one the login
                // screen opens instead.
                if (SharedPreferencesUtils.getString2(ProgrammeDetails_Activity.this,"token") !=null) {
                    toggleSubscribe();
                }else {
                    ActivityExtraUtils.startActivityWithExtra(ProgrammeDetails_Activity.this,"","",LoginActivity.class);
                }
                break;

        }
    }
    /**
     * Adapter for the header's title grid. getView inflates a new item on every call and ignores
     * convertView, and each item shows the string at its position.
     */
    private class ProgrammeDetailsAdapter extends BasicAdapter{
        public Context context4;
        public List<String> items2;

        public ProgrammeDetailsAdapter(Context context, List<String> items) {
            super(context, items);
            context4=context;
            items2=items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=View.inflate(context4, R.layout.programmedetailsadapteritem,null);
            TextView textView=(TextView)view.findViewById(R.id.tv_title);
            textView.setText(items2.get(position));
            return view;
        }
    }
    /**
     * An inner class, so it can call the activity's getResources. It shows the list it is
     * constructed with and grows that list in place through addHistory.
     */
    public class MyAdapter extends RecyclerView.Adapter{
        public Context context;
        public List<GetRedAndBlackListResponse_Model.DataBean.HistoryBean> history;
        private Drawable icon;

        //带参数的构造方法

        public MyAdapter(Context context, List<GetRedAndBlackListResponse_Model.DataBean.HistoryBean> history) {
            this.context = context;
            this.history = history;
        }

        @Override
        public int getItemCount() {
            // Always equal to history.size(); an empty list gives 0.
            return history.size()>0?history.size():0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent,viewType);
        }
        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType){
            // Because the row is inflated without a parent, layout attributes on its XML root are
            // dropped and the LayoutManager's default params apply.
            View view =View.inflate(context,R.layout.myadapteritem,null);
            ViewHolder viewHolder =new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
            ViewHolder viewHolder = (ViewHolder) holder;
            bindViewHolder(viewHolder,position);
        }
        public void bindViewHolder(com.dorvovex.shishiqiushi.activity.ProgrammeDetails_Activity.MyAdapter.ViewHolder holder, int position) {
            if (history.size()>0){
                holder.tvSendTime.setText(history.get(position).openingTime+"发布");
                holder.tvEndtime.setText("截止时间："+history.get(position).endingTime);
                // price is divided by 100.0 and shown as a double; for example, 1250 shows "12.5元"
                // and 1200 shows "12.0元".
                holder.tvMoney.setText(history.get(position).price/100.0+"元");
                holder.tvProfit.setText(history.get(position).profitRate +"倍");
                holder.tv_top.setText("包含"+history.get(position).matchCount+"场");

                // Rows whose lottid is "6" show the profit and tv_most views with one icon. Other
                // rows hide them with INVISIBLE, which keeps their space so every row keeps the
                // same layout.
                if ("6".equals(history.get(position).lottid)){
                    holder.tv_most.setVisibility(View.VISIBLE);
                    holder.tvProfit.setVisibility(View.VISIBLE);
                    icon= getResources().getDrawable(R.drawable.img_details_class_jc);
                    // setCompoundDrawables draws a drawable only if it has bounds, so the bounds
                    // are set from its minimum size first.
                    icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
                    holder.tv_top.setCompoundDrawables(icon,null,null,null);
                }else {
                    holder.tv_most.setVisibility(View.INVISIBLE);
                    holder.tvProfit.setVisibility(View.INVISIBLE);
                    icon= getResources().getDrawable(R.drawable.img_expert_sfc);
                    icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
                    holder.tv_top.setCompoundDrawables(icon,null,null,null);
                }
            }

        }
        /**
         * Its fields are filled by the generated binding that ButterKnife.bind creates in the
         * constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.tv_sendTime)
            TextView tvSendTime;
            @BindView(R.id.tv_profit)
            TextView tvProfit;
            @BindView(R.id.tv_endtime)
            TextView tvEndtime;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.tv_buy)
            TextView tvBuy;
            @BindView(R.id.tv_top)
            TextView tv_top;
            @BindView(R.id.tv_most)
            TextView tv_most;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
        /**
         * Appends to the list this adapter displays and redraws every row.
         */
        public void addHistory(List<GetRedAndBlackListResponse_Model.DataBean.HistoryBean> data) {
            history.addAll(data);
            notifyDataSetChanged();
        }
    }
}
