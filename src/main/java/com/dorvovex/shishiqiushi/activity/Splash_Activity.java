/*
 * Shows a full-screen splash, asks for phone-state and storage permissions, then after a
 * one-second timer opens the guide screen on first launch or the main screen otherwise. On API 23+
 * onCreate requests READ_PHONE_STATE with code 1, and onRequestPermissionsResult continues to the
 * storage step on grant or jumps straight to MainActivity on denial. If the permission is already
 * held, or the API is below 23, the storage step runs directly, and it starts the navigation timer
 * without waiting for the storage answer. The timer subscription is kept in a
 * CompositeSubscription that onDestroy clears.
 */
package com.dorvovex.shishiqiushi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 启动页面
 * 相关引导
 */
public class Splash_Activity extends BasicActivity {

    /**
     * Holds the pending navigation timer so onDestroy can cancel it if the activity goes away
     * before the one second passes.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局占满屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        //布局不受屏幕边界限制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash_);
        // Must exist before scheduleNavigation runs, because that method adds its subscription
        // here.
        subscriptions = new CompositeSubscription();
        //读取渠道信息
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            appInfo.metaData.getString("BaiduMobAd_CHANNEL");
        }
        //百度统计sdk
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        // Below API 23 permissions are granted at install time, so the phone-state step is skipped
        // and the flow goes straight to storage.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the only code onRequestPermissionsResult acts on, so the flow
                // resumes there.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
            } else {
                checkPhonePermission();
            }
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Re-checks READ_PHONE_STATE through the compat API; when granted it moves on to the storage
     * step, otherwise it asks again.
     */
    private void checkPhonePermission() {
        //检测是否有读手机信息的权限
        int permissionCheck = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            requestPhonePermission();
        else
            requestStoragePermission();
    }

    /**
     * Requests storage with code 2 only when missing, but does not wait for the answer: navigation
     * is scheduled at once, and code 2 results are not handled anywhere.
     */
    private void requestStoragePermission() {
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
        scheduleNavigation();
    }

    /**
     * Emits once after one second; observing on the main thread lets startActivity and finish run
     * on the UI thread.
     */
    private void scheduleNavigation() {
        Subscription subscription = Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // A stored "guide2" key marks that the guide was already shown; both token
                        // branches open MainActivity.
                        if(SharedPreferencesUtils.contains(Splash_Activity.this, "guide2")){
                            if (SharedPreferencesUtils.contains(Splash_Activity.this,"token")){
                                Intent intent = new Intent(Splash_Activity.this, MainActivity.class);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(Splash_Activity.this, MainActivity.class);
                                startActivity(intent);
                            }
                        }else {
                            //清空用户信息
                            SharedPreferencesUtils.remove(Splash_Activity.this, "token");
                            SharedPreferencesUtils.remove(Splash_Activity.this, "userName");
                            SharedPreferencesUtils.remove(Splash_Activity.this, "userId");
                            SharedPreferencesUtils.remove(Splash_Activity.this, "loginType");
                            SharedPreferencesUtils.remove(Splash_Activity.this, "isLogin");
                            //第一次安装进入
                            StatService.onEvent(Splash_Activity.this, "first_enter_app", "eventLabel", 1);
                            // Writing "guide2" here makes every later launch take the MainActivity
                            // branch.
                            SharedPreferencesUtils.putString(Splash_Activity.this,"guide2","true");
                            Intent intent = new Intent(Splash_Activity.this, GuideActivity.class);
                            String idfa = getUuid();
                            String mac = getMacAddress2();
                            System.out.println("uuid=" + idfa+ "   mac=" + mac);
                            JSONObject object=new JSONObject();
                            // The pref writes share the try block with the JSON puts, so a
                            // JSONException skips saving "mac" and "idfa".
                            try {
                                object.put("mac",mac);
                                object.put("idfa",idfa);
                                SharedPreferencesUtils.putString(Splash_Activity.this,"mac",mac);
                                SharedPreferencesUtils.putString(Splash_Activity.this,"idfa",idfa);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            startActivity(intent);
                        }
                        // Runs on both branches so the splash is removed from the back stack.
                        finish();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Both branches end in a READ_PHONE_STATE request with code 1; the first branch only does so
     * on API 23+.
     */
    private void requestPhonePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            if (Build.VERSION.SDK_INT >= 23)
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    /**
     * Prefixing with "" turns a null id into the text "null", so hashCode is always callable. The
     * UUID's high 64 bits are the sign-extended hash of ANDROID_ID; the low 64 bits are the
     * device-id hash shifted up 32 bits, ORed with the SIM serial hash. That int is sign-extended
     * before the OR, so a negative serial hash sets the upper 32 low-half bits to all ones
     * whatever the device hash is.
     */
    private String getUuid() {
        TelephonyManager tm = (TelephonyManager) getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(
                getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uuid = deviceUuid.toString();
        Log.d("debug","uuid="+uuid);
        return uuid;
    }

    /**
     * Reads the MAC address from the current Wi-Fi connection info.
     */
    private String getMacAddress2() {
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows Back so the user cannot leave before the timer or permission flow navigates
        // away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with JPushInterface.onResume in onResume so the push SDK sees each foreground and
        // background change.
        JPushInterface.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state request is handled; storage results (code 2) fall through with no
        // action.
        if (requestCode == 1) {
            // An empty result array, as happens when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.i("TAG", "onRequestPermissionsResult granted=" + granted);
            if (granted) {
                requestStoragePermission();
            } else {
                // On denial the timer and guide are bypassed entirely and the user lands on
                // MainActivity.
                Toast.makeText(this, "请到设置中心开启权限", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

}
