package com.dorvovex_common.extendedview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/** Text button that spreads a light circle from where it is touched. */
public class RippleView extends TextView {

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleX;
    private float rippleY;
    private float rippleRadius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ripplePaint.setColor(0x40FFFFFF);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            rippleX = event.getX();
            rippleY = event.getY();
            ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    // The circle is gone once it has covered the whole view.
                    rippleRadius = animation.getAnimatedFraction() < 1 ? value : 0;
                    invalidate();
                }
            });
            animator.start();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleRadius > 0) {
            canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);
        }
    }
}
