/*
 * Collects the details of a device to bind, taken from the starting intent, and sends them to the
 * bindDevice service call when the bind button is pressed. onCreate reads the intent extras into
 * fields and shows the OS version, the mac and a fixed system name in the views. onClick later
 * reads those views back, so what the views hold is what gets sent. onResume closes the screen
 * when any needed value is empty, and onDestroy drops any request still running.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.BindingDeviceResponse_Model;
import com.dorvovex.shishiqiushi.bean.QRModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BindingDeviceActivity extends AppCompatActivity {

    /**
     * Filled from intent extras in onCreate, and overwritten in onResume from the scan text when
     * that text parses. jpushRegId and deviceAlias go into the request from these fields; mac and
     * osVersion go in from the views.
     */
    private String jpushRegId, mac, osVersion, deviceAlias;

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.et_devicename)
    EditText etDevicename;
    @BindView(R.id.et_devicenumber)
    EditText etDevicenumber;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_os)
    TextView tvOs;
    @BindView(R.id.tv_binddevice)
    Button tvBinddevice;

    /**
     * Holds the bind request so onDestroy can unsubscribe it; it is created in onCreate, so
     * onClick relies on onCreate having run.
     */
    private CompositeSubscription subscriptions;
    /**
     * Raw text passed in the "result" extra; it is read only in onResume, where it is parsed as
     * JSON and shown in a toast.
     */
    private String scanResult;

    @OnClick(R.id.tv_binddevice)
    public void onClick() {

        // Starts from the shared header map and adds the saved token plus the device fields;
        // values read from extras may be null and are put in as they are.
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));

        map.put("os", tvSystem.getText().toString());
        map.put("osVersion", tvOs.getText().toString());
        // deviceName carries the alias taken from the intent, while deviceAlias below carries what
        // the user typed.
        map.put("deviceName", deviceAlias);
        // A blank or whitespace-only entry falls back to a fixed default alias; otherwise the
        // trimmed entry is sent.
        map.put("deviceAlias", TextUtils.isEmpty(etDevicename.getText().toString().trim()) ? "设备1" : etDevicename.getText().toString().trim());
        map.put("jpushRegId", jpushRegId);
        map.put("mac", tvMac.getText().toString().trim());

        subscriptions.add(Retrofit_RequestUtils.getApiService().bindDevice(map)
                .compose(new Transformers())
                .subscribe(new Subscriber<BindingDeviceResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BindingDeviceResponse_Model bindingDeviceResponse_model) {
                        // errcode "0" closes the screen; any other code shows the server's errmsg
                        // and leaves the form open for another try. Comparing from the literal
                        // side sends a null errcode into the else branch instead of throwing.
                        if ("0".equals(bindingDeviceResponse_model.errcode)) {
                            Toast.makeText(BindingDeviceActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(BindingDeviceActivity.this, bindingDeviceResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show up only as the exception text in a toast.
                        Toast.makeText(BindingDeviceActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_binding_device);
        ButterKnife.bind(this);

        // Must exist before any click, because onClick adds to it.
        subscriptions = new CompositeSubscription();

        scanResult = this.getIntent().getStringExtra("result");
        tbv.setTitle("绑定设备");

        jpushRegId = this.getIntent().getStringExtra("jpushRegId");
        mac = this.getIntent().getStringExtra("mac");
        osVersion = this.getIntent().getStringExtra("osVersion");
        deviceAlias = this.getIntent().getStringExtra("deviceAlias");

        // The system label is fixed; tvOs and tvMac show whatever the extras held, possibly
        // nothing.
        tvSystem.setText("Android");
        tvOs.setText(osVersion);
        tvMac.setText(mac);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            // clear() unsubscribes the pending bind call, so its callbacks no longer toast on or
            // finish a destroyed activity.
            subscriptions.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks the views and fields filled in onCreate, and any single empty value takes the
        // branch. Example: extras with mac and osVersion set but no jpushRegId still take it.
        if (TextUtils.isEmpty(tvMac.getText().toString()) || TextUtils.isEmpty(tvOs.getText().toString())
                || TextUtils.isEmpty(jpushRegId) || TextUtils.isEmpty(deviceAlias)) {

            QRModel qrModel = null;
            try {
                // Gson throws JsonSyntaxException for text that is not valid JSON; that becomes a
                // null model, so the fields keep their values. A null scanResult also yields null.
                qrModel = new Gson().fromJson(scanResult, QRModel.class);
            } catch (JsonSyntaxException e) {
                qrModel = null;
            }
            if (qrModel != null) {
                jpushRegId = qrModel.jpushRegId;
                mac = qrModel.mac;
                osVersion = qrModel.osVersion;
                deviceAlias = qrModel.deviceAlias;
            }
            // Whether or not parsing succeeded, the branch ends by showing the scan text and
            // closing the screen.
            Toast.makeText(this, "????????" + scanResult, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
