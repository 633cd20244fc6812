@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.nav

import androidx.compose.runtime.updateChangedFlags
import app.ui.host.NavHostContent
import kotlin.jvm.internal.Lambda

// Restart lambda: runs NavHostContent again with the captured arguments and updated change flags.
class NavHostContentLambda(
    val scope: e1.r_2,
    val backStack: NavBackStack,
    val navGraph: B0.V_2,
    val enabled: Boolean,
    val theme: x0.l_2,
    val visible: Boolean,
    val colors: v0.l_2,
    val shapes: e1.h_2,
    val typography: B0.h_2,
    val layoutDirection: e1.i,
    val modifier: B0.f,
    val onClick: R4.c_2,
    val changed: Int,
    val changedFlags: Int,
    val flags: Int
): Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Bit 0 is forced on so the restarted NavHostContent runs its body instead of skipping,
        // even when the captured arguments look unchanged.
        val changed = updateChangedFlags(this.changed or 0b1)
        // The second flag word gets the same updateChangedFlags pass but no forced bit, since only
        // the first word carries it.
        val changedFlags = updateChangedFlags(this.changedFlags)
        val layoutDirection = layoutDirection
        val flags = flags
        NavHostContent(scope = scope,backStack = backStack,navGraph = navGraph,enabled = enabled,theme = theme,visible = visible,colors = colors,shapes = shapes,typography = typography,layoutDirection = layoutDirection,modifier = modifier,onClick = onClick,composer,changed = changed,changedFlags = changedFlags,flags = flags)
    }

}
