package app.listeners

import android.graphics.Typeface
import app.consultation.model.Medal
import androidx.fragment.app.Fragment
import app.read.options.ViewUtils
import app.injection.BaseActivity
// Left out (only the left-out Compose case 3 uses them): import app.ui.callback.MedalAction
// Left out: import app.ui.util.MedalRow

/**
 * Parameters are cast without checks, and their meaning depends on id, so a mismatched owner or
 * argument throws ClassCastException.
 */
class ActionHandler(private val owner: Any?, private val id: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (id) {
            0 -> {
                val item = p3 as Medal
                val context = (owner as ProfileDoctorFragment).activity
                ViewUtils.showImages(context as BaseActivity, listOf(item.url), null, 0)
                Unit
            }
            /* Left out: Compose internals (1 the text field selection manager's drag, 2 the font resolver's
               typeface tracker, 3 the compiled Compose medal row; the built View list binds the medals)
            1 -> {
                val isTouch = p1 as Boolean
                val coordinates = p2 as z0.p_2
                var position = (p3 as i0.c_2).a
                val adjustment = p4 as K.s_2
                val size = coordinates.A()
                // Start from the bounds; replaced by the position's coordinate where it lies inside.
                var x = (size shr 32).toInt().toFloat()
                var y = (size and 0xffffffffL).toInt().toFloat()
                val startX = i0.c_2.d(position)
                val inside = 0f <= startX && startX <= x &&
                    i0.c_2.e(position).let { 0f <= it && it <= y }
                // Each coordinate is clamped into [0, bound]: with bound 100, -5 becomes 0, 150
                // stays 100 and 40 stays 40.
                if (!inside) {
                    if (i0.c_2.d(position) < 0f) {
                        x = 0f
                    } else if (!(i0.c_2.d(position) > x)) {
                        x = i0.c_2.d(position)
                    }
                    if (i0.c_2.e(position) < 0f) {
                        y = 0f
                    } else if (!(i0.c_2.e(position) > y)) {
                        y = i0.c_2.e(position)
                    }
                    position = Q5.a_2.u(x, y)
                }
                val manager = owner as K.a0_2
                val containerPosition = K.a0_2.a(manager, coordinates, position)
                if (Q5.a_2.l0(containerPosition)) {
                    manager.l(isTouch)
                    manager.r = null
                    manager.o(containerPosition, 9205357640488583168L, false, adjustment)
                    manager.h.b()
                    manager.s = false
                    manager.p()
                }
                Unit
            }
            2 -> {
                val fontFamily = p1 as P0.o_2
                val weight = p2 as P0.y_2
                val style = (p3 as P0.u_2).a
                val synthesis = (p4 as P0.v_2).a
                val resolverOwner = owner as S0.c_2
                val result = (resolverOwner.j as P0.p_2).b(fontFamily, weight, style, synthesis)
                val typeface: Typeface
                if (result !is P0.H_2) {
                    // The new tracker is built from the current o and stored back, so the next
                    // call passes it in.
                    val tracker = A1.h_2(result, resolverOwner.o)
                    resolverOwner.o = tracker
                    typeface = tracker.i_2 as Typeface
                } else {
                    typeface = result.f as Typeface
                }
                typeface
            }
            3 -> {
                var index = (p2 as Number).toInt()
                val composer = p3 as P.o_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When the caller leaves index's bits (0x70) unset, they come from
                // composer.d(index): 32 if it returns true, 16 if not.
                if ((changed and 0x70) == 0) {
                    dirty = changed or (if (composer.d(index)) 32 else 16)
                }
                // Only a masked value of exactly 144 together with z() takes the M() branch; any
                // other state renders the row.
                if ((dirty and 0x2d1) == 144 && composer.z()) {
                    composer.M()
                } else {
                    val medals = owner as a0.p_2
                    val medal = medals[index] as Medal
                    composer.R(176249129)
                    val invalid = composer.f(medals)
                    var cached = composer.I()
                    // The callback is rebuilt only when f(medals) reports a change or nothing is
                    // cached yet; otherwise the stored MedalAction is reused.
                    if (invalid || cached === P.k_2.a) {
                        cached = MedalAction(medals, 15)
                        composer.b0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = cached as (Medal) -> Unit
                    composer.q(false)
                    MedalRow(medal, onClick, composer, 8)
                    index++
                    // A divider between rows, none after the last one.
                    if (index != medals.size) {
                        L.L_2.c(null, 0L, 0f, 0f, composer, 0)
                    }
                }
                Unit
            }
            */
            else -> {
                // This branch takes every id other than 0 to 3.
                val item = p3 as Medal
                // The owner is app/app/doctor's DoctorProfileFragment, which Kotlin can't see from its folder.
                val context = (owner as Fragment).activity
                ViewUtils.showImages(context as BaseActivity, listOf(item.url), null, 0)
                Unit
            }
        }
    }
}
