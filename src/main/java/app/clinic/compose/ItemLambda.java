/*
 * Keeps the arguments of ViewUtils.showImageItem, including the content callback and modifier, and
 * redraws the image item from them on each invoke call.
 */
package app.clinic.compose;

import app.model2.ImageSource;
import app.read.options.ViewUtils;

public final class ItemLambda extends z7.l_2 implements y7.e_2 {
    public final ImageSource item;
    public final float weight;
    public final y7.a_2 content;
    public final c0.o_2 modifier;
    public final int changedFlags;

    public ItemLambda(ImageSource item, float weight, y7.a_2 content, c0.o_2 modifier, int changedFlags) {
        super(2);
        this.item = item;
        this.weight = weight;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        P.o_2 composer2 = (P.o_2) composer;
        ((Number) changed).intValue();
        // changedFlags has bit 0 set before P.d_2.T. The changed argument of invoke is only cast
        // to Number.
        ViewUtils.showImageItem(this.item, this.weight, this.content, this.modifier, composer2, P.d_2.T(this.changedFlags | 1));
        return m7.n_2.a;
    }
}
