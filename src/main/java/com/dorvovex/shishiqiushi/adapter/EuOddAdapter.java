/*
 * Lists European odds by company, with row 0 a fixed title row and row n bound to oddBean.data
 * entry n-1. getCount adds one for the title, and getBid and getCompanyName apply the same
 * minus-one shift to map a clicked position back to its company. Content rows are recycled through
 * a ViewHolder that fills opening and current home, draw and guest odds and colours the current
 * ones from their flags.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.EuroOddBean;

/**
 * 欧赔
 */
public class EuOddAdapter extends BaseAdapter {
    /**
     * Cast from the constructor's Object argument; anything that is not a EuroOddBean makes the
     * constructor throw ClassCastException.
     */
    private EuroOddBean oddBean;

    public EuOddAdapter(Object bean) {
        this.oddBean = (EuroOddBean) bean;
    }

    /**
     * Expects a position of at least 1, e.g. position 1 returns the first entry's bid; position 0
     * would index -1.
     */
    public String getBid(int position) {
        // 第一行是表头
        return oddBean.data.get(position - 1).bid;
    }

    /**
     * Same shift as getBid: position 2 returns data.get(1).companyName.
     */
    public String getCompanyName(int position) {
        // 第一行是表头
        return oddBean.data.get(position - 1).companyName;
    }

    @Override
    public int getCount() {
        // A null data list still gives one row so the title shows; e.g. 8 companies give 9 rows.
        return (oddBean.data == null) ? 1 : oddBean.data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View teamView;

        if (getItemViewType(position) == 0) {
            // The title row is inflated fresh on every call and never recycled.
            teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_eu_title, null);
        } else {
            ViewHolder holder;
            if (convertView == null) {
                teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_eu_content, null);
                holder = new ViewHolder(teamView);
                teamView.setTag(holder);
            } else {
                teamView = convertView;
                holder = (ViewHolder) teamView.getTag();
            }

            // Position 4 binds data.get(3).
            holder.bind(oddBean.data.get(position - 1));
        }

        return teamView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    class ViewHolder {
        TextView companyText;
        TextView firstHomeOddText;
        TextView firstDrawOddText;
        TextView firstGuestOddText;
        TextView currentHomeOddText;
        TextView currentDrawOddText;
        TextView currentGuestOddText;

        public ViewHolder(View convertView) {
            // The content layout uses view ids named like the Asian-handicap ones; the draw odds
            // go into the tv_asia_*Handicap views.
            companyText = (TextView) convertView.findViewById(R.id.tv_asia_company);
            firstHomeOddText = (TextView) convertView.findViewById(R.id.tv_asia_firstHomeOdd);
            firstDrawOddText = (TextView) convertView.findViewById(R.id.tv_asia_firstHandicap);
            firstGuestOddText = (TextView) convertView.findViewById(R.id.tv_asia_firstGuestOdd);
            currentHomeOddText = (TextView) convertView.findViewById(R.id.tv_asia_currentHomeOdd);
            currentDrawOddText = (TextView) convertView.findViewById(R.id.tv_asia_currentHandicap);
            currentGuestOddText = (TextView) convertView.findViewById(R.id.tv_asia_currentGuestOdd);
        }

        public void bind(EuroOddBean.DataEntity data) {
            companyText.setText(data.companyName);
            firstHomeOddText.setText(data.firstHomeOdd);
            firstDrawOddText.setText(data.firstDrawOdd);
            firstGuestOddText.setText(data.firstGuestOdd);
            currentHomeOddText.setText(data.currentHomeOdd);
            currentDrawOddText.setText(data.currentDrawOdd);
            currentGuestOddText.setText(data.currentGuestOdd);
            // Colours are resolved on every bind. Flag "0" picks white, "1" picks red, and any
            // other value, including null, picks green.
            int white = companyText.getResources().getColor(R.color.pre_text_white);
            int red = companyText.getResources().getColor(R.color.pre_text_red);
            int green = companyText.getResources().getColor(R.color.pre_text_green);
            currentHomeOddText.setTextColor("0".equals(data.currentHomeColorFlg) ? white : "1".equals(data.currentHomeColorFlg) ? red : green);
            currentDrawOddText.setTextColor("0".equals(data.currentDrawColorFlg) ? white : "1".equals(data.currentDrawColorFlg) ? red : green);
            currentGuestOddText.setTextColor("0".equals(data.currentGuestColorFlg) ? white : "1".equals(data.currentGuestColorFlg) ? red : green);
        }
    }
}
