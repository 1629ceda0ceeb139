/*
 * Keeps the target, format and duration in fields until start() builds a ValueAnimator from 0 to
 * the target. Each frame, and the end of the animation, writes formatted text into the view.
 */
package com.vellalin.cleaning.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字从 0 涨到设定的数，用时 duration 毫秒，结束时通知 EndListener。
 * 结束时才读取监听，所以 start() 之后再 setOnEnd 也会收到通知；运行中 setDuration 也会生效。
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    /**
     * The target of the next start(). The end text reads this field again, so a withNumber after
     * start() changes only the final text.
     */
    private float number;
    /**
     * true 时按整数显示，否则保留两位小数
     */
    private boolean whole;
    private long duration = 1000;
    private EndListener endListener;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, false);
    }

    /**
     * Integer targets show as whole numbers and float targets with two decimals: 37 shows as 37,
     * and 3.5f shows as 3.50.
     */
    @Override
    public RiseNumberTextView withNumber(int number) {
        return withNumber(number, true);
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean flag) {
        this.number = number;
        this.whole = flag;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
        return this;
    }

    @Override
    public void start() {
        // Each call builds a new animator and keeps only that one, so a later setDuration acts on
        // the latest animator.
        animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(format((float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(format(number));
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    public void setOnEnd(EndListener callback) {
        this.endListener = callback;
    }

    private String format(float value) {
        // The int cast drops the fraction, so 99.9 reads 99 until the end. Locale.US keeps a dot
        // as the decimal sign on any device.
        return whole ? String.valueOf((int) value) : String.format(Locale.US, "%.2f", value);
    }

    public interface EndListener {
        void onEndFinish();
    }
}
