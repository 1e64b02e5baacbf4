package app.consultations.diff;

/**
 * The doctor's article list query (ArticleListVM.clinics): the clinic a chip chose, null for the
 * "all" chip. MultiClickListener 2 changes it in place and writes it back.
 */
public final class ArticleQuery {
    private String clinicId;

    public final String getClinicId() {
        return this.clinicId;
    }

    public final void setClinicId(String clinicId) {
        this.clinicId = clinicId;
    }
}
