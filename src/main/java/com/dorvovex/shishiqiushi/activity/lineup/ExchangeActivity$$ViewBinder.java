package com.dorvovex.shishiqiushi.activity.lineup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titlebarview = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.titlebarview, "field 'titlebarview'"), R.id.titlebarview, "field 'titlebarview'");
        target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_exchange, "field 'editText'"), R.id.et_exchange, "field 'editText'");
        target.button = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_exchange, "field 'button'"), R.id.btn_exchange, "field 'button'");
    }

    @Override
    public void unbind(T target) {
        target.titlebarview = null;
        target.editText = null;
        target.button = null;
    }
}
