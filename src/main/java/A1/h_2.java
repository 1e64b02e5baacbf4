package A1;

/**
 * View holder of profile.ContactFragment (kind 26): g the back image, h the privacy card, i_2 the
 * WhatsApp card. (R8 gave this name to another, library role too; only this one is written.)
 */
public final class h_2 {
    public final Object g;
    public final Object h;
    public final Object i_2;
    public final int kind;

    public h_2(Object g, Object h, Object i_2, int kind) {
        this.g = g;
        this.h = h;
        this.i_2 = i_2;
        this.kind = kind;
    }
}
