package app.consultation;

import app.consultation.model.DurationUi;

/** One symptom of a consultation: its names, since when, and its category and sub-category. */
public final class ArticleAuthor {
    public final String nameAr;
    public final String nameEn;
    public final DurationUi since;
    public final String catId;
    public final String subCatId;

    public ArticleAuthor(String nameAr, String nameEn, DurationUi since, String catId, String subCatId) {
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.since = since;
        this.catId = catId;
        this.subCatId = subCatId;
    }

    /** Since when, as the form rows (PreviewViewHolder) read it. */
    public DurationUi getDuration() {
        return since;
    }

    /** The name in the app's language. */
    public String getName() {
        return app.read.options.ViewExtKt.localizedWith(nameAr, nameEn);
    }
}
