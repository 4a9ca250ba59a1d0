/*
 * Hosts the four main tabs in a ViewPager driven by a RadioGroup, stores the user id handed back
 * after login, and asks the server for a newer app version at start. Buttons and pager are kept in
 * step both ways: checking a button moves the pager to the same index, and a swipe checks the
 * matching button. The order of rb1 to rb4 must therefore match the order of the fragments array.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mainpage.MainHomeFragment;
import com.dorvovex.shishiqiushi.activity.mainpage.MainProgrammeFragment;
import com.dorvovex.shishiqiushi.activity.mainpage.MainSaveMoneyFragment;
import com.dorvovex.shishiqiushi.activity.mainpage.MainUserInfoFragment;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.VersionBean;
import com.dorvovex.shishiqiushi.controller.UpdateAppManager;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONObject;

/**
 * 主页面: 首页、方案、省钱宝盒、我的 四个标签页
 */
public class MainActivity extends BasicActivity {
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioGroup rg;
    ViewPager viewpager;

    /**
     * Created with the activity; getItem hands out these same instances rather than building new
     * ones per position.
     */
    private final Fragment[] fragments = {new MainHomeFragment(), new MainProgrammeFragment(),
            new MainSaveMoneyFragment(), new MainUserInfoFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //登录成功后带回的用户id
        String userId = getIntent().getStringExtra("USERID");
        // An empty or absent extra leaves the saved userId as it was, so a launch without login
        // data keeps the earlier id.
        if (!TextUtils.isEmpty(userId)) {
            SharedPreferencesUtils.putString2(this, "userId", userId);
        }
        // A limit equal to the page count keeps all four pages alive once created, so switching
        // tabs doesn't rebuild their views.
        viewpager.setOffscreenPageLimit(fragments.length);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        final RadioButton[] buttons = {rb1, rb2, rb3, rb4};
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its index, e.g. checking rb3 selects page 2; smooth
                // scrolling is off, so the switch is immediate.
                for (int i = 0; i < buttons.length; i++) {
                    if (buttons[i].getId() == checkedId) {
                        viewpager.setCurrentItem(i, false);
                    }
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the RadioGroup listener, which sets the page already
                // shown.
                buttons[position].setChecked(true);
            }
        });
        // Through the RadioGroup listener this also shows page 0 at start.
        rb1.setChecked(true);
        checkVersion();
    }

    /**
     * 检查新版本, 有新版本时下载安装
     */
    private void checkVersion() {
        final int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Without the installed versionCode there is nothing to compare, so no request is
            // sent.
            return;
        }
        // Sends an empty JSON object; only onSuccess is overridden here, so nothing in this class
        // reacts to a failed request.
        VolleyUtils.getInstance().addToRequestQueue(VolleyUtils.postJson("http://api.sportsdata.example//getLatestVersion?id=APP_B",
                new JSONObject(), new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        VersionBean versionBean = GsonTools.fromJson(jsonObject.toString(), VersionBean.class);
                        // A null data skips the update; otherwise the server's versionName is
                        // compared as a number with the installed versionCode, e.g. installed 12
                        // and server 13 starts UpdateAppManager with the url and "13".
                        if (versionBean.data != null && versionCode < versionBean.data.versionName) {
                            new UpdateAppManager(MainActivity.this).startUpdate(versionBean.data.url, String.valueOf(versionBean.data.versionName));
                        }
                    }
                }));
    }
}
