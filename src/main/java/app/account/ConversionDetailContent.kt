/*
 * Composes the full-screen capture view. A box stacks, in order, the camera preview or the
 * permission placeholder, a top row with a close button and title, a shape overlay, and a bottom
 * column with the subtitle, any error text and a round shutter button. ConversionClickAction is
 * the shutter's click handler. It takes the photo with the ImageCapture held in resultState, saves
 * it to the cache and hands its content Uri to callback. expanded, resultState, loadingState and
 * errorState are shared: the composable reads them to pick the content and to enable the button,
 * and the click action writes loadingState and errorState.
 */
package app.account

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import S0.content
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape

/**
 * expanded and loadingState are read with "as Boolean", so they must hold a Boolean. A null there
 * throws during composition.
 */
class ConversionDetailContent(
    private val model: PreviewView,
    private val onDismiss: () -> Unit,
    private val launcher: c.h_2<*, *>,
    private val showProgress: Boolean,
    private val expanded: MutableState<Any?>,
    private val title: String,
    private val subtitle: String,
    private val context: Context,
    private val callback: (Any?) -> Unit,
    private val errorState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument must be the Composer; the second carries the change bits tested
        // below.
        val composer = p1 as Composer
        // Only the low two bits of p2 are tested. For example, p2 = 6 gives 6 and 3 = 2, so the
        // early return happens if composer.skipping is also true; p2 = 7 gives 3 and always continues.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // companion is the bare Modifier used as the base for the inner nodes. modifier fills the
        // whole size and is reused for the preview and the overlay.
        val companion = Modifier
        val modifier: Modifier = Modifier.fillMaxSize()
        val box = B0.q_2.d(Alignment.TopStart, false)
        val id2 = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = e1.a_2.c(composer, modifier)
        // The same node factory is used for all four nodes this method opens.
        val nodeFactory = D1.i.b
        composer.startReusableNode()
        // Every composer.startReusableNode() in this method is closed by one composer.endNode() further down: four
        // of each. Keep them balanced when adding or moving groups.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Each node gets the same four steps, repeated below for the column, row and footer: the
        // layout value, the local map, the key hash step and the modifier.
        S0.b_2.u(D1.i.e, composer, box)
        S0.b_2.u(D1.i.d, composer, localMap)
        // r.L_2.l runs when composer.inserting is true or when the value read back from composer.rememberedValue()
        // differs from id2.
        if (composer.inserting || composer.rememberedValue() != id2) {
            r.L_2.l(id2, composer, id2, D1.i.f)
        }
        S0.b_2.u(D1.i.c, composer, boxModifier)
        // Used further down to place the footer column at BottomCenter inside this box.
        val boxScopeInstance = androidx.compose.foundation.layout.b_2.a

        // true shows the live preview; false shows the permission prompt in its place.
        if (expanded.value as Boolean) {
            // Each composer.startReplaceGroup call is balanced by one composer.endReplaceGroup(). Both branches open two
            // and close two, so either path leaves the same depth.
            composer.startReplaceGroup(-729327781)
            composer.startReplaceGroup(5004770)
            val chars = composer.changed(model)
            var it = composer.rememberedValue()
            // The factory is rebuilt only when composer.changed(model) returns true or the slot still
            // holds Composer.Empty. Otherwise the stored instance is reused.
            if (chars || it === Composer.Empty) {
                // Wraps the PreviewView and is passed, with the full-size modifier, to the view
                // interop call below.
                it = CameraPreviewFactory(model, 1)
                composer.updateRememberedValue(it)
            }
            val factory = it as Function1<Any?, Unit>
            composer.endReplaceGroup()
            androidx.compose.ui.viewinterop.a_2.b(factory, modifier, null, composer, 48, 4)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-729325512)
            composer.startReplaceGroup(5004770)
            // The cached LaunchPickerAction is rebuilt only when launcher changes, and it becomes
            // the prompt's request action.
            val chars2 = composer.changed(launcher)
            var it2 = composer.rememberedValue()
            if (chars2 || it2 === Composer.Empty) {
                it2 = LaunchPickerAction(launcher, 2)
                composer.updateRememberedValue(it2)
            }
            val onClick = it2 as Function0<Unit>
            composer.endReplaceGroup()
            // onDismiss is the prompt's close action and onClick its request action.
            PlaceholderContent(onDismiss, onClick, composer, 0)
            composer.endReplaceGroup()
        }

        // The top column spans the full width, sits below the status bar and has 12dp of padding.
        val modifierC = companion.fillMaxWidth(1.0f).statusBarsPadding().padding(12.dp)
        val columnMeasurePolicyX = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val id3 = composer.compoundKeyHash
        val localMap3 = composer.currentCompositionLocalMap
        val columnModifier = e1.a_2.c(composer, modifierC)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(D1.i.e, composer, columnMeasurePolicyX)
        S0.b_2.u(D1.i.d, composer, localMap3)
        if (composer.inserting || composer.rememberedValue() != id3) {
            r.L_2.l(id3, composer, id3, D1.i.f)
        }
        S0.b_2.u(D1.i.c, composer, columnModifier)

        // The close button and title share one row, centered vertically.
        val column = B0.Z_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val id4 = composer.compoundKeyHash
        val localMap4 = composer.currentCompositionLocalMap
        val rowModifier = e1.a_2.c(composer, companion)

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(D1.i.e, composer, column)
        S0.b_2.u(D1.i.d, composer, localMap4)

        if (composer.inserting || composer.rememberedValue() != id4) {
            r.L_2.l(id4, composer, id4, D1.i.f)
        }
        S0.b_2.u(D1.i.c, composer, rowModifier)

        // The close button calls onDismiss and draws DetailComposables.closeIconContent as its
        // icon.
        P0.o1_2.d(
            onDismiss,
            null,
            false,
            P0.o1_2.j(l1.q_2.b(0.34f, l1.q_2.b), composer),
            DetailComposables.closeIconContent,
            composer,
            196608,
            22
        )

        // 8dp gap between the close button and the title.
        B0.c_2.b(composer, companion.width(8.dp))

        P0.O1_2.b(localize(title, composer), null, l1.q_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).titleLarge, composer, 384, 0, 65530)

        // Closes the row, then the top column on the next call.
        composer.endNode()

        composer.endNode()

        // The overlay fills the box minus 22dp at the sides and 150dp at the top and bottom.
        val alpha = modifier.padding(horizontal = 22.dp, vertical = 150.dp)
        composer.startReplaceGroup(5004770)
        val expandedValue = this.showProgress
        // The cached ShapeDrawer depends only on showProgress, so it is recreated only when
        // composer.i reports true for that Boolean.
        val chars3 = composer.changed(expandedValue)
        var it3 = composer.rememberedValue()
        if (chars3 || it3 === Composer.Empty) {
            it3 = ShapeDrawer(expandedValue)
            composer.updateRememberedValue(it3)
        }
        val isPressed = it3 as Function1<Any?, Unit>
        composer.endReplaceGroup()

        // Draws the overlay with the cached ShapeDrawer inside the padded area.
        com.google.android.gms.internal.mlkit_vision_face_bundled.S_2.a(alpha, isPressed, composer, 6)

        // The footer is aligned to the box's bottom center, kept above the navigation bar and
        // padded by 22dp.
        val modifier4 = boxScopeInstance.a(companion, Alignment.BottomCenter).fillMaxWidth(1.0f).navigationBarsPadding().padding(22.dp)
        val staticColumnMeasurePolicy = B0.x_2.a(B0.g_2(12f), Alignment.CenterHorizontally, composer, 54)

        val id5 = composer.compoundKeyHash
        val localMap5 = composer.currentCompositionLocalMap
        val footerModifier = e1.a_2.c(composer, modifier4)

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(D1.i.e, composer, staticColumnMeasurePolicy)
        S0.b_2.u(D1.i.d, composer, localMap5)

        if (composer.inserting || composer.rememberedValue() != id5) {
            r.L_2.l(id5, composer, id5, D1.i.f)
        }
        S0.b_2.u(D1.i.c, composer, footerModifier)

        P0.O1_2.b(localize(subtitle, composer), null, l1.q_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodyMedium, composer, 384, 0, 65530)

        // errorState must hold a String or null; any other type fails this cast.
        val tonalPalette = this.errorState.value as String?

        composer.startReplaceGroup(-1834569330)
        // The error line appears under the subtitle only while errorState is non-null.
        if (tonalPalette != null) {
            P0.O1_2.b(localize(tonalPalette, composer), null, l1.E_2.d(4294948020L), 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodySmall, composer, 384, 0, 65530)
        }
        // Runs whether or not the error text was drawn, so the group opened above is always
        // closed.
        composer.endReplaceGroup()

        // This is the shutter's enabled flag. With expanded true, an ImageCapture in resultState
        // and loadingState false, it is true. Once a shot starts, loadingState becomes true and
        // the button disables until the save finishes or fails.
        val canDismiss = (expanded.value as Boolean) && resultState.value != null && !(loadingState.value as Boolean)

        // The shutter is a 76dp circle with no inner padding.
        val modifier5 = companion.size(76.dp)
        val shape = CircleShape
        val colors = P0.q_2.a(
            l1.q_2.c,
            ThemeColors.accent,
            0L,
            composer,
            12
        )
        val contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
        composer.startReplaceGroup(-1224400529)
        // The cached click action is rebuilt when context changes or a different callback instance
        // arrives.
        val chars4 = composer.changed(context) or composer.changedInstance(callback)
        var it4 = composer.rememberedValue()
        if (chars4 || it4 === Composer.Empty) {
            it4 = ConversionClickAction(context, resultState, loadingState, errorState, callback)
            composer.updateRememberedValue(it4)
        }
        val onSubmit = it4 as Function0<Unit>
        composer.endReplaceGroup()
        // onSubmit is the click and canDismiss the enabled flag. TransferFormItems builds the
        // button's content from loadingState.
        P0.o1_2.b(
            onSubmit,
            modifier5,
            canDismiss,
            shape,
            colors,
            null,
            null,
            contentPadding,
            a1.j_2.d(907960676, TransferFormItems(loadingState, 20), composer),
            composer,
            817889328,
            352
        )
        // Closes the footer column, then the outer box. This is the last endNode, pairing with the
        // first startReusableNode.
        composer.endNode()

        composer.endNode()
    }
}

