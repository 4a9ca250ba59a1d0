/*
 * Lists account transactions in a RecyclerView, one row per detail record, each showing a reason,
 * time, date and signed amount. The constructor keeps the caller's list. It also walks that list,
 * grouping consecutive records by the year-month text of their creation time into GroupMonth
 * objects, and logs how many groups result. Rows are built by createHolder and filled by
 * bindHolder, which are reached through onCreateViewHolder and onBindViewHolder. appendDetails
 * adds a later page to the same list and redraws every row.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.AccountInfoResponseModel;
import com.dorvovex.shishiqiushi.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<AccountInfoResponseModel.DataBean.DetailBean> details;

    public AccountInfoAdapter(Activity activity, List<AccountInfoResponseModel.DataBean.DetailBean> details) {
        this.activity = activity;
        // The list is held by reference, so appendDetails grows the caller's list as well.
        this.details=details;
        List<GroupMonth.MonthBean> monthBeen = null;
        List<GroupMonth> groupMonths=new ArrayList<>();
        groupMonths.clear();
        String currentDate = "*#06#";
        GroupMonth groupMonth=new GroupMonth();
        for (int i = 0; i < details.size(); i++) {
            GroupMonth.MonthBean monthBean = new GroupMonth.MonthBean(details.get(i).amount,details.get(i).operation);
            // A record joins the current group only when its year-month text equals the previous
            // group's, so records of one month share a group only if they are adjacent. For
            // example, months A, A, B, A give three groups.
            if (currentDate.equals(DateUtils.formatAsChineseYearMonth(details.get(i).createTime))) {
                monthBeen.add(monthBean);
            } else {
                groupMonth=new GroupMonth();
                currentDate = DateUtils.formatAsChineseYearMonth(details.get(i).createTime);
                groupMonth.date = currentDate;
                monthBeen = new ArrayList<>();
                monthBeen.clear();
                monthBeen.add(monthBean);
                groupMonths.add(groupMonth);
            }
            // Reassigned on every record, but within a group it is the same list object, so the
            // group ends up holding all of its records.
            groupMonth.beans = monthBeen;
        }
        Log.i("TAGS",groupMonths.size()+"");
    }


    @Override
    public int getItemCount() {
        // Counts raw records rather than month groups, so each record is one row.
        return details.size();
    }



    public ViewHolder createHolder(ViewGroup parent, int viewType) {

        // With a null parent, the layout_width and layout_height of the row's root in XML are not
        // applied.
        View inflate = View.inflate(activity, R.layout.accountinfoadapter, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        String reason;
        String picker;
        // Maps the operation code to a label and a sign. The amount string is parsed as a float
        // and divided by 100, so "1250" becomes "+12.5" for RECHARGE and "-12.5" for BETTING.
        // Codes not listed fall to default and are shown as positive. A non-numeric amount makes
        // parseFloat throw NumberFormatException.
        switch (details.get(position).operation) {
            case "RECHARGE":
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason = "充值";
                break;
            case "BETTING":
                picker="-"+Float.parseFloat(details.get(position).amount)/100;
                reason = "投注";
                break;
            case "BONUS":
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason = "奖金";
                break;
            case "WITHDRAW":
                picker="-"+Float.parseFloat(details.get(position).amount)/100;
                reason = "提现";
                break;
            case "WITHDRAW_FAIL":
                // String concatenation renders a null remark as the word null.
                reason="提现失败"+"   "+details.get(position).remark;
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                break;
            case "WITHDRAW_RESET":
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason="提现失败"+"   "+details.get(position).remark;
                break;
            case "SHOP_DISTRIBUTION_ACCEPT":
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason="派单"+"   ";
                break;
            case "USER_DISTRIBUTION_ACCEPT":
                picker="-"+Float.parseFloat(details.get(position).amount)/100;
                reason="投注"+"   ";
                break;
            case "SHOP_DISTRIBUTION_AWARDED":
                picker="-"+Float.parseFloat(details.get(position).amount)/100;
                reason="派奖"+"   ";
                break;
            case "USER_DISTRIBUTION_AWARDED":
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason="中奖"+"   ";
                break;
            case  "REBATE":
                reason="优惠折扣"+"   "+details.get(position).remark;
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                break;
            case "ADMIN_RECHARGE":
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason="充值"+"   ";
                break;
            case "ONLY_RECHARGE":
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason="充值"+"   ";
                break;
            default:
                picker="+"+Float.parseFloat(details.get(position).amount)/100;
                reason = "未知";
                break;
        }

        //月日时分
        holder.reasonText.setText(reason);
        holder.timeText.setText(DateUtils.formatAsTime(details.get(position).createTime));
        holder.dateText.setText(DateUtils.formatAsMonthDay(details.get(position).createTime));
        holder.moneyText.setText(picker);
        // The colour follows the sign prefix chosen in the switch: red for a leading + and green
        // for a leading -.
        if (picker.startsWith("+"))
            holder.moneyText.setTextColor(Color.parseColor("#ed5b4f"));
        else if (picker.startsWith("-"))
            holder.moneyText.setTextColor(Color.parseColor("#22c064"));
        else
            holder.moneyText.setTextColor(Color.parseColor("#898989"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * Adds to the held list, which is the same object given to the constructor, and redraws all
     * rows rather than only the new ones.
     */
    public void appendDetails(List<AccountInfoResponseModel.DataBean.DetailBean> details) {
        this.details.addAll(details);
        notifyDataSetChanged();
    }


    /**
     * Caches the four text views of a row so that binding does not search the view tree each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView reasonText;
        private final TextView timeText;
        private final TextView dateText;
        private final TextView moneyText;


        public ViewHolder(View item) {
            super(item);
            reasonText = (TextView) item.findViewById(R.id.tv_reason);
            timeText = (TextView) item.findViewById(R.id.tv_time);
            dateText = (TextView) item.findViewById(R.id.tv_date);
            moneyText = (TextView) item.findViewById(R.id.tv_money);
        }
    }
    /**
     * One month's bucket: its formatted year-month label, plus the amount and operation of each
     * record in it.
     */
    public static class GroupMonth {
        public String date;
        public List<MonthBean> beans;

        public static class MonthBean {
            public String amount;
            public String operation;

            public MonthBean(String amount, String operation) {
                this.amount = amount;
                this.operation = operation;
            }
        }


    }

}
