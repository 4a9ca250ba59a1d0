/*
 * Shows the About screen: a title bar reading "关于", the app label taken from the application info,
 * and "版本号：V" followed by the installed package's versionName. Both values are read from the
 * PackageManager each time the screen is created, so nothing here needs changing when the version
 * changes.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex_common.extendedview.TitleBarView;

/**
 * 关于 (settings → 关于): the app's name and version, both read from the installed package.
 */
public class AboutActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TitleBarView tbv = (TitleBarView) findViewById(R.id.tbv);
        tbv.setTitle("关于");
        TextView tvAppName = (TextView) findViewById(R.id.tv_app_name);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // If this throws NameNotFoundException, the stack trace is printed and tv_version
            // keeps whatever text the layout gives it.
            tvVersion.setText("版本号：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
