/*
 * Wraps the card_item layout in a FrameLayout and turns taps on its child views into integer
 * action codes for a single callback. The constructor inflates the layout through setup, builds
 * the binding from the subtitleText, versionText and updateImage views, and adds the inflated root
 * as this view's child. setOnActionClick must be called after construction: it stores the callback
 * and registers this view as click listener on the binding's views. onClick then maps the tapped
 * view's id to 2, 3 or 4 and passes that code to the callback.
 */
package com.solletor.tabibipatients.ui.widget;

import app.ui.binding.CardItemBinding;

import android.content.Context;
import android.support.v4.media.session.a_2;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.solletor.tabibipatients.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyleToolBarView extends FrameLayout implements View.OnClickListener {
    /**
     * Set in setup; the null checks in setOnActionClick throw Kotlin's
     * UninitializedPropertyAccessException if it is null at that point.
     */
    public CardItemBinding binding;
    /**
     * Receives the action code from onClick; while it is null, taps do nothing.
     */
    public Function1 listener;

    public TextStyleToolBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        setup(attributeSet);
    }

    /**
     * Inflates with attachToRoot false so the root is added with addView only after all three
     * views are found. i2 always holds the id currently being looked up, so when a_2.q returns
     * null the NullPointerException names that resource; for example, a layout without versionText
     * fails with the name of R.id.versionText and binding stays unset.
     */
    private final void setup(AttributeSet attributeSet) {
        View vInflate = LayoutInflater.from(getContext()).inflate(R.layout.card_item, this, false);
        int i2 = R.id.subtitleText;
        TextView textView = (TextView) a_2.q(vInflate, R.id.subtitleText);
        if (textView != null) {
            i2 = R.id.versionText;
            TextView textView2 = (TextView) a_2.q(vInflate, R.id.versionText);
            if (textView2 != null) {
                i2 = R.id.updateImage;
                ImageView imageView = (ImageView) a_2.q(vInflate, R.id.updateImage);
                if (imageView != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) vInflate;
                    this.binding = new CardItemBinding(textView, textView2, imageView);
                    addView(vInflate);
                    isInEditMode();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i2)));
    }

    /**
     * Ids other than the three listed are ignored. Example: tapping the view whose id is
     * R.id.updateImage calls listener.invoke(4); with no listener stored, nothing happens.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.subtitleText) {
            Function1 callback = this.listener;
            if (callback != null) {
                callback.invoke(2);
            }
        } else if (id == R.id.versionText) {
            Function1 callback2 = this.listener;
            if (callback2 != null) {
                callback2.invoke(3);
            }
        } else if (id == R.id.updateImage) {
            Function1 callback3 = this.listener;
            if (callback3 != null) {
                callback3.invoke(4);
            }
        }
    }

    /**
     * Replaces any earlier callback; calling this again re-registers the same listener on the same
     * views, because each view holds one click listener.
     */
    public final void setOnActionClick(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "onClick");
        this.listener = callback;
        CardItemBinding cardItemBinding = this.binding;
        if (cardItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cardItemBinding.titleText.setOnClickListener(this);
        CardItemBinding cardItemBinding2 = this.binding;
        if (cardItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cardItemBinding2.subtitleText.setOnClickListener(this);
        CardItemBinding cardItemBinding3 = this.binding;
        if (cardItemBinding3 != null) {
            cardItemBinding3.iconImage.setOnClickListener(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
