/*
 * Shows a four-page swipeable intro before the main screen. onCreate fills guideImages with one
 * ImageView per guide drawable and then hands that list to GuideAdapter through setupViewPager. A
 * page listener shows the enter button only on the last page, and guide() then opens MainActivity
 * and closes this screen. The adapter reads guideImages for its count and for every page, so the
 * list must be filled before the adapter is attached.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 指导界面
 */
public class GuideActivity extends BasicActivity {
    private ViewPager initImages;              //引导页翻页控件
    /**
     * One view per page, in page order; the adapter hands out these same instances instead of
     * creating new ones.
     */
    private List<ImageView> guideImages;
    private GuideAdapter guideAdapter;
    /**
     * Its visibility is changed only by onPageSelected below.
     */
    private Button enterButton;             //进入app

    /**
     * 加载不同的图片到ImageView列表中（引导界面）
     */
    private void loadGuideImages() {
        //创建
        guideImages = new ArrayList<>();
        ImageView imageView;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        imageView = new ImageView(this);
        imageView1 = new ImageView(this);
        imageView2 = new ImageView(this);
        imageView3 = new ImageView(this);

        //赋属性
        imageView.setBackgroundResource(R.drawable.guide1);
        imageView1.setBackgroundResource(R.drawable.guide2);
        imageView2.setBackgroundResource(R.drawable.guide3);
        imageView3.setBackgroundResource(R.drawable.guide4);

        //添加
        guideImages.add(imageView);
        // Adding order fixes page order: guide1 becomes page 0 and guide4 becomes page 3.
        guideImages.add(imageView1);
        guideImages.add(imageView2);
        guideImages.add(imageView3);
    }
    /**
     * 引导界面滑动设置
     */
    private void setupViewPager() {
        //实例化适配器
        guideAdapter = new GuideAdapter();
        //设置适配器
        initImages.setAdapter(guideAdapter);
        //设置界面切换监听
        initImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //最后一页时显示进入按钮，其余页隐藏
            @Override
            public void onPageSelected(int position) {

                // 3 is the index of the last of the four images; adding or removing a page means
                // changing this number. For example, a swipe from page 2 to page 3 shows the
                // button, and a swipe back hides it.
                if (position == 3) {
                    enterButton.setVisibility(View.VISIBLE);
                } else {
                    enterButton.setVisibility(View.GONE);
                }
            }

            //滑动过程中回调
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    /**
     * Takes a View so it can serve as a click handler, but never reads it; finish() keeps Back in
     * MainActivity from returning here.
     */
    public void guide(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局占满屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        //布局不受窗口边界限制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_guide);
        initImages = (ViewPager) findViewById(R.id.view_pager_guide);
        // loadGuideImages must run before setupViewPager, because attaching the adapter makes the
        // pager read guideImages.
        enterButton = (Button) findViewById(R.id.btn_guide);
        //加载不同的图片到ImageView列表中
        loadGuideImages();
        //引导界面滑动设置
        setupViewPager();
    }


    //引导界面适配器
    class GuideAdapter extends PagerAdapter {
        //根据滑动去拿到对应位置的View
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //1拿到指定位置的View
            ImageView imageView = guideImages.get(position);
            //2 添加到容器中
            container.addView(imageView);
            //3返回指定位置的View
            return imageView;
        }

        //移除对应位置的View
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view added in instantiateItem, so that adding it again later does
            // not fail on a view that already has a parent.
            container.removeView(guideImages.get(position));
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public int getCount() {
            // Follows the list size, 4 here; the last-page index in onPageSelected does not follow
            // it.
            return guideImages.size();
        }
    }
}