/** Without the camera permission: the access prompt, [onRequest] asking for it. */
fun PlaceholderContent(onClose: () -> Unit, onRequest: () -> Unit, composer: Composer, changed: Int) =
    composer.content { AccountUiUtils.CameraAccessPrompt(onClose, onRequest) }

object DetailComposables {
    /** The close button's icon (the document screen's, DocumentScreenContent 22). */
    @JvmField
    val closeIconContent: ComposableLambda = DocumentContentSlots.closeIcon
}

/**
 * The shutter: [resultState] holds the bound ImageCapture; the photo goes to the cache as a JPEG and
 * [callback] gets its content Uri. [loadingState] is set while it is taken; a failure sets [errorState].
 */
class ConversionClickAction(
    private val context: Context,
    private val resultState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val callback: (Any?) -> Unit,
) : () -> Unit {
    /**
     * Does nothing until resultState holds an ImageCapture, for example before the camera is
     * bound.
     */
    override fun invoke() {
        val imageCapture = resultState.value as? ImageCapture ?: return
        loadingState.value = true
        errorState.value = null
        // mkdirs creates the kyc-capture folder if it is missing. A clock value of 12345 gives
        // photo-12345.jpg, so two shots in the same millisecond would share one name.
        val file = File(File(context.cacheDir, "kyc-capture").apply { mkdirs() }, "photo-${System.currentTimeMillis()}.jpg")
        // Both callbacks run on the main executor, so the state writes below happen on the main
        // thread.
        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                loadingState.value = false
                // FileProvider.getUriForFile needs a provider whose authority is the package name
                // plus ".files" and whose paths cover the cache folder; otherwise it throws
                // IllegalArgumentException.
                callback(FileProvider.getUriForFile(context, "${context.packageName}.files", file))
            }

            override fun onError(exception: ImageCaptureException) {
                loadingState.value = false
                // loadingState is cleared on both paths, so the shutter becomes usable again after
                // a failure, with this message shown as the error line.
                errorState.value = "The photo could not be taken. Please try again."
            }
        })
    }
}
