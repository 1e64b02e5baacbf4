package app.article;

import K3.BaseViewHolder;

import app.consultation.model.DoctorProfileClinicUi;

public final class ArticleDetailMapper extends z7.l_2 implements y7.c_2 {
    public static final ArticleDetailMapper CONFIG = new ArticleDetailMapper(1, 0);
    public static final ArticleDetailMapper SELECTOR = new ArticleDetailMapper(1, 1);
    public final int kind;

    public ArticleDetailMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * CONFIG (kind 0) leaves the holder untouched. SELECTOR (kind 1) returns the entry's checked
     * flag.
     */
    @Override
    public final Object d(Object obj) {
        switch (this.kind) {
            case 0:
                z7.k_2.f((BaseViewHolder) obj, "$this$$receiver");
                return m7.n_2.a;
            default:
                {
                    DoctorProfileClinicUi it = (DoctorProfileClinicUi) obj;
                    z7.k_2.f(it, "it");
                    boolean b = it.checked;
                    return b;
                }
        }
    }
}
