/*
 * Wires RegistActivity's views for ButterKnife. The constructor looks up each required view in the
 * source hierarchy and casts it into the activity's field. For clickable ids it also attaches a
 * debouncing listener that forwards the tap to onViewClicked, onClick or both. The clickable views
 * are also kept in this object's own fields so unbind can later detach their listeners. unbind
 * works once: it clears target, nulls every activity field and removes the listeners, and a second
 * call throws.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

/**
 * Holds the activity from construction until unbind, so the constructor's listeners and unbind
 * both act on the same instance.
 */
public class RegistActivity_ViewBinding implements Unbinder {
    private RegistActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each is assigned in the
     * constructor right after its lookup.
     */
    private View backView;
    private View btnRegistView;
    private View tvGetCodeView;
    private View etCodeView;
    private View etPasswordView;
    private View ivShowPWDView;
    private View btnRegistCommitView;
    private View llProtocolRegistView;
    private View ivDeleteUsernameView;
    private View ivDeletePasswordView;
    private View ivDeleteCodeView;

    /**
     * Every lookup uses a find-required call, so a layout missing any of these ids fails during
     * binding with the quoted field description, instead of leaving a null field.
     */
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // Views that get no listener are looked up and cast in a single call.
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Clickable views are first found as a plain View, because that same reference is kept for
        // unbind and given the listener; the cast into the typed field comes separately.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // finished handling the previous one, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_regist appears in both @OnClick lists, so its listener calls onClick and then
        // onViewClicked on the same view, in that order.
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist', method 'onClick', and method 'onViewClicked'");
        target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
        btnRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                target.onViewClicked(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The code and password fields get click listeners because onClick lists their ids; taps
        // on them go only to onClick.
        view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onClick'");
        target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
        etCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onClick'");
        target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
        etPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like btn_regist, the eye icon is in both lists; onClick has no case for it, so the
        // visibility toggle comes from the onViewClicked call that follows.
        view = Utils.findRequiredView(source, R.id.iv_showPWD, "field 'ivShowPWD', method 'onClick', and method 'onViewClicked'");
        target.ivShowPWD = Utils.castView(view, R.id.iv_showPWD, "field 'ivShowPWD'", ImageView.class);
        ivShowPWDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                target.onViewClicked(v);
            }
        });
        // The commit button is forwarded only to onClick, which runs the validation and submit
        // path.
        view = Utils.findRequiredView(source, R.id.btn_regist_commit, "field 'btnRegistCommit' and method 'onClick'");
        target.btnRegistCommit = Utils.castView(view, R.id.btn_regist_commit, "field 'btnRegistCommit'", Button.class);
        btnRegistCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_protocol_regist, "field 'llProtocolRegist' and method 'onClick'");
        target.llProtocolRegist = Utils.castView(view, R.id.ll_protocol_regist, "field 'llProtocolRegist'", LinearLayout.class);
        llProtocolRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_username, "field 'ivDeleteUsername' and method 'onViewClicked'");
        target.ivDeleteUsername = Utils.castView(view, R.id.iv_delete_username, "field 'ivDeleteUsername'", ImageView.class);
        ivDeleteUsernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.tvPasswordText = Utils.findRequiredViewAsType(source, R.id.tv_password_text, "field 'tvPasswordText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
        target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
        ivDeletePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_code, "field 'ivDeleteCode' and method 'onViewClicked'");
        target.ivDeleteCode = Utils.castView(view, R.id.iv_delete_code, "field 'ivDeleteCode'", ImageView.class);
        ivDeleteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCodeText = Utils.findRequiredViewAsType(source, R.id.tv_code_text, "field 'tvCodeText'", TextView.class);
        target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
        // view2 is kept as a plain View, so no cast or type check is made for it.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // target is read and cleared before any field is touched, so a second unbind throws here
        // and the clearing below runs at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any use of a bound view in RegistActivity sees null.
        target.tv_tips = null;
        target.toolbarTitle = null;
        target.back = null;
        target.btnRegist = null;
        target.titleBar = null;
        target.etPhoneNumber = null;
        target.tvGetCode = null;
        target.etCode = null;
        target.etPassword = null;
        target.ivShowPWD = null;
        target.btnRegistCommit = null;
        target.llProtocolRegist = null;
        target.ivDeleteUsername = null;
        target.rl1 = null;
        target.tvPasswordText = null;
        target.ivDeletePassword = null;
        target.rl2 = null;
        target.ivDeleteCode = null;
        target.tvCodeText = null;
        target.rl3 = null;
        target.view2 = null;

        // Each listener is removed before the retained view is released, so the views no longer
        // hold the anonymous listeners that reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        btnRegistView.setOnClickListener(null);
        btnRegistView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        etCodeView.setOnClickListener(null);
        etCodeView = null;
        etPasswordView.setOnClickListener(null);
        etPasswordView = null;
        ivShowPWDView.setOnClickListener(null);
        ivShowPWDView = null;
        btnRegistCommitView.setOnClickListener(null);
        btnRegistCommitView = null;
        llProtocolRegistView.setOnClickListener(null);
        llProtocolRegistView = null;
        ivDeleteUsernameView.setOnClickListener(null);
        ivDeleteUsernameView = null;
        ivDeletePasswordView.setOnClickListener(null);
        ivDeletePasswordView = null;
        ivDeleteCodeView.setOnClickListener(null);
        ivDeleteCodeView = null;
    }
}
