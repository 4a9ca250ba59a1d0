/*
 * Lists the scoring rules of a race, reusing rows through a ViewHolder kept as each row's tag.
 * Each row shows the rule's description and a signed points value. Both texts are drawn black when
 * the rule is enabled and grey when it is not.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.lineup.RacingRulesBean;

import java.util.List;

/**
 * ListView adapter for the scoring rules of a race: what a player does and the points it earns;
 * rules the race's package leaves out are greyed. A null list gives zero rows.
 */
public class RacingRulesAdapter extends BaseAdapter {

    private List<RacingRulesBean.DataEntity> data;

    public RacingRulesAdapter(List<RacingRulesBean.DataEntity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for a fresh row. With a null parent, the layout_ attributes on the
            // row's root are not applied.
            convertView = View.inflate(BaseApplication.getContext(), R.layout.item_racing_rules, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(data.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView descText;
        TextView valueText;

        public ViewHolder(View rootView) {
            descText = (TextView) rootView.findViewById(R.id.tv_racing_rule_desc);
            valueText = (TextView) rootView.findViewById(R.id.tv_racing_rule_value);
        }

        public void bind(RacingRulesBean.DataEntity rule) {
            descText.setText(rule.desc);
            // A positive value gets an explicit leading plus. Zero and negative values use their
            // plain string form, the minus coming from the number itself.
            valueText.setText(rule.value > 0 ? "+" + rule.value : "" + rule.value);
            // Both texts are coloured on every bind, because a recycled row may still carry the
            // previous rule's colour.
            int color = rule.enabled ? Color.BLACK : Color.GRAY;
            descText.setTextColor(color);
            valueText.setTextColor(color);
        }
    }
}
