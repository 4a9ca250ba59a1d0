/*
 * Lays out a two-sided timeline of events, placing each entry on the home side or the other side
 * with an icon chosen by its action code. getView reuses recycled rows through a ViewHolder stored
 * in the view tag and calls bind for the entry at each position. Rows are recycled, so bind fills
 * one side and blanks the text and icon of the opposite side every time. Otherwise a row would
 * show leftovers from an entry previously bound to it. A null event list is reported as zero rows.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.MatchEventBean;

import java.util.List;

public class EventAdapter extends BaseAdapter {
    private List<MatchEventBean.DataEntity> events;

    public EventAdapter(List<MatchEventBean.DataEntity> events) {
        this.events = events;
    }


    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_event, null);
            viewHolder = new ViewHolder(view);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(events.get(i));
        return view;
    }

    /**
     * Each holder loads its own set of the seven icon drawables when it is constructed.
     */
    class ViewHolder {

        TextView homeTimeText, guessTimeText, homeDescText, guessDescText;
        Drawable goalIcon, ownGoalIcon, penaltyIcon, yellowCardIcon, redCardIcon, assistIcon, playIcon;

        public ViewHolder(View view) {
            homeTimeText = view.findViewById(R.id.tv_event_home_time);
            guessTimeText = view.findViewById(R.id.tv_event_guess_time);
            homeDescText = view.findViewById(R.id.tv_event_home);
            guessDescText = view.findViewById(R.id.tv_event_guess);
            // The fields are per-holder, so they are still null in a fresh holder and this block
            // runs for every new holder.
            if (goalIcon == null) {
                goalIcon = homeTimeText.getResources().getDrawable(R.drawable.goal);
                ownGoalIcon = homeTimeText.getResources().getDrawable(R.drawable.own_goal);
                penaltyIcon = homeTimeText.getResources().getDrawable(R.drawable.penalty);
                yellowCardIcon = homeTimeText.getResources().getDrawable(R.drawable.yellow_card);
                redCardIcon = homeTimeText.getResources().getDrawable(R.drawable.red_card);
                assistIcon = homeTimeText.getResources().getDrawable(R.drawable.ass_goal);
                playIcon = homeTimeText.getResources().getDrawable(R.drawable.img_timeline_play);
            }
        }

        public void bind(MatchEventBean.DataEntity entity) {
            // teamType must be non-null. Only "1" goes to the home side, and any other value goes
            // to the other side.
            if (entity.teamType.equals("1")) {
                // A time of "45" is shown as "45'" followed by two spaces, leaving room before the
                // description.
                homeTimeText.setText(entity.time + "'  ");
                // Codes "0" and "4" share the goal icon. Codes "1" to "3" and "5" to "7" each have
                // their own icon, and any other code clears the icon.
                if ("0".equals(entity.actionType) || "4".equals(entity.actionType)) {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(goalIcon, null, null, null);
                } else if ("1".equals(entity.actionType)) {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(assistIcon, null, null, null);
                } else if ("2".equals(entity.actionType)) {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(penaltyIcon, null, null, null);
                } else if ("3".equals(entity.actionType)) {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(ownGoalIcon, null, null, null);
                } else if ("5".equalsIgnoreCase(entity.actionType)) {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(yellowCardIcon, null, null, null);
                } else if ("6".equalsIgnoreCase(entity.actionType)) {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(redCardIcon, null, null, null);
                } else if ("7".equalsIgnoreCase(entity.actionType)) {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(playIcon, null, null, null);
                } else {
                    homeTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                homeDescText.setText(entity.desc);
                // Clearing the other side's time, icon and description keeps a recycled row from
                // showing a previous entry there.
                guessTimeText.setText("");
                guessTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                guessDescText.setText("");
            } else {
                // Mirror of the home branch: the home side is blanked and the entry is written to
                // the other side with the same code-to-icon mapping.
                homeTimeText.setText("");
                homeTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                homeDescText.setText("");
                guessTimeText.setText(entity.time + "'  ");
                guessDescText.setText(entity.desc);
                if ("0".equals(entity.actionType) || "4".equals(entity.actionType)) {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(goalIcon, null, null, null);
                } else if ("1".equals(entity.actionType)) {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(assistIcon, null, null, null);
                } else if ("2".equals(entity.actionType)) {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(penaltyIcon, null, null, null);
                } else if ("3".equals(entity.actionType)) {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(ownGoalIcon, null, null, null);
                } else if ("5".equalsIgnoreCase(entity.actionType)) {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(yellowCardIcon, null, null, null);
                } else if ("6".equalsIgnoreCase(entity.actionType)) {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(redCardIcon, null, null, null);
                } else if ("7".equalsIgnoreCase(entity.actionType)) {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(playIcon, null, null, null);
                } else {
                    guessTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

            }
        }
    }

}
