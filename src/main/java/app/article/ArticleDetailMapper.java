/*
 * Implements Function1 with two behaviours selected by kind. CONFIG (kind 0) only checks that its
 * BaseViewHolder argument is non-null and returns Unit. SELECTOR, and any other kind, returns the
 * checked flag of a DoctorProfileClinicUi.
 */
package app.article;

import K3.BaseViewHolder;

import app.consultation.model.DoctorProfileClinicUi;

public final class ArticleDetailMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ArticleDetailMapper CONFIG = new ArticleDetailMapper(1, 0);
    public static final ArticleDetailMapper SELECTOR = new ArticleDetailMapper(1, 1);
    public final int kind;

    public ArticleDetailMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((BaseViewHolder) obj, "$this$$receiver");
                return kotlin.Unit.INSTANCE;
            default:
                {
                    DoctorProfileClinicUi it = (DoctorProfileClinicUi) obj;
                    // A null argument fails here with an exception before checked is read.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    boolean b = it.checked;
                    return b;
                }
        }
    }
}
