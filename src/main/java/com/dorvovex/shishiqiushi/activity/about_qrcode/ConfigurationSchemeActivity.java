/*
 * Shows which scheme is assigned to each of two slots of a device and lets the user change either
 * slot. onCreate takes the device id from the intent and calls loadSchemes, whose reply fills the
 * slot texts through showSchemeInfo. Tapping iv1 or iv2 fetches the available scheme ids and opens
 * ConfigurationSchemeDialogFragment for slot LOCAL_1 or LOCAL_2. After a successful change the
 * dialog calls onSchemeChanged, which reloads the slots. All requests share one
 * CompositeSubscription, which onDestroy clears.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.AccecssConfigurationSchemeNumberResponse_Model;
import com.dorvovex.shishiqiushi.bean.AccecssConfigurationSchemeResponse_Model;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * The dialog casts its host activity to OnCallBackListener, so implementing it here is what lets
 * the dialog report a saved change.
 */
public class ConfigurationSchemeActivity extends BasicActivity implements ConfigurationSchemeDialogFragment.OnCallBackListener {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.ll0)
    LinearLayout ll0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.programnumber1)
    TextView programnumber1;
    @BindView(R.id.tv_endtime1)
    TextView tvEndtime1;
    @BindView(R.id.programnumber2)
    TextView programnumber2;
    @BindView(R.id.tv_endtime2)
    TextView tvEndtime2;


    /**
     * Collects every request started here; it is created in onCreate before the first loadSchemes
     * call.
     */
    private CompositeSubscription subscriptions;


    /**
     * Does nothing when the reply or its inner data is null, so the earlier texts stay. A missing
     * slot shows "---" in both its id and expiry texts. Example: a reply with only LOCAL_2 set
     * shows dashes for slot 1, and slot 2's product id and expiry.
     */
    private void showSchemeInfo(AccecssConfigurationSchemeResponse_Model.DataBeanX dataBeanX) {
        if (null != dataBeanX && dataBeanX.data != null) {
            if (dataBeanX.data.LOCAL_1 != null) {
                programnumber1.setText(dataBeanX.data.LOCAL_1.content.productId);
                tvEndtime1.setText(dataBeanX.data.LOCAL_1.expiredTime);
            } else {
                programnumber1.setText("---");
                tvEndtime1.setText("---");
            }
            if (dataBeanX.data.LOCAL_2 != null) {
                programnumber2.setText(dataBeanX.data.LOCAL_2.content.productId);
                tvEndtime2.setText(dataBeanX.data.LOCAL_2.expiredTime);
            } else {
                programnumber2.setText("---");
                tvEndtime2.setText("---");
            }
        }
    }

    public void loadSchemes() {

        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        // The device id is sent twice: once as the activeCode field here and once as the first
        // argument of activateDevice.
        map.put("activeCode", deviceId);

        subscriptions.add(Retrofit_RequestUtils.getApiService().activateDevice(deviceId, map)
                .compose(new Transformers())
                .subscribe(new Subscriber<AccecssConfigurationSchemeResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AccecssConfigurationSchemeResponse_Model accecssConfigurationSchemeResponse_model) {
                        // On errcode "0" the slots are redrawn; otherwise the server message is
                        // shown and the texts keep their previous values. Failures that reach
                        // onError are ignored, leaving the screen unchanged.
                        if (accecssConfigurationSchemeResponse_model.errcode.equals("0")) {
                            showSchemeInfo(accecssConfigurationSchemeResponse_model.data);
                        } else {
                            Toast.makeText(ConfigurationSchemeActivity.this, accecssConfigurationSchemeResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * local names the slot being edited and is passed unchanged to the dialog, which sends it to
     * the server with the chosen id.
     */
    public void showSchemeDialog(String local) {

        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        subscriptions.add(Retrofit_RequestUtils.getApiService().listProducts(map)
                .compose(new Transformers())
                .subscribe(new Subscriber<AccecssConfigurationSchemeNumberResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AccecssConfigurationSchemeNumberResponse_Model accecssConfigurationSchemeNumberResponse_model) {

                        if (accecssConfigurationSchemeNumberResponse_model.errcode.equals("0")) {
                            // A missing data block, a missing id list or an empty list all end
                            // with a toast and no dialog.
                            if (accecssConfigurationSchemeNumberResponse_model.data == null
                                    || accecssConfigurationSchemeNumberResponse_model.data.ids == null
                                    || accecssConfigurationSchemeNumberResponse_model.data.ids.size() <= 0) {
                                Toast.makeText(ConfigurationSchemeActivity.this, "没有方案号", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The dialog receives the live id list, and it reverses that list in
                            // place when it is built.
                            ConfigurationSchemeDialogFragment dialogFragment = new ConfigurationSchemeDialogFragment(local, accecssConfigurationSchemeNumberResponse_model.data.ids, deviceId);
                            dialogFragment.show(getSupportFragmentManager(), "dialog");
                        } else {
                            Toast.makeText(ConfigurationSchemeActivity.this, accecssConfigurationSchemeNumberResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void onSchemeChanged() {
        loadSchemes();
    }

    @OnClick({R.id.iv1, R.id.iv2})
    public void onClick(View view) {
        // Only iv1 and iv2 are wired to this handler: iv1 edits slot LOCAL_1 and iv2 edits slot
        // LOCAL_2.
        switch (view.getId()) {
            case R.id.iv1:
                showSchemeDialog("LOCAL_1");
                break;
            case R.id.iv2:
                showSchemeDialog("LOCAL_2");
                break;
        }
    }

    /**
     * Set once in onCreate from the "deviceId" extra and sent with both the load and the dialog; a
     * missing extra leaves it null.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_configuration_scheme);
        ButterKnife.bind(this);
        tbv.setTitle("发布方案");
        // subscriptions and deviceId must be set before loadSchemes, which uses both.
        subscriptions = new CompositeSubscription();
        deviceId = this.getIntent().getStringExtra("deviceId");
        loadSchemes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            // Unsubscribes pending requests so their callbacks do not update a destroyed screen.
            subscriptions.clear();
        }
    }
}
