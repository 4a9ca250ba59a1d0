/*
 * Shows a home screen with a looping banner of videos, three status panels for upcoming, running
 * and past matches, and an expandable list of leagues and their rounds. Each onResume calls
 * loadData, which fetches the data on an IO thread and hands it to bindData on the main thread.
 * bindData fills the shared data field and installs the pager and list adapters. Click handlers
 * and the timer all read that field, so they depend on the first response having arrived. A timer
 * scrolls the banner while the fragment is resumed, and onPause or onDestroyView cancels it.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.activity.lineup.LeagueMatch_Activity;
import com.dorvovex.shishiqiushi.activity.lineup.LineupMaster_MidView;
import com.dorvovex.shishiqiushi.activity.lineup.MyMatchesActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.lineup.LineupMasterResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.ChildViewPager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 阵容大师
 */
@SuppressLint("ValidFragment")
public class LineupMaster_Fragment extends BasicFragment implements ViewPager.OnPageChangeListener, ExpandableListView.OnChildClickListener {

    /**
     * Cached inflated layout; once set, later onCreateView calls return it instead of inflating
     * again.
     */
    private View rootView;
    /**
     * The three panel fields are bound from the list header layout in initView, not from rootView.
     */
    @BindView(R.id.lmv_first)
    LineupMaster_MidView lmv_first;
    @BindView(R.id.lmv_second)
    LineupMaster_MidView lmv_second;
    @BindView(R.id.lmv_third)
    LineupMaster_MidView lmv_third;

