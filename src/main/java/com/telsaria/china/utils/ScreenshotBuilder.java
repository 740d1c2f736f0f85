/*
 * Captures the activity's content area as a bitmap and hands it to a callback, optionally cropping
 * off the status bar, tinting it with a color and blurring it. Setters configure the builder
 * fluently. take needs a root activity and a callback; it resolves the overlay color and status
 * bar height, then draws the content view. It finishes at once unless a map fragment is present,
 * in which case it waits for the map snapshot and composes it underneath the content first. The
 * callback therefore runs synchronously when there is no map, and later, from the map's snapshot
 * callback, when there is one.
 */
package com.telsaria.china.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

public class ScreenshotBuilder {

    public interface ScreenshotReadyCallback {
        void onScreenshotReady(Bitmap bitmap);
    }

    private FragmentActivity activity;
    private ScreenshotReadyCallback callback;

    private boolean considerStatusBar = false;
    /**
     * -1 means no overlay; because opaque white is also -1 as an int, that color cannot be used as
     * an overlay.
     */
    private int overlayColor = -1;
    /**
     * When set, prepareResources resolves this resource, and the result replaces any color given
     * through setOverlayColor.
     */
    private int overlayColorResId = -1;
    private float blurScale = 1f;
    /**
     * -1 turns blurring off; any other value is passed to BlurBuilder together with blurScale.
     */
    private float blurRadius = -1;

    /**
     * Number of rows cut from the top of the output; stays 0 unless considerStatusBarHeight(true)
     * was set.
     */
    private int statusBarHeight = 0;

    public void take() {
        if (activity == null || callback == null) {
            return;
        }

        prepareResources();

        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The bitmap is sized to the content view, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        final Bitmap backBitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(backBitmap);
        contentView.draw(canvas);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (ArrayUtils.isNotEmpty(fragmentList)) {
            // Only the first map fragment in the manager's list is composed. Returning inside the
            // loop leaves the finishing step to that map's snapshot callback.
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof SupportMapFragment) {
                    // the map is rendered separately, so its snapshot is drawn under the content
                    SupportMapFragment mapFragment = (SupportMapFragment) fragment;
                    mapFragment.getMapAsync(new OnMapReadyCallback() {

                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {

                                @Override
                                public void onSnapshotReady(Bitmap bitmap) {
                                    int[] location = {0, 0};
                                    View fragmentView = fragment.getView();
                                    if (fragmentView != null) {
                                        fragmentView.getLocationOnScreen(location);
                                        int[] contentLocation = {0, 0};
                                        contentView.getLocationOnScreen(contentLocation);
                                        // Converts the fragment's screen position to content
                                        // coordinates, then shifts it up by the cropped rows.
                                        // Example: a fragment at y 400, content at y 100 and a
                                        // status bar of 0 give a draw position of y 300. If the
                                        // fragment has no view, the snapshot is drawn at the
                                        // origin.
                                        location[0] -= contentLocation[0];
                                        location[1] -= contentLocation[1] + statusBarHeight;
                                    }

                                    // The output height is the content height minus the cropped
                                    // rows, e.g. 1920 - 63 = 1857.
                                    Bitmap outputBitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight() - statusBarHeight, backBitmap.getConfig());
                                    final Canvas resultCanvas = new Canvas(outputBitmap);
                                    resultCanvas.drawBitmap(bitmap, location[0], location[1], null);

                                    finishDrawing(outputBitmap, resultCanvas, backBitmap);
                                }
                            });
                        }
                    });
                    return;
                }
            }
        }

        Bitmap outputBitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight() - statusBarHeight, backBitmap.getConfig());
        final Canvas resultCanvas = new Canvas(outputBitmap);
        finishDrawing(outputBitmap, resultCanvas, backBitmap);
    }

    private void prepareResources() {
        if (overlayColorResId != -1) {
            overlayColor = activity.getResources().getColor(overlayColorResId);
        }

        if (considerStatusBar) {
            Rect rectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // The part of the visible frame's top that overlaps the content is taken as the
            // status bar height.
            int[] contentLocation = {0, 0};
            window.getDecorView().findViewById(android.R.id.content).getLocationOnScreen(contentLocation);
            // Example: a visible frame top of 63 and a content top of 0 give 63 rows to crop. If
            // the content already starts at 63 the result is 0, and negative differences are
            // clamped to 0.
            statusBarHeight = Math.max(0, rectangle.top - contentLocation[1]);
        }
    }

    private void finishDrawing(Bitmap outputBitmap, Canvas resultCanvas, Bitmap backBitmap) {
        // Drawing the content at -statusBarHeight drops its top rows. In the map case this paints
        // the content over the map snapshot already on the canvas.
        resultCanvas.drawBitmap(backBitmap, 0, -statusBarHeight, null);

        // The overlay covers the whole output, including any map area, and is applied before
        // blurring.
        if (overlayColor != -1) {
            resultCanvas.drawColor(overlayColor);
        }
        if (blurRadius != -1) {
            // The blurred bitmap replaces the output, so the callback receives BlurBuilder's
            // result rather than the canvas bitmap.
            outputBitmap = BlurBuilder.blur(activity, outputBitmap, blurScale, blurRadius);
        }

        callback.onScreenshotReady(outputBitmap);
    }

    public ScreenshotBuilder considerStatusBarHeight(boolean considerStatusBar) {
        this.considerStatusBar = considerStatusBar;
        return this;
    }

    public ScreenshotBuilder setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    public ScreenshotBuilder setBluringImageScale(float scale) {
        this.blurScale = scale;
        return this;
    }

    public ScreenshotBuilder setOnReadyCallback(ScreenshotReadyCallback callback) {
        this.callback = callback;
        return this;
    }

    public ScreenshotBuilder setOverlayColor(int color) {
        this.overlayColor = color;
        return this;
    }

    public ScreenshotBuilder setOverlayColorResource(@ColorRes int colorResId) {
        this.overlayColorResId = colorResId;
        return this;
    }

    public ScreenshotBuilder setRoot(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }
}
