/*
 * Shows the details of one order that arrives serialized in the launching intent and lets the user
 * act on it. onCreate fills the header text views from the order, then flattens each entry of
 * order.list into a three-column row for the inner adapter, with a fixed header row always first.
 * Two buttons post the order's indentId plus the stored access token to a cancel or an accept
 * endpoint; a reply with errcode "0" closes the screen, and any other reply toasts errmsg. Three
 * contact buttons open a MyDialog2 that can copy the contact value or open the matching app, and
 * guard against an empty value or a missing app first.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.AcceptIndentResponseModel;
import com.dorvovex.shishiqiushi.bean.DisplayBettingDetailsFragmentModel;
import com.dorvovex.shishiqiushi.bean.OrderListResponseModel;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.DrawableCenterTextView;
import com.dorvovex.shishiqiushi.view.MyDialog2;
import com.dorvovex_common.extendedview.MyListView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class DisplayOrderDetailActivity extends BasicActivity {
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.expandLayout)
    LinearLayout expandLayout;
    @BindView(R.id.tv_cancel)
    DrawableCenterTextView tv_cancel;
    @BindView(R.id.tv_commit)
    DrawableCenterTextView tv_commit;
    @BindView(R.id.tv_phone)
    DrawableCenterTextView tv_phone;
    @BindView(R.id.tv_wechat)
    DrawableCenterTextView tv_wechat;
    @BindView(R.id.tv_qq)
    DrawableCenterTextView tv_qq;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_outputmoney)
    TextView tv_outputmoney;
    /**
     * Holds this activity so the anonymous listeners and the adapter can use it as their Context.
     */
    public Activity activity;
    /**
     * Raw list of DisplayBettingDetailsFragmentModel rows: index 0 is the column header and each
     * later index is one entry of order.list.
     */
    private ArrayList modelList;
    /**
     * The order read from the intent; every view and every request in this screen reads from it.
     */
    private OrderListResponseModel.DataBean.OrderListBean order;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displayorderdetailactivity);
        ButterKnife.bind(this);
        tbv.setTitle("订单详情");
        activity = this;
        Intent intent = getIntent();
        // The caller must put a Bundle under "data" holding the order as a Serializable under
        // "orderList"; getBundleExtra returns null when the extra is absent, so the next line
        // would then throw.
        Bundle bundle = intent.getBundleExtra("data");
        order = (OrderListResponseModel.DataBean.OrderListBean) bundle.getSerializable("orderList");
        modelList = new ArrayList();
        modelList.clear();
        // The header row goes in first so it lands at position 0, which is the only position the
        // adapter centers.
        modelList.add(new DisplayBettingDetailsFragmentModel("选项", "注数", "理论奖金"));
        tv1.setText(order.title);
        tv2.setText("订单编号：" + order.indentId);
        // A play type longer than 21 characters is cut to its first 16 plus "...", so a
        // 25-character value shows as 19 characters, while a 21-character value is shown whole.
        tv3.setText("过关方式：" + (order.playType.length() > 21 ? order.playType.substring(0, 16) + "..." : order.playType));
        tv4.setText("预估中奖金额：待开奖");
        tv5.setText("下单时间：" + order.createTime);
        // principal is appended as it is, followed by the currency unit text.
        tv_outputmoney.setText(order.principal + "元");
        expandLayout.setVisibility(View.GONE);
        // Each entry of order.list becomes one table row; with a null or empty list the table
        // holds only the header.
        if (order != null && order.list != null && order.list.size() > 0) {
            for (int i = 0; i < order.list.size(); i++) {
                StringBuilder builder = new StringBuilder();
                // Builds the first column by joining every match of this entry, one match per
                // line.
                for (int k = 0; k < order.list.get(i).matches.size(); k++) {
                    builder.append(order.list.get(i).matches.get(k).weekstr).append(" ");
                    // Home team names are cut to 3 characters to fit the narrow column; a
                    // 5-character name keeps only its first 3.
                    builder.append(order.list.get(i).matches.get(k).hTeam.length() > 3 ? order.list.get(i).matches.get(k).hTeam.substring(0, 3) : order.list.get(i).matches.get(k).hTeam).append(" (");
                    builder.append(order.list.get(i).matches.get(k).playTypeValue).append(" ");
                    builder.append(order.list.get(i).matches.get(k).playRate).append(") ");
                    // A line break goes only between matches, never after the last one, so an
                    // entry with 2 matches yields 2 lines, each in the form "weekstr team
                    // (playTypeValue playRate) ".
                    if (k < order.list.get(i).matches.size() - 1) {
                        builder.append("\n");
                    }
                }
                // The entry's note and bonus fill the second and third columns, matching the order
                // of the header labels.
                modelList.add(new DisplayBettingDetailsFragmentModel(builder.toString(), order.list.get(i).note, order.list.get(i).bonus));
            }
        }
        listview.setAdapter(new DisplayBettingDetailsFragmentAdapter(activity, modelList));
        if (order.flag) {
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expandLayout.setVisibility(View.GONE);
        }
        expandLayout.setVisibility(View.VISIBLE);
        // Cancelling starts from the common header map, adds the order id and the access token,
        // and sends them to cancelIndent.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
                map.put("indentId", order.indentId);
                // The token is the value stored in preferences under the key "token".
                map.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
                addToCompositeSubscription(Retrofit_RequestUtils.getApiService().cancelIndent(map)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<AcceptIndentResponseModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(AcceptIndentResponseModel model) {
                                // errcode is compared as a string, so only an exact "0" counts as
                                // success; that shows a toast and finishes the activity, while
                                // anything else toasts the server's errmsg and keeps the screen
                                // open.
                                if ("0".equals(model.errcode)) {
                                    Toast.makeText(activity, "撤单成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(activity, model.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

            }
        });
        // Accepting sends the same two parameters as cancelling, but to acceptIndent, and a
        // failure of the request itself toasts the exception text.
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
                map.put("indentId", order.indentId);
                map.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
                addToCompositeSubscription(Retrofit_RequestUtils.getApiService().acceptIndent(map)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<AcceptIndentResponseModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(AcceptIndentResponseModel model) {
                                if ("0".equals(model.errcode)) {
                                    Toast.makeText(activity, "出票成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(activity, model.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

            }
        });

        // Copied into final locals so the click listeners and dialog callbacks below can capture
        // them.
        final String wechat = order.purchaserWechat;
        final String qq = order.purchaserQq;
        final String phone = order.purchaserPhone;
        // An empty or null contact value shows a placeholder under the label instead of the value;
        // each label and value are split onto two lines.
        tv_wechat.setText("微信\n" + (!TextUtils.isEmpty(wechat) ? wechat : "暂无"));
        tv_qq.setText("QQ\n" + (!TextUtils.isEmpty(qq) ? qq : "暂无"));
        tv_phone.setText("电话\n" + (!TextUtils.isEmpty(phone) ? phone : "暂无"));
        // The poster's name is added in parentheses only when it is non-empty.
        if (!TextUtils.isEmpty(order.purchaserName)) {
            tv_title.setText("发单人联系方式" + " (" + order.purchaserName + ")");
        } else {
            tv_title.setText("发单人联系方式");
        }
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty number opens the dialog; otherwise a toast tells the user there
                // is no phone contact.
                if (!TextUtils.isEmpty(phone)) {
                    MyDialog2 dialog2 = new MyDialog2(activity, "电话号码\n" + phone, "", "", true);
                    dialog2.setClickListener(new MyDialog2.ClickListenerInterface() {
                        @Override
                        public void onOpen() {
                            // The call starts only if CALL_PHONE has already been granted; when it
                            // has not, tapping open does nothing, because no permission request is
                            // made here.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onCopy() {
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", phone));
                            Toast.makeText(activity, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            dialog2.dismiss();
                        }
                    });
                    dialog2.show();
                } else {
                    Toast.makeText(activity, "没有该发单人的电话联系方式", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app check comes before the empty-value check, so with the app missing the
                // user sees the install toast even when no contact value exists.
                if (PhoneStatusUtils.isAppInstalled(activity, "com.tencent.mm")) {
                    if (!TextUtils.isEmpty(wechat)) {
                        MyDialog2 dialog2 = new MyDialog2(activity, "微信号码\n" + wechat, "", "", true);
                        dialog2.setClickListener(new MyDialog2.ClickListenerInterface() {
                            @Override
                            public void onOpen() {
                                // Launches the app's launcher activity by explicit component in a
                                // new task; the contact id is not passed along, so the user has to
                                // use the copied value.
                                Intent intent = new Intent();
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            }

                            @Override
                            public void onCopy() {
                                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", wechat));
                                Toast.makeText(activity, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                dialog2.dismiss();
                            }
                        });
                        dialog2.show();
                    } else {
                        Toast.makeText(activity, "没有该发单人的微信联系方式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three checks run in turn: the app is installed, the contact number is non-empty,
                // and the package manager can produce a launch intent; each failure shows its own
                // toast.
                if (PhoneStatusUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                    PackageManager manager = activity.getPackageManager();
                    Intent intent = manager.getLaunchIntentForPackage("com.tencent.mobileqq");
                    if (!TextUtils.isEmpty(qq)) {
                        if (intent != null) {
                            MyDialog2 dialog2 = new MyDialog2(activity, "QQ号码\n" + qq, "", "", true);
                            dialog2.setClickListener(new MyDialog2.ClickListenerInterface() {
                                @Override
                                public void onOpen() {
                                    // Opens a chat with this number through the app's URI scheme,
                                    // with the number placed in the uin query parameter.
                                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
                                    startActivity(intent2);
                                }

                                @Override
                                public void onCopy() {
                                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("Label", qq));
                                    Toast.makeText(activity, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel() {
                                    dialog2.dismiss();
                                }
                            });
                            dialog2.show();
                        } else {
                            Toast.makeText(activity, "没有找到应用", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "没有该发单人的QQ联系方式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    /**
     * Shows modelList in three text columns, centering the first column only on the header row.
     */
    public class DisplayBettingDetailsFragmentAdapter extends BaseAdapter {
        // 上下文
        public Activity context;
        // 记录数据集的数据源
        public List<DisplayBettingDetailsFragmentModel> models;
        /**
         * These fields hold only the views of the row built most recently; getView sets them again
         * on every call.
         */
        private TextView firstText, secondText, thirdText;

        public DisplayBettingDetailsFragmentAdapter(Activity context, List<DisplayBettingDetailsFragmentModel> models) {
            this.context = context;
            this.models = models;
        }

        @Override
        public int getCount() {
            // Equals the number of order entries plus one for the header row.
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Inflates a new row for every position, and the passed-in view is not reused.
            view = View.inflate(context, R.layout.displaybettingdetailsfragmentadapter, null);
            firstText = (TextView) view.findViewById(R.id.tv1);
            secondText = (TextView) view.findViewById(R.id.tv2);
            thirdText = (TextView) view.findViewById(R.id.tv3);
            // Position 0 is the header row added first in onCreate, so its first column is
            // centered; the rows below align left so multi-line match text reads from the start.
            if (position == 0) {
                firstText.setGravity(Gravity.CENTER);
            } else {
                firstText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            }
            firstText.setText(models.get(position).value1);
            secondText.setText(models.get(position).value2);
            thirdText.setText(models.get(position).value3);
            return view;
        }


    }

}
