/*
 * Hosts one fragment chosen by the intent's displayValue label. The intent's value1 and value2
 * strings are passed to that fragment as arguments under the same keys. The chosen fragment
 * replaces whatever R.id.content holds and is tagged "tb1".
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mime.UserPushControlFragment;
import com.dorvovex.shishiqiushi.activity.shopkeeper.ShopPushControlFragment;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;

public class DisPlayActivity extends BasicActivity {


    private FragmentTransaction transaction;
    private BasicFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        System.out.println("jump3");
        String displayValue = getIntent().getStringExtra("displayValue");
        String value1 = getIntent().getStringExtra("value1");
        String value2 = getIntent().getStringExtra("value2");
        Bundle bundle = new Bundle();
        bundle.putString("value1",value1);
        bundle.putString("value2",value2);
        transaction = getSupportFragmentManager().beginTransaction();
        // A switch on a String compares with equals, so displayValue must match one of the five
        // labels exactly; the last three labels open fragments from this package.
        switch (displayValue){
            case "店主消息管理":
                fragment = new ShopPushControlFragment();
                break;

            case "用户消息管理":
                fragment = new UserPushControlFragment();
                break;

            case "投注明细":
                fragment=new DisplayBettingDetailsFragment();
                break;

            case "出票统计":
                fragment = new DisplayTicketStatisticsFragment();
                break;
            case "订单列表":
                fragment = new DisplayOrderDetailsFragment();
                break;
            default:
                break;

        }
        // The arguments are set before the commit, so the fragment can read value1 and value2 in
        // its own onCreateView, as DisplayBettingDetailsFragment does.
        fragment.setArguments(bundle);
        transaction.replace(R.id.content,fragment,"tb1");
        transaction.commit();
    }
}
