/*
 * Opens the orders screen: on creation it inflates the activity_orders2 layout and adds no
 * behavior of its own.
 */
package com.dorvovex.shishiqiushi.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorvovex.shishiqiushi.R;

/**
 * 订单
 */
public class OrdersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders2);
    }
}
