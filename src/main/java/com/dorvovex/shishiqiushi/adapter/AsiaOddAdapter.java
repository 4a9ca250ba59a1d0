/*
 * Lists Asian-handicap odds by company, with row 0 a fixed title row and row n bound to
 * oddBean.data entry n-1. getCount adds one for the title, and getBid applies the same minus-one
 * shift so a clicked position maps to that company's bid. Content rows are recycled through a
 * ViewHolder that writes the opening and current odds and colours each current value from its own
 * flag string.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AsiaOddBean;

/**
 * 亚盘
 */
public class AsiaOddAdapter extends BaseAdapter {
    /**
     * Cast from the constructor's Object argument; anything that is not an AsiaOddBean makes the
     * constructor throw ClassCastException.
     */
    private AsiaOddBean oddBean;

    public AsiaOddAdapter(Object oddBean) {
        this.oddBean = (AsiaOddBean) oddBean;
    }

    /**
     * Expects a list position of at least 1, e.g. position 1 returns the first entry's bid;
     * position 0 is the title row and would index -1.
     */
    public String getBid(int position) {
        // 第一行是表头
        return oddBean.data.get(position - 1).bid;
    }

    @Override
    public int getCount() {
        // A null data list still yields one row so the title shows; e.g. 5 companies give 6 rows.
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
            // The title row has no data and is inflated fresh on each call instead of being
            // recycled.
            teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_asia_title, null);
        } else {
            ViewHolder holder;
            if (convertView == null) {
                teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_asia_content, null);
                holder = new ViewHolder(teamView);
                teamView.setTag(holder);
            } else {
                teamView = convertView;
                holder = (ViewHolder) teamView.getTag();
            }

            // The title offset again: position 3 binds data.get(2).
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
        TextView firstHandicapText;
        TextView firstGuestOddText;
        TextView currentHomeOddText;
        TextView currentHandicapText;
        TextView currentGuestOddText;

        public ViewHolder(View convertView) {
            companyText = (TextView) convertView.findViewById(R.id.tv_asia_company);
            firstHomeOddText = (TextView) convertView.findViewById(R.id.tv_asia_firstHomeOdd);
            firstHandicapText = (TextView) convertView.findViewById(R.id.tv_asia_firstHandicap);
            firstGuestOddText = (TextView) convertView.findViewById(R.id.tv_asia_firstGuestOdd);
            currentHomeOddText = (TextView) convertView.findViewById(R.id.tv_asia_currentHomeOdd);
            currentHandicapText = (TextView) convertView.findViewById(R.id.tv_asia_currentHandicap);
            currentGuestOddText = (TextView) convertView.findViewById(R.id.tv_asia_currentGuestOdd);
        }

        public void bind(AsiaOddBean.DataEntity data) {
            companyText.setText(data.companyName);
            firstHomeOddText.setText(data.firstHomeOdd);
            firstHandicapText.setText(data.firstHandicap);
            firstGuestOddText.setText(data.firstGuestOdd);
            currentHomeOddText.setText(data.currentHomeOdd);
            currentHandicapText.setText(data.currentHandicap);
            currentGuestOddText.setText(data.currentGuestOdd);
            // Colours are resolved on every bind. In the three lines below, flag "0" picks white,
            // "1" picks red, and any other value, including null, picks green.
            int white = companyText.getResources().getColor(R.color.pre_text_white);
            int red = companyText.getResources().getColor(R.color.pre_text_red);
            int green = companyText.getResources().getColor(R.color.pre_text_green);
            currentHomeOddText.setTextColor("0".equals(data.currentHomeColorFlg) ? white : "1".equals(data.currentHomeColorFlg) ? red : green);
            currentHandicapText.setTextColor("0".equals(data.currentDrawColorFlg) ? white : "1".equals(data.currentDrawColorFlg) ? red : green);
            currentGuestOddText.setTextColor("0".equals(data.currentGuestColorFlg) ? white : "1".equals(data.currentGuestColorFlg) ? red : green);
        }
    }
}
