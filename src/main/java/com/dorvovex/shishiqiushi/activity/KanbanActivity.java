/*
 * Shows a tab strip over a ViewPager of team pages, and keeps the highlighted tab, the pager page
 * and the strip's scroll position in step. The team list comes in through the launching Intent,
 * and the pager is built from it in initData. Tab clicks, the left and right arrows and pager
 * swipes all write the shared currentIndex and then call selectTab. A Handler passed to the pager
 * adapter gets what = 8 messages carrying one team entry, and opens TeamPowerActivity for it.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.KanbanPagerAdapter;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.bean.KanbanBean;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;

import java.util.ArrayList;
import java.util.List;

public class KanbanActivity extends BaseActivity {
   /**
    * Holds tabLayout; scrolled to the start or to tabWidth + 20 when the second or the
    * second-to-last tab is reached.
    */
   HorizontalScrollView tabScrollView;
   LinearLayout tabLayout;
   ImageView leftArrow;
   ImageView rightArrow;
   /**
    * Built by initTabs: one TextView per tabNames entry (view id = its index), and one fewer
    * divider, placed between them.
    */
   List<TextView> tabViews;
   List<View> tabDividers;
    ViewPager viewPager;
    String[] tabNames = new String[]{"","","","",""};
    /**
     * Index of the selected tab and page. The arrows, the tab clicks and the page listener all
     * read and write it, so it must stay within 0..tabNames.length - 1.
     */
    int currentIndex = 0;
    /**
     * One tab's width in pixels, set in initTabs; the right-hand scroll offset is built from it.
     */
    int tabWidth = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_kanban);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mToolbar_title.setText("");
    }

    @Override
    protected void initView() {
        // The views are found by hand here; ButterKnife.bind in onCreate binds no annotated fields
        // in this class.
        leftArrow = (ImageView)findViewById(R.id.img_kanban_left);
        rightArrow = (ImageView)findViewById(R.id.img_kanban_right);
        tabLayout = (LinearLayout)findViewById(R.id.sv_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager_kanban);
        tabScrollView = (HorizontalScrollView) findViewById(R.id.scroll_head_tab);
        initTabs();
        // Adds tabs and dividers in turn, so the strip reads tab, divider, tab, and so on. With 5
        // tabs that is 5 TextViews and 4 dividers, and no divider after the last tab.
        for(int i = 0;i<tabViews.size();i++){
            tabLayout.addView(tabViews.get(i));
            if(i<tabViews.size()-1){
                tabLayout.addView(tabDividers.get(i));
            }
        }
        // Runs before initPager sets the adapter, so here it mainly colours the first tab.
        selectTab(currentIndex);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No move past the first tab. Stepping from index 1 to 0 also scrolls the strip
                // back to x = 0.
                if(currentIndex!=0){
                    if(currentIndex==1){
                        tabScrollView.scrollTo(0,200);
                    }
                    currentIndex-=1;
                    selectTab(currentIndex);
                }

            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No move past the last tab. Stepping from the second-to-last to the last tab
                // scrolls the strip to tabWidth + 20.
                if(currentIndex!=(tabNames.length-1)){
                    if(currentIndex==(tabNames.length-2)){
                        tabScrollView.scrollTo(tabWidth+20,200);
                    }
                    currentIndex+=1;
                    selectTab(currentIndex);
                }
            }
        });

    }

    /**
     * Reuses the lists when they already exist, so calling this again rebuilds the tabs without
     * duplicating them.
     */
    void initTabs(){
        if(tabViews==null){
            tabViews = new ArrayList<TextView>();
        }else{
            tabViews.clear();
        }
        if(tabDividers ==null){
            tabDividers = new ArrayList<View>();
        }else{
            tabDividers.clear();
        }
        int scale = PhoneMsgUtils.getPhoneScale(KanbanActivity.this);
        // Four tabs share the screen width minus 60 units scaled. Example: width 1080 and scale 3
        // give (1080 - 180) / 4 = 225 px per tab, so five tabs (1125 px) overflow and the strip
        // has to scroll.
        int textViewWidth = (getWindowManager().getDefaultDisplay().getWidth()-60*scale)/4;
        tabWidth = textViewWidth;
        int textViewHeight = 40*scale;

        for(int i = 0;i<tabNames.length;i++){
            TextView textView = new TextView(KanbanActivity.this);
            textView.setText(tabNames[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
            textView.setTextColor(getResources().getColor(R.color.text_white));
            System.out.println("textView width=========================="+textViewWidth);
            textView.setWidth(textViewWidth);
            textView.setHeight(textViewHeight);
            textView.setGravity(Gravity.CENTER);
            // The id doubles as the tab index; the click listener below passes view.getId()
            // straight to selectTab and currentIndex.
            textView.setId(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   selectTab(view.getId());
                   currentIndex = view.getId();
                    //选中第二个时滚回开头，选中倒数第二个时滚动到最后；
                    if(currentIndex==1){
                        tabScrollView.scrollTo(0,200);
                    }
                    if(currentIndex == tabNames.length-2){
                        tabScrollView.scrollTo(tabWidth+20,200);
                    }
                }
            });
            tabViews.add(textView);
        }
        // tabNames.length - 1 dividers, one per gap between tabs.
        for(int i = 0;i<tabNames.length-1;i++){
            View view = new View(KanbanActivity.this);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置linearLayoutParams的大小
            linearLayoutParams.width = 1;
            // Divider is 1 px wide and 30 scaled units shorter than a tab. With scale 3 that is
            // 120 - 90 = 30 px, centred.
            linearLayoutParams.height = textViewHeight-30*scale;
            linearLayoutParams.gravity = Gravity.CENTER;

            view.setLayoutParams(linearLayoutParams);
            view.setBackgroundColor(getResources().getColor(R.color.text_white));
            tabDividers.add(view);
        }


    }
    /**
     * Colours the tab at pos yellow and the rest white, and moves the pager to pos. Expects
     * tabViews to hold tabNames.length entries, so initTabs must run first.
     */
    void selectTab(int pos){
        for(int i = 0;i<tabNames.length;i++){
            if(pos==i){
                tabViews.get(i).setTextColor(getResources().getColor(R.color.text_yellow));
                viewPager.setCurrentItem(i);
            }else{
                tabViews.get(i).setTextColor(getResources().getColor(R.color.text_white));
            }
        }
    }
    void initPager() {
        // The adapter gets this activity's handler, so a page can post a what = 8 message to open
        // a team's detail screen.
        KanbanPagerAdapter pagerAdapter = new KanbanPagerAdapter(this,handler, teamList,tabNames);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip and currentIndex in step when the user swipes between pages.
                selectTab(position);
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private KanbanBean kanbanBean;
    private List<KanbanBean.DataEntity> teamList;
    @Override
    protected void initData() {
        // Reads the serialized bean put under "kanban_all"; this assumes the Intent carries it.
        kanbanBean = (KanbanBean) getIntent().getSerializableExtra("kanban_all");
        if(kanbanBean.data!=null && !kanbanBean.data.isEmpty()){
            LogUtils.logError(""+kanbanBean.data.get(0).teamName);
        }
        // teamList stays an empty list when the bean has no data; otherwise it is the bean's own
        // list object, not a copy.
        teamList = new ArrayList<>();
        if(kanbanBean.data!=null){
            teamList = kanbanBean.data;
        }
        // The pager needs teamList, which is set only here (initData runs after initView).
        initPager();

    }
    private  Handler handler = new KanBanHandler();
    /**
     * Runs on the main thread's Looper, since it is created with the activity. Message what 8
     * carries a KanbanBean.DataEntity in obj, which is forwarded under "kanban_item_date".
     */
    private class KanBanHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 8:
                    KanbanBean.DataEntity data = (KanbanBean.DataEntity) msg.obj;
                    Intent intent = new Intent(KanbanActivity.this, TeamPowerActivity.class);
                    intent.putExtra("kanban_item_date",data);
                    startActivity(intent);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
