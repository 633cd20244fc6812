/*
 * Draws a card for a PDF already opened in a PdfRendererHolder, with an icon, the localized label,
 * the page count and a save button. Kind 0 draws only the body. Any other kind builds a second
 * instance with kind 0 and the same states inside a BankCard, so both share fileBytes and
 * isSaving. The button hands its save work to a remembered LoadDocumentAction, which receives
 * those same two states.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Card showing a loaded PDF's label and page count, with a button that saves the file.
 * [kind] 0 draws the card body; any other value wraps that body in a [BankCard].
 */
class PdfSaveContent(
    private val fileBytes: MutableState<ByteArray?>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val fileName: String,
    private val saveDir: String,
    private val mimeType: String,
    private val label: String,
    private val pdfHolder: PdfRendererHolder,
    private val isSaving: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    DrawableIcon(2131230863, null, Modifier.size(22.dp), IconTint)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(localize(label), style = MaterialTheme.typography.titleMedium)
                        // The page count is read from the renderer on each recomposition, and only
                        // exactly 1 uses the singular, so 0 shows "0 pages".
                        val pageCount = pdfHolder.renderer.pageCount
                        Text("$pageCount " + localize(if (pageCount == 1) "page" else "pages"), color = SecondaryTextColor, style = MaterialTheme.typography.bodySmall)
                    }
                }
                val saving = isSaving.value
                val str1 = if (saving) "Saving…" else "Save to files"
                // The action is rebuilt only when one of the listed inputs changes; otherwise the
                // same object is kept across recompositions.
                val act1 = remember(fileBytes, coroutineScope, context, fileName, mimeType, saveDir) {
                    LoadDocumentAction(coroutineScope, fileBytes, isSaving, context, fileName, saveDir, mimeType)
                }
                // The button is enabled only while no save is running and the bytes have loaded,
                // so a second tap cannot start an overlapping save.
                ActionButton(str1, act1, Modifier.fillMaxWidth(), !isSaving.value && fileBytes.value != null, R.drawable.dropdown)
            }
            else -> {
            BankCard(
                padding = PaddingValues(14.dp),
                spacing = 10.dp,
            ) {
                // Kind 0 draws the body itself, so this call does not recurse further.
                PdfSaveContent(fileBytes, coroutineScope, context, fileName, saveDir, mimeType, label, pdfHolder, isSaving, 0).Content()
            }
            }

        }
    }
}
