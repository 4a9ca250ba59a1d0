/*
 * Shows the activity_middle_ware layout and nothing more; it reads no intent extras and keeps no
 * state or listeners.
 */
package com.dorvovex.shishiqiushi.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorvovex.shishiqiushi.R;

public class MiddleWareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_ware);
    }
}
