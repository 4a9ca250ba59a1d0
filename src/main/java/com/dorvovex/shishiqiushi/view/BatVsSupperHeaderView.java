/*
 * Refresh header for irecyclerview's RefreshTrigger callbacks that spins one image around its
 * vertical axis in step with the pull distance. onStart records the header height, onMove turns
 * the current position into a rotation angle, and onReset sets the rotation back to zero; the
 * other callbacks do nothing.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.RefreshTrigger;

public class BatVsSupperHeaderView extends FrameLayout implements RefreshTrigger {

    private ImageView batManView;
    private ImageView superManView;
    private ImageView rotatingImage;
    private int pullHeight;

    public BatVsSupperHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatVsSupperHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this FrameLayout itself, so the three image ids looked up
        // next must exist in it.
        inflate(context, R.layout.layout_irecyclerview_refresh2_footer, this);

        batManView = (ImageView) findViewById(R.id.ivBatMan);
        superManView = (ImageView) findViewById(R.id.ivSuperMan);
        rotatingImage = (ImageView) findViewById(R.id.imageView);


    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        // onMove divides by this value, so it relies on onStart having run first.
        pullHeight = headerHeight;

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMove(boolean automatic, boolean hintTextMove, int currentPos) {
        if (!automatic) {
            // angle = 360 * currentPos / pullHeight. A pull of exactly the header height gives one
            // full turn, and half of it gives 180 degrees. Both branches compute the same value,
            // so the image also turns while the header slides back on its own.
            rotatingImage.setRotationY(360 * (currentPos / (float) pullHeight));
        } else {
            //如果是松手版,下拉回去的时候也反转
            rotatingImage.setRotationY(360 * (currentPos / (float) pullHeight));

        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {
        //在这里重新设置,是为了在松手版本的时候,如果前面旋转到一半中断导致部分的物理属性不还原,也可以还原过来
        rotatingImage.setRotationY(0);
    }

}
