/*
 * Shows one list row per board entry with four text fields, all coloured by the entry's numeric
 * status. getView inflates a row only when no recycled view is supplied, keeps a ViewHolder in the
 * view tag, and binds the entry at the requested position. The entry list is held by reference and
 * must be non-null, since getCount reads its size directly.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.KanbanBean;

import java.util.List;

public class KanbanListAdapter extends BaseAdapter {
    private List<KanbanBean.DataEntity> items;

    public KanbanListAdapter(List<KanbanBean.DataEntity> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(BaseApplication.getInstance(), R.layout.kanban_listview_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(items.get(position));
        return view;
    }

    class ViewHolder {
        TextView codeText, leagueText, strengthText, teamNameText;

        public ViewHolder(View view) {
            codeText = view.findViewById(R.id.kanban_item_code);
            leagueText = view.findViewById(R.id.kanban_item_league);
            strengthText = view.findViewById(R.id.kanban_item_strength);
            teamNameText = view.findViewById(R.id.kanban_item_teamName);
        }

        public void bind(KanbanBean.DataEntity entity) {
            codeText.setText(entity.code);
            leagueText.setText(entity.league);
            strengthText.setText(entity.strength);
            teamNameText.setText(entity.teamName);
            // Status 1 gives red, 2 gives white and 3 gives green. Any other status sets no
            // colour, so a recycled row keeps the colour from the entry it showed before.
            switch (entity.status) {
                case 1:
                    // Colours are looked up through the application's resources on every bind
                    // rather than cached in the holder.
                    codeText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_red));
                    leagueText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_red));
                    strengthText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_red));
                    teamNameText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_red));
                    break;
                case 2:
                    codeText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_white));
                    leagueText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_white));
                    strengthText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_white));
                    teamNameText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_white));
                    break;
                case 3:
                    codeText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_green));
                    leagueText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_green));
                    strengthText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_green));
                    teamNameText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.pre_text_green));
                    break;
            }

        }
    }
}