    /**
     * Banner pager; its adapter is only set in bindData, so it is empty until data arrives.
     */
    ChildViewPager viewPager;
    private ExpandableListView listView;
    /**
     * Handle to the auto-scroll timer started in onResume; it is cancelled in onPause and
     * onDestroyView.
     */
    private Subscription refreshSubscription;
    /**
     * Index into data.vedioList of the banner page on screen, reduced modulo the list size in
     * onPageSelected.
     */
    public int currentPage;
    private ImageView pagerImage;
    /**
     * Holds the number of banner videos; it stays 1 until bindData runs, and onResume reads it to
     * decide whether to start auto-scrolling.
     */
    public int pageCount = 1;  //广告条数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and initView run only the first time, so listeners and the header view are not
        // attached twice when the view is recreated.
        if (rootView == null) {
            rootView = View.inflate(inflater.getContext(), R.layout.activity_lineup_master, null);
            Log.i("QWERTYU", "LineupMaster_Fragment");
            initView(rootView);
        }
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lineup_master;
    }

    protected void initView(View rootView) {
        View headerView = View.inflate(context, R.layout.lineupmaster_headview, null);
        // The three panels live in the header layout, so ButterKnife must bind against headerView
        // before setStatus is called on them.
        ButterKnife.bind(this, headerView);

        viewPager = (ChildViewPager) rootView.findViewById(R.id.view_pager);
        lmv_first.setStatus("即将比赛");
        lmv_second.setStatus("正在进行");
        lmv_third.setStatus("历史竞赛");
        viewPager.addOnPageChangeListener(this);
        listView = (ExpandableListView) rootView.findViewById(R.id.list);
        // The header is added here, before bindData later sets the list adapter.
        listView.addHeaderView(headerView);
        // A single tap on the banner opens the video at currentPage; this reads data, so it
        // depends on a response having been bound.
        viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch() {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", data.vedioList.get(currentPage).videoUrl);
                intent.putExtra("imgUrl",data.vedioList.get(currentPage).videoUrl);
                intent.putExtra("title", "实时球市");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
    }

    protected void loadData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The request carries the stored userId, which may be empty when no user is logged in.
        map.put("userId", SharedPreferencesUtils.get(context, "userId"));
        Retrofit_RequestUtils.getInstance().requestLineupsHomeShow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                    bindData((LineupMasterResponseModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("LineupMaster_Fragment", "requestLineupsHomeShow failed", e);
                    }

                    @Override
                    public void onCompleted() {
					}
                });
    }

    LineupMasterResponseModel.DataBean data;

    private void bindData(LineupMasterResponseModel model) {
        // Keeps the response so click handlers can read race counts and league entries later.
        data = model.data;
        viewPager.setAdapter(new MyPagerAdapter(this, data.vedioList));
        pageCount = data.vedioList.size();
        // Starts the looping pager far from position 0 so the user can also swipe backwards; the
        // first video shown is 10086 modulo the list size, e.g. 0 for three videos and 2 for four.
        viewPager.setCurrentItem(10086);
        lmv_first.setNumnber(model.data.startRace);
        lmv_second.setNumnber(model.data.runningRace);
        lmv_third.setNumnber(model.data.historyRace);
        // A new adapter is created on every load, replacing the previous list contents.
        listView.setAdapter(new ExpandableListAdapter(context, model.data.leagueList));
        listView.setOnChildClickListener(this);
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.lmv_first, R.id.lmv_second, R.id.lmv_third})
    public void onClick(View view) {
        // The intent is built up front, but it is only started when a userId is stored and data
        // has loaded.
        Intent intent = new Intent(context, MyMatchesActivity.class);
        intent.putExtra("userId", SharedPreferencesUtils.get(context, "userId"));
        if (TextUtils.isEmpty(SharedPreferencesUtils.get(context, "userId"))) {
            // With no stored userId the user is sent to LoginActivity with request code 10086
            // instead of the match list.
            startActivityForResult(new Intent(context, LoginActivity.class), 10086);
        } else if (data != null) {
            switch (view.getId()) {
                case R.id.lmv_first:
                    // The tag value tells MyMatchesActivity which panel was tapped, and the count
                    // goes under a panel-specific key (left, middle or right). A statistics event
                    // is logged after each launch.
                    intent.putExtra("tag", 11111);
                    intent.putExtra("left", data.startRace);
                    startActivity(intent);
                    StatService.onEvent(context, "user_match_1", "eventLabel", 1);
                    break;
                case R.id.lmv_second:
                    intent.putExtra("tag", 22222);
                    intent.putExtra("middle", data.runningRace);
                    startActivity(intent);
                    StatService.onEvent(context, "user_match_2", "eventLabel", 1);
                    break;
                case R.id.lmv_third:
                    intent.putExtra("tag", 33333);
                    intent.putExtra("right", data.historyRace);
                    startActivity(intent);
                    StatService.onEvent(context, "user_match_3", "eventLabel", 1);
                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the virtual pager position back to a real video index, e.g. position 10087 with
        // three videos gives 10087 % 3 = 1.
        currentPage = position % data.vedioList.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Passes all three race counts plus the tapped round's round, its league id and the
        // league's short name and image to LeagueMatch_Activity.
        Intent intent = new Intent(context, LeagueMatch_Activity.class);
        intent.putExtra("left", data.startRace);
        intent.putExtra("middle", data.runningRace);
        intent.putExtra("right", data.historyRace);
        intent.putExtra("round", data.leagueList.get(groupPosition).homeRace.get(childPosition).round);
        intent.putExtra("leagueId", data.leagueList.get(groupPosition).homeRace.get(childPosition).leagueId);
        intent.putExtra("leagueName", data.leagueList.get(groupPosition).leagueSname);
        intent.putExtra("imageurl",data.leagueList.get(groupPosition).imgUrl);
        startActivity(intent);
        // Returning false reports the click as not consumed to the ExpandableListView.
        return false;
    }

    /**
     * Feeds the banner pager with one ImageView per virtual position, each pointing at
     * videos.get(position % size).
     */
    public class MyPagerAdapter extends PagerAdapter {

        public LineupMaster_Fragment fragment;
        List<LineupMasterResponseModel.DataBean.VedioListBean> videos;

        public MyPagerAdapter(LineupMaster_Fragment _fragment, List<LineupMasterResponseModel.DataBean.VedioListBean> _videos) {
            this.fragment = _fragment;
            this.videos = _videos;
        }

        @Override
        public int getCount() {
            // The pager reports Integer.MAX_VALUE pages when there are videos, so every position
            // passed to the methods below is reduced modulo videos.size().
            return videos.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // p is computed once and captured, so the click listener below opens the same video
            // the image shows.
            final int p = position % videos.size();
            // The field is overwritten with the most recently created page, so it does not
            // necessarily refer to the visible page.
            pagerImage = new ImageView(context);
            pagerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            pagerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LineupMaster_Fragment.this.context, WebViewActivity.class);
                    intent.putExtra("url", videos.get(p).videoUrl);
                    intent.putExtra("imgUrl",videos.get(p).videoUrl);
                    intent.putExtra("title", "实时球市");
                    LineupMaster_Fragment.this.startActivity(intent);
                }
            });

            // Glide is tied to the fragment, so image loads follow the fragment's lifecycle.
            Glide.with(fragment)
                    .load(videos.get(p).videoImg)
                    .into(pagerImage);
            container.addView(pagerImage);
            return pagerImage;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int p = position % videos.size();
            // The object removed is the ImageView returned by instantiateItem, which is why
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }
    }

    /**
     * Groups are leagues and children are the entries of each league's homeRace list; ids are
     * plain positions and are declared unstable.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        public Context context;
        public List<LineupMasterResponseModel.DataBean.LeagueListBean> leagueList;

        public ExpandableListAdapter(Context context, List<LineupMasterResponseModel.DataBean.LeagueListBean> leagueList) {
            this.context = context;
            this.leagueList = leagueList;
        }

        @Override
        public int getGroupCount() {
            return leagueList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Reads homeRace.size() directly, so a league must carry a non-null homeRace list.
            return leagueList.get(i).homeRace.size();
        }

        @Override
        public Object getGroup(int i) {
            return leagueList.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return leagueList.get(i).homeRace.get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * View holder cached in the row's tag so recycled group rows skip the findViewById
         * lookups.
         */
        class GroupHolder {
            private TextView integralTotalText, playerTotalText, currentPlayerText, registNumberText;
            private ImageView imageView, expandIcon;
            private TextView titleText;

            public GroupHolder(View view) {
                imageView = (ImageView) view.findViewById(R.id.iv);
                registNumberText = (TextView) view.findViewById(R.id.tv_registnumber);
                titleText = (TextView) view.findViewById(R.id.tv_title);
                currentPlayerText = (TextView) view.findViewById(R.id.tv_currentplayer);
                integralTotalText = (TextView) view.findViewById(R.id.integral_totle);
                playerTotalText = (TextView) view.findViewById(R.id.player_totle);
                expandIcon = (ImageView) view.findViewById(R.id.expandable_view_right_icon);
            }
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            ExpandableListAdapter.GroupHolder holder;
            // Inflates only when the list offers no recycled view; otherwise it reuses the holder
            // stored in the tag.
            if (view == null) {
                view = View.inflate(context, R.layout.lm_expandableview, null);
                holder = new ExpandableListAdapter.GroupHolder(view);
                view.setTag(holder);
            } else {
                holder = (ExpandableListAdapter.GroupHolder) view.getTag();
            }
            // leagueGrade is parsed as an integer, with null read as 0, then integer-divided by
            // 1000, e.g. "12500" gives "总奖金池:12K". A non-numeric string makes parseInt throw.
            holder.integralTotalText.setText("总奖金池:" + Integer.parseInt(leagueList.get(i).leagueGrade == null ? "0" : leagueList.get(i).leagueGrade) / 1000 + "K");
            holder.titleText.setText(leagueList.get(i).leagueSname);
            holder.registNumberText.setText("注册球员:" + leagueList.get(i).playerCount);
            holder.currentPlayerText.setText("当前玩家:" + leagueList.get(i).userCount);
            // raceCount is passed to setText as is.
            holder.playerTotalText.setText(leagueList.get(i).raceCount);

            //glide加载图片
            Glide.with((Activity) LineupMaster_Fragment.this.context)
                    .load(leagueList.get(i).imgUrl)
                    .into(holder.imageView);

            // b is the group's expanded flag and picks the open or closed arrow.
            if (b) {
                holder.expandIcon.setBackgroundResource(R.drawable.modular_open);
            } else {
                holder.expandIcon.setBackgroundResource(R.drawable.modular_close);
            }

            return view;
        }

        /**
         * Holder for child rows, stored in the row's tag just like GroupHolder.
         */
        class ItemHolder {

            private final TextView participantText, roundText, raceCountText;

            public ItemHolder(View view) {
                participantText = (TextView) view.findViewById(R.id.tv1);
                roundText = (TextView) view.findViewById(R.id.tv2);
                raceCountText = (TextView) view.findViewById(R.id.tv3);
            }
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            ExpandableListAdapter.ItemHolder holder;
            if (view == null) {
                view = View.inflate(context, R.layout.item_second, null);
                holder = new ExpandableListAdapter.ItemHolder(view);
                view.setTag(holder);
            } else {
                holder = (ExpandableListAdapter.ItemHolder) view.getTag();
            }
            //填充数据
            if (leagueList.get(i).homeRace != null && !leagueList.get(i).homeRace.isEmpty()) {
                holder.participantText.setText("参与" + leagueList.get(i).homeRace.get(i1).userCount + "人");
                holder.roundText.setText("第" + leagueList.get(i).homeRace.get(i1).round + "轮");
                holder.raceCountText.setText(leagueList.get(i).homeRace.get(i1).raceCount);
            }

            return view;
        }

        /**
         * Every child is selectable, which lets onChildClick receive taps on all rounds.
         */
        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("QWERTYU", "onStart");
        // Data is reloaded on every resume, so returning to the screen refreshes counts and lists.
        loadData();

        //广告条自动轮播
        if (pageCount > 1) {
            // First tick after 1 second, then every 8 seconds, delivered on the main thread so the
            // pager can be moved.
            refreshSubscription = Observable.interval(1L, 8L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {//结果回调
                        @Override
                        public void call(Long aLong) {
                            int i = viewPager.getCurrentItem();
                            // Advancing by one relies on the near-infinite page count, so the
                            // banner wraps without resetting the position.
                            viewPager.setCurrentItem(i + 1);
                            Log.i("TAG", aLong + "");
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while paused; onResume starts a fresh one.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
    }
}
