/*
 * Shows up to four image URLs from the images list, either as a single row or as a two-by-two
 * grid. Callers change the list and call updateViews, which drops the old container, inflates a
 * layout chosen by list size, stores its slot views and loads each URL into its slot. An empty
 * list instead clears the slots and removes the container. A tap on a slot opens an image gallery
 * at that index when selectMode is set; otherwise the slot's URL and index go to the Function2
 * given through setOnClickListener.
 */
package com.solletor.tabibipatients.ui.widget;

import app.ui.util.UiHelpers;

import app.read.options.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.view.LayoutInflater;

import kotlin.collections.CollectionsKt;

import com.solletor.tabibipatients.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MultiImagesView extends FrameLayout implements View.OnClickListener {
    public static final int $stable = 0;
    /**
     * Fixed id given to the inflated container so the next updateViews call can find and remove
     * it.
     */
    public final int containerId;
    /**
     * URLs in display order: index 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
     * Entries past index 3 are never shown.
     */
    public ArrayList<String> images;
    /**
     * Slot views taken from the current container. Each is null before the first inflate, and also
     * when the chosen layout has no view with that id.
     */
    public ImageView topLeftImage;
    public ImageView topRightImage;
    public ImageView bottomLeftImage;
    public ImageView bottomRightImage;
    /**
     * Read at tap time: true opens the gallery, false calls clickListener.
     */
    public boolean selectMode;
    public Function2 clickListener;

    public MultiImagesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.images = new ArrayList<>();
        this.containerId = 123456;
        // Runs with the empty list just created, so on a device construction adds no container.
        updateViews();
    }

    /**
     * Empties the list and clears the four slot images; the null checks cover slots that were
     * never found. The container stays attached, so it is up to the caller to remove it, as
     * updateViews does.
     */
    public static void clearImages(MultiImagesView multiImagesView) {
        multiImagesView.images.clear();
        ImageView imageView = multiImagesView.topLeftImage;
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        ImageView imageView2 = multiImagesView.topRightImage;
        if (imageView2 != null) {
            imageView2.setImageDrawable(null);
        }
        ImageView imageView3 = multiImagesView.bottomLeftImage;
        if (imageView3 != null) {
            imageView3.setImageDrawable(null);
        }
        ImageView imageView4 = multiImagesView.bottomRightImage;
        if (imageView4 != null) {
            imageView4.setImageDrawable(null);
        }
    }

    /**
     * Leaves the slot as inflated when the slot is null or the URL is null or empty. Otherwise it
     * makes the slot visible and starts the load with ic_placeholder.
     */
    public static void loadImage(MultiImagesView multiImagesView, ImageView imageView, String url) {
        multiImagesView.getClass();
        if (imageView == null || UiHelpers.isEmptyOrNullString(url)) {
            return;
        }
        UiHelpers.makeVisible(imageView);
        ViewUtils.loadImage(imageView, url, R.drawable.ic_placeholder, false, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 3840);
    }

    public final void updateViews() {
        // In the layout editor, a preview grid showing the logo in its top-left slot is added. Its
        // id is the layout id, not containerId, so the removals below leave it in place.
        if (isInEditMode()) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            View preview = LayoutInflater.from(context).inflate(R.layout.layout_multi_image_2_2, this, false);
            preview.setId(R.layout.layout_multi_image_2_2);
            addView(preview);
            ((ImageView) preview.findViewById(R.id.multiImages_1_2_topLeftImage)).setImageResource(R.drawable.tabib_logo);
        }
        if (this.images.isEmpty()) {
            clearImages(this);
            View container = findViewById(this.containerId);
            if (container != null) {
                removeView(container);
            }
            return;
        }
        // Up to two images use the single-row layout, more use the grid.
        int layoutRes = this.images.size() > 2 ? R.layout.layout_multi_image_2_2 : R.layout.layout_multi_image_1_2;
        View container = findViewById(this.containerId);
        // Containers get the id containerId. The one of an earlier call is removed, as a recycled
        // row may now hold other images.
        if (container != null) {
            removeView(container);
        }
        // Images load when the container is inflated, so each call shows its own pictures.
        if (findViewById(this.containerId) == null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            View grid = LayoutInflater.from(context).inflate(layoutRes, this, false);
            grid.setId(this.containerId);
            addView(grid);
            // findViewById returns null for a slot the chosen layout lacks. The null checks in
            // loadImage, clearImages and below handle that case.
            this.topLeftImage = (ImageView) grid.findViewById(R.id.multiImages_1_2_topLeftImage);
            this.topRightImage = (ImageView) grid.findViewById(R.id.multiImages_1_2_topRightImage);
            this.bottomLeftImage = (ImageView) grid.findViewById(R.id.multiImages_1_2_bottomLeftImage);
            this.bottomRightImage = (ImageView) grid.findViewById(R.id.multiImages_1_2_bottomRightImage);
            // getOrNull yields null past the end of the list. With 3 URLs, the fourth slot gets
            // null and loadImage skips it.
            loadImage(this, this.topLeftImage, (String) CollectionsKt.getOrNull(this.images, 0));
            loadImage(this, this.topRightImage, (String) CollectionsKt.getOrNull(this.images, 1));
            loadImage(this, this.bottomLeftImage, (String) CollectionsKt.getOrNull(this.images, 2));
            loadImage(this, this.bottomRightImage, (String) CollectionsKt.getOrNull(this.images, 3));
        }
        // Listeners go onto the current slots each time; onClick tells the slots apart by view id.
        ImageView imageView = this.topLeftImage;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = this.topRightImage;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        ImageView imageView3 = this.bottomLeftImage;
        if (imageView3 != null) {
            imageView3.setOnClickListener(this);
        }
        ImageView imageView4 = this.bottomRightImage;
        if (imageView4 != null) {
            imageView4.setOnClickListener(this);
        }
    }

    /**
     * Maps the tapped slot's id to its index, from 0 to 3.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Integer index;
        Intrinsics.checkNotNullParameter(v, "v");
        if (this.selectMode) {
            int id = v.getId();
            if (id == R.id.multiImages_1_2_topLeftImage) {
                index = 0;
            } else if (id == R.id.multiImages_1_2_topRightImage) {
                index = 1;
            } else if (id == R.id.multiImages_1_2_bottomLeftImage) {
                index = 2;
            } else {
                // An id that matches no slot gives a null index, which is passed to
                // showImageGallery as it is.
                index = id == R.id.multiImages_1_2_bottomRightImage ? Integer.valueOf(3) : null;
            }
            ViewUtils.showImageGallery(getContext(), this.images, index);
            return;
        }
        // Outside select mode, a tap does nothing when no listener has been set.
        Function2 listener = this.clickListener;
        if (listener == null) {
            return;
        }
        // Each branch reads images at the slot's index, so the list must still hold that entry;
        // ArrayList.get throws IndexOutOfBoundsException otherwise.
        int id2 = v.getId();
        if (id2 == R.id.multiImages_1_2_topLeftImage) {
            String str = this.images.get(0);
            listener.invoke(str, 0);
            return;
        }
        if (id2 == R.id.multiImages_1_2_topRightImage) {
            String str2 = this.images.get(1);
            listener.invoke(str2, 1);
        } else if (id2 == R.id.multiImages_1_2_bottomLeftImage) {
            String str3 = this.images.get(2);
            listener.invoke(str3, 2);
        } else if (id2 == R.id.multiImages_1_2_bottomRightImage) {
            String str4 = this.images.get(3);
            listener.invoke(str4, 3);
        }
    }

    /**
     * This is an overload taking Function2, so it leaves the frame's own View.OnClickListener untouched.
     * listener must be non-null.
     */
    public final void setOnClickListener(Function2 listener) {
        Intrinsics.checkNotNullParameter(listener, "l");
        this.clickListener = listener;
    }
}
