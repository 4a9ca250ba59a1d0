/*
 * Shows the user's message list in a paged RecyclerView, fetched ten at a time from the messages
 * API. onCreate sets up the list and requests page 1 as a refresh; scrolling to the end calls
 * onLoadMore, which advances currentPage and requests the next page. Each response either replaces
 * the adapter (refresh) or appends to it (load more), while the empty-state text and the footer
 * status switch between list, end and error. currentPage is shared state: it is bumped before a
 * load-more request and wound back if that request fails, so the next attempt asks for the same
 * page again.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.MessagesResponseModel;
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

/**
 * 功能描述：我的消息
 */
public class MyMessageActivity extends BasicActivity implements OnLoadMoreListener{
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Footer of the list; its status (GONE, LOADING, ERROR, THE_END) gates onLoadMore and tells
     * the user whether more pages exist.
     */
    private LoadMoreFooterView loadMoreFooter;
    //页码参数
    public int currentPage=1;
    /**
     * Null until the first page with at least one message arrives; updateMessages creates it, and
     * later pages append to its list.
     */
    private MyMessageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);

        tbv.setTitle("我的消息");

        iRecyclerView.addItemDecoration(new SpacesItemDecoration(8));
        // The footer is kept in a field because onLoadMore and both response handlers set its
        // status directly.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnLoadMoreListener(this);
        //第一次加载
        currentPage=1;
        loadMessages(1,"onRefresh");
    }
    /**
     * 获取消息记录列表
     */
    private void loadMessages(final int pageIndex, final String operateCode) {
        // Request parameters start from the shared common headers and add the page number as a
        // string, a fixed page size of 10 and the stored access token; the size of 10 matches the
        // row threshold checked in onLoadMore.
        ArrayMap map =Retrofit_RequestUtils.getCommonHeaders();
        map.put("currentPage",pageIndex+"");
        map.put("pageSize","10");
        map.put("accessToken", SharedPreferencesUtils.getString2(this,"token"));
        // The subscription is handed to the base activity's composite subscription; the Subscriber
        // below handles either the response or the error.
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService().getMessages(map)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<MessagesResponseModel>() {
                            @Override
                            public void onNext(MessagesResponseModel model) {
                                if(iRecyclerView!=null){
                                    // Stops any refresh indicator whatever the outcome.
                                    iRecyclerView.setRefreshing(false);
                                }
                                // An errcode of "0" means success. Any other code hides the list
                                // on the first page and shows errmsg in a toast.
                                if("0".equals(model.errcode)){
                                    // A successful reply with no messages is treated as the end of
                                    // data: on page 1 the empty-state text replaces the list, and
                                    // on any page the footer shows THE_END so onLoadMore stops
                                    // firing requests.
                                    if(model.data.messages!=null&&model.data.messages.size()>0){
                                        updateMessages(model.data, operateCode);
                                        tvStatus.setVisibility(View.GONE);
                                        iRecyclerView.setVisibility(View.VISIBLE);
                                    }else{
                                        if(pageIndex==1) {
                                            tvStatus.setVisibility(View.VISIBLE);
                                            iRecyclerView.setVisibility(View.GONE);
                                        }
                                        iRecyclerView.setRefreshing(false);
                                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                                    }
                                }else{
                                    // The list is hidden on a non-zero errcode only for the first
                                    // page. A later page keeps the shown rows and lets the footer retry.
                                    if(pageIndex==1) {
                                        tvStatus.setVisibility(View.VISIBLE);
                                        iRecyclerView.setVisibility(View.GONE);
                                    }else{
                                        // E.g. a failed request for page 3 leaves currentPage at
                                        // 2, so the next onLoadMore asks for page 3 again.
                                        currentPage-=1;
                                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                                    }
                                    Toast.makeText(MyMessageActivity.this,model.errmsg,Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if(iRecyclerView!=null){
                                    iRecyclerView.setRefreshing(false);
                                }
                                // Network or parse failures roll back the page only for load-more
                                // requests; a failed first page changes no visibility and only
                                // shows the toast.
                                if(pageIndex>1){
                                    currentPage-=1;
                                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                                }
                                Toast.makeText(MyMessageActivity.this,"加载失败，请稍后重试",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        })
        );
    }

    /**
     * Applies one page of results according to operateCode: "onRefresh" builds a new adapter over
     * the returned list and installs it, replacing any rows shown before, while "onLoadMore"
     * appends to the current adapter. A null message list marks the footer as THE_END.
     */
    private void updateMessages(MessagesResponseModel.DataBean dataBean,String operateCode) {
        if(dataBean.messages!=null&&dataBean.messages.size()>=0){
            if("onRefresh".equals(operateCode)){
                if("onLoadMore".equals(operateCode)&&adapter!=null){
                    adapter.notifyDataSetChanged();
                }else{
                    adapter=new MyMessageAdapter(this,dataBean.messages);
                    iRecyclerView.setIAdapter(adapter);
                }
            }else if("onLoadMore".equals(operateCode)){
                // An empty load-more page ends paging; a non-empty one sets the footer back to
                // GONE so that onLoadMore's isGoneOrError check passes again.
                if(dataBean.messages.size()>0){
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addMessages(dataBean.messages);
                }else{
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else{
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only when no request is in flight (footer GONE or ERROR, not
        // LOADING or THE_END) and the list holds at least ten rows; a first page of 7 messages
        // therefore never triggers a second request, while with 10 rows currentPage goes from 1 to
        // 2. Setting LOADING first blocks further calls until the response resets the footer.
        if (loadMoreFooter.isGoneOrError()&& adapter.getItemCount()>=10) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            currentPage+=1;
            loadMessages(currentPage,"onLoadMore");
        }
    }

    /**
     * Adapter over a list of message beans; it keeps the list it is given, so addMessages grows
     * that same list.
     */
    public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.ViewHolder>{
       public Activity context;
       public List<MessagesResponseModel.DataBean.MessagesBean> messages;
        public MyMessageAdapter(MyMessageActivity myMessageActivity, List<MessagesResponseModel.DataBean.MessagesBean> mlistData) {
            this.context=myMessageActivity;
            this.messages=mlistData;
        }
        /**
         * Appends and redraws every row; messages is non-null here because the adapter is only
         * created from a non-empty page.
         */
        public void addMessages(List<MessagesResponseModel.DataBean.MessagesBean> moreMessages){
            messages.addAll(moreMessages);
            notifyDataSetChanged();
        }

        /**
         * Returns the total number of items in the data set held by the adapter.
         *
         * @return The total number of items in this adapter.
         */
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public MyMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createMessageHolder(parent, viewType);
        }
        public MyMessageAdapter.ViewHolder createMessageHolder(ViewGroup parent, int viewType) {
            // Inflates the row layout without a parent; the row's views are then bound by the
            // ViewHolder constructor.
            View view = View.inflate(context, R.layout.mymessageadapter, null);
            MyMessageAdapter.ViewHolder holder = new MyMessageAdapter.ViewHolder(view);
            return holder;
        }

        /**
         * Called by RecyclerView to display the data at the specified position.
         *
         * @param holder   The ViewHolder which should be updated to represent the contents of the
         *                 item at the given position in the data set.
         * @param position The position of the item within the adapter's data set.
         */
        @Override
        public void onBindViewHolder(MyMessageAdapter.ViewHolder holder, int position) {
            bindMessageHolder(holder, position);
        }
        /**
         * Shared across bindings and reassigned for each row; it only carries the icon from
         * getDrawable to setCompoundDrawables.
         */
        private Drawable iconDrawable;
        public void bindMessageHolder(MyMessageAdapter.ViewHolder holder, int position) {
            // Row text is the message content; tvStatus gets a label, color and top icon chosen by
            // the message type, and a type outside the five cases leaves tvStatus unchanged.
            holder.tv1.setText(messages.get(position).content);
            switch (messages.get(position).type) {
                case "USER_TICKET":
                    holder.tvStatus.setText("出票通知");//出票通知
                    holder.tvStatus.setTextColor(Color.parseColor("#faa637"));
                    iconDrawable=getResources().getDrawable(R.drawable.icon_wdxx_remind);
                    // setCompoundDrawables draws the icon within its current bounds, and a freshly
                    // loaded drawable's bounds are empty, so they are set to the drawable's
                    // minimum size first.
                    iconDrawable.setBounds(0,0,iconDrawable.getMinimumWidth(),iconDrawable.getMinimumHeight());
                    holder.tvStatus.setCompoundDrawables(null,iconDrawable,null,null);
                    break;
                case "USER_AWARD":
                    holder.tvStatus.setText("派奖彩民");//派奖彩民：
                    holder.tvStatus.setTextColor(Color.parseColor("#faa637"));
                    iconDrawable=getResources().getDrawable(R.drawable.icon_wdxx_remind);
                    iconDrawable.setBounds(0,0,iconDrawable.getMinimumWidth(),iconDrawable.getMinimumHeight());
                    holder.tvStatus.setCompoundDrawables(null,iconDrawable,null,null);
                    break;
                // Cancellations are the only type shown in gray with the cancel icon; the other
                // four types share the orange color and the reminder icon.
                case "USER_CANCEL":
                    holder.tvStatus.setText("撤单通知");//撤单：
                    holder.tvStatus.setTextColor(Color.GRAY);
                    iconDrawable=getResources().getDrawable(R.drawable.icon_wdxx_cancel);
                    iconDrawable.setBounds(0,0,iconDrawable.getMinimumWidth(),iconDrawable.getMinimumHeight());
                    holder.tvStatus.setCompoundDrawables(null,iconDrawable,null,null);
                    break;
                case "SHOP_AWARD":
                    holder.tvStatus.setText("派奖彩店");//派奖彩店：
                    holder.tvStatus.setTextColor(Color.parseColor("#faa637"));
                    iconDrawable=getResources().getDrawable(R.drawable.icon_wdxx_remind);
                    iconDrawable.setBounds(0,0,iconDrawable.getMinimumWidth(),iconDrawable.getMinimumHeight());
                    holder.tvStatus.setCompoundDrawables(null,iconDrawable,null,null);
                    break;
                case "SHOP_ORDER":
                    holder.tvStatus.setText("订单通知");//订单通知：
                    holder.tvStatus.setTextColor(Color.parseColor("#faa637"));
                    iconDrawable=getResources().getDrawable(R.drawable.icon_wdxx_remind);
                    iconDrawable.setBounds(0,0,iconDrawable.getMinimumWidth(),iconDrawable.getMinimumHeight());
                    holder.tvStatus.setCompoundDrawables(null,iconDrawable,null,null);
                    break;
            }
        }

        /**
         * Row holder; ButterKnife.bind fills tvStatus and tv1 to tv3 from the row view through the
         * matching ViewBinding class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            public ViewHolder(View itemView){
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
