/*
 * Stores every argument of one NavHostContent call so that call can be run again later, given only
 * a Composer and an Int. Each invoke passes the stored values through unchanged, except for the
 * two flag words, which it refreshes with updateChangedFlags first. The file suppresses visibility
 * errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.nav

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.host.NavHostContent
import kotlin.jvm.internal.Lambda

// Restart lambda: runs NavHostContent again with the captured arguments and updated change flags.
class NavHostContentLambda(
    val modifier: Modifier,
    val state: LazyListState,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val overscrollEffect: OverscrollEffect,
    val horizontalAlignment: Alignment.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val verticalAlignment: Alignment.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    val content: Function1<Any?, Any?>,
    val changed: Int,
    val changedFlags: Int,
    val defaults: Int
): Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * The result depends only on the stored flags, not on the changed value passed in, which the
     * local below shadows.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Sets bit 0 before updating. For example, a stored value of 6 (0b110) becomes 7 (0b111),
        // so bit 0 is always 1 here.
        val changed = updateChangedFlags(this.changed or 0b1)
        // The second flag word gets the same update but without bit 0 being set.
        val changedFlags = updateChangedFlags(this.changedFlags)
        // composer goes positionally between content and changed, while defaults passes through as
        // stored.
        NavHostContent(modifier = modifier,state = state,contentPadding = contentPadding,reverseLayout = reverseLayout,flingBehavior = flingBehavior,userScrollEnabled = userScrollEnabled,overscrollEffect = overscrollEffect,horizontalAlignment = horizontalAlignment,verticalArrangement = verticalArrangement,verticalAlignment = verticalAlignment,horizontalArrangement = horizontalArrangement,content = content,composer,changed = changed,changedFlags = changedFlags,defaults = defaults)
    }

}
