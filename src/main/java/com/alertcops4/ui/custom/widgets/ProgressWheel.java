package com.alertcops4.ui.custom.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning wheel: an arc that turns while isSpinning. Set isSpinning and send spinHandler an
 * empty message to start it; stopSpinning stops it.
 */
public class ProgressWheel extends View {
    /** Milliseconds between two steps of the wheel. */
    private static final int DELAY = 16;
    /** Degrees the arc turns each step. */
    private static final int STEP = 8;

    public boolean isSpinning;
    /** Where the arc starts, in degrees. */
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Each message turns the arc one step and, while spinning, asks for the next. */
    public final Handler spinHandler = new Handler(Looper.getMainLooper(), msg -> {
        progress = (progress + STEP) % 360;
        invalidate();
        if (isSpinning) {
            this.spinHandler.sendEmptyMessageDelayed(0, DELAY);
        }
        return true;
    });

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    /**
     * Stops the wheel and puts the arc back at the top.
     */
    public void stopSpinning() {
        isSpinning = false;
        progress = 0;
        spinHandler.removeMessages(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, progress - 90, 90, false, paint);
    }
}
