/*
 * A FrameLayout that paints a white rounded card with a drop shadow behind its children, padding
 * itself to leave room for the shadow.
 */
package com.vellalin.cleaning.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的布局：在内容下面画一个白色圆角卡片和它的阴影，四周留出阴影的位置。
 */
public class ShadowViewLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadow;

    public ShadowViewLayout(Context context) {
        this(context, null);
    }

    public ShadowViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        // Both are pixels converted from dp: at density 2, radius is 16 and shadow is 8.
        shadow = 4 * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, shadow / 2, Color.parseColor("#33000000"));
        // 阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Layouts skip onDraw by default; this turns it back on so the card gets painted.
        setWillNotDraw(false);
        int pad = (int) shadow;
        // Adds the shadow width on every side to any padding set from attributes, keeping children
        // off the shadow area.
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by the shadow size on every side and drawn before super.onDraw, so
        // children paint over it.
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }
}
