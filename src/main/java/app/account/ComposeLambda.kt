/*
 * Adapts one four-argument callback to several Compose and view hooks, casting target and the
 * arguments to what each kind expects. Kinds 0 to 2 are list and grid item bodies that follow the
 * Compose changed-flags convention and skip when nothing changed. Kind 3 clamps a pointer position
 * and hands it to target. Kind 4 resolves a font to a Typeface, and any other kind sets a
 * ViewStructure's bounds.
 */
package app.account

import android.graphics.Typeface
import android.view.ViewStructure
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class ComposeLambda(val target: Any, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> { val scope = p0 as LazyItemScope; val index = (p1 as Number).toInt(); val composer = p2 as Composer; val changed = (p3 as Number).toInt()
            // When the caller leaves the scope's change bits unset, they are filled from
            // changedInstance, and the index bits from changed(index), so skipping depends on
            // both.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The item is read by index from target, which must be a List of CardItem.
                val item = (target as List<*>)[index] as CardItem
                composer.startReplaceGroup(1393625362)
                AccountUiUtils.SectionCard(null, null, null, a1.j_2.d(-899737992, CardItemContent(item, 4), composer), composer, 3072, 7)
                composer.endReplaceGroup()
            } else composer.skipToGroupEnd()
            Unit }
        1 -> { val w = p0 as LazyItemScope; val fl = p2 as Composer; var ch = (p3 as Number).toInt()
            if ((ch and 6) == 0) ch = ch or (if (fl.changedInstance(w)) 4 else 2)
            // Only the low change bits (ch and 14) are passed to the wrapped three-argument body.
            if (fl.shouldExecute((ch and 0x83) != 130, ch and 1)) (target as Function3<Any?, Any?, Any?, Any?>).invoke(w, fl, ch and 14)
            else fl.skipToGroupEnd()
            Unit }
        2 -> { val w = p0 as LazyGridItemScope; val fl = p2 as Composer; var ch = (p3 as Number).toInt()
            if ((ch and 6) == 0) ch = ch or (if (fl.changedInstance(w)) 4 else 2)
            if (fl.shouldExecute((ch and 0x83) != 130, ch and 1)) (target as a1.d_2).invoke(w, fl, ch and 14)
            else fl.skipToGroupEnd()
            Unit }
        3 -> { val c = p0 as Boolean; val b1 = p1 as LayoutCoordinates; val v = (p2 as Offset).a; val o = p3 as N0.u_2
            val f = target as N0.b0_2
            val g = b1.R()
            // The layout size is packed with width in the high 32 bits and height in the low 32;
            // the position packs raw float bits the same way.
            val bw = (g shr 32).toInt().toFloat()
            val bh = (g and 0xFFFFFFFFL).toInt().toFloat()
            val ax = Float.fromBits((v shr 32).toInt())
            val ay = Float.fromBits((v and 0xFFFFFFFFL).toInt())
            // Clamp the position into the layout bounds
            val cx = if (ax !in 0f..bw || ay !in 0f..bh) {
                val nx = if (ax < 0f) 0f else if (ax > bw) bw else ax
                val ny = if (ay < 0f) 0f else if (ay > bh) bh else ay
                val xb = nx.toRawBits().toLong(); val yb = ny.toRawBits().toLong()
                xb shl 32 or (yb and 0xFFFFFFFFL)
            } else v
            val d = N0.b0_2.a(f, b1, cx)
            // Acts only when the result, with each half's sign bit masked off, differs from the
            // fixed pair that is also passed to f.o.
            if ((d and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) { f.l(c); f.r = null; f.o(d,0x7FC000007FC00000L,false,o); f.h.requestFocus(); f.s=false; f.p() }
            Unit }
        4 -> { val family = p0 as FontFamily; val weight = p1 as FontWeight; val style = (p2 as FontStyle).value; val synthesis = p3 as FontSynthesis
            val f = target as W1.c_2
            val f2 = (f.X as FontFamily.Resolver).b(family, weight, style, synthesis.a)
            // A result that is not S1.F_2 is wrapped together with the previous f.c0, and the
            // wrapper replaces f.c0, so the next call builds on it.
            val tf = if (f2 !is S1.F_2) {
                val tracker = A2.u_2(f2, f.c0); f.c0 = tracker; tracker.W as Typeface
            } else f2.T as Typeface
            tf }
        else -> { val x = (p0 as Number).toInt(); val y = (p1 as Number).toInt()
            val right = (p2 as Number).toInt(); val bottom = (p3 as Number).toInt()
            // The arguments are left, top, right and bottom. Width and height are differences, so
            // (10, 20, 110, 70) gives 100 by 50 with zero scroll.
            val f = target as ViewStructure; f.setDimens(x, y, 0, 0, right - x, bottom - y)
            Unit }
    }
}
