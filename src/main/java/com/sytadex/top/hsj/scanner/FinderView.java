/*
 * Draws a scanning window: a translucent mask over the whole view except a centred square region
 * of interest, with a frame drawable on that square. onMeasure computes the square and the four
 * mask rectangles from the view size; onDraw paints them. scaleRect maps the square into another
 * coordinate space, such as a camera frame, so it is only meaningful after the view has been
 * measured.
 */
package com.sytadex.top.hsj.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.sytadex.top.hsj.R;

public class FinderView extends View {

    private int viewWidth;
    private int viewHeight;

    /**
     * The four masks tile everything outside roiRect: top and bottom span the full width, left and
     * right cover only the band beside the square.
     */
    private Rect topMask = new Rect();
    private Rect bottomMask = new Rect();
    private Rect rightMask = new Rect();
    private Rect leftMask = new Rect();
    private Rect roiRect = new Rect();
    private Paint paint;
    private Drawable roiDrawable;


    public FinderView(Context context) {
        super(context);
        init(context);
    }

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Masks are drawn first and the frame last, so the frame sits above the shaded edges.
        super.onDraw(canvas);
        // 画阴影部分
        // Draw shadow parts
        canvas.drawRect(leftMask, paint);
        canvas.drawRect(topMask, paint);
        canvas.drawRect(rightMask, paint);
        canvas.drawRect(bottomMask, paint);
        // 画边框
        // Draw ROI
        roiDrawable.setBounds(roiRect);
        roiDrawable.draw(canvas);
    }

    /**
     * Loads the mask colour and the frame drawable once; both constructors call it.
     */
    private void init(Context context) {
        int maskColor = context.getResources().getColor(R.color.finder_mask);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(maskColor);
        roiDrawable = context.getResources().getDrawable(R.mipmap.roi_box);
    }

    /**
     * Scales each axis separately by target size over view size and truncates. For a 720x1280
     * view, roiRect is (100,380,620,900); scaleRect(480,800) uses factors 0.667 and 0.625 and
     * returns (66,237,413,562).
     */
    public Rect scaleRect(final int w, final int h) {
        Rect rect = new Rect();
        final float xAxisScale = (float) w / this.viewWidth;
        final float yAxisScale = (float) h / this.viewHeight;
        rect.left = (int) (roiRect.left * xAxisScale);
        rect.right = (int) (roiRect.right * xAxisScale);
        rect.top = (int) (roiRect.top * yAxisScale);
        rect.bottom = (int) (roiRect.bottom * yAxisScale);
        return rect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The side of the square is half the width plus 160. For a width of 720 that is 520, which
        // centres the square at left 100 and right 620.
        final int len=viewWidth/2+160;

        roiRect.set((viewWidth - len) / 2, (viewHeight -len) / 2, (viewWidth - len)
                / 2 + len, (viewHeight - len) / 2 + len);

        leftMask.set(0, roiRect.top, roiRect.left, roiRect.bottom);
        topMask.set(0, 0, viewWidth, roiRect.top);
        rightMask.set(roiRect.right, roiRect.top, viewWidth, roiRect.bottom);
        bottomMask.set(0, roiRect.bottom, viewWidth, viewHeight);
    }

}
