/*
 * Backs a grid of "X-Y" strings split into two text cells, with one selected cell per list
 * highlighted. The adapter holds up to three lists, and the type field (1, 2 or 3) picks which one
 * getCount and getView read. The constructor and each setListN store a list in its slot and switch
 * type to it. A separate selected index is kept per type, so switching lists restores that list's
 * highlight. Any other type value reports zero items.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;

import java.util.List;

public class JingcaiGridAdapter extends BaseAdapter {

    private List<String> list1, list2, list3;
    /**
     * Each selected index defaults to 0, so the first cell of each list starts highlighted.
     */
    private int type, selectedIndex1 = 0, selectedIndex2 = 0, selectedIndex3 = 0;

    public JingcaiGridAdapter(List<String> list, int type) {
        this.type = type;
        if (type == 1) {
            this.list1 = list;
        }
        if (type == 2) {
            this.list2 = list;
        }
        if (type == 3) {
            this.list3 = list;
        }
    }

    public int getSelectedIndex1() {
        return selectedIndex1;
    }

    /**
     * Only stores the index. The grid shows the new highlight after the views are rebound, for
     * example through notifyDataSetChanged.
     */
    public void setSelectedIndex1(int selectedIndex1) {
        this.selectedIndex1 = selectedIndex1;
    }

    /**
     * The type argument replaces the current one even if it is not 1, so later reads may go to a
     * different list slot.
     */
    public void setList1(List<String> list1, int type) {
        this.list1 = list1;
        this.type = type;
    }

    public int getSelectedIndex2() {
        return selectedIndex2;
    }

    public void setSelectedIndex2(int selectedIndex2) {
        this.selectedIndex2 = selectedIndex2;
    }

    public void setList2(List<String> list2, int type) {
        this.list2 = list2;
        this.type = type;
    }

    public int getSelectedIndex3() {
        return selectedIndex3;
    }

    public void setSelectedIndex3(int selectedIndex3) {
        this.selectedIndex3 = selectedIndex3;
    }

    public void setList3(List<String> list3, int type) {
        this.list3 = list3;
        this.type = type;
    }

    @Override
    public int getCount() {

        if (type == 1) {
            // The list for the active type must be non-null, or this throws.
            return list1.size();
        } else {
            if (type == 2) {
                return list2.size();
            } else {
                if (type == 3) {
                    return list3.size();
                }
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the string at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_jingcai_grid_view, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (type == 1) {
            viewHolder.bind(list1.get(i), i);
        }
        if (type == 2) {
            viewHolder.bind(list2.get(i), i);
        }
        if (type == 3) {
            viewHolder.bind(list3.get(i), i);
        }
        return view;
    }


    class ViewHolder {
        TextView scoreText;
        TextView rateText;

        public ViewHolder(View view) {
            scoreText = (TextView) view.findViewById(R.id.score_item);
            rateText = (TextView) view.findViewById(R.id.score_item_rate);
        }

        public void bind(String value, int i) {
            // Each value needs at least one "-" or values[1] throws. "A-B" shows "A" in the score
            // cell and "B" in the rate cell, and any text after a second "-" is dropped.
            String[] values = value.split("-");
            scoreText.setText(values[0]);
            rateText.setText(values[1]);
            // Only the active type's check runs. The matching index gets the yellow background and
            // every other cell white, which also resets recycled cells.
            if (type == 1) {
                if (selectedIndex1 == i) {
                    scoreText.setBackgroundResource(R.drawable.background_jingcai_yellow);
                    selectedIndex1 = i;
                } else {
                    scoreText.setBackgroundResource(R.drawable.background_jingcai_white);
                }
            }
            if (type == 2) {
                if (selectedIndex2 == i) {
                    scoreText.setBackgroundResource(R.drawable.background_jingcai_yellow);
                    selectedIndex2 = i;
                } else {
                    scoreText.setBackgroundResource(R.drawable.background_jingcai_white);
                }
            }
            if (type == 3) {
                if (selectedIndex3 == i) {
                    scoreText.setBackgroundResource(R.drawable.background_jingcai_yellow);
                    selectedIndex3 = i;
                } else {
                    scoreText.setBackgroundResource(R.drawable.background_jingcai_white);
                }
            }
        }
    }
}
