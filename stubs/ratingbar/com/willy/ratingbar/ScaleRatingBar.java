// Stand-in for com.willy.ratingbar.ScaleRatingBar (the star rating bar library), written from the project's callers.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating from 0 to 5 in whole stars. Unless it is an indicator, a tap
 * or drag sets the rating to the star under the finger and tells the listener.
 */
public class ScaleRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating);
    }

    /**
     * Fixed at five, where the library lets the number of stars be set.
     */
    private static final int NUM_STARS = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    private float rating;
    private boolean indicator;
    private OnRatingChangeListener onRatingChangeListener;

    public ScaleRatingBar(Context context) {
        super(context);
        init();
    }

    /**
     * The attributes go only to View: unlike the library, which reads its own styled attributes
     * (star count, rating, star drawables), this stub reads none of them, so those XML settings
     * have no effect here.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fixed colours and drawn star paths take the place of the library's filled and empty star
     * drawables, which can be set there and cannot be set in this stub.
     */
    private void init() {
        filledPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        filledPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(Color.rgb(0xD6, 0xD6, 0xD6));
        emptyPaint.setStyle(Paint.Style.FILL);
    }

    public float getRating() {
        return rating;
    }

    /**
     * Rounded to whole stars and kept within 0..5; does not call the listener.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, Math.round(rating)));
        invalidate();
    }

    public void setIsIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int desiredHeight = (int) (24 * density) + getPaddingTop() + getPaddingBottom();
        int desiredWidth = (int) (24 * density * NUM_STARS) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / NUM_STARS;
        float radius = Math.min(cell, height) / 2f * 0.9f;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float centerX = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(centerX, centerY, radius);
            canvas.drawPath(starPath, i < rating ? filledPaint : emptyPaint);
        }
    }

    private void buildStar(float centerX, float centerY, float outerRadius) {
        float innerRadius = outerRadius * 0.45f;
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outerRadius : innerRadius;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = getWidth() - getPaddingLeft() - getPaddingRight();
                float x = event.getX() - getPaddingLeft();
                int stars = width <= 0 ? 0 : (int) Math.ceil(x / (width / NUM_STARS));
                float newRating = Math.max(1, Math.min(NUM_STARS, stars));
                if (newRating != rating) {
                    rating = newRating;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(this, rating);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
