/*
 * Paints a city skyline entirely in code. The view is first filled with the sky colour, then three
 * rows of rectangles are drawn from the height table, each row in its own colour and each later
 * row over the earlier ones. setCustomerType picks the five colours from the retail or the
 * corporate colour resources and invalidates. init calls it once, so the colours are set before
 * the first draw. onMeasure fills the width offered and takes a height only from an exact parent
 * size.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * A city skyline drawn in the customer type's city colours: the sky, then three rows of buildings
 * (background, middle, front) rising from the bottom edge. Attribute: customerType.
 */
public class CityImageView extends View {

    /**
     * Building heights of each row as fractions of the view height, left to right.
     */
    private static final float[][] BUILDING_HEIGHTS = {
            {0.55f, 0.70f, 0.45f, 0.80f, 0.60f, 0.50f, 0.75f, 0.40f},
            {0.35f, 0.50f, 0.30f, 0.60f, 0.45f, 0.55f, 0.35f},
            {0.20f, 0.30f, 0.25f, 0.35f, 0.18f, 0.28f}
    };

    /**
     * Shared by every rectangle; its colour is reset before the sky and before each row.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int skyColor;
    /**
     * Indexes match the rows of BUILDING_HEIGHTS: 0 background, 1 middle, 2 front.
     */
    private final int[] rowColors = new int[3];

    public CityImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // RETAIL is the default when there are no attributes and in the editor preview.
        CustomerType customerType = CustomerType.RETAIL;
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CityImageView);
            // An unset attribute reads as 0 and gives RETAIL; any non-zero value gives CORPORATE.
            if (typedArray.getInt(R.styleable.CityImageView_customerType, 0) != 0) {
                customerType = CustomerType.CORPORATE;
            }
            typedArray.recycle();
        }
        // Runs on every path, so skyColor and rowColors hold resolved colours before the first
        // onDraw.
        setCustomerType(customerType);
    }

    public void setCustomerType(CustomerType customerType) {
        boolean corporate = customerType == CustomerType.CORPORATE;
        Context context = getContext();
        skyColor = ContextCompat.getColor(context, corporate ? R.color.corporate_city_sky_color : R.color.individual_city_sky_color);
        rowColors[0] = ContextCompat.getColor(context, corporate ? R.color.corporate_city_background_color : R.color.individual_city_background_color);
        rowColors[1] = ContextCompat.getColor(context, corporate ? R.color.corporate_city_middle_color : R.color.individual_city_middle_color);
        rowColors[2] = ContextCompat.getColor(context, corporate ? R.color.corporate_city_front_color : R.color.individual_city_front_color);
        // New colours appear only on the next draw, which invalidate schedules.
        invalidate();
    }

    /**
     * A background: as wide as the parent allows, but only as tall as the parent sets exactly (a wrap_content parent
     * takes its height from the views over the skyline).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size under AT_MOST or EXACTLY. resolveSize(0, spec) gives
        // the exact size under EXACTLY and 0 otherwise, e.g. a wrap_content height of at most 300
        // px measures as 0.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout, or with a measured height of 0, there is nothing to draw.
        if (width == 0 || height == 0) return;

        paint.setColor(skyColor);
        canvas.drawRect(0, 0, width, height, paint);

        // Rows are drawn in table order, so the front row covers the middle row and the middle row
        // covers the background.
        for (int row = 0; row < BUILDING_HEIGHTS.length; row++) {
            float[] heights = BUILDING_HEIGHTS[row];
            // Each row splits the width evenly, so a row with fewer buildings has wider ones; e.g.
            // 400 px gives 50 px per building in the 8-building row and about 66.7 px in the
            // 6-building row.
            float buildingWidth = (float) width / heights.length;
            paint.setColor(rowColors[row]);
            for (int i = 0; i < heights.length; i++) {
                float left = i * buildingWidth;
                // Each building is 85% of its slot wide, which leaves a gap. Its top is height ×
                // (1 − fraction), e.g. height 200 and 0.80 put the top at 40, so the rectangle
                // spans 40 to 200.
                canvas.drawRect(left, height * (1f - heights[i]), left + buildingWidth * 0.85f, height, paint);
            }
        }
    }
}
