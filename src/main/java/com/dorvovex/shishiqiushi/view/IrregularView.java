/*
 * Takes a press only where the background bitmap is not transparent, so an odd-shaped image can
 * act as a button and a press on its clear parts goes to the views behind it. A pressed point is
 * scaled from the view's size to the bitmap's size, and the pixel found there decides whether the
 * frame layout's normal touch handling runs.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class IrregularView extends FrameLayout {

    private Bitmap backgroundBitmap;
    /**
     * -1 marks that the bitmap and the size have not been read yet.
     */
    private int viewWidth=-1,viewHeight=-1;

    public IrregularView(Context context) {
        super(context);
    }

    public IrregularView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public IrregularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested; once a press has been taken, the later events of that
        // gesture go to the superclass unchanged.
        boolean response = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x =  (int)event.getX();
                int y = (int)event.getY();
                // The bitmap and size are cached on the first press, so later background or size
                // changes are not seen. Touch coordinates are scaled from the view size to the
                // bitmap size before a pixel is read.
                if(viewWidth==-1 || viewHeight==-1){
                    backgroundBitmap = ((BitmapDrawable)getBackground().getCurrent()).getBitmap();
                    viewWidth=getWidth();
                    viewHeight=getHeight();
                }
                //如果当前在有效范围点击
                if(backgroundBitmap!=null && x>=0 && y>=0 && x<viewWidth && y<viewHeight) {
                    // Multiplies before dividing in integer maths: for a view 200 px wide over a
                    // 400 px bitmap, x = 50 maps to 50 × 400 / 200 = 100.
                    int pixel = backgroundBitmap.getPixel(x * backgroundBitmap.getWidth() / viewWidth,
                            y * backgroundBitmap.getHeight() / viewHeight);
                    // Only a fully transparent pixel counts as a miss; a partly transparent pixel
                    // still counts as a hit.
                    if (pixel == Color.TRANSPARENT)
                        response = false;  //捕获事件并返回false的将不会收到接下来的事件，而继续向后传递。
                    else
                        response = super.onTouchEvent(event);
                }else
                    response = false;
                break;
            default:
                response = super.onTouchEvent(event);
                break;
        }
        return response;
    }
}
