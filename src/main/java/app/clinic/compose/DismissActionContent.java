/*
 * Stores a kind, a callback and a modifier, all final and set once by the constructor. b uses kind
 * to pick one of twenty-one branches that share the same shape. Each branch takes a dismissing
 * value, a composer and an integer of change bits. Two bit tests decide between a lone
 * composer.M() call and a full path. The full path reuses the object from composer.I() or builds a
 * SplashComponent from the callback, the dismissing value and a per-branch tag, then passes it
 * with the modifier to that branch's UiHelpers method.
 */
package app.clinic.compose;

import app.ui.util.UiHelpers;

// Shared lambda class for several dismissible contents; kind selects which content is composed.
public final class DismissActionContent extends z7.l_2 implements y7.f_2 {
    /**
     * Read only by b to choose a branch. Values 0 to 19 have their own branches in b, and any
     * other value, including 20 and negatives, goes to b's default branch.
     */
    public final int kind;
    /**
     * Declared as z7.l_2 but cast back to y7.c_2 each time a branch of b builds a SplashComponent.
     * The object given to the constructor must therefore be of both types, or one of the two casts
     * throws ClassCastException.
     */
    public final z7.l_2 callback;
    /**
     * Read only in b, where it is passed unchanged as the third argument to whichever UiHelpers
     * content method the chosen branch calls.
     */
    public final c0.o_2 modifier;

    /**
     * The callback parameter arrives as y7.c_2 and is stored as z7.l_2, so a callback that is not
     * a z7.l_2 makes construction fail with ClassCastException in whichever case runs.
     */
    public DismissActionContent(int kind, c0.o_2 modifier, y7.c_2 callback) {
        // The superclass constructor gets the fixed value 3 and runs before any field of this
        // class is assigned.
        super(3);
        this.kind = kind;
        // Every case here, 1 through 20 and default, makes the same two assignments. The switch
        // therefore never changes what is stored; kind alone decides later behaviour in b.
        switch (kind) {
            case 1:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 2:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 3:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 4:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 5:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 6:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 7:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 8:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 9:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 10:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 11:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 12:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 13:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 14:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 15:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 16:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 17:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 18:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 19:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            case 20:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
            // Handles kind 0, which has its own branch in b, and every value outside 1 to 20. It
            // stores the fields exactly as the numbered cases do.
            default:
                this.callback = (z7.l_2) callback;
                this.modifier = modifier;
                return;
        }
    }

