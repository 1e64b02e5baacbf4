/*
 * Holds a card's title text, icon and subtitle text as final references that are set once by
 * either constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardItemBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;

    public CardItemBinding(
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView subtitleText) {
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    /**
     * This gives the same result as the first constructor. Only the argument order differs, and
     * overload resolution picks this one when the ImageView comes last.
     */
    public CardItemBinding(
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView iconImage) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
