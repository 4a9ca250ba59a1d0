/*
 * Home screen that fetches one home-show payload and fills three things from it: an auto-scrolling
 * image banner, a featured-match card and a hot-topic list. onCreateView inflates the layout once,
 * binds the header views, attaches the header to the list adapter and starts the first request;
 * pull-to-refresh repeats the request through onRefresh. Each response goes through bindHomeData,
 * which rebuilds the banner dots, the pages, the topic list and the match card. The timer started
 * in onStart advances the pager. onPageSelected maps the pager position back to an image index and
 * highlights its dot. Taps on the banner, a topic or the match card open other activities with
 * that item's fields.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MatchDetailActivity;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.adapter.HomeFragmentPagerAdapter;
import com.dorvovex.shishiqiushi.adapter.HomeRecyAdapter;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.HomeShowBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.retrofitandrxjava.OnRecyclerViewCallbackClickListener;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.view.ChildViewPager;
import com.dorvovex.shishiqiushi.view.SpacesItemDecorations;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Listens to its own pager to move the indicator dots, to the match card for clicks, and to the
 * swipe layout for pull-to-refresh.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends BasicFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, OnRefreshListener {

    private View rootView;
    /**
     * bannerSubscription holds the running banner timer, and onStart only creates a new one while
     * it is null; homeSubscription holds the latest home request so onDestroyView can cancel it.
     */
    private Subscription bannerSubscription, homeSubscription;
    @BindView(R.id.logo_team1)
    ImageView logo_team1;
    @BindView(R.id.logo_team2)
    ImageView logo_team2;
    @BindView(R.id.tv_team1)
    TextView tv_team1;
    @BindView(R.id.tv_team2)
    TextView tv_team2;
    @BindView(R.id.tv_match_score)
    TextView tv_match_score;
    @BindView(R.id.tv_match_time)
    TextView tv_match_time;
    @BindView(R.id.tv_match_begin)
    TextView tv_match_begin;
    @BindView(R.id.tv_homeGoal)
    TextView tv_homeGoal;
    @BindView(R.id.tv_homeSizeball)
    TextView tv_homeSizeball;
    @BindView(R.id.tv_homeStrength)
    TextView tv_homeStrength;
    @BindView(R.id.tv_guestGoal)
    TextView tv_guestGoal;
    @BindView(R.id.tv_guestSizeball)
    TextView tv_guestSizeball;
    @BindView(R.id.tv_guestStrength)
    TextView tv_guestStrength;
    @BindView(R.id.viewpager)
    ChildViewPager viewpager;
    @BindView(R.id.ll_point_group)
    LinearLayout ll_point_group;
    @BindView(R.id.ll_match)
    LinearLayout ll_match;
    private View pointView;
    private LinearLayout.LayoutParams pointParams;
    private RecyclerView recyclerView;
    private HomeRecyAdapter homeRecyAdapter;
    /**
     * Starts at 1 so onStart creates no banner timer before any images have loaded; bindHomeData
     * sets it to the image count.
     */
    public int pageCount = 1;
    /**
     * Image index of the visible banner page, already reduced modulo the image count by
     * onPageSelected; the single-touch handler reads it.
     */
    public int currentPosition;
    private List<HomeShowBean.DataEntity.ImgListEntity> imageList;
    private List<HomeShowBean.DataEntity.HomeMatchListEntity> homeMatchList;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Cleared after the first pass through onActivityCreated, so only that first pass shows the
     * refresh spinner.
     */
    boolean isFirstLoad = true;

    /**
     * Expects homeMatchList to have at least one entry, since the match card reads entry 0
     * throughout; only that first match is shown.
     */
    private void bindHomeData(HomeShowBean.DataEntity dataEntity) {

        imageList = dataEntity.imgList;
        homeMatchList=dataEntity.homeMatchList;
        pageCount = imageList.size();
        // Clearing the old dots first keeps a refresh from appending a second set next to the
        // first.
        ll_point_group.removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            pointView = new View(activity);
            // Each dot is 10x10 px with a 10 px left gap; all start as point_normal until
            // onPageSelected highlights one.
            pointParams = new LinearLayout.LayoutParams(10, 10);
            pointParams.leftMargin = 10;
            pointView.setLayoutParams(pointParams);
            pointView.setBackgroundResource(R.drawable.point_normal);
            pointView.setEnabled(false);
            ll_point_group.addView(pointView);
        }
        viewpager.setAdapter(new HomeFragmentPagerAdapter(activity, dataEntity.imgList));
        // start far from zero so the banner can loop; positions wrap by modulo
        viewpager.setCurrentItem(10086);
        // The first load lands after onStart, which found no images yet; the timer starts here then.
        if (isResumed()) {
            onStart();
        }
        // Topics are bound before the match card, so the list and its header are set even if a
        // later step on the card throws.
        bindHotTopics(dataEntity.hotTopicList);
        Glide.with(activity).load(dataEntity.homeMatchList.get(0).homeTeamLogo).into(logo_team1);
        Glide.with(activity).load(dataEntity.homeMatchList.get(0).guestTeamLogo).into(logo_team2);
        tv_team1.setText(dataEntity.homeMatchList.get(0).homeTeamName);
        tv_team2.setText(dataEntity.homeMatchList.get(0).guestTeamName);
        tv_match_score.setText(dataEntity.homeMatchList.get(0).homeTeamScore + " - " + dataEntity.homeMatchList.get(0).guestTeamScore);
        String secondStr = "";
        // The round is shown only when it is non-empty and not "0".
        if (!TextUtils.isEmpty(dataEntity.homeMatchList.get(0).round) && !"0".equals(dataEntity.homeMatchList.get(0).round)) {
            secondStr = " 第" + dataEntity.homeMatchList.get(0).round + "轮 ";
        }
        // substring(5, 16) takes characters 5 to 15, so a "yyyy-MM-dd HH:mm:ss" value becomes
        // "MM-dd HH:mm"; a shorter string throws.
        tv_match_time.setText(dataEntity.homeMatchList.get(0).leagueName + secondStr + dataEntity.homeMatchList.get(0).matchDate.substring(5, 16));
        String tiome = "";
        // Maps the first match's numeric status code to a display label; any code not listed
        // leaves the label empty.
        switch (dataEntity.homeMatchList.get(0).status) {
            case "0":
                tiome = "未开始";
                break;
            case "100":
                tiome = "完场";
                break;
            case "6":
                tiome = "上半场";
                break;
            case "7":
                tiome = "下半场";
                break;
            case "31":
                tiome = "半场";
                break;
            case "60":
                tiome = "延期";
                break;
            case "70":
                tiome = "比赛取消";
                break;
            case "90":
                tiome = "弃赛";
                break;
            case "110":
                tiome = "已完赛(加时)";
                break;
            case "120":
                tiome = "已完赛(点球)";
                break;
            case "32":
                tiome = "等待加时赛";
                break;
            case "33":
                tiome = "加时赛中场";
                break;
            case "34":
                tiome = "等待点球决胜";
                break;
            case "40":
                tiome = "加时";
                break;
            case "41":
                tiome = "加时第一节";
                break;
            case "42":
                tiome = "加时第二节";
                break;
            case "50":
                tiome = "点球";
                break;
            case "61":
                tiome = "推迟开赛";
                break;
            case "80":
                tiome = "中断";
                break;
            default:
                tiome = "";
        }
        tv_match_begin.setText(tiome);
        // Values that start with a dot get a leading zero, so ".5" shows as "0.5"; the guest side
        // below does the same.
        tv_homeGoal.setText(dataEntity.homeMatchList.get(0).homeGoal.startsWith(".") ? "0"+dataEntity.homeMatchList.get(0).homeGoal:dataEntity.homeMatchList.get(0).homeGoal);
        tv_homeSizeball.setText(dataEntity.homeMatchList.get(0).homeSizeball);
        tv_homeStrength.setText(dataEntity.homeMatchList.get(0).homeStrength);
        tv_guestGoal.setText(dataEntity.homeMatchList.get(0).guestGoal.startsWith(".")? "0"+dataEntity.homeMatchList.get(0).guestGoal:dataEntity.homeMatchList.get(0).guestGoal);
        tv_guestSizeball.setText(dataEntity.homeMatchList.get(0).guestSizeball);
        tv_guestStrength.setText(dataEntity.homeMatchList.get(0).guestStrength);

    }

    /**
     * The list gets its adapter (and so the header) either way. A null or empty list leaves the
     * previous topics and listener in place. The click listener captures this list, so clicked
     * positions index into it.
     */
    private void bindHotTopics(final List<HomeShowBean.DataEntity.HotTopicListEntity> topics) {
        recyclerView.setAdapter(homeRecyAdapter);
        if (topics == null || topics.isEmpty()) return;
        homeRecyAdapter.replaceTopics(topics);
        homeRecyAdapter.setClickListener(new OnRecyclerViewCallbackClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", topics.get(position).topicLink);
                intent.putExtra("title", "实时球市");
                startActivity(intent);
            }
        });
    }


    /**
     * Sends the common headers plus today's date, runs the call on the IO scheduler and delivers
     * on the main thread. The spinner stops on every outcome, and only onNext rebinds the screen.
     */
    private void loadHomeData() {
        ArrayMap<String, String> headParmars = Retrofit_RequestUtils.getCommonHeaders();
        headParmars.put("currentDate", DateUtils.getToday());
        homeSubscription = Retrofit_RequestUtils.getApiService().getHomeShow(headParmars)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeShowBean>() {

                    @Override
                    public void onNext(HomeShowBean homeShowBean) {
                        swipeToLoadLayout.setRefreshing(false);
                        Log.i("HomeFragment", homeShowBean.errcode);
                        bindHomeData(homeShowBean.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        swipeToLoadLayout.setRefreshing(false);
                        Log.i("HomeFragment", "onError");
                    }

                    @Override
                    public void onCompleted() {
                        swipeToLoadLayout.setRefreshing(false);
                        Log.i("HomeFragment", "onCompleted");
                    }
                });
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        // Reduces the large looping pager position to an image index; with 3 images, position
        // 10087 gives 10087 % 3 = 1, the second image and dot.
        i %= imageList.size();
        for (int i2 = 0; i2 < ll_point_group.getChildCount(); i2++) {
            ll_point_group.getChildAt(i2).setBackgroundResource(
                    R.drawable.point_normal);
        }
        // Every dot is reset first, so exactly one dot stays highlighted.
        ll_point_group.getChildAt(i).setBackgroundResource(
                R.drawable.point_enable);
        currentPosition = i;
    }

    @Override
    public void onRefresh() {
        loadHomeData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs the filter once per onActivityCreated; while isFirstLoad is true it shows the
        // spinner and clears the flag, so later calls do nothing.
        Observable.just(swipeToLoadLayout)
                .filter(new Func1<SwipeToLoadLayout, Boolean>() {
                    @Override
                    public Boolean call(SwipeToLoadLayout layout) {
                        return isFirstLoad;
                    }
                })
                .subscribe(new Action1<SwipeToLoadLayout>() {
                    @Override
                    public void call(SwipeToLoadLayout refreshLayout) {
                        refreshLayout.setRefreshing(true);
                        isFirstLoad = false;
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_match:
                Intent intent1;
                if (homeMatchList != null && homeMatchList.size() > 0) {
                    intent1 = new Intent(activity, MatchDetailActivity.class);
                    // Only the matchId is filled in the passed DataEntity, taken from the first
                    // home match; the other extras are fixed values.
                    MatchListBean.DataEntity infos = new MatchListBean().new DataEntity();
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    infos.matchId = homeMatchList.get(0).matchId;
                    intent1.putExtra("matchInfo", infos);
                    intent1.putExtra("from", 2);
                    intent1.putExtra("current_type", 1);
                    startActivity(intent1);
                }
                break;

        }

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached across view recreation. Binding, listeners and the first request
        // run only on the first call, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            Log.i("QWERTYU", "HomeFragment");
            activity.findViewById(R.id.btn_title_return).setVisibility(View.GONE);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new SpacesItemDecorations(PhoneMsgUtils.dpToPixels(activity, 6), true));
            swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);

            // The @BindView fields come from this separately inflated header, not from the root
            // layout. The header then goes into the adapter, which is why viewpager is usable only
            // after the bind.
            View headerViews = inflater.inflate(R.layout.fragment_home_head, container, false);
            ButterKnife.bind(this, headerViews);
            homeRecyAdapter = new HomeRecyAdapter(activity);
            homeRecyAdapter.setHeaderView(headerViews);
            swipeToLoadLayout.setOnRefreshListener(this);
            viewpager.addOnPageChangeListener(this);
            swipeToLoadLayout.setLoadMoreEnabled(false);

            // The tap uses currentPosition, the modulo index set by onPageSelected, to pick the
            // image whose link and share fields are passed on.
            viewpager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                @Override
                public void onSingleTouch() {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", imageList.get(currentPosition).imgHref);
                    intent.putExtra("contentId", imageList.get(currentPosition).contentId);
                    intent.putExtra("contentTitle", imageList.get(currentPosition).contentTitle);
                    intent.putExtra("contentType", imageList.get(currentPosition).contentType);
                    intent.putExtra("desc", imageList.get(currentPosition).desc);
                    intent.putExtra("imgUrl", imageList.get(currentPosition).imgUrl);
                    intent.putExtra("shareUrl", imageList.get(currentPosition).shareUrl);
                    intent.putExtra("shareLogoUrl", imageList.get(currentPosition).shareLogoUrl);
                    intent.putExtra("title", "实时球市");
                    startActivity(intent);
                }
            });
            ll_match.setOnClickListener(this);
            loadHomeData();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            // The cached root must leave its old parent before onCreateView returns it again for a
            // new container.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        // Cancelling the request stops its callbacks from touching this fragment's views after
        // they are gone.
        if (homeSubscription != null) {
            homeSubscription.unsubscribe();
        }
        bannerSubscription = null;
        if (bannerSubscription != null && !bannerSubscription.isUnsubscribed()) {
            bannerSubscription.unsubscribe();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the banner ticks, so the pager does not advance while the fragment is not
        // in front.
        if (bannerSubscription != null) {
            bannerSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The pageCount > 1 check means a single image or an empty banner never auto-scrolls.
        if (bannerSubscription == null && pageCount > 1) {
            // First tick after 1 second, then one every 8 seconds, delivered on the main thread so
            // it can move the pager.
            bannerSubscription = Observable.interval(1L, 8L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Moving one page forward fires onPageSelected, which updates the dot
                            // and currentPosition; the modulo there makes the banner loop.
                            int item = viewpager.getCurrentItem() + 1;
                            viewpager.setCurrentItem(item);
                        }
                    });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerSubscription = null;
        if (bannerSubscription != null) {
            bannerSubscription.unsubscribe();
        }
    }
}
