/*
 * Lets the user fill a content field by scanning a QR code or by taking text back from
 * EditVideoURLActivity, then sends that text with the device id to the saveDeviceContent API. The
 * outcome is shown in a toast and in a result dialog. Request codes link the steps: a missing
 * camera permission is requested with 10089, and a granted request or an existing permission opens
 * the scanner with 10085. The edit screen answers to 10086. Both results arrive in
 * onActivityResult, which fills the field, shows ll1 and enables the submit button.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.UpdateLocationResponse_Model;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import rx.Subscriber;

public class VideoControlActivity extends BasicActivity {


    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.btn_submit)
    RippleView btnSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.card2)
    CardView card2;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    /**
     * Device id taken from the launching intent's "deviceId" extra and sent unchanged with each
     * submit; it is null when the extra is absent.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_control);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        tbv.setTitle("节目内容管理");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 only logs the outcome; startScan asks for the camera with 10089, not with
        // this code.
        if (requestCode == 1) {
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.i("TAG", "onRequestPermissionsResult granted=" + granted);
        } else if (requestCode == 10089) {
            // Code 10089 is the camera request from startScan. Once it is granted the scanner
            // opens with 10085, so its result reaches the same branch of onActivityResult as a
            // direct scan. A denial or an empty result array leaves the screen unchanged.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                Intent intent = new Intent(getApplication(), CaptureActivity.class);
                startActivityForResult(intent, 10085);
            }
        }
    }

    /**
     * Opens the QR scanner, asking for the camera permission first if it is not yet granted; in
     * that case the scan starts from onRequestPermissionsResult instead of here.
     */
    private void startScan() {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    10089);

        } else {
            //直接进行扫描二维码
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 10085);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the EditVideoURLActivity result. Its "data" extra, when present, goes into the
        // content field, which is made to wrap over several lines. The submit button is enabled
        // and recolored whether or not any text came back.
        if (requestCode == 10086) {
            if (data != null && data.getStringExtra("data") != null) {
                ll1.setVisibility(View.VISIBLE);
                etContent.setText(data.getStringExtra("data"));
                etContent.setSingleLine(false);
                etContent.setHorizontallyScrolling(false);
            }
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundColor(Color.parseColor("#018bfa"));
        }
        // 10085 is the scanner result. Only a result_type of 1 is shown; any other value, or
        // missing extras, leaves the field and the button as they were.
        if (requestCode == 10085) {
            if (data != null) {
                //处理扫描结果（在界面上显示）
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        ll1.setVisibility(View.VISIBLE);
                        etContent.setText(result);
                        // TYPE_NULL takes keyboard input off the field, so the scanned text is
                        // what gets submitted, unlike text from the edit screen, which stays
                        // editable.
                        etContent.setInputType(InputType.TYPE_NULL);
                        etContent.setSingleLine(false);
                        etContent.setHorizontallyScrolling(false);

                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundColor(Color.parseColor("#4686c3"));
                    }
                }
            }
        }

    }


    /**
     * Handles the three bound views: submit sends the field, card1 starts a scan and card2 opens
     * the edit screen for a result.
     */
    @OnClick({R.id.btn_submit, R.id.card1, R.id.card2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Nothing is sent when the trimmed text is empty, for example when it holds only
                // spaces. Otherwise the map starts from the common headers and adds the stored
                // token, the device id, the fixed local and type values and the trimmed text.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
                    map.put("accessToken", SharedPreferencesUtils.getString2(VideoControlActivity.this, "token"));
                    map.put("deviceId", deviceId);
                    map.put("local", "LOCAL_0");
                    map.put("content", etContent.getText().toString().trim());
                    map.put("type", "VIDEO");
                    // The request passes through Transformers and is registered with
                    // addToCompositeSubscription. Only onNext reacts, so an error shows neither a
                    // toast nor a dialog.
                    addToCompositeSubscription(Retrofit_RequestUtils.getApiService().saveDeviceContent(map)
                            .compose(new Transformers())
                            .subscribe(new Subscriber<UpdateLocationResponse_Model>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(UpdateLocationResponse_Model model) {
                                    // An errcode of "0" counts as success, and any other code
                                    // shows errmsg. Either way a result dialog opens with a status
                                    // message. The dialog adds the failed icon only for the
                                    // failure message.
                                    if (model.errcode.equals("0")) {
                                        Toast.makeText(VideoControlActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                                        new VideoControlDialogFragment("上屏成功").show(getSupportFragmentManager(), "videoControlDialogFragment");
                                    } else {
                                        Toast.makeText(VideoControlActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                        new VideoControlDialogFragment("上屏失败").show(getSupportFragmentManager(), "videoControlDialogFragment");
                                    }
                                }
                            })
                    );
                }
                break;
            case R.id.card1:
                startScan();
                break;
            case R.id.card2:
                Intent intent = new Intent(this, EditVideoURLActivity.class);
                startActivityForResult(intent, 10086);
                break;
        }
    }

    /**
     * Result dialog after a submit. The message is kept in the arguments bundle as well, so a
     * dialog that the system recreates through the no-argument constructor shows it again. The lint
     * annotation covers the other constructor.
     */
    @SuppressLint("ValidFragment")
    public static class VideoControlDialogFragment extends DialogFragment {

        /**
         * Text shown in tv_status. onCreate reloads it from the arguments, and onCreate runs
         * before onCreateDialog.
         */
        public String message;

        public VideoControlDialogFragment() {
        }

        public VideoControlDialogFragment(String s) {
            this.message = s;
            Bundle args = new Bundle();
            args.putString("message", s);
            setArguments(args);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.videocontroldialogfragment, null);
            TextView tv1 = (TextView) dialogView.findViewById(R.id.tv_status);

            tv1.setText(message);

            if ("上屏失败".equals(message)) {
                Drawable drawable = getResources().getDrawable(R.drawable.img_failed);
                tv1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            TextView tvBtn = (TextView) dialogView.findViewById(R.id.tv_button);
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoControlDialogFragment.this.dismiss();
                }
            });

            Dialog dialog = builder.setView(dialogView).create();
            dialog.setCanceledOnTouchOutside(true);


            return dialog;
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            message = getArguments().getString("message");
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();

            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                dialog.getWindow().setLayout((int) ((dm.widthPixels) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