    // Each branch skips recomposition when its inputs are unchanged, otherwise remembers the
    // result callback and composes the matching content.
    @Override
    public final Object b(Object dismissingValue, Object composerValue, Object changedValue) {
        // In every case the three arguments are cast first. dismissingValue must be a y7.a_2,
        // composerValue a P.o_2 and changedValue a non-null Number, or a cast or intValue throws
        // before the composer is used. Kinds 0 to 9 use tags 1 to 10, kind 10 uses tag 0, kinds 11
        // to 14 use tags 12 to 15, kinds 15 to 19 use tags 17 to 21, and default uses 22.
        switch (this.kind) {
            case 0: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                // Runs on every call, before the bit tests, so it runs even when the branch ends
                // in composer.M().
                z7.k_2.f(dismissing, "dismissing");
                // Mask 14 covers bits 2, 4 and 8. Only when all three are clear is composer.h
                // asked about dismissing; a true answer sets bit 4 and a false one sets bit 2.
                // Example: changed 0 with h true becomes 4. Changed 18 already has bit 2, so h is
                // not called.
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                // 91 is bits 1, 2, 8, 16 and 64, and the test needs exactly bits 2 and 16 among
                // them. Only then does the && let composer.z() run. Example: 18 & 91 is 18, so z()
                // is asked. Changed 4 gives 0 and changed 20 gives 16, so both take the else path.
                if ((changed & 91) == 18 && composer.z()) {
                    // When both tests hold, this one call stands in for everything in the else
                    // path. On such a pass no SplashComponent is built and no UiHelpers method is
                    // called.
                    composer.M();
                } else {
                    // Each branch passes its own constant, different from every other branch's. On
                    // this path the call is followed by composer.q(false) once the remembered
                    // value has been settled.
                    composer.R(-2053044000);
                    z7.l_2 callback = this.callback;
                    // The single | evaluates both sides, so composer.f(callback) runs on every
                    // pass through this path even when the bit test is already true. (changed &
                    // 14) == 4 needs bit 4 set with bits 2 and 8 clear. Example: changed 4 from a
                    // true h answer makes invalid true, while changed 2 leaves the outcome to f
                    // alone.
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    // A new object is built when invalid is true or when composer.I() returned the
                    // very object P.k_2.a, compared by identity. Otherwise the returned object is
                    // kept. Example: invalid false with an earlier SplashComponent returned means
                    // no allocation and no composer.b0 call.
                    if (invalid || remembered == P.k_2.a) {
                        // The callback is cast back to y7.c_2, and the dismissing value from this
                        // call is captured together with this branch's tag, 1.
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 1);
                        // Only a newly built object is handed to composer.b0. A reused object is
                        // not passed again.
                        composer.b0(remembered);
                    }
                    // When the object from composer.I() is reused, it is cast here without being
                    // checked, so it must be a y7.c_2 or this line throws ClassCastException.
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    // Every branch passes the literal 0 and the composer first, then the stored
                    // modifier and the onResult settled above.
                    UiHelpers.kindZeroContent(0, composer, this.modifier, onResult);
                }
                // The composer.M() path and the full path return the same value, so the result
                // does not show which path ran.
                return m7.n_2.a;
            }
            // Same steps as kind 0, with tag 2 and UiHelpers.kindOneContent as the target.
            case 1: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053031219);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 2);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindOneContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Same steps again, with tag 3 and UiHelpers.kindTwoContent.
            case 2: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053018171);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 3);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindTwoContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 4 and UiHelpers.kindThreeContent; kinds 0 to 9 keep the tag one above the kind.
            case 3: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053006958);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 4);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindThreeContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 5 and UiHelpers.kindFourContent, with the same bit tests and reuse rule as kind
            // 0.
            case 4: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052993871);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 5);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindFourContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // First of five kinds (5, 6, 12, 13 and 14) that call UiHelpers.sharedContent. They
            // get the same modifier and callback and differ only in their composer.R constant and
            // tag, which is 6 here.
            case 5: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052980767);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 6);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.sharedContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Also calls UiHelpers.sharedContent, like kind 5. Only the composer.R constant and
            // tag 7 set it apart.
            case 6: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052970411);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 7);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.sharedContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 8 and UiHelpers.kindSevenContent, with no other difference from the steps of
            // kind 0.
            case 7: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052961752);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 8);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindSevenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 9 and UiHelpers.kindEightContent.
            case 8: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052952731);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 9);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindEightContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 10 and UiHelpers.kindNineContent; this is the last kind whose tag is exactly one
            // above it.
            case 9: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052943157);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 10);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindNineContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // The only branch whose tag, 0, is lower than its kind. Apart from that and
            // UiHelpers.kindTenContent it matches kind 0 step for step.
            case 10: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053158782);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 0);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindTenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Uses tag 12, so tag 11 is not used anywhere in b. The target is
            // UiHelpers.kindElevenContent.
            case 11: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052934013);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 12);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindElevenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Shares UiHelpers.sharedContent with kinds 5, 6, 13 and 14 and is told apart only by
            // its constant and tag 13.
            case 12: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052924784);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 13);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.sharedContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 14 with UiHelpers.sharedContent; the callback and dismissing value are captured
            // just as in kind 0.
            case 13: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052914787);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 14);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.sharedContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Last of the sharedContent kinds, with tag 15. The composer.M() shortcut applies here
            // on the same bit rules as every other branch.
            case 14: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2052903998);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 15);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.sharedContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // From here on, tags are two above the kind: 15 uses 17, up to 19 using 21. Tag 16 is
            // not used in b. The target is UiHelpers.kindFifteenContent.
            case 15: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053122356);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 17);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindFifteenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 18 and UiHelpers.kindSixteenContent.
            case 16: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053108846);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 18);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindSixteenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 19 and UiHelpers.kindSeventeenContent.
            case 17: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053087803);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 19);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindSeventeenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 20 and UiHelpers.kindEighteenContent.
            case 18: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053075943);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 20);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindEighteenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Tag 21 and UiHelpers.kindNineteenContent; this is the last numbered case.
            case 19: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053064459);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 21);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.kindNineteenContent(0, composer, this.modifier, onResult);
                }
                return m7.n_2.a;
            }
            // Reached for kind 20, which the constructor accepts by its own case, and for any kind
            // above 19 or below 0. It uses tag 22 and UiHelpers.defaultKindContent.
            default: {
                y7.a_2 dismissing = (y7.a_2) dismissingValue;
                P.o_2 composer = (P.o_2) composerValue;
                int changed = ((Number) changedValue).intValue();
                z7.k_2.f(dismissing, "dismissing");
                if ((changed & 14) == 0) {
                    changed |= composer.h(dismissing) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.z()) {
                    composer.M();
                } else {
                    composer.R(-2053054516);
                    z7.l_2 callback = this.callback;
                    boolean invalid = composer.f(callback) | ((changed & 14) == 4);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.k_2.a) {
                        // Tag 22 is the highest tag passed to SplashComponent in this method.
                        remembered = new SplashComponent((y7.c_2) callback, dismissing, 22);
                        composer.b0(remembered);
                    }
                    y7.c_2 onResult = (y7.c_2) remembered;
                    composer.q(false);
                    UiHelpers.defaultKindContent(0, composer, this.modifier, onResult);
                }
                // As in every branch, the same value is returned whether or not composer.M()
                // replaced the composing steps.
                return m7.n_2.a;
            }
        }
    }
}
