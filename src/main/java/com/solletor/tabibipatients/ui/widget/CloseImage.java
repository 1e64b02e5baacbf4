/*
 * A FrameLayout that inflates a layout with two ImageViews, a picture and a close button, and
 * keeps them in a ClinicListBinding. Callers load the picture through loadImage$default or
 * setImageResource. They listen for picture taps through setOnClickListener and close taps through
 * setOnCloseClick, and can hide the close button with disableInteraction. Every method that reads
 * the binding throws until initViews has run, which the two-argument constructor does.
 */
package com.solletor.tabibipatients.ui.widget;

import app.listeners.ClickDispatcher;

import bindings.ClinicListBinding;

import app.ui.util.UiHelpers;

import app.read.options.ViewUtils;

import android.content.Context;
import android.support.v4.media.session.a_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import layouts.LayoutInflater2;

import app.ui.gallery.ViewClickHandler;

import com.solletor.tabibipatients.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CloseImage extends FrameLayout {
    public static final int $stable = 0;
    /** The class constant its lambdas read ($stable under the name they use). */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by initViews, and null until that method has been called.
     */
    public ClinicListBinding binding;

    /**
     * This constructor does not call initViews, so the binding stays null and the methods below
     * throw until initViews is called.
     */
    public CloseImage(Context context) {
        super(context);
    }

    public CloseImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        initViews();
    }

    // Bit 8 of the mask means the aspect ratio was left at its default of -1.
    public static void loadImage$default(CloseImage closeImage, String url, float aspectRatio, int mask) {
        // Example: a mask of 8 gives a ratio of -1.0 whatever aspectRatio holds, while a mask of 0
        // passes aspectRatio through.
        float ratio = (mask & 8) != 0 ? -1.0f : aspectRatio;
        ClinicListBinding clinicListBinding = closeImage.binding;
        if (clinicListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The picture is loaded with ic_placeholder as its placeholder; every other argument is
        // fixed here.
        ViewUtils.loadImage((ImageView) clinicListBinding.image, url, R.drawable.ic_placeholder, false, ratio, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 3840);
    }

    /**
     * Leaves the picture as it is and makes the close button invisible rather than gone, so its
     * layout space stays. The button is also made non-clickable and non-focusable, so neither
     * touch nor keyboard focus can activate it.
     */
    public final void disableInteraction() {
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UiHelpers.setInvisible((ImageView) clinicListBinding.closeButton);
        ClinicListBinding clinicListBinding2 = this.binding;
        if (clinicListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) clinicListBinding2.closeButton).setClickable(false);
        ClinicListBinding clinicListBinding3 = this.binding;
        if (clinicListBinding3 != null) {
            ((ImageView) clinicListBinding3.closeButton).setFocusable(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Inflates item_admittance without attaching and looks up both image views. The binding is
     * built and the root added only if both are found. i tracks the id being looked up, so a
     * missing view is named in the NullPointerException thrown at the end.
     */
    public final void initViews() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        FrameLayout root = (FrameLayout) LayoutInflater2.inflate(R.layout.item_admittance, context, this, false);
        int i = R.id.closeImage_close_iv;
        ImageView imageView = (ImageView) a_2.q(root, R.id.closeImage_close_iv);
        if (imageView != null) {
            i = R.id.closeImage_image_iv;
            ImageView imageView2 = (ImageView) a_2.q(root, R.id.closeImage_image_iv);
            if (imageView2 != null) {
                this.binding = new ClinicListBinding(16, imageView, imageView2);
                addView(root);
                return;
            }
        }
        String str = "Missing required view with ID: ".concat(root.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    /**
     * Returns the inner picture view itself, so callers can load into it or style it directly.
     */
    public final ImageView getImageView() {
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding != null) {
            ImageView image = (ImageView) clinicListBinding.image;
            Intrinsics.checkNotNullExpressionValue(image, "image");
            return image;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setImageResource(int drawableRes) {
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding != null) {
            ((ImageView) clinicListBinding.image).setImageResource(drawableRes);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Attaches the listener to the inner picture, not to this frame, wrapping it together with
     * this view in a ClickDispatcher. super is not called, so the frame itself gets no click
     * listener. A null listener is passed into the wrapper as it is.
     */
    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener listener) {
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding != null) {
            ((ImageView) clinicListBinding.image).setOnClickListener(new ClickDispatcher(7, listener, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * block must be non-null. It is wrapped in a ViewClickHandler on the close button and replaces
     * any handler set there before.
     */
    public final void setOnCloseClick(Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding != null) {
            ((ImageView) clinicListBinding.closeButton).setOnClickListener(new ViewClickHandler(block, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
