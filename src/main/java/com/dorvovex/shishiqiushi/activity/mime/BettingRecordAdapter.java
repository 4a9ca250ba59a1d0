/*
 * Turns a list of betting records into rows showing stake, prize, time, a status badge and a
 * detail line. Tapping a row opens the detail screen with that record's ids. onCreateViewHolder
 * inflates the row layout into a ViewHolder that ButterKnife fills, and onBindViewHolder casts it
 * back and delegates to bindViewHolder. The list given to the constructor is kept as is and grown
 * in place by addRecords.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.BettingRecordResponseModel;
import com.dorvovex.shishiqiushi.utils.DateUtils;

import java.util.List;

/**
 * Description：投注记录适配器
 */

public class BettingRecordAdapter extends RecyclerView.Adapter {
    public Activity context;
    /**
     * The exact list passed in; addRecords appends to it rather than to a copy.
     */
    public List<BettingRecordResponseModel.DataBean.RecordsBean> records;


    public BettingRecordAdapter(Activity context, List<BettingRecordResponseModel.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {


        // Inflating without a parent drops the layout parameters declared on the row's root
        // element, so the RecyclerView assigns its own defaults.
        View view = View.inflate(context, R.layout.bettingrecordadapter, null);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // Builds the stake line from multiple and principal; for example, multiple 2 and principal
        // 10 read as 金额： （2份）10元.
        holder.tvMoney.setText("金额： （" + records.get(position).multiple + "份）" + records.get(position).principal + "元");
        holder.totalMoney.setText(records.get(position).truthBonus + "元");
        // Type "0" rows get a grey line built from plan author, issue and stage; author A, issue
        // 5, stage 3 reads 竞彩足球—A 第5期 第3轮. Any other type, null included, shows the record's title
        // in blue.
        if ("0".equals(records.get(position).type)) {
            holder.tvDetail.setTextColor(Color.parseColor("#993b3b3b"));
            holder.tvDetail.setText("竞彩足球—" + records.get(position).planAuthor + " 第" + records.get(position).issue + "期 第" + records.get(position).stage + "轮");
        } else {
            holder.tvDetail.setTextColor(Color.BLUE);
            holder.tvDetail.setText(records.get(position).title);
        }
        // Month-day and time go on two lines, both taken from the same createTime.
        holder.tvTime.setText(DateUtils.formatAsMonthDay(records.get(position).createTime) + '\n' + DateUtils.formatAsTime(records.get(position).createTime));
        // Every branch sets text, background, text colour and prize visibility, because a recycled
        // row keeps whatever the previous record left. Only WINNING and AWARDED show the prize
        // amount. A null status throws here, since a switch on a String calls hashCode.
        switch (records.get(position).status) {
            case "ACCEPTED":
                //待开奖
                holder.tvStatus.setText("待开奖");
                holder.tvStatus.setBackgroundColor(Color.TRANSPARENT);
                holder.tvStatus.setTextColor(Color.parseColor("#959595"));
                holder.totalMoney.setVisibility(View.GONE);
                break;
            case "NOT_WINNING":
                //未中奖
                holder.tvStatus.setText("未中奖");
                holder.tvStatus.setBackgroundColor(Color.TRANSPARENT);
                holder.tvStatus.setTextColor(Color.parseColor("#959595"));
                holder.totalMoney.setVisibility(View.GONE);
                break;
            case "CANCELED":
                //已撤单
                holder.tvStatus.setText("已撤单");
                holder.tvStatus.setBackgroundColor(Color.TRANSPARENT);
                holder.tvStatus.setTextColor(Color.parseColor("#959595"));
                holder.totalMoney.setVisibility(View.GONE);
                break;
            case "WAIT":
                //未出票
                holder.tvStatus.setText("未出票");
                holder.tvStatus.setBackgroundColor(Color.TRANSPARENT);
                holder.tvStatus.setTextColor(Color.parseColor("#959595"));
                holder.totalMoney.setVisibility(View.GONE);
                break;
            case "WINNING":
                //中奖
                holder.tvStatus.setText("中奖");
                holder.tvStatus.setBackgroundResource(R.drawable.background_basae_red);
                holder.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                holder.totalMoney.setVisibility(View.VISIBLE);
                break;
            case "AWARDED":
                //已派奖
                holder.tvStatus.setText("已派奖");
                holder.tvStatus.setBackgroundResource(R.drawable.background_basae_red);
                holder.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                holder.totalMoney.setVisibility(View.VISIBLE);
                break;
            // Unrecognised statuses get the red badge but keep the prize amount hidden.
            default:
                //未知
                holder.tvStatus.setText("未知");
                holder.tvStatus.setBackgroundResource(R.drawable.background_basae_red);
                holder.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                holder.totalMoney.setVisibility(View.GONE);
                break;
        }
        // A new listener is set on every bind, replacing the one left by the row's previous
        // record; it reads the record at the position captured when this bind ran.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               private String bonusStatus;

                                               @Override
                                               public void onClick(View v) {
                                                   // WAIT and CANCELED records only get a toast; every
                                                   // other status, unknown ones included, opens the
                                                   // detail screen.
                                                   if (!("WAIT".equals(records.get(position).status) || "CANCELED".equals(records.get(position).status))) {
                                                       Intent intent = new Intent();
                                                       intent.setClass(context, BettingDetailsActivity.class);
                                                       intent.putExtra("indentId", records.get(position).id);
                                                       intent.putExtra("productId", records.get(position).productId);
                                                       intent.putExtra("planId", records.get(position).planId);
                                                       intent.putExtra("issue", records.get(position).issue);
                                                       intent.putExtra("stage", records.get(position).stage);
                                                       intent.putExtra("masterName", records.get(position).planAuthor);
                                                       // bonusStatus comes from the bonus string: null
                                                       // gives 待开奖, exactly "0.00" gives 未中奖, a positive
                                                       // number gives a null extra, and zero written
                                                       // another way, such as "0", or a negative value
                                                       // gives 未知.
                                                       if (records.get(position).bonus == null) {
                                                           bonusStatus = "待开奖";
                                                       } else if ("0.00".equals(records.get(position).bonus)) {
                                                           bonusStatus = "未中奖";
                                                       } else if (Float.parseFloat(records.get(position).bonus) > 0) {
                                                           bonusStatus = null;
                                                       } else {
                                                           bonusStatus = "未知";
                                                       }
                                                       System.out.println(bonusStatus + "bonusStatus");
                                                       intent.putExtra("bonusStatus", bonusStatus);
                                                       context.startActivity(intent);
                                                   } else {
                                                       Toast.makeText(context, "不能查看未出票或撤单状态的详情", Toast.LENGTH_SHORT).show();
                                                   }
                                               }
                                           }
        );
    }

    /**
     * Appends and notifies the list, so the new rows show.
     */
    public void addRecords(List<BettingRecordResponseModel.DataBean.RecordsBean> recordsBeen) {
        // notifyDataSetChanged rebinds every visible row, not only the new ones.
        records.addAll(recordsBeen);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife injects the row views in the constructor, so they are set before any bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to newViewHolder, which ignores both parent and view type when inflating.
        return newViewHolder(parent, viewType);
    }

}
