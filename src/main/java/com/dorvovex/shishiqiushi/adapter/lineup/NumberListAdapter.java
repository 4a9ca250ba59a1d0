/*
 * Binds race entries to a RecyclerView and picks the item layout and binding path from the type
 * string given at construction. For "自由" the free item view gets the race name, round and date,
 * sign-ups, and ticket and award amounts in thousands. For "官方" and "球星对战" the second item view is
 * filled, and each holder starts a countdown timer from the parsed begin time. Holders bound on
 * that path are kept in a set so destroy() can cancel their timers. Row clicks go to the listener
 * from setListener, except that a timed row whose text reads "停止投注" shows a toast instead.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.lineup.NumberList_ItemView;
import com.dorvovex.shishiqiushi.activity.lineup.NumberList_ItemView2;
import com.dorvovex.shishiqiushi.bean.NumberListResponseModel;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.view.MyTimer2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class NumberListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so getItemCount sees any change the caller makes to this list once the
     * adapter is notified.
     */
    public List<NumberListResponseModel.DataBean.RaceListBean> raceList;

    public Context context;
    /**
     * Holds only the row most recently inflated; each onCreateViewHolder call overwrites it.
     */
    private View currentView;
    public String type;
    private final CompositeSubscription subscriptions;
    private Observable timerObservable;
    private final List<String> names;
    /**
     * Collects the holders bound on the timed path. Being a set, a recycled holder that is bound
     * again is stored only once, so its size follows the number of holders created, not the number
     * of items.
     */
    private HashSet<ViewHolder> holders;


    public NumberListAdapter(Context context, List<NumberListResponseModel.DataBean.RaceListBean> raceList, String type) {
        super();
        this.context = context;
        this.raceList = raceList;
        this.type = type;
        this.subscriptions = new CompositeSubscription();
        this.timerObservable = Observable.interval((long)1, TimeUnit.SECONDS).compose(new Transformers());
        this.names = new ArrayList<String>();
        holders=new HashSet<ViewHolder>();
    }


    /**
     * Must be set before the first click, because onClick calls it without a null check.
     */
    public OnRecyclerViewCallbackClickListener listener;
    public void setListener(OnRecyclerViewCallbackClickListener listener) {
        this.listener = listener;
    }



    /**
     * 创建ViewHolder
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // "官方" and "球星对战" inflate numberlistadapter2; every other type inflates numberlistadapter.
        if (!"官方".equals(type) && !"球星对战".equals(type)) {

            currentView = View.inflate(context, R.layout.numberlistadapter, null);

        } else {

            currentView = View.inflate(context, R.layout.numberlistadapter2, null);
        }

        return new ViewHolder(currentView);
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The ticket is parsed as an int and divided by 1000 with integer division, so "2500"
        // shows "2K". The award is parsed as a double, so "2500" shows "2.5K". A null value counts
        // as "0", and a non-numeric one throws NumberFormatException.
        if ("自由".equals(type)){

            ((ViewHolder)holder).freeItemView.setData(
                    raceList.get(position).raceName,//比赛名
                    "第" + raceList.get(position).round + "轮(" + DateUtils.formatAsMonthDay(raceList.get(position).beginTime) + ")",//时间描述
                    raceList.get(position).userCount + "/" + raceList.get(position).racePeople,//报名人数
                     (Integer.parseInt(raceList.get(position).raceTicket == null ? "0" : raceList.get(position).raceTicket) / 1000 + "K"),
                    raceList.get(position).matchCount,
                    Double.parseDouble(raceList.get(position).raceAward == null ? "0" : raceList.get(position).raceAward) / 1000.0 + "K",
                    raceList.get(position).bettingCount,//投注次数
                    true
            );

        } else if ("官方".equals(type)||"球星对战".equals(type)){
            ((ViewHolder)holder).itemView.setItemData(
                    raceList.get(position).raceName,//比赛名
                    raceList.get(position).pictureUrl,//比赛图片封面
                    raceList.get(position).isExtraAward,//是否有额外奖励
                    raceList.get(position).bettingCount,//投注次数
                    raceList.get(position).raceModel,//比赛模式
                    raceList.get(position).raceDesc,//比赛描述
                     (  Double.parseDouble(raceList.get(position).raceTicket == null ? "0" : raceList.get(position).raceTicket) / 1000.0 + " K积分参与"),
                    "官方".equals(type));
            // Holders are recycled, so the previous timer is cancelled first; otherwise
            // two timers would write into the same timeText.
            if(((ViewHolder)holder).countdownTimer!=null){
                ((ViewHolder)holder).countdownTimer.cancel();
                ((ViewHolder)holder).countdownTimer=null;
                ((ViewHolder)holder).timeText.setText("");
            }
            // With no begin time no new timer is started, and the holder keeps whatever text the
            // reset above left.
            if(raceList.get(position).beginTime!=null){
                // The pattern is parsed in the device's default time zone. A string in another
                // shape throws ParseException, which is caught below, and the holder is left
                // without a timer.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                try {
                    Date date=df.parse(raceList.get(position).beginTime);
                    // The new timer runs from the begin time minus the current time for this
                    // type, ticking every 1000 ms.
                    ((ViewHolder)holder).countdownTimer=new MyTimer2(date.getTime()-("官方".equals(type)?DateUtils.officialCurrentTime():DateUtils.starCurrentTime()),1000,((ViewHolder)holder).timeText,true,type);
                    ((ViewHolder)holder).countdownTimer.start();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Added even when no timer was started, since cancelTimer skips a null timer.
            holders.add((ViewHolder)holder);
        }


        ((RecyclerView.ViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind and captures the position given at that bind, so
            // the index it reports is the one from the last bind of this holder.
            @Override
            public void onClick(View view) {
                if ("官方".equals(type)||"球星对战".equals(type)) {
                    // The closed state is read from the text the timer writes into timeText, not
                    // from the race data. A room counts as closed only while that text, trimmed,
                    // equals "停止投注".
                    if ("停止投注".equals(((ViewHolder)holder).timeText.getText().toString().trim())) {
                        Toast.makeText(context, "本房间已停止投注。。。。。。", Toast.LENGTH_SHORT).show();

                    } else {
                        listener.onItemClick(position);
                    }
                } else {
                    listener.onItemClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // raceList must not be null here.
        return raceList.size();
    }



    /**
     * ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        NumberList_ItemView2 itemView;
        NumberList_ItemView freeItemView;
        TextView timeText;
        MyTimer2 countdownTimer;

        public ViewHolder(View view) {

            super(view);

            // Reads the adapter's type, so which views are looked up matches the layout that
            // onCreateViewHolder inflated for the same type.
            if ("自由".equals(type)){
                freeItemView= (NumberList_ItemView)view.findViewById(R.id.nliv);
            }else{
                itemView = (NumberList_ItemView2)view.findViewById(R.id.nliv);
                timeText= (TextView) view.findViewById(R.id.tv_time);
            }

        }

        /**
         * Cancels the timer but keeps the reference, so a later bind still finds it and cancels it
         * again before replacing it.
         */
        public void cancelTimer(){
            if(countdownTimer!=null){
                LogUtils.log(countdownTimer.toString());
                countdownTimer.cancel();
                LogUtils.log("取消了");
            }
        }
    }

    /**
     * Call this when the host screen goes away. It cancels the timer of every holder recorded on
     * the timed path.
     */
    public void destroy() {
        subscriptions.clear();
        for(ViewHolder holder:holders){
            holder.cancelTimer();
        }
    }

}
