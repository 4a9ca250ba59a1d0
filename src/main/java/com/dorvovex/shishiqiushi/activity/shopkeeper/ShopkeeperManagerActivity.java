/*
 * Lists six shop-owner entries and opens the matching screen when one is tapped, passing each
 * target its data through ActivityExtraUtils. onCreate labels the rows in layout order, onResume
 * fetches the shop's status into shopStatus, and the first row's click forwards that value. Until
 * a reply succeeds, shopStatus keeps its previous value. On the first visit that value is null, so
 * ShopInformationActivity can be started with a null status.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.about_qrcode.DeviceListActivity;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;
import com.dorvovex.shishiqiushi.activity.documentary.OrderNumberDetailItemView;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ShopManagerResponseModel;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;

import rx.Subscriber;

/**
 * The shop owner's menu (我的 → 绑定设备). Six rows open the shop's screens. 彩店认证 hands on the
 * shop's certification status (NO / WAITING / FAILED / PASSED), which ShopInformationActivity needs
 * as its "shopStatus" extra; it is read from /plan/shopManager each time this screen is shown.
 */
public class ShopkeeperManagerActivity extends BasicActivity {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.ondi_selectcaidian1)
    OrderNumberDetailItemView ondiSelectcaidian1;
    @BindView(R.id.ondi_selectcaidian2)
    OrderNumberDetailItemView ondiSelectcaidian2;
    @BindView(R.id.ondi_selectcaidian3)
    OrderNumberDetailItemView ondiSelectcaidian3;
    @BindView(R.id.ondi_selectcaidian4)
    OrderNumberDetailItemView ondiSelectcaidian4;
    @BindView(R.id.ondi_selectcaidian5)
    OrderNumberDetailItemView ondiSelectcaidian5;
    @BindView(R.id.ondi_selectcaidian6)
    OrderNumberDetailItemView ondiSelectcaidian6;

    /**
     * Written only in onNext and read only by the first row's click. It is null until a successful
     * reply arrives.
     */
    private String shopStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopkeeper_manager);
        ButterKnife.bind(this);
        tbv.setTitle("店主管理");
        // titles[i] labels items[i], so both arrays must keep the same order and length as the
        // layout's six rows.
        String[] titles = {"彩店认证", "订单列表", "派奖管理", "出票统计", "消息管理", "绑定设备"};
        OrderNumberDetailItemView[] items = {ondiSelectcaidian1, ondiSelectcaidian2, ondiSelectcaidian3,
                ondiSelectcaidian4, ondiSelectcaidian5, ondiSelectcaidian6};
        for (int i = 0; i < items.length; i++) {
            items[i].setTv1(titles[i]);
            // Every row gets the same entrance arrow on its right.
            items[i].setContextRight(getResources().getDrawable(R.drawable.img_details_entrance));
        }
    }

    /**
     * Reloaded on every return, so a certification submitted in ShopInformationActivity is seen
     * with its new status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // params is final because the subscriber reads it again when it reports a failed reply.
        final ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getShopManager(params)
                .compose(new Transformers<ShopManagerResponseModel>())
                .subscribe(new Subscriber<ShopManagerResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShopManagerResponseModel shopManagerResponseModel) {
                        // A reply with errcode "0" but no data also goes to the error branch. In
                        // either failure shopStatus is left unchanged.
                        if ("0".equals(shopManagerResponseModel.errcode) && shopManagerResponseModel.data != null) {
                            shopStatus = shopManagerResponseModel.data.shopStatus;
                        } else {
                            // Reports the endpoint, the parameters sent and the server's message.
                            // Network failures go to onError instead and are not reported.
                            sendErrorInfo("/plan/shopManager", params.toString(), shopManagerResponseModel.errmsg);
                        }
                    }
                }));
    }

    @OnClick({R.id.ondi_selectcaidian1, R.id.ondi_selectcaidian2, R.id.ondi_selectcaidian3,
            R.id.ondi_selectcaidian4, R.id.ondi_selectcaidian5, R.id.ondi_selectcaidian6})
    public void onViewClicked(View view) {
        // One handler serves all six rows, and the row's id selects the screen to open.
        switch (view.getId()) {
            case R.id.ondi_selectcaidian1://彩店认证
                ActivityExtraUtils.startActivityWithExtra(this, "shopStatus", shopStatus, ShopInformationActivity.class);
                break;
            case R.id.ondi_selectcaidian2://订单列表
                // Rows that need no data pass an empty key and an empty value.
                ActivityExtraUtils.startActivityWithExtra(this, "", "", OrderListActivity.class);
                break;
            case R.id.ondi_selectcaidian3://派奖管理
                ActivityExtraUtils.startActivityWithExtra(this, "", "", BonusListActivity.class);
                break;
            case R.id.ondi_selectcaidian4://出票统计
                // Rows 4 and 5 both open DisPlayActivity. Only the displayValue string tells the
                // two apart, so it must stay exactly as written.
                ActivityExtraUtils.startActivityWithExtra(this, "displayValue", "出票统计", DisPlayActivity.class);
                break;
            case R.id.ondi_selectcaidian5://消息管理
                ActivityExtraUtils.startActivityWithExtra(this, "displayValue", "店主消息管理", DisPlayActivity.class);
                break;
            case R.id.ondi_selectcaidian6://绑定设备
                ActivityExtraUtils.startActivityWithExtra(this, "", "", DeviceListActivity.class);
                break;
            default:
                break;
        }
    }
}
