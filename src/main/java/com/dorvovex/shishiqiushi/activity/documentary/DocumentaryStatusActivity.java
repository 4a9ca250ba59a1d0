/*
 * Shows a success screen after an order is followed, built entirely from Intent extras: the store
 * name, two amounts, and which contact and payment entries appear. onCreate reads the extras,
 * hides each contact or payment view whose value is empty, and colors the amount part of the two
 * money lines. Tapping an entry checks that the needed external app is installed before it opens a
 * dialog, launches the app, copies a contact to the clipboard or places a call. The status image
 * forwards the stored indentData, productId and storeName, and the back image returns to
 * MainActivity.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.view.MyDialog2;
import com.dorvovex_common.extendedview.TitleBarView;

import java.util.List;

public class DocumentaryStatusActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.iv_selectStatus)
    ImageView ivSelectStatus;
    @BindView(R.id.tv_contact_qq)
    TextView tvContactQq;
    @BindView(R.id.tv_contact_weChat)
    TextView tvContactWeChat;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ali_pay)
    TextView aliPay;
    @BindView(R.id.wechat_pay)
    TextView wechatPay;
    @BindView(R.id.tv_inputmoney)
    TextView tvInputmoney;
    @BindView(R.id.tv_outputmoney)
    TextView tvOutputmoney;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    /**
     * indentData and productId are kept only to be forwarded to DrawingStatusActivity.
     */
    private String indentData;
    private String productId;
    /**
     * The click handlers read the contact values again, so they are kept as fields instead of
     * locals.
     */
    private String contactQQ;
    private String contactWeChat;
    private String contactPhone;
    private String storeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentary_status);
        ButterKnife.bind(this);

        tbv.setTitle("跟单成功");

        indentData = getIntent().getStringExtra("IndentData");
        productId = getIntent().getStringExtra("productId");
        String inputmoney = getIntent().getStringExtra("inputmoney");
        String outputmoney = getIntent().getStringExtra("outputmoney");
        String shopkeeperAlipay = getIntent().getStringExtra("shopkeeperAlipay");
        String shopkeeperWeixin = getIntent().getStringExtra("shopkeeperWeixin");
        contactQQ = getIntent().getStringExtra("contactQQ");
        // The extra key is contactWeiChat, and the sending side must use that exact key.
        contactWeChat = getIntent().getStringExtra("contactWeiChat");
        contactPhone = getIntent().getStringExtra("contactPhone");
        storeName = getIntent().getStringExtra("storeName");

        // If storeName is missing, Java string concatenation shows the text null here.
        tvStoreName.setText("联系 " + storeName);

        // Each payment entry appears only when its shopkeeper value is non-empty. Those values are
        // not kept, and the click handlers only open the apps.
        if (!TextUtils.isEmpty(shopkeeperAlipay)) {
            aliPay.setVisibility(View.VISIBLE);
        } else {
            aliPay.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactPhone)) {
            tvContactPhone.setVisibility(View.VISIBLE);
        } else {
            tvContactPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopkeeperWeixin)) {
            wechatPay.setVisibility(View.VISIBLE);
        } else {
            wechatPay.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactQQ)) {
            tvContactQq.setVisibility(View.VISIBLE);
        } else {
            tvContactQq.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactWeChat)) {
            tvContactWeChat.setVisibility(View.VISIBLE);
        } else {
            tvContactWeChat.setVisibility(View.GONE);
        }

        // The label before the amount is five characters long, so a span from index 5 to the end
        // colors the amount and the unit; SPAN_EXCLUSIVE_INCLUSIVE would also stretch over text
        // appended later.
        String s1 = "跟单金额：" + inputmoney + " 元";
        SpannableStringBuilder style = new SpannableStringBuilder(s1);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ed5b4f")), 5, s1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvInputmoney.setText(style);

        // This label is seven characters long, so the span starts at 7.
        String s2 = "预期最高奖金：" + outputmoney + " 元";
        SpannableStringBuilder style2 = new SpannableStringBuilder(s2);
        style2.setSpan(new ForegroundColorSpan(Color.parseColor("#ed5b4f")), 7, s2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvOutputmoney.setText(style2);

        // The text is set before this check, so an empty outputmoney only hides the line.
        if (TextUtils.isEmpty(outputmoney)) {
            tvOutputmoney.setVisibility(View.GONE);
        }
    }

    //判断手机上是否安装程序
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        boolean result = false;
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Taps are dispatched by view id, so each id listed here needs its own case below.
     */
    @OnClick({R.id.iv_back, R.id.iv_selectStatus, R.id.tv_contact_qq, R.id.tv_contact_weChat, R.id.tv_contact_phone, R.id.ali_pay, R.id.wechat_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_qq:
                // The check goes in two steps, package installed and then launch intent present,
                // and a failure at either step shows a toast instead of the dialog.
                if (isPackageInstalled(this, "com.tencent.mobileqq")) {
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    if (launchIntentForPackage != null) {
                        // The dialog shows the number. onOpen views a chat URI built from
                        // contactQQ, onCopy puts contactQQ on the clipboard, and onCancel only
                        // dismisses.
                        final MyDialog2 dialog = new MyDialog2(this, "QQ号码" + "\n" + contactQQ, "", "", false);
                        dialog.setClickListener(new MyDialog2.ClickListenerInterface() {
                            @Override
                            public void onOpen() {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + contactQQ + "&version=1")));
                            }

                            @Override
                            public void onCopy() {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", contactQQ));
                                Toast.makeText(DocumentaryStatusActivity.this, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(this, "没有找到应用", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_contact_weChat:
                if (isPackageInstalled(this, "com.tencent.mm")) {
                    // No launch intent is checked in this case; onOpen starts the app's launcher
                    // activity by explicit component name.
                    final MyDialog2 dialog = new MyDialog2(this, "微信号码" + "\n" + contactWeChat, "", "", false);
                    dialog.setClickListener(new MyDialog2.ClickListenerInterface() {
                        @Override
                        public void onOpen() {
                            //启动微信
                            Intent intent = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // FLAG_ACTIVITY_NEW_TASK starts the target in its own task rather than
                            // in this activity's task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        }

                        @Override
                        public void onCopy() {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", contactWeChat));
                            Toast.makeText(DocumentaryStatusActivity.this, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_contact_phone:
                // ACTION_CALL dials at once and needs CALL_PHONE. Nothing here requests that
                // permission, so if it is not granted the tap does nothing.
                if (!TextUtils.isEmpty(contactPhone)) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactPhone));
                    //检查拨号权限
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "暂无该彩店的电话联系方式", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ali_pay:
                // In this case the launch intent returned by the package manager is the one that
                // gets started.
                if (isPackageInstalled(this, "com.eg.android.AlipayGphone")) {
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    if (launchIntentForPackage != null) {
                        startActivity(launchIntentForPackage);
                    } else {
                        Toast.makeText(this, "没有找到应用", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.wechat_pay:
                if (isPackageInstalled(this, "com.tencent.mm")) {
                    //启动微信
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_selectStatus:
                // Forwards the three values read in onCreate; any of them is null if its extra was
                // absent.
                ActivityExtraUtils.startActivityWithThreeExtras(this, "storeName", storeName, "IndentData", indentData, "productId", productId, DrawingStatusActivity.class);
                break;
            case R.id.iv_back:
                // MainActivity is started with an empty key and value, and then this screen
                // finishes so that it is not kept on the back stack.
                ActivityExtraUtils.startActivityWithExtra(this, "", "", MainActivity.class);
                finish();
                break;
        }
    }

}
