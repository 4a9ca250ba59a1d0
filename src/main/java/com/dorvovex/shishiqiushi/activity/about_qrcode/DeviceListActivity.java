/*
 * Shows a two-column grid of devices fetched with the stored access token, led by a tile that
 * scans a QR code to bind a new device. onResume refetches the list each time and swaps in a new
 * adapter; the adapter keeps position 0 for the scan tile and maps position n to device n-1. The
 * scan tile asks for camera permission under request 10089 if needed, then opens the scanner under
 * request 10085, and onActivityResult parses the scanned JSON and forwards its fields to
 * BindingDeviceActivity. Tapping a device opens ConfigurationSchemeActivity directly when the
 * launching intent's directJump extra equals "directJump". Otherwise it opens a dialog that offers
 * three screens for that device.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.AccecssBindingDeviceAResponse_Model;
import com.dorvovex.shishiqiushi.bean.QRModel;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Implements OnLoadMoreListener so the grid's load-more footer can call onLoadMore when scrolled
 * to the end.
 */
public class DeviceListActivity extends BasicActivity implements OnLoadMoreListener {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    /**
     * Null until the first successful response, then replaced on every later one by showDevices.
     */
    private DeviceListActivity.BindingDeviceAdapter adapter;
    private List<String> deviceList;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Read once in onCreate; only the exact value "directJump" changes what tapping a device does
     * in bindItem.
     */
    private String directJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        ButterKnife.bind(this);
        tbv.setTitle("\u8bbe\u5907\u5217\u8868");
        directJump = getIntent().getStringExtra("directJump");
        deviceList = new ArrayList<>();
        iRecyclerView.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; the list is instead reloaded every time the activity resumes,
        // including on return from the scanner or the binding screen.
        iRecyclerView.setRefreshEnabled(false);
        iRecyclerView.setLoadMoreEnabled(true);
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(8));
        // Kept as LoadMoreFooterView because onLoadMore drives it through that class's status API.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println(requestCode);
        System.out.println(permissions);

        // Request code 1 only logs its outcome. Request 10089 is the camera request sent from the
        // scan tile; on grant it opens the scanner under 10085, the same code the tile uses when
        // permission is already held.
        if (requestCode == 1) {
            // A cancelled permission request can return an empty grantResults, so the length check
            // keeps index 0 from throwing.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.i("TAG", "onRequestPermissionsResult granted=" + granted);
        } else if (requestCode == 10089) {
            // 相机权限请求的结果
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // If the request is denied nothing further happens, and the user stays on the list.
            if (granted) {
                // 二维码扫码
                Intent intent = new Intent(getApplication(), CaptureActivity.class);
                startActivityForResult(intent, 10085);
            }
        }

    }

    @Override
    protected void onResume() {
        // A new two-column grid manager is installed on every resume, before the fetch, so the
        // scan tile shares the first row with the first device.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        iRecyclerView.setLayoutManager(mLayoutManager);
        super.onResume();
        // The request carries the common headers plus the stored token under the accessToken key.
        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        String token = SharedPreferencesUtils.getString2(this, "token");
        headers.put("accessToken", token);
        addToCompositeSubscription(Retrofit_RequestUtils
                .getApiService()
                .getDevice(headers)
                .compose(new Transformers<>())
                .subscribe(new Subscriber<AccecssBindingDeviceAResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AccecssBindingDeviceAResponse_Model model) {
                        // This code treats errcode "0" as success. Any other value shows the
                        // server's errmsg as a toast and leaves the current grid unchanged.
                        if ("0".equals(model.errcode)) {
                            showDevices(model.data);
                        } else {
                            Toast.makeText(DeviceListActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Builds a fresh adapter around the response's inner list and installs it, so each fetch
     * replaces the grid rather than appending to it. An empty list still yields the lone scan
     * tile.
     */
    private void showDevices(AccecssBindingDeviceAResponse_Model.DataBeanX data) {
        adapter = new BindingDeviceAdapter(this, data.data);
        iRecyclerView.setIAdapter(adapter);
    }

    /**
     * Acts only when the adapter reports at least 60 items, for example 59 devices plus the scan
     * tile, and the footer is gone or in error. The footer is then stepped through GONE to
     * LOADING.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooter.isGoneOrError() && adapter.getItemCount() >= 60) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner result with code 10085 and a non-null intent is handled. result_type 1
        // is treated as decoded text in result_string and 2 as a decode failure; any other type is
        // ignored.
        if (requestCode == 10085 && data != null) {
            //处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            int resultType = bundle.getInt("result_type");
            if (resultType == 1) {
                String resultString = bundle.getString("result_string");
                // All four field names must appear as substrings before Gson parses anything. For
                // example, text holding only "mac" and "deviceAlias" goes straight to the toast
                // without parsing.
                if (resultString.contains("jpushRegId")
                        &&
                        resultString.contains("mac")
                        &&
                        resultString.contains("osVersion")
                        &&
                        resultString.contains("deviceAlias")
                        ) {
                    Gson gson = new Gson();
                    QRModel qrModel = gson.fromJson(resultString, QRModel.class);
                    // Substrings alone do not prove the keys are JSON fields, so each parsed field
                    // must also be non-null. Both rejection paths show the same toast.
                    if (qrModel.mac != null && qrModel.jpushRegId != null && qrModel.osVersion != null && qrModel.deviceAlias != null) {
                        Intent intent = new Intent(this, BindingDeviceActivity.class);
                        intent.putExtra("mac", qrModel.mac);
                        intent.putExtra("jpushRegId", qrModel.jpushRegId);
                        intent.putExtra("osVersion", qrModel.osVersion);
                        intent.putExtra("deviceAlias", qrModel.deviceAlias);
                        // The raw scanned text travels too, under "result", alongside the four
                        // parsed fields.
                        intent.putExtra("result", resultString);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "\u8bf7\u626b\u63cf\u6b63\u786e\u7684\u4e8c\u7ef4\u7801", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "\u8bf7\u626b\u63cf\u6b63\u786e\u7684\u4e8c\u7ef4\u7801", Toast.LENGTH_LONG).show();
                }
            } else if (resultType == 2) {
                Toast.makeText(this, "\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * An inner, non-static class, so its click handlers can use the enclosing activity's
     * directJump, startActivityForResult and fragment manager.
     */
    public class BindingDeviceAdapter extends RecyclerView.Adapter {
        DeviceListActivity activity;
        List<AccecssBindingDeviceAResponse_Model.DataBeanX.DataBean> devices;

        public BindingDeviceAdapter(DeviceListActivity activity, List<AccecssBindingDeviceAResponse_Model.DataBeanX.DataBean> data) {
            this.activity = activity;
            this.devices = data;
        }

        @Override
        public int getItemCount() {
            // One extra slot holds the scan tile: an empty list gives 1 item, three devices give
            // 4.
            return devices.size() > 0 ? devices.size() + 1 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public DeviceListActivity.BindingDeviceAdapter.Holder createHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(activity, R.layout.bindingdeviceadapter_item, null);
            return new DeviceListActivity.BindingDeviceAdapter.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DeviceListActivity.BindingDeviceAdapter.Holder h = (DeviceListActivity.BindingDeviceAdapter.Holder) holder;
            bindItem(h, position);
        }

        /**
         * Every item uses the same layout, and position decides which of its two inner layouts
         * shows. Both visibilities are set on every bind because a recycled holder may move
         * between the scan tile and a device tile.
         */
        public void bindItem(DeviceListActivity.BindingDeviceAdapter.Holder holder, final int position) {

            if (position == 0) {
                holder.deviceItemLayout.setVisibility(View.GONE);
                holder.addDeviceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.deviceItemLayout.setVisibility(View.VISIBLE);
                holder.addDeviceLayout.setVisibility(View.GONE);
            }
            if (position == 0) {
                // Cleared for the same recycling reason, so a reused device tile does not keep its
                // old name.
                holder.deviceNameText.setText("");
            } else {
                // Position n shows device n-1 because the scan tile takes position 0.
                holder.deviceNameText.setText(devices.get(position - 1).deviceAlias);
            }

            // A new listener is attached on each bind and captures that bind's position, replacing
            // the listener left by an earlier bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0) {
                        // Without camera permission, the request goes out under 10089 and the scan
                        // continues in onRequestPermissionsResult. With permission, the scanner
                        // opens at once.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 10089);
                        } else {
                            // 二维码扫码
                            Intent intent = new Intent(DeviceListActivity.this, CaptureActivity.class);
                            startActivityForResult(intent, 10085);
                        }
                    } else if ("directJump".equals(directJump)) {
                        ActivityExtraUtils.startActivityWithExtra(activity, "deviceId", devices.get(position - 1).deviceId, ConfigurationSchemeActivity.class);
                    } else {
                        DeviceListDialogFragment deviceListDialogFragment = new DeviceListDialogFragment(activity, devices.get(position - 1).deviceId);
                        // Shown through the support fragment manager under a fixed tag.
                        deviceListDialogFragment.show(getSupportFragmentManager(), "deviceListDialogFragment");
                    }
                }
            });
        }

        /**
         * Looks up the two alternative layouts and the name label once per inflated item view.
         */
        public class Holder extends RecyclerView.ViewHolder {
            private final RelativeLayout deviceItemLayout;
            private final RelativeLayout addDeviceLayout;
            private final TextView deviceNameText;

            public Holder(View itemView) {
                super(itemView);
                deviceItemLayout = (RelativeLayout) itemView.findViewById(R.id.rl0);
                addDeviceLayout = (RelativeLayout) itemView.findViewById(R.id.rl1);
                deviceNameText = (TextView) itemView.findViewById(R.id.tv_deviceName);
            }

        }
    }


    /**
     * Static with an empty constructor so the fragment manager can recreate it. SuppressLint
     * silences the lint check against its extra two-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public static class DeviceListDialogFragment extends DialogFragment {
        public DeviceListActivity activity;
        public String deviceId;

        /**
         * Used when the system recreates the dialog; the fields are then filled in onCreate.
         */
        public DeviceListDialogFragment() {
        }

        /**
         * Sets the fields for immediate use and also stores deviceId in the arguments bundle,
         * which outlives the instance.
         */
        public DeviceListDialogFragment(DeviceListActivity activity, String deviceId) {
            this.activity = activity;
            this.deviceId = deviceId;
            Bundle args = new Bundle();
            args.putString("deviceId", deviceId);
            setArguments(args);
        }

        /**
         * Each of the three images opens a different screen for the same deviceId and then
         * dismisses the dialog. Tapping outside cancels it.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // 获取布局填充器
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // 引入布局,填充视图
            View view = inflater.inflate(R.layout.devicelistdialogfragment, null);

            ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityExtraUtils.startActivityWithExtra(activity, "deviceId", deviceId, VideoControlActivity.class);
                    dismiss();
                }
            });
            ImageView iv2 = (ImageView) view.findViewById(R.id.iv2);
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityExtraUtils.startActivityWithExtra(activity, "deviceId", deviceId, ConfigurationSchemeActivity.class);
                    DeviceListDialogFragment.this.dismiss();
                }
            });
            ImageView iv3 = (ImageView) view.findViewById(R.id.iv3);
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityExtraUtils.startActivityWithExtra(activity, "deviceId", deviceId, LotteryTypeDisplayActivity2.class);
                    dismiss();
                }
            });

            Dialog dialog = builder.setView(view).create();
            dialog.setCanceledOnTouchOutside(true);
            return dialog;

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A dialog that the system recreates gets its device from the arguments and its screen
            // from the activity it is attached to.
            activity = (DeviceListActivity) getActivity();
            deviceId = getArguments().getString("deviceId");
            // Style 0 is DialogFragment.STYLE_NORMAL, paired here with a full-screen, no-title
            // theme.
            setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        }

        /**
         * The window is sized once the dialog exists. On a 1080-pixel-wide display it becomes 972
         * pixels wide and as tall as its content.
         */
        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }
}
