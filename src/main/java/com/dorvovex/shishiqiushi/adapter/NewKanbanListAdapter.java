/*
 * Adapts a list of NewKanbanBean.DataEntity to rows showing rank, league label, strength and team
 * name. It extends BasicAdapter, which is given the same context and list. getView reads this
 * class's own data field and reuses recycled row views through a ViewHolder kept in the view's
 * tag.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.bean.NewKanbanBean;

import java.util.List;

public class NewKanbanListAdapter extends BasicAdapter {
    public Context context6;
    /**
     * The list that rows are bound from, indexed by getView's position.
     */
    private List<NewKanbanBean.DataEntity> data;

    public NewKanbanListAdapter(Context context, List<NewKanbanBean.DataEntity> data) {
        super(context, data);
        this.context6 = context;
        this.data = data;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null) {
            view = View.inflate(BaseApplication.getInstance(), R.layout.kanban_new_listview_item, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        holder.bind(data.get(i));
        return view;
    }

    class ViewHolder{
        TextView codeView;
        TextView leagueView;
        TextView strengthView;
        TextView teamNameView;
        public ViewHolder(View view) {
            codeView = (TextView) view.findViewById(R.id.kanban_item_code);
            leagueView = (TextView) view.findViewById(R.id.kanban_item_league);
            strengthView = (TextView) view.findViewById(R.id.kanban_item_strength);
            teamNameView = (TextView) view.findViewById(R.id.kanban_item_teamName);
        }

        public void bind(NewKanbanBean.DataEntity info){
            // Appending "" turns rank into a String, so setText shows it as text.
            codeView.setText(info.rank + "");
            // League codes 1, 14 and 18 map to "中超", "英超" and "德甲"; any other code leaves
            // leagueView's text unchanged.
            if(info.league==1) leagueView.setText("中超");
            if(info.league==14) leagueView.setText("英超");
            if(info.league==18) leagueView.setText("德甲");
            strengthView.setText(info.strength);
            teamNameView.setText(info.teamName);
        }
    }
}
