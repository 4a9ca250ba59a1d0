/*
 * Shows sixteen fragments as pages of a ViewPager, with a scrollable TabLayout above them whose
 * captions come from the pager adapter. onCreate binds the views with ButterKnife, builds the
 * fragment list, hands it to MyPagerAdapter and then links the tabs to the pager. onDestroy
 * releases the ButterKnife binding, and the return button finishes the activity.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.utils.ListUtils;

import java.util.List;

public class ThirdDimensions_Activity extends BasicActivity {

    @BindView(R.id.btn_return)
    Button btnReturn;//返回
    @BindView(R.id.tv_maintitle)
    TextView tvMaintitle;//主标题
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;//副标题
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<BasicFragment> fragments;//所有的子fragment
    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_dimensions_);
        unbinder = ButterKnife.bind(this);

        // The order here is the page order, and it must match the titles array in MyPagerAdapter
        // entry for entry, because a page's caption is looked up by the same index.
        fragments = new ListUtils<BasicFragment>()
                .add(new GoalValueModelFragment())//1、进球值
                .add(new AttackFragment())//2、进攻
                .add(new DefendFragment())//3、防守
                .add(new PassControlFragment())//4、传控
                .add(new BSBallFragment())//5、大小球
                .add(new AsianPlateFragment())//6、亚盘
                .add(new EuropeLostFragment())//7、欧赔
                .add(new SMGFragment())//8、竞彩
                .add(new BasicDataFragment())//9、基础数据
                .add(new BetfairIndexFragment())//10、必发指数
                .add(new BettingFragment())//11、投注
                .add(new StrengthFragment())//12、实力
                .add(new RecordFragment())//13、战绩
                .add(new PreviousFragment())//14、交锋
                .add(new InjuryFragment())//15、伤停
                .add(new SpecialFragment())//16、特殊
                .getItems();


        // Tabs that are not selected use white text, and the selected tab uses the text_yellow
        // color resource.
        tablayout.setTabTextColors(Color.WHITE, getResources().getColor(R.color.text_yellow));
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab属性
        // This comes after setAdapter because setupWithViewPager builds the tabs from the
        // adapter's count and page titles.
        tablayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.btn_return)
    public void onClick() {
        ThirdDimensions_Activity.this.finish();
    }


    /**
     * Keeps every fragment in the list for the life of the pager and serves each page and its
     * caption by position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * There must be at least as many titles as fragments, or getPageTitle throws
         * ArrayIndexOutOfBoundsException for the extra positions.
         */
        public String[] titles = new String[]{"进球值", "进攻", "防守", "传控", "大小球", "亚盘", "欧赔", "竞彩", "基础", "必发", "投注", "实力", "战绩", "交锋", "伤停", "特殊"};

        public List<BasicFragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<BasicFragment> fragments2) {
            super(fm);
            fragments = fragments2;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate, so the bound fields must not be used
        // after this point.
        unbinder.unbind();
    }


}
