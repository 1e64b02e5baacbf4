package app.selection;

/**
 * One row of a checkable list (the doctor picker's paged doctors): the wrapped model and whether
 * the user has checked it. ItemMapper wraps each DoctorUi page in these; the picker's confirm
 * returns the first checked row's item.
 */
public final class SelectableItem {
    public final Object item;
    public boolean checked;

    public SelectableItem(Object item) {
        this.item = item;
    }
}
