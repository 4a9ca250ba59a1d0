/*
 * Splits one list of matches into three league sublists once, in the constructor, and serves them
 * as four ViewPager pages. Page 0 shows every match, and pages 1 to 3 show the entries whose
 * league is "中超", "英超" and "德甲". Each page is a newly inflated ListView backed by a
 * KanbanListAdapter over that page's list. Tapping a row sends the handler a Message with what 8
 * and the tapped entry. instantiateItem adds each page view to the container and returns it as the
 * page key, and destroyItem removes that same view.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.KanbanBean;

import java.util.ArrayList;
import java.util.List;

public class KanbanPagerAdapter extends PagerAdapter {
    private Context context;
    private Handler handler;
    private List<KanbanBean.DataEntity> allMatches;
    private String[] tabTitles;
    private List<KanbanBean.DataEntity> zhongchaoMatches;
    private List<KanbanBean.DataEntity> yingchaoMatches;
    private List<KanbanBean.DataEntity> dejiaMatches;

    public KanbanPagerAdapter(Context context, Handler handler, List<KanbanBean.DataEntity> allMatches, String[] tabTitles) {
        this.context = context;
        this.handler = handler;
        this.allMatches = allMatches;
        this.tabTitles = tabTitles;
        zhongchaoMatches = new ArrayList<>();
        yingchaoMatches = new ArrayList<>();
        dejiaMatches = new ArrayList<>();
        // A league that equals none of the three strings leaves the match only on page 0; this
        // includes null, since equals is called on the literal. The sublists are filled only here,
        // so they are not rebuilt if the passed list changes later.
        for (int i = 0; i < allMatches.size(); i++) {
            if ("中超".equals(allMatches.get(i).league)) {
                zhongchaoMatches.add(allMatches.get(i));
            }
            if ("英超".equals(allMatches.get(i).league)) {
                yingchaoMatches.add(allMatches.get(i));
            }
            if ("德甲".equals(allMatches.get(i).league)) {
                dejiaMatches.add(allMatches.get(i));
            }
        }
        System.out.println("list_all:" + allMatches.size() + " list_zhongchao:" + zhongchaoMatches.size() + " list_yingchao:" + yingchaoMatches.size() + " list_dejia:" + dejiaMatches.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works by identity because instantiateItem returns the page View itself as its key.
        return view == object;
    }

    @Override
    public int getCount() {
        // Must match cases 0 to 3 in instantiateItem; a larger count would reach the default
        // branch and get a null page.
        return 4;
    }

    public View createPageView(final List<KanbanBean.DataEntity> matches) {
        View view = View.inflate(context, R.layout.item_kanban_content, null);
        ListView listView = (ListView) view.findViewById(R.id.kanban_listview);
        KanbanListAdapter mAdapter = new KanbanListAdapter(matches);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Message msg = new Message();
                msg.what = 8;
                // The row position indexes the same list this page's KanbanListAdapter was built
                // from, so position n sends matches.get(n). Handler.sendMessage delivers the
                // message on the handler's own thread.
                msg.obj = matches.get(position);
                handler.sendMessage(msg);
            }
        });
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //当一个页面需要显示在屏幕上的时候，instantiateItem这个方法会被调用，用来获取这个View
        View view = null;
        switch (position) {
            case 0:
                view = createPageView(allMatches);
                container.addView(view);
                break;
            case 1:
                view = createPageView(zhongchaoMatches);
                container.addView(view);
                break;
            case 2:
                view = createPageView(yingchaoMatches);
                container.addView(view);
                break;
            case 3:
                view = createPageView(dejiaMatches);
                container.addView(view);
                break;
            // Only positions 0 to 3 add a view to the container; any other position returns null
            // without adding anything.
            default:
                break;
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //Object是instantiateItem的返回对象
        container.removeView((View) object);
    }
}
