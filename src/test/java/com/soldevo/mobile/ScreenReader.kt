/*
 * Lets a test read and drive an activity's Compose UI as a user would. Each query first lays out
 * pending changes. It then reads the semantics nodes of the activity window, followed by those of
 * each showing dialog, so a lookup by text finds the earliest match unless told to search from the
 * end. click and type run the matched node's semantics action directly and then idle, so the next
 * query sees the result.
 */
package com.soldevo.mobile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Reads and drives an activity's Compose screen through its semantics tree, as a user would. */
class ScreenReader(private val activity: Activity) {
    /**
     * Runs ten rounds of 100 ms on the main looper, each followed by a layout, so work posted up
     * to 1 s ahead has run and been measured.
     */
    fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); frame() }

    /**
     * Measures and places what changed, as the device's next frame does: Compose does that for a
     * change below a fixed-size layout while it draws, and Robolectric draws no frame of its own.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun frame() = roots().forEach { it.measureAndLayoutForTest() }

    /**
     * Searches depth first: the view itself if it is a Compose root, else the first root among a
     * group's children in order. It gives null when there is none, and roots then drops that view.
     */
    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** The screen's root and those of the dialogs shown over it, which come after it. */
    private fun roots(): List<ViewRootForTest> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).mapNotNull(::root)

    /**
     * Merging is on, so a clickable node carries its children's texts; this is what lets click and
     * type find a control by its label.
     */
    private fun nodes(): List<SemanticsNode> = frame().let { roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) } }

    /**
     * Joins all Text entries with spaces, so the texts "Pay" and "Now" read "Pay Now". A node
     * without text gives an empty string, which texts drops.
     */
    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    /** Every text on the screen, top to bottom. */
    fun texts(): List<String> = nodes().map(::textOf).filter { it.isNotEmpty() }

    /** Where the first node that shows [text] lies across the screen, in dp from its left edge. */
    fun spanDp(text: String): ClosedFloatingPointRange<Float> =
        activity.resources.displayMetrics.density.let { density -> nodes().first { textOf(it) == text }.boundsInRoot.let { it.left / density..it.right / density } }

    /** Taps the control that shows [text], or the icon that [text] describes; the [last] such one (a dialog's) is drawn over the others. */
    fun click(text: String, last: Boolean = false) {
        // first throws NoSuchElementException when nothing matches. With last set, the search runs
        // from the end, where the dialog nodes lie.
        val node = nodes().let { if (last) it.asReversed() else it }.first {
            (textOf(it) == text || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the control that shows [text] can be tapped (a disabled one can't). */
    fun enabled(text: String): Boolean =
        nodes().first { textOf(it) == text && it.config.getOrNull(SemanticsActions.OnClick) != null }.config.getOrNull(SemanticsProperties.Disabled) == null

    /** Types [text] into the field labelled [label] (its hint or error may follow) or already holding it, as a user would. */
    fun type(label: String, text: String) {
        val node = nodes().first {
            // A label must match the whole merged text or its start followed by a space, so
            // "Email" matches a field reading "Email Required" but not "Emails".
            it.config.getOrNull(SemanticsActions.SetText) != null &&
                (textOf(it) == label || textOf(it).startsWith("$label ") || it.config.getOrNull(SemanticsProperties.EditableText)?.text == label)
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Draws the screen into a PNG file. */
    fun png(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
