/*
 * Builds the home screen as one recycler list whose header holds a banner carousel, three plan
 * slots and up to three ranked experts, with paged bonus-result rows beneath. onCreateView
 * inflates everything once and keeps the root; onStart starts banner scrolling and loads the
 * plans, while onResume resets paging to page 1 and reloads banners, experts and the first bonus
 * page. Each request joins the fragment's composite subscription, and its response fills the
 * header or an adapter, with error codes reported through sendErrorInfo. The plan and expert lists
 * kept from the last responses are what the click handlers index into, and currentPage is shared
 * between onLoadMore and the bonus request callbacks.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.documentary.DocumentaryMasterActivity;
import com.dorvovex.shishiqiushi.activity.mime.ExpertHomepageActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.BonusStatisticsResponseModel;
import com.dorvovex.shishiqiushi.bean.ExpertRankResponseModel;
import com.dorvovex.shishiqiushi.bean.HomeImageResponse_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.PlanListHomePagerResponseModel;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex_common.extendedview.MyListView;
import com.dorvovex_common.extendedview.loopviewpager.AutoScrollViewPager;
import com.dorvovex_common.extendedview.loopviewpager.ViewGroupIndicator;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex_common.irecyclerview.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

import rx.Subscriber;

public class MainHomeFragment extends BasicFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private View rootView;

    private AutoScrollViewPager bannerPager;
    private ViewGroupIndicator bannerIndicator;

    private TextView planButton1;
    private TextView planButton2;
    private TextView planButton3;

    private ImageView planImage1;
    private ImageView planImage2;
    private ImageView planImage3;
    private TextView tv_zqh;
    private MyListView mylistview;
    /**
     * Experts from the last successful ranking response; onItemClick indexes it by the clicked row
     * position.
     */
    private List<ExpertRankResponseModel.DataBean.StoreBean> stores;
    private TextView tv_status;
    /**
     * Plans from the last successful plan-list response; onClick reads the entry chosen by rb.
     */
    private List<PlanListHomePagerResponseModel.DataBean.PlanListBean> list12312;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Replaced by a new adapter on each refresh response; onLoadMore reads its count and load-more
     * pages append into it.
     */
    private MainHomeFragmentAdapter bonusListAdapter;
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    /**
     * Page of bonus results last requested. onLoadMore raises it before sending and the failure
     * callbacks lower it back, so after a failed page 3 the next attempt asks for page 3 again.
     */
    public int currentPage = 1;

    /**
     * Requests the first page of six ranked experts. On success the list is shown only when it is
     * non-empty, otherwise the status text replaces it; the adapter displays at most three of the
     * six.
     */
    private void loadExpertRanking() {
        ArrayMap arrayMap = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap.put("pageSize", "6");
        arrayMap.put("currentPage", "1");
        arrayMap.put("categoryId", "0001");
        arrayMap.put("type", "1");
        arrayMap.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getExpertRank(arrayMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<ExpertRankResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final ExpertRankResponseModel expertRankResponseModel) {
                        // Any non-zero error code hides the list, shows the status text, toasts
                        // the server message and reports the request parameters.
                        if ("0".equals(expertRankResponseModel.errcode)) {
                            if (expertRankResponseModel.data.store.size() > 0) {
                                mylistview.setVisibility(View.VISIBLE);
                                tv_status.setVisibility(View.GONE);
                                // Kept so a row click can resolve the expert id.
                                stores = expertRankResponseModel.data.store;
                                mylistview.setAdapter(new MainHomeListFragment(getActivity(), expertRankResponseModel.data.store));
                            } else {
                                mylistview.setVisibility(View.GONE);
                                tv_status.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mylistview.setVisibility(View.GONE);
                            tv_status.setVisibility(View.VISIBLE);
                            Toast.makeText(activity, expertRankResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            sendErrorInfo("stores",arrayMap.toString(),expertRankResponseModel.errmsg);
                        }
                    }
                })
        );
    }

    /**
     * Fetches the first ten plans and saves them for onClick; only the first three reach the
     * header slots through showPlanList.
     */
    private void loadPlanList() {
        ArrayMap arrayMap = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap.put("pageSize", "10");
        arrayMap.put("currentPage", "1");
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getPlanList(arrayMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<PlanListHomePagerResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final PlanListHomePagerResponseModel planListHomePagerResponseModel) {
                        if ("0".equals(planListHomePagerResponseModel.errcode)) {
                            list12312 = planListHomePagerResponseModel.data.planList;
                            showPlanList(planListHomePagerResponseModel.data);
                        } else {
                            Toast.makeText(activity, planListHomePagerResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            sendErrorInfo("/plan/list",arrayMap.toString(),planListHomePagerResponseModel.errmsg);
                        }
                    }
                })

        );
    }

    /**
     * Requests one page of twenty bonus results. loadType is "onRefresh" or "onLoadMore"; it
     * decides how the result is applied and whether a failure rolls currentPage back.
     */
    private void loadBonusResults(int page, final String loadType) {
        ArrayMap arrayMap = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap.put("currentPage", page + "");
        arrayMap.put("pageSize", "20");
        arrayMap.put("_client_version", BaseApplication.sessionKey);
        arrayMap.put("_client_type", "200");
        arrayMap.put("_client_os_version", Build.VERSION.RELEASE);
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getBonusResult(arrayMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<BonusStatisticsResponseModel>() {
                    @Override
                    public void onCompleted() {
                        
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more failures undo the page increment made by onLoadMore and
                        // set the footer to ERROR, which lets onLoadMore retry the same page.
                        // Refresh failures leave the screen unchanged.
                        if ("onLoadMore".equals(loadType)) {
                            currentPage--;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(BonusStatisticsResponseModel bonusStatisticsResponseModel) {
                        if ("0".equals(bonusStatisticsResponseModel.errcode)) {
                            // An empty page ends refreshing and sets the footer to THE_END, so
                            // onLoadMore stops requesting further pages.
                            if (bonusStatisticsResponseModel.data.result.size() > 0) {
                                showBonusResults(bonusStatisticsResponseModel.data,loadType);
                            } else {
                                if (currentPage == 1) {
                                    
                                }
                                iRecyclerView.setRefreshing(false);
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // The error toast shows the server message with "X" appended.
                            Toast.makeText(getActivity(), bonusStatisticsResponseModel.errmsg+"X", Toast.LENGTH_SHORT).show();
                            sendErrorInfo("bonus/result",arrayMap.toString(),bonusStatisticsResponseModel.errmsg);
                            if ("onLoadMore".equals(loadType)) {
                                currentPage--;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                            }
                        }
                    }
                })

        );
    }

    /**
     * Applies one page of bonus results. A refresh writes the period count and accuracy summary
     * into the header and sets a new adapter over the response list. A load-more page clears the
     * footer and appends to the existing adapter, so a refresh must have succeeded first.
     */
    private void showBonusResults(BonusStatisticsResponseModel.DataBean data, final String isRefreshOrLoadMore) {
        if (data.result != null) {
            if ("onRefresh".equals(isRefreshOrLoadMore)) {
                // With count 30 and rate "85%" the header reads 总30期，准确率85%.
                tv_zqh.setText("总" + data.count + "期，准确率" + data.rate);
                if ("onLoadMore".equals(isRefreshOrLoadMore) && bonusListAdapter != null) {
                    bonusListAdapter.notifyDataSetChanged();
                } else {
                    bonusListAdapter = new MainHomeFragmentAdapter(getActivity(), data.result);
                    iRecyclerView.setIAdapter(bonusListAdapter);
                }
            } else if ("onLoadMore".equals(isRefreshOrLoadMore)) {
                if (data.result.size() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    bonusListAdapter.appendItems(data.result);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    /**
     * Fills up to three plan slots, slot n taking plan n-1. An open plan (closed equal to "0")
     * shows its normal picture on a colored button, and its image and button are wired to onClick.
     * Any other value shows pictureDisable on a gray button, and no listener is set here. Slots
     * past the list size have their buttons hidden, and a null or empty list leaves the header
     * untouched.
     */
    private void showPlanList(PlanListHomePagerResponseModel.DataBean data) {
        if (data.planList != null && data.planList.size() > 0) {
            if (data.planList.size() >= 1) {
                if ("0".equals(data.planList.get(0).closed)) {
                    GlideUtils.loadImage(activity, planImage1, data.planList.get(0).picture);
                    planImage1.setOnClickListener(this);
                    planButton1.setOnClickListener(this);
                    planButton1.setBackgroundResource(R.drawable.background_basae_bule018b);
                } else {
                    GlideUtils.loadImage(activity, planImage1, data.planList.get(0).pictureDisable);
                    planButton1.setBackgroundResource(R.drawable.background_basae_bulegray);
                }
                planButton1.setVisibility(View.VISIBLE);
            } else {
                planButton1.setVisibility(View.INVISIBLE);
            }

            // With two plans, slots 1 and 2 are filled and button 3 becomes invisible.
            if (data.planList.size() >= 2) {
                if ("0".equals(data.planList.get(1).closed)) {
                    GlideUtils.loadImage(activity, planImage2, data.planList.get(1).picture);
                    planImage2.setOnClickListener(this);
                    planButton2.setOnClickListener(this);
                    planButton2.setBackgroundResource(R.drawable.background_basae_red);
                } else {
                    GlideUtils.loadImage(activity, planImage2, data.planList.get(1).pictureDisable);
                    planButton2.setBackgroundResource(R.drawable.background_basae_bulegray);
                }
                planButton2.setVisibility(View.VISIBLE);
            } else {
                planButton2.setVisibility(View.INVISIBLE);
            }

            if (data.planList.size() >= 3) {
                if ("0".equals(data.planList.get(2).closed)) {
                    GlideUtils.loadImage(activity, planImage3, data.planList.get(2).picture);
                    planImage3.setOnClickListener(this);
                    planButton3.setOnClickListener(this);
                    planButton3.setBackgroundResource(R.drawable.background_basae_yellow8309);
                } else {
                    GlideUtils.loadImage(activity, planImage3, data.planList.get(2).pictureDisable);
                    planButton3.setBackgroundResource(R.drawable.background_basae_bulegray);
                }
                planButton3.setVisibility(View.VISIBLE);
            } else {
                planButton3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads banner images. When the response succeeds with at least one image, it installs a pager
     * adapter over them and attaches the indicator; otherwise it reports the failure.
     */
    private void loadHomeBanners() {
        ArrayMap arrayMap = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap.put("categoryId", "0001");
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getHomeImages(arrayMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<HomeImageResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final HomeImageResponse_Model homeImageResponse_model) {
                        if ("0".equals(homeImageResponse_model.errcode) && homeImageResponse_model.data != null && homeImageResponse_model.data.data != null && homeImageResponse_model.data.data.size() > 0) {
                            bannerPager.setAdapter(new PagerAdapter() {
                                @Override
                                public Object instantiateItem(ViewGroup container, int position) {
                                    // Each page is a fresh ImageView added to the container and
                                    // returned as the page key, which is why isViewFromObject
                                    // compares by identity.
                                    ImageView imageView = new ImageView(container.getContext());
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    // Both Glide caches are bypassed, so the image is fetched
                                    // again every time a page is instantiated.
                                    Glide.with(getActivity())
                                            .load(homeImageResponse_model.data.data.get(position).imgUrl)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(imageView);
                                    container.addView(imageView);
                                    return imageView;
                                }

                                @Override
                                public void destroyItem(ViewGroup container, int position, Object object) {
                                    container.removeView((View) object);
                                }

                                @Override
                                public boolean isViewFromObject(View view, Object object) {
                                    return view == object;
                                }

                                @Override
                                public int getCount() {
                                    return homeImageResponse_model.data.data.size();
                                }
                            });
                            // The indicator is attached only once the pager has an adapter.
                            bannerIndicator.setParent(bannerPager);
                        } else {
                            // Also reached when the code is "0" but the image list is null or
                            // empty.
                            sendErrorInfo("home_page/get",arrayMap.toString(),homeImageResponse_model.errmsg);
                        }
                    }
                })

        );
    }

    /**
     * Runs only while the footer is idle (gone or error) and at least 6 rows are shown. Setting
     * LOADING first blocks repeat calls until a non-empty page sets GONE, an empty one sets
     * THE_END, or a failure sets ERROR. currentPage is advanced before the request is sent.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooterView.isGoneOrError() && bonusListAdapter.getItemCount() >= 6) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            loadBonusResults(currentPage, "onLoadMore");
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Index of the plan slot chosen by the last click; it keeps its old value when the clicked id
     * matches no case.
     */
    private int rb;

    /**
     * Opens the plan detail screen for the tapped slot: button rbN and image iv_N both map to
     * index N-1 in list12312, and twelve fields of that plan are passed as extras. For example,
     * tapping iv_2 sets rb to 1 and sends the second plan's author, ids, issue, stage, bet and
     * bonus figures and intro texts. Listeners are set only on the slots of open plans, so the
     * index falls within the list loaded at that time.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DocumentaryMasterActivity.class);
        switch (v.getId()) {
            case R.id.rb1:
                rb = 0;
                break;
            case R.id.rb2:
                rb = 1;
                break;
            case R.id.rb3:
                rb = 2;
                break;
            case R.id.iv_1:
                rb = 0;
                break;
            case R.id.iv_2:
                rb = 1;
                break;
            case R.id.iv_3:
                rb = 2;
                break;
        }
        intent.putExtra("masterName", list12312.get(rb).author);
        intent.putExtra("planId", list12312.get(rb).id);
        intent.putExtra("productId", list12312.get(rb).productId);
        intent.putExtra("issue", list12312.get(rb).issue);
        intent.putExtra("stage", list12312.get(rb).stage);
        intent.putExtra("currentBet", list12312.get(rb).currentBet);
        intent.putExtra("currentBonus", list12312.get(rb).currentBonus);
        intent.putExtra("firstBet", list12312.get(rb).firstBet);
        intent.putExtra("firstBonus", list12312.get(rb).firstBonus);
        intent.putExtra("方案概述", list12312.get(rb).introContent);
        intent.putExtra("计划优势", list12312.get(rb).introAdvantage);
        intent.putExtra("适合人群", list12312.get(rb).introAudience);
        startActivity(intent);
    }

    /**
     * Builds the view tree on the first call only and returns the cached root afterwards, so
     * views, listeners and header survive view recreation. The header layout is inflated
     * separately, its views are looked up, and it is then added to the recycler as a header, so
     * the banner, plans and experts scroll with the bonus rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(inflater.getContext(), R.layout.mainhomefragment, null);
            ButterKnife.bind(this, rootView);

            View headView = View.inflate(inflater.getContext(), R.layout.mainhomefragmentheadview, null);
            tv_status = (TextView) headView.findViewById(R.id.tv_status);
            iRecyclerView.scrollToPosition(0);

            tv_zqh = (TextView) headView.findViewById(R.id.tv_zqh);
            mylistview = (MyListView) headView.findViewById(R.id.mylistview);
            planImage1 = (ImageView) headView.findViewById(R.id.iv_1);
            planImage2 = (ImageView) headView.findViewById(R.id.iv_2);
            planImage3 = (ImageView) headView.findViewById(R.id.iv_3);
            planButton1 = (TextView) headView.findViewById(R.id.rb1);
            planButton2 = (TextView) headView.findViewById(R.id.rb2);
            planButton3 = (TextView) headView.findViewById(R.id.rb3);

            bannerPager = (AutoScrollViewPager) headView.findViewById(R.id.scroll_pager);
            bannerIndicator = (ViewGroupIndicator) headView.findViewById(R.id.scroll_pager_indicator);

            // The more link opens the expert search screen with typeValue "1".
            TextView tv_more = (TextView) headView.findViewById(R.id.tv_more);
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.startActivityWithExtra(getActivity(), "typeValue", "1", ExpertSearchActivity.class);
                }
            });


            mylistview.setOnItemClickListener(this);
            // The footer comes from the recycler itself; onResume and the bonus callbacks all rely
            // on this field being set here first.
            loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
            iRecyclerView.setLoadMoreEnabled(true);
            LinearLayoutManager linearLayoutManage = new LinearLayoutManager(inflater.getContext());
            linearLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
            iRecyclerView.setLayoutManager(linearLayoutManage);
            iRecyclerView.addHeaderView(headView);

            // Scrolling to the end calls onLoadMore, which pages the bonus list.
            iRecyclerView.setOnLoadMoreListener(this);

        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The position indexes the stores list from the last ranking response; only its first three
     * entries are shown, so positions run from 0 to 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityExtraUtils.startActivityWithExtra(activity, "userId", stores.get(position).id, ExpertHomepageActivity.class);
    }

    /**
     * Each resume starts over with page 1 and an idle footer. It then requests fresh banners,
     * experts and the first bonus page, the last as a refresh that rebuilds the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        loadHomeBanners();
        loadExpertRanking();
        loadBonusResults(currentPage, "onRefresh");
    }

    /**
     * Recycler adapter for bonus-result rows over a list it holds directly; appendItems grows that
     * same list, so the list handed in at construction is the one that changes.
     */
    public class MainHomeFragmentAdapter extends RecyclerView.Adapter {
        public List<BonusStatisticsResponseModel.DataBean.ResultBean> items;
        public FragmentActivity activity;

        @Override
        public int getItemCount() {
            // Both branches give the list size, so an empty list reports zero rows.
            return items.size() > 0 ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        public MainHomeFragmentAdapter(FragmentActivity activity, List<BonusStatisticsResponseModel.DataBean.ResultBean> bean) {
            this.activity = activity;
            this.items = bean;
        }

        /**
         * Row holder whose six views are filled by the generated binding class during
         * construction.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            @BindView(R.id.tv4)
            TextView tv4;
            @BindView(R.id.tv5)
            ImageView tv5;
            @BindView(R.id.tv6)
            TextView tv6;

            public ViewHolder(View rootView) {
                super(rootView);
                ButterKnife.bind(this, rootView);
            }
        }

        /**
         * Inflates the row layout without a parent; every row uses this same layout whatever
         * viewType is.
         */
        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View root = View.inflate(activity, R.layout.mainhomefragmentadapter, null);
            ViewHolder holder = new ViewHolder(root);
            return holder;
        }

        /**
         * Writes one result row: issue, winning number, first prize in units of 10000, estimate
         * range, deviation, estimate icon and striped background.
         */
        public void bindItem(ViewHolder holder, int position) {
            holder.tv1.setText(items.get(position).issue);
            holder.tv2.setText(items.get(position).winNum);

            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            // firstPrize is a numeric string divided by 10000 and shown with two decimals.
            // "125000" shows 12.50, and anything that formats as 0.00, such as 30 (0.003), shows
            // 无中奖.
            Float prize = Float.parseFloat(items.get(position).firstPrize) / 10000;
            holder.tv3.setText("0.00".equals(decimalFormat.format(prize)) ? "无中奖" : (decimalFormat.format(prize)));

            // Estimates below 10000 in magnitude are shown as 0
            float f_min = items.get(position).estimatePrizeFrom;
            // Both ends are divided by 10000f: from 8000 and to 50000 give 0.0~5.0, while from
            // 20000 would give 2.0~5.0.
            holder.tv4.setText((f_min < 10000 && f_min > -10000 ? 0 : f_min) / 10000f + "~" + items.get(position).estimatePrizeTo / 10000f);

            // A deviation starting with "+" is drawn red and any other non-empty one green. The
            // text is shown as received, and an empty value clears the field.
            if (!TextUtils.isEmpty(items.get(position).deviation)) {
                holder.tv6.setTextColor(Color.parseColor("#f0655a"));
                String x = items.get(position).deviation.split("%")[0];
                if (items.get(position).deviation.startsWith("+")) {
                    holder.tv6.setTextColor(Color.parseColor("#f0655a"));
                } else {
                    holder.tv6.setTextColor(Color.parseColor("#24a800"));
                }
                holder.tv6.setText(items.get(position).deviation);
            } else {
                holder.tv6.setText("");
            }

            // estimateResult "0" and "1" each pick their own icon; any other value, null included,
            // picks the none icon.
            if ("0".equals(items.get(position).estimateResult)) {
                holder.tv5.setBackgroundResource(R.drawable.img_sy_zhun);
            } else if ("1".equals(items.get(position).estimateResult)) {
                holder.tv5.setBackgroundResource(R.drawable.img_sy_pian);
            } else {
                holder.tv5.setBackgroundResource(R.drawable.img_sy_none);
            }

            // Alternates white and light gray by adapter position, so rows 0, 2 and 4 are white.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#eff3f6"));
            }

        }

        /**
         * Adds to the adapter's own list and redraws all rows.
         */
        public void appendItems(List<BonusStatisticsResponseModel.DataBean.ResultBean> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * List adapter for the expert block in the header; shows at most the first three experts even
     * though six are requested.
     */
    public class MainHomeListFragment extends BaseAdapter {
        public FragmentActivity activity;
        public List<ExpertRankResponseModel.DataBean.StoreBean> stores;

        @Override
        public int getCount() {
            return stores.size() < 3 ? stores.size() : 3;
        }

        @Override
        public Object getItem(int position) {
            return stores.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * These hold the views of the row most recently bound in getView, not per-row state; the
         * follow callbacks read them when a response arrives.
         */
        private ImageView followButton;
        private CircleImageView avatarImage;
        private TextView profitText;
        private TextView rankText;
        private TextView nameText;
        private TextView describeText;
        private TextView fansText;
        private TextView league1Text;
        private TextView league2Text;
        private TextView league3Text;
        private TextView leftArrow;
        private TextView rightArrow;

        public MainHomeListFragment(FragmentActivity activity, List<ExpertRankResponseModel.DataBean.StoreBean> stores) {
            this.activity = activity;
            this.stores = stores;
        }

        /**
         * Rebinds every view on each call, reusing the supplied row layout when there is one.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.expertsearchadapter, null);
            }
            avatarImage = (CircleImageView) convertView.findViewById(R.id.iv_image);
            followButton = (ImageView) convertView.findViewById(R.id.tv_subject);
            rankText = (TextView) convertView.findViewById(R.id.tv_rankvalue);
            profitText = (TextView) convertView.findViewById(R.id.tv_profit);
            nameText = (TextView) convertView.findViewById(R.id.tv_name);
            fansText = (TextView) convertView.findViewById(R.id.tv_fans);
            league1Text = (TextView) convertView.findViewById(R.id.leg1);
            league2Text = (TextView) convertView.findViewById(R.id.leg2);
            league3Text = (TextView) convertView.findViewById(R.id.leg3);
            leftArrow = (TextView) convertView.findViewById(R.id.tv_left);
            rightArrow = (TextView) convertView.findViewById(R.id.tv_right);
            describeText = ((TextView) convertView.findViewById(R.id.tv_describe));
            // profitRate is a numeric string in hundredths of a percent: "1234" shows 12.34%,
            // while any value longer than seven characters shows dashes.
            String profitResult = stores.get(position).profitRate.length() > 7 ? "-----" : (Float.parseFloat(stores.get(position).profitRate) / 100) + "%";
            profitText.setText("收益率" + '\n' + profitResult);
            // An empty or "0" rank shows 暂无排名 at 14sp with both arrows hidden; a real rank shows
            // at 19sp with the arrows visible.
            if (TextUtils.isEmpty(stores.get(position).allRank) || "0".equals(stores.get(position).allRank)) {
                rankText.setText("暂无排名");
                rankText.setTextSize(14);
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            } else {
                rankText.setText(stores.get(position).allRank);
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
                rankText.setTextSize(19);
            }
            nameText.setText(stores.get(position).name);
            describeText.setText(TextUtils.isEmpty(stores.get(position).describe) ? "个性签名:暂无签名" : stores.get(position).describe);
            fansText.setText("粉丝数：" + stores.get(position).fansNum);
            // The background is red for a zero or positive rate and gray for a negative one.
            if (Float.parseFloat(stores.get(position).profitRate) >= 0) {
                profitText.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                profitText.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }

            // subscribe "0" means not followed and shows the follow icon; any other value shows
            // the followed icon.
            if ("0".equals(stores.get(position).subscribe)) {
                followButton.setBackgroundResource(R.drawable.btn_sy_concern_nor);
            } else {
                followButton.setBackgroundResource(R.drawable.btn_sy_concerned);
            }
            GlideUtils.loadImage(activity, avatarImage, stores.get(position).headImg);

            // Up to three league names fill leg1 to leg3, and the view of each missing league is
            // hidden.
            if(stores.get(position).leagues != null && stores.get(position).leagues.size() >= 1) {
                league1Text.setText(stores.get(position).leagues.get(0).lname);
            }else{
                league1Text.setVisibility(View.GONE);
            }

            if(stores.get(position).leagues != null && stores.get(position).leagues.size() >= 2) {
                league2Text.setText(stores.get(position).leagues.get(1).lname);
            }else{
                league2Text.setVisibility(View.GONE);
            }

            if(stores.get(position).leagues != null && stores.get(position).leagues.size() >= 3) {
                league3Text.setText(stores.get(position).leagues.get(2).lname);
            }else{
                league3Text.setVisibility(View.GONE);
            }

            followButton.setOnClickListener(new View.OnClickListener() {
                // Sends subscribe when the cached state is "0" and unsubscribe otherwise, both
                // with the stored token. On success it updates the cached subscribe flag and
                // applies a one-step change to fansNum in the stores list, then tells the adapter
                // to redraw so the rows re-read those values. On an error code it toasts the
                // server message.
                private void followStore(String storeId) {
                    ArrayMap<String, String> arrayMap = Retrofit_RequestUtils.getCommonHeaders();
                    arrayMap.put("storeId", storeId);
                    arrayMap.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
                    if ("0".equals(stores.get(position).subscribe)) {
                        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().subscribe(arrayMap)
                                .compose(new Transformers())
                                .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(OrderDetailsResponse_Model orderDetailsResponse_model) {
                                        if (orderDetailsResponse_model.errcode.equals("0")) {
                                            Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
                                            followButton.setBackgroundResource(R.drawable.btn_sy_concerned);
                                            stores.get(position).subscribe = "1";
                                            stores.get(position).fansNum = stores.get(position).fansNum + 1;
                                            fansText.setText("粉丝数：" + stores.get(position).fansNum);
                                            MainHomeListFragment.this.notifyDataSetChanged();
                                        } else {
                                            Toast.makeText(activity, orderDetailsResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        );
                    } else {
                        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().unsubscribe(arrayMap)
                                .compose(new Transformers())
                                .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Only the unsubscribe path toasts transport errors; a
                                        // failed subscribe request shows nothing.
                                        Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(OrderDetailsResponse_Model orderDetailsResponse_model) {
                                        if (orderDetailsResponse_model.errcode.equals("0")) {
                                            stores.get(position).subscribe = "0";
                                            stores.get(position).fansNum = stores.get(position).fansNum - 1;
                                            fansText.setText("粉丝数：" + stores.get(position).fansNum);
                                            Toast.makeText(activity, "取消关注成功", Toast.LENGTH_SHORT).show();
                                            followButton.setBackgroundResource(R.drawable.btn_sy_concern_nor);
                                            MainHomeListFragment.this.notifyDataSetChanged();
                                        } else {
                                            Toast.makeText(activity, orderDetailsResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        );
                    }
                }

                @Override
                public void onClick(View v) {
                    // A stored token is required; without one, the tap opens the login screen
                    // instead of calling the server.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(activity, "token"))) {
                        followStore(stores.get(position).id);
                    } else {
                        ActivityExtraUtils.startActivityWithExtra(activity, "", "", LoginActivity.class);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Pairs with onStop: scrolling starts here, and the plan list reloads each time the fragment
     * starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i("Activity-->", "onStart");
        bannerIndicator.startAutoScroll();
        loadPlanList();
    }
    //当启动其他 界面的时候，首页轮播图回暂停

    @Override
    public void onStop() {
        super.onStop();
        bannerIndicator.stopAutoScroll();
        Log.i("Activity-->", "onStop");
    }
}
