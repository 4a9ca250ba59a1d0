/*
 * Shows over/under odds per company, with a fixed title row at position 0 followed by one content
 * row per data entry. getCount adds one for the title, and getView, like getBid, reads entry i - 1
 * for position i. The two view types keep title and content views apart, so a recycled content
 * view always carries a ViewHolder tag. bind writes the opening and current odds and colours each
 * current value by its change flag.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.SizeBallOddBean;

/**
 * 大小球赔率Adapter，第一行为标题
 */
public class SizeBallOddAdapter extends BaseAdapter {

    private SizeBallOddBean oddBean;

    /**
     * The argument is cast straight to SizeBallOddBean, so any other type throws
     * ClassCastException here.
     */
    public SizeBallOddAdapter(Object bean) {
        oddBean = (SizeBallOddBean) bean;
    }

    @Override
    public int getCount() {
        // With 3 entries the list has 4 rows; with null data only the title row is counted.
        return oddBean.data == null ? 1 : oddBean.data.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Two view types give the list separate recycle pools, so a content row is never handed a
     * title view to reuse.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the title; every later position is content.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            // The title row is inflated on each call and convertView is ignored; it holds no data
            // to bind.
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_asia_title, null);
        } else {
            if (view == null) {
                view = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_asia_content, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The title takes position 0, so position 1 shows entry 0 and position 4 shows entry
            // 3.
            viewHolder.bind(oddBean.data.get(i - 1));
        }
        return view;
    }

    /**
     * Takes a list position as passed to getView, so position 3 returns the bid of entry 2.
     */
    public String getBid(int i){
        return oddBean.data.get(i - 1).bid;
    }
    class ViewHolder {
        //公司名
        private TextView companyText;
        //初盘大球赔率
        private TextView firstOverOddText;
        //初盘盘口
        private TextView firstHandicapText;
        //初盘小球赔率
        private TextView firstUnderOddText;
        //即时大球赔率
        private TextView currentOverOddText;
        //即时盘口
        private TextView currentHandicapText;
        //即时小球赔率
        private TextView currentUnderOddText;

        public ViewHolder(View view) {
            companyText = (TextView) view.findViewById(R.id.tv_asia_company);
            // The content layout uses the Asian-odds ids: over odds go into the home views and
            // under odds into the guest views.
            firstOverOddText = (TextView) view.findViewById(R.id.tv_asia_firstHomeOdd);
            firstHandicapText = (TextView) view.findViewById(R.id.tv_asia_firstHandicap);
            firstUnderOddText = (TextView) view.findViewById(R.id.tv_asia_firstGuestOdd);
            currentOverOddText = (TextView) view.findViewById(R.id.tv_asia_currentHomeOdd);
            currentHandicapText = (TextView) view.findViewById(R.id.tv_asia_currentHandicap);
            currentUnderOddText = (TextView) view.findViewById(R.id.tv_asia_currentGuestOdd);
        }

        public void bind(SizeBallOddBean.DataEntity entity) {
            companyText.setText(entity.companyName);
            firstOverOddText.setText(entity.firstOverOdd);
            firstHandicapText.setText(entity.firstHandicap);
            firstUnderOddText.setText(entity.firstUnderOdd);
            currentOverOddText.setText(entity.currentOverOdd);
            currentHandicapText.setText(entity.currentHandicap);
            currentUnderOddText.setText(entity.currentUnderOdd);

            // 变化标识: "0" 不变, "1" 红色, 其他 绿色
            int textColor = companyText.getResources().getColor(R.color.pre_text_white);
            int textColorRed = companyText.getResources().getColor(R.color.pre_text_red);
            int textColorGreen = companyText.getResources().getColor(R.color.pre_text_green);
            // equals is called on the literal, so a null flag is safe and falls to green, as does
            // any value other than "0" or "1", such as "2".
            currentOverOddText.setTextColor("0".equals(entity.currentOverColorFlg) ? textColor : "1".equals(entity.currentOverColorFlg) ? textColorRed :  textColorGreen);
            currentHandicapText.setTextColor("0".equals(entity.currentHandicapColorFlg) ? textColor : "1".equals(entity.currentHandicapColorFlg) ? textColorRed : textColorGreen);
            currentUnderOddText.setTextColor("0".equals(entity.currentUnderColorFlg) ? textColor : "1".equals(entity.currentUnderColorFlg) ? textColorRed : textColorGreen);
        }
    }
}
