/*
 * Lets a signed-in user change their password. onCreate wires the three input fields and the
 * submit button, and onClick checks the input locally before it sends one change request. When a
 * check fails, a toast or a NoticeMessageDialogFragment is shown and nothing is sent. A response
 * with errcode "0" removes the stored session and profile values from shared preferences and
 * starts the login screen, so the user has to sign in again. Any other response leaves everything
 * as it was.
 */
package com.dorvovex.shishiqiushi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ThirdLoginResponseModel;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * The activity is registered as the submit button's click listener, so onClick below only handles
 * that button; the back control in the title bar has its own listener.
 */
public class UpdatePasswordActivity extends BasicActivity implements View.OnClickListener {

    private EditText oldPasswordEditText;
    private EditText newPasswordEditText;
    private EditText confirmPasswordEditText;
    private RippleView commitButton;
    private JSONObject jsonObject;
    /**
     * Read from the intent extra "userId" in onCreate; in this class it is only written to the
     * log, and the request identifies the user through the stored token.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        TextView btn_title_return = (TextView) this.findViewById(R.id.btn_title_return);
        // getStringExtra returns null when the starting intent carries no "userId" extra; nothing
        // below depends on it being present.
        userId = getIntent().getStringExtra("userId");
        jsonObject = new JSONObject();
        oldPasswordEditText = (EditText) findViewById(R.id.et_password_old);
        newPasswordEditText = (EditText) findViewById(R.id.et_password_new1);
        confirmPasswordEditText = (EditText) findViewById(R.id.et_password_new2);
        commitButton = (RippleView) findViewById(R.id.btn_regist_commit);
        btn_title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All three values are trimmed, so surrounding spaces are neither counted in the length
        // check nor sent; " abc123 " is sent as "abc123".
        String oldPassword = oldPasswordEditText.getText().toString().trim();
        String newPassword = newPasswordEditText.getText().toString().trim();
        String confirmPassword = confirmPasswordEditText.getText().toString().trim();
        LogUtils.logInfo(userId);
        LogUtils.logInfo(getIntent().getStringExtra("userId"));

        // The checks run in a fixed order and stop at the first failure: any empty field gives a
        // toast, then a new password under 6 characters, then a confirmation that differs, each
        // shown in a dialog. For example new "abc12" with confirmation "xyz" reports the short
        // password, not the mismatch, because length 5 fails first.
        if (TextUtils.isEmpty(oldPassword) == true
                || TextUtils.isEmpty(newPassword) == true
                || TextUtils.isEmpty(confirmPassword) == true) {
            ToastUtils.showAppShortToast("所有内容不能为空");
        } else if (newPassword.length() < 6) {

            // The same text is passed as title and message, and the dialog displays only the
            // title; the tag lets the fragment manager find this dialog again.
            new NoticeMessageDialogFragment("密码过短", "密码过短",
                    UpdatePasswordActivity.this).show(getSupportFragmentManager(), "NoticeMessageDialogFragment");
        } else if (!newPassword.equals(confirmPassword)) {

            new UpdatePasswordActivity.NoticeMessageDialogFragment("两次密码输出不一致", "两次密码输出不一致",
                    UpdatePasswordActivity.this).show(getSupportFragmentManager(), "NoticeMessageDialogFragment");
        } else {
            // The request parameters start from the shared set returned by getCommonHeaders, then
            // add the old password, the new one and the access token stored under "token".
            ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
            map.put("oldPass", oldPassword);
            map.put("currentPass", newPassword);
            map.put("accessToken", SharedPreferencesUtils.getString2(UpdatePasswordActivity.this, "token"));
            // A failure of the call or of the composed stream reaches onError and only shows a
            // network toast; any answer from the server reaches onNext, which decides success from
            // errcode.
            Retrofit_RequestUtils.getApiService().changePassword(map)
                    .compose(new Transformers<ThirdLoginResponseModel>())
                    .subscribe(new Subscriber<ThirdLoginResponseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showAppShortToast("当前操作执行失败,请检查网络");
                        }

                        @Override
                        public void onNext(ThirdLoginResponseModel thirdLoginResponseModel) {
                            // Comparing from the literal side makes a null errcode count as a
                            // failure instead of throwing.
                            if ("0".equals(thirdLoginResponseModel.errcode)) {
                                Toast.makeText(UpdatePasswordActivity.this,
                                        "密码修改成功", Toast.LENGTH_SHORT).show();
                                // Twelve keys are removed, covering the login flag, login type,
                                // token and the cached profile and bank details, so these values
                                // no longer describe the old session when the login screen opens.
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "userId");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "isLogin");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "loginType");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "token");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "note");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "headImgUrl");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "userName");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "phones");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "bankCardNumber");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "bankCardUserName");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "identityCard");
                                SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "UserCenterActivityPhone");
                                // The login screen starts with an empty extra key and value, and
                                // this activity then finishes so Back does not return to the
                                // password form.
                                ActivityExtraUtils.startActivityWithExtra(UpdatePasswordActivity.this, "", "", LoginActivity.class);
                                finish();
                            } else {
                                // Every errcode other than "0" ends here; the fields keep their
                                // contents so the user can correct the old password and retry.
                                Toast.makeText(UpdatePasswordActivity.this,
                                        "密码错误，修改失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }

    /**
     * Small notice dialog that shows its title and has one tap target. Its values are passed
     * through the constructor and kept in public fields; title and message are kept in the
     * arguments bundle too, for a dialog that the system recreates through the no-argument
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public static class NoticeMessageDialogFragment extends DialogFragment {
        /**
         * Set by the two-argument constructor and replaced from the arguments bundle in onCreate,
         * where context becomes the host activity.
         */
        public String title;
        public String message;
        public Context context;

        public NoticeMessageDialogFragment() {
        }

        /**
         * Title and message go into the arguments as well as the fields, so onCreate can restore
         * them after the system recreates the fragment through the empty constructor and the
         * fields start out null.
         */
        public NoticeMessageDialogFragment(String title, String message, Context context) {
            this.title = title;
            this.message = message;
            this.context = context;
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            setArguments(args);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The text is read from the arguments rather than from the fields, so a recreated
            // instance shows the same text as a freshly constructed one.
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            context = getActivity();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Inflated with no parent because the dialog built below hosts the view;
            // R.id.tv_notice holds the title and R.id.tv_again is the control that closes the
            // dialog.
            View view = inflater.inflate(R.layout.noticemessagedialogfragment, null);

            TextView tv_notice = (TextView) view.findViewById(R.id.tv_again);
            TextView title_tv = (TextView) view.findViewById(R.id.tv_notice);
            title_tv.setText(title);
            tv_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dismiss();

                }
            });
            builder.setView(view);

            Dialog dialog = builder.create();
            // A touch outside the dialog does not close it, so the tv_again control is the
            // on-screen way out.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // This runs after onCreateDialog has built the dialog, so getDialog() has a window
            // here; the white drawable replaces the window's default background. Returning the
            // superclass result keeps the view set through the builder as the content.
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.WHITE));

            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }
}
