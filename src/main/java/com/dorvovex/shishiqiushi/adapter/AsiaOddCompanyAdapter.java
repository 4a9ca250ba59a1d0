/*
 * Supplies the strip of company names above the odds list from a wildcard list of either
 * Asian-handicap or over/under entries. listType decides the element cast: 1 for
 * AsiaOddBean.DataEntity, 2 for SizeBallOddBean.DataEntity, and the two branches otherwise do the
 * same work. selectedPosition marks one row as selected in yellow and all others white.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AsiaOddBean;
import com.dorvovex.shishiqiushi.bean.SizeBallOddBean;

import java.util.List;

/**
 * 亚盘顶部公司List
 */
public class AsiaOddCompanyAdapter extends BaseAdapter {
    /**
     * Must be non-null because getCount calls size() directly, and its elements must match
     * listType or the cast in getView throws ClassCastException.
     */
    private List<?> companyList;
    /**
     * A value other than 1 or 2 matches no case, so getView returns null.
     */
    private int listType;
    /**
     * Starts at 0, so the first company is highlighted until changed; the setter does not call
     * notifyDataSetChanged, so the caller must refresh the list for the highlight to move.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AsiaOddCompanyAdapter(List<?> companyList, int listType) {
        this.companyList = companyList;
        this.listType = listType;
    }

    @Override
    public int getCount() {
        return companyList.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View teamView = null;
        switch (listType) {
            case 1:
                // These rows keep no ViewHolder; the name view is looked up on every call.
                if (convertView == null) {
                    teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_list_company, null);
                } else {
                    teamView = convertView;
                }

                TextView companyTextAsia = (TextView) teamView.findViewById(R.id.tv_company_list);
                Resources resourcesAsia = companyTextAsia.getResources();
                AsiaOddBean.DataEntity dataEntity = (AsiaOddBean.DataEntity) companyList.get(position);
                companyTextAsia.setText(dataEntity.companyName);

                // Selected state and colour are set in both branches so a recycled row loses an
                // earlier highlight.
                if (position == selectedPosition) {
                    companyTextAsia.setSelected(true);
                    companyTextAsia.setTextColor(resourcesAsia.getColor(R.color.text_yellow));
                } else {
                    companyTextAsia.setSelected(false);
                    companyTextAsia.setTextColor(resourcesAsia.getColor(R.color.text_white));
                }

                break;
            case 2:
                if (convertView == null) {
                    teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_list_company, null);
                } else {
                    teamView = convertView;
                }

                TextView companyTextSize = (TextView) teamView.findViewById(R.id.tv_company_list);
                Resources resourcesSize = companyTextSize.getResources();
                SizeBallOddBean.DataEntity sizeDataEntity = (SizeBallOddBean.DataEntity) companyList.get(position);
                companyTextSize.setText(sizeDataEntity.companyName);

                // Same selection rule as the Asian branch, applied to over/under entries.
                if (position == selectedPosition) {
                    companyTextSize.setSelected(true);
                    companyTextSize.setTextColor(resourcesSize.getColor(R.color.text_yellow));
                } else {
                    companyTextSize.setSelected(false);
                    companyTextSize.setTextColor(resourcesSize.getColor(R.color.text_white));
                }

                break;
        }

        return teamView;
    }
}
