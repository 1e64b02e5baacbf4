/*
 * Three shared instances each pick one of three bodies by variant. Variants 0 and 1 both show the
 * add_item_button string through x1_2.b. Variant 2 draws a 24 by 24 vector named "Filled.Check"
 * through r0_2.a, with the content description "checked". LambdaHolder wraps each of the three
 * instances once.
 */
package app.ui.menu;

import B.X_2;

import L.r0_2;
import L.w_2;
import L.x1_2;
import L.y_2;

import P.o_2;

import app.ui.theme.ThemeColors;

import app.canvas.H_2;
import app.canvas.N;
import app.canvas.s_2;

import java.util.ArrayList;

import m7.n_2;

import p0.G_2;
import p0.u_2;

public final class ButtonLambdas extends z7.l_2 implements y7.f_2 {
    public static final ButtonLambdas BUTTON_LABEL = new ButtonLambdas(3, 0);
    public static final ButtonLambdas BUTTON_LABEL_ALT = new ButtonLambdas(3, 1);
    public static final ButtonLambdas CHECK_ICON = new ButtonLambdas(3, 2);
    /**
     * Selects the body run in b: 0 and 1 give the text label, and any other value, not only 2,
     * gives the check icon.
     */
    public final int variant;

    public ButtonLambdas(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        n_2 unit = n_2.a;
        switch (this.variant) {
            case 0:
                X_2 button = (X_2) obj;
                o_2 composer = (o_2) obj2;
                int changed = ((Number) obj3).intValue();
                z7.k_2.f(button, "$this$Button");
                // The skip branch needs the flags masked with 81 to equal 16 and composer.z() to
                // return true; for example, flags of 16 with z() returning false still render the
                // label.
                if ((changed & 81) != 16 || !composer.z()) {
                    x1_2.b(a.a_2.T(R.string.add_item_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.M();
                }
                return unit;
            case 1:
                X_2 button2 = (X_2) obj;
                o_2 composer2 = (o_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                z7.k_2.f(button2, "$this$Button");
                if ((changed2 & 81) != 16 || !composer2.z()) {
                    x1_2.b(a.a_2.T(R.string.add_item_button, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.M();
                }
                return unit;
            default:
                v.i animatedVisibility = (v.i) obj;
                o_2 composer3 = (o_2) obj2;
                ((Number) obj3).intValue();
                z7.k_2.f(animatedVisibility, "$this$AnimatedVisibility");
                // The check icon is built once and cached in a static field
                p0.f_2 imageVector = android.support.v4.media.session.a_2.e;
                // Only the first call that finds the static null builds the path; later calls
                // reuse the stored vector, shared by every instance.
                if (imageVector == null) {
                    p0.e_2 builder = new p0.e_2("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int pathFillType = G_2.a;
                    N fill = new N(s_2.b);
                    // The path commands are added in this order and end with p0.j_2.c; builder.b()
                    // then produces the vector that is kept in the static.
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new p0.n_2(9.0F, 16.17F));
                    arrayList.add(new p0.m_2(4.83F, 12.0F));
                    arrayList.add(new u_2(-1.42F, 1.41F));
                    arrayList.add(new p0.m_2(9.0F, 19.0F));
                    arrayList.add(new p0.m_2(21.0F, 7.0F));
                    arrayList.add(new u_2(-1.41F, -1.41F));
                    arrayList.add(p0.j_2.c);
                    p0.e_2.a(builder, arrayList, fill);
                    imageVector = builder.b();
                    android.support.v4.media.session.a_2.e = imageVector;
                }
                w_2 colorScheme = (w_2) composer3.k(y_2.a);
                w_2 themeScheme = ThemeColors.scheme;
                z7.k_2.f(colorScheme, "<this>");
                long tint = H_2.d(4278239087L);
                // Unlike variants 0 and 1, this branch has no skip check, so the icon is drawn on
                // each call; its modifier is built from c0.l_2.a with 14.
                r0_2.a(imageVector, "checked", androidx.compose.foundation.layout.b_2.k(c0.l_2.a, 14), tint, composer3, 432);
                return unit;
        }
    }
}
