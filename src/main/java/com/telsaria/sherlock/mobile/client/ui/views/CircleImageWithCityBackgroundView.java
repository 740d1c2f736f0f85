/*
 * Builds a round picture by inflating a layout that holds a CityImageView under an ImageView, then
 * clipping this whole frame to an oval outline. XML attributes are read once in init and passed to
 * the same public setters that callers use later. setCustomerType recolours the skyline,
 * setImageResource swaps the picture, and setImageGravity moves the picture inside the circle. The
 * setters work on the two children that init finds, and every constructor runs init.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * A round picture: a city skyline in the customer type's colours clipped to a circle, with an
 * image on top placed by setImageGravity. Attributes: customerType, circleImage.
 */
public class CircleImageWithCityBackgroundView extends FrameLayout {

    protected CityImageView cityImageView;
    protected ImageView imageView;

    public CircleImageWithCityBackgroundView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleImageWithCityBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleImageWithCityBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views to this frame, so the
        // findViewById calls below search them.
        inflate(context, R.layout.view__circle_image_with_city_background, this);
        cityImageView = (CityImageView) findViewById(R.id.circleImageWithCityBackgroundView_cityImageView);
        imageView = (ImageView) findViewById(R.id.circleImageWithCityBackgroundView_imageView);

        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without clipToOutline the outline only shapes shadows; with it, the skyline and the
        // image are cut to the oval.
        setClipToOutline(true);

        // In the layout editor preview the attributes are skipped, and the layout's defaults are
        // shown.
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageWithCityBackgroundView);
            // -1 marks an unset type, so the skyline keeps its own default; 0 maps to RETAIL and
            // any other value to CORPORATE, e.g. 1 gives CORPORATE.
            int customerTypeId = typedArray.getInt(R.styleable.CircleImageWithCityBackgroundView_customerType, -1);
            int imageResId = typedArray.getResourceId(R.styleable.CircleImageWithCityBackgroundView_circleImage, 0);
            // Both values are already copied into locals, so nothing reads the TypedArray after it
            // is recycled.
            typedArray.recycle();
            if (customerTypeId != -1) {
                setCustomerType(customerTypeId == 0 ? CustomerType.RETAIL : CustomerType.CORPORATE);
            }
            // Resource id 0 means no circleImage attribute, so the image view keeps whatever the
            // layout gave it.
            if (imageResId != 0) {
                setImageResource(imageResId);
            }
        }
    }

    public void setCustomerType(CustomerType customerType) {
        cityImageView.setCustomerType(customerType);
    }

    public void setImageResource(@DrawableRes int imageResId) {
        imageView.setImageResource(imageResId);
    }

    /**
     * Places the image inside the circle, e.g. Gravity.CENTER, or Gravity.TOP with a top margin.
     */
    public void setImageGravity(int gravity, int topMargin) {
        // The cast needs the image view's params to be FrameLayout params, which is where the
        // gravity field lives.
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        // A gravity of 0 (no gravity) is replaced by CENTER, so setImageGravity(0, 0) centres the
        // image.
        layoutParams.gravity = gravity == 0 ? Gravity.CENTER : gravity;
        layoutParams.topMargin = topMargin;
        // Setting the params back requests a new layout; changing the fields alone would not move
        // the image.
        imageView.setLayoutParams(layoutParams);
    }
}
