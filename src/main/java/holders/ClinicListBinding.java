package holders;

/**
 * View holder of TitledLabelView (kind 23): secondaryView is the label, primaryView the value.
 */
public final class ClinicListBinding {
    public final int kind;
    public final Object secondaryView;
    public final Object primaryView;

    public ClinicListBinding(int kind, Object secondaryView, Object primaryView) {
        this.kind = kind;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
    }
}
