/*
 * Draws a white filled half-oval across the top of the view as a curved background. The oval is
 * 40dp tall and extends 10dp past each side, so only its upper half, the top 20dp, is painted.
 */
package com.fentalin.shanshang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 个人信息弧形View
 */

public class UserArcBg extends View {
    /**
     * One Paint is reused for every draw, and onDraw sets its properties again each time.
     */
    private Paint paint = new Paint();

    public UserArcBg(Context context) {
        super(context, null);
    }

    public UserArcBg(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UserArcBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        //设置画笔颜色
        paint.setColor(Color.WHITE);
        //设置画笔宽度
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);

        int width = getMeasuredWidth();

        RectF rectF = new RectF();
        // Widening the oval past both edges keeps the steep ends of the curve outside the view.
        // For example, where 10dp is 30px and width is 1080, the oval spans x from -30 to 1110
        // with bottom 120.
        rectF.left = -ConvertUtils.dp2px(10);
        rectF.top = 0;
        rectF.right = width + ConvertUtils.dp2px(10);
        rectF.bottom = ConvertUtils.dp2px(40);

        //画弧
        canvas.drawArc(rectF, 180, 180, false, paint);
    }

}
