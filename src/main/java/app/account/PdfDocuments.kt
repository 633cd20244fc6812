/*
 * Shows a server PDF in a dialog, page by page, with Share, Open and Save to Downloads; it also
 * draws the loan document and loan list cards. The preview's effect clears the exported bytes and
 * calls loadPdf, which fills the renderer, bytes and error states that the rest of the screen
 * reads. Share and Open write those bytes into a cache folder and give other apps a FileProvider
 * Uri. Saving uses MediaStore from Android 10 and a plain file before that.
 */
package app.account

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation

// The PDF preview (receipts, statements), saving and sharing what it shows, and a loan
// application's documents.

/** The bytes at [url], a path on the bank's server, fetched with the session's token (PdfLoadCoroutine). */
suspend fun ApiClient.getWithTimeout(url: String, timeoutMs: Int = 60_000): ByteArray =
    withContext(Dispatchers.IO) { DocumentDownload.download(this@getWithTimeout, url, timeoutMs) }

/** The overlay's own content: a PDF preview is the only one. */
@Composable
internal fun OverlayContent(viewModel: AccountViewModel, overlay: ScreenOverlay) {
    // Any other kind of overlay draws nothing.
    if (overlay is PdfPreview) PdfPreviewContent(viewModel, overlay)
}

/**
 * Dismissing the dialog, by back or by a tap outside it, pops the screen, so the overlay leaves
 * the stack like any other screen.
 */
@Composable
fun OverlayDialogContent(viewModel: AccountViewModel, overlay: ScreenOverlay) = Dialog(viewModel::popScreen) { OverlayContent(viewModel, overlay) }

/**
 * A PDF from the bank's server, page by page, with its Save to Downloads, Share and Open; the
 * renderer and its file close when the preview leaves.
 */
@Composable
internal fun PdfPreviewContent(viewModel: AccountViewModel, preview: PdfPreview) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The renderer and error states are keyed on preview, so a new document starts empty. The
    // saving, sharing and opening flags are not keyed, so they persist when the preview changes.
    val renderer = remember(preview) { mutableStateOf<PdfRendererHolder?>(null) }
    val error = remember(preview) { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    // Typed Any? because the actions they go to take MutableState<Any?>; the labels test them with
    // == true.
    val sharing = remember { mutableStateOf<Any?>(false) }
    val opening = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(preview) {
        // The bytes are cleared before loading, so the previous document's bytes are gone before
        // the new ones arrive.
        viewModel.exportDataState.value = null
        loadPdf(viewModel, preview.path, context, renderer, viewModel.exportDataState, error)
    }
    val holder = renderer.value
    @Suppress("UNCHECKED_CAST")
    if (holder != null) DisposableEffect(holder, FilterInputCallback(renderer as MutableState<Any?>, 20) as DisposableEffectScope.() -> DisposableEffectResult)
    // Both messages are localized here and passed to the page list for its save action.
    val saved = localize("Saved to Downloads")
    val notSaved = localize("Could not save the file.")
    LazyColumn(
        Modifier.fillMaxSize().background(AppTheme.colorBackground).statusBarsPadding(), contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(viewModel::popScreen) { Text(localize("Back")) }
                Text(localize(preview.title), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleLarge)
            }
        }
        item { ErrorBanner(error.value) }
        if (holder == null) {
            // While loading with no error, a spinner shows; after a failure only the error banner
            // remains.
            if (error.value == null) item { LoadingIndicator() }
        } else {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Share and Open use the same LoadDocumentAction with tags 0 and 1, each with
                    // its own busy flag that drives its label.
                    SecondaryButton(
                        localize(if (sharing.value == true) "Sharing\u2026" else "Share"),
                        LoadDocumentAction(scope, sharing, context, viewModel, preview.fileName, "shared", "application/pdf", 0), Modifier.weight(1f),
                    )
                    SecondaryButton(
                        localize(if (opening.value == true) "Opening\u2026" else "Open"),
                        LoadDocumentAction(scope, opening, context, viewModel, preview.fileName, "shared", "application/pdf", 1), Modifier.weight(1f),
                    )
                }
            }
            // The page indices run from 0 until pageCount (3 pages give 0, 1, 2) and go with the
            // holder to TransferLazyColumnContent, which adds the page items to this LazyColumn.
            TransferLazyColumnContent(
                List(holder.renderer.pageCount) { it }, viewModel.exportDataState, scope, context, preview.fileName, saved, notSaved,
                preview.title, holder, saving,
            )(this)
        }
    }
}

/** Opens the document on preview in another app, keeping a copy in Downloads (LoadDocumentAction's Open). */
class OpenReceiptAction(
    private val context: Context,
    private val viewModel: AccountViewModel,
    private val fileName: String,
    private val folder: String,
    private val mimeType: String,
    private val opening: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure while writing or opening is caught. A toast shows only when userMessageFor
        // returns a message for that error.
        runCatching { AccountUiUtils.saveAndOpen(context, AccountUi.createShareFile(context, viewModel.exportData, fileName, folder, mimeType), fileName) }
            .onFailure { error -> AccountViewModel.userMessageFor(error)?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
        // runCatching does not rethrow here, so the flag is reset after both success and failure,
        // and Open's label returns from its busy text.
        opening.value = false
    }
}

/** Keeps [bytes] in the device's Downloads as [name]; the Uri of the copy. */
fun saveToDownloads(context: Context, bytes: ByteArray, name: String, mime: String): Uri {
    // Below Android 10 the bytes are written as a plain file under
    // getExternalFilesDir(DIRECTORY_DOWNLOADS), and that file's Uri is returned.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name).apply { writeBytes(bytes) }
        return Uri.fromFile(file)
    }
    // From Android 10 a MediaStore entry is created with the name and MIME type in the Downloads
    // collection.
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
    }
    // A failed insert and a missing output stream both become an IOException with the same
    // message, so callers handle one exception type.
    val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: throw IOException("Downloads is not available.")
    (context.contentResolver.openOutputStream(uri) ?: throw IOException("Downloads is not available.")).use { it.write(bytes) }
    return uri
}

/**
 * Writes [data] to [fileName] in the cache's [folder] (with the extension of [mimeType] when the
 * name has none) and hands back its content Uri, which other apps can be given to read.
 */
suspend fun createShareFile(context: Context, data: ByteArray?, fileName: String, folder: String, mimeType: String): Uri {
    // Null bytes mean the document has not loaded, and the call fails before anything is written.
    val bytes = data ?: throw IllegalStateException("The document has not loaded yet.")
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    // The extension is added only when missing, compared without case: "statement" with
    // application/pdf becomes "statement.pdf", while "Statement.PDF" stays as it is.
    val name = if (extension == null || fileName.endsWith(".$extension", true)) fileName else "$fileName.$extension"
    val file = File(File(context.cacheDir, folder).apply { mkdirs() }, name)
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, WriteFileJob(file, bytes, null) as suspend CoroutineScope.() -> Unit)
    // The authority is the package name plus ".files"; it must match a FileProvider declared for
    // the app or getUriForFile throws.
    return FileProvider.getUriForFile(context, "${context.packageName}.files", file)
}

/** Offers [uri] to the apps that take a file of [mimeType] (mail, messengers, drives). */
fun shareFile(context: Context, uri: Uri, mimeType: String) {
    // Read permission is granted on the content Uri so the chosen app can open it; the null title
    // leaves the chooser's default heading.
    val send = Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null))
}

/** Downloads [path] from the bank's server (with the session's [token]) into the cache as [fileName]; its content Uri. */
suspend fun downloadFile(context: Context, api: ApiClient, path: String, @Suppress("UNUSED_PARAMETER") token: String, fileName: String): Uri {
    // Files go into cache/documents under the given name, so a later download with the same name
    // overwrites the earlier one.
    val file = File(File(context.cacheDir, "documents").apply { mkdirs() }, fileName)
    // Uses getWithTimeout's default timeout of 60 000 ms.
    val bytes = api.getWithTimeout(url = path)
    withContext(Dispatchers.IO) { file.writeBytes(bytes) }
    return FileProvider.getUriForFile(context, "${context.packageName}.files", file)
}

/** Keeps a copy of the file at [uri] in Downloads and opens it in the app the user picks. */
suspend fun saveAndOpen(context: Context, uri: Uri, fileName: String) {
    // The type comes from the content resolver and falls back to application/octet-stream when it
    // is unknown.
    val mime = context.contentResolver.getType(uri) ?: "application/octet-stream"
    val bytes = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
    // The Downloads copy is written before the viewer starts, so if saving throws, nothing is
    // opened.
    saveToDownloads(context, bytes, fileName, mime)
    val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(view, fileName))
}

/** A background in a colour that lowered code keeps as a packed value (l1.q_2). */
fun Modifier.background(color: Long, shape: Shape) = background(Color(color.toULong()), shape)

/** One document of a loan application: its name and type, and the way to open it. */
@Composable
fun DocumentCardContent(
    index: Int, applicationId: Long, viewModel: AccountViewModel, downloading: MutableState<Int?>, error: MutableState<String?>,
    context: Context, scope: CoroutineScope, mime: String, name: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconBadge(R.drawable.ic_document)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(name, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleSmall)
            Text(mime, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
    // The token is read from the store each time the card composes. The card's index goes to
    // ScheduledLaunch so the shared downloading state can record which card is busy.
    val open = ScheduledLaunch(index, applicationId, viewModel, downloading, error, context, scope, viewModel.store.loadToken(), name)
    // Only the card whose index equals downloading shows "Opening…"; the others keep their normal
    // label.
    SecondaryButton(localize(if (downloading.value == index) "Opening\u2026" else "Open document"), open::invoke, Modifier, R.drawable.ic_document)
}

/** A loan as a list entry: its reference, status, principal and next payment. */
@Composable
fun EntryCardContent(entry: LoanItem, @Suppress("UNUSED_PARAMETER") selectedFilter: MutableState<String>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A blank loan name falls back to the localized "Loan" plus " #" and the id, for example
        // "Loan #42".
        Text(entry.name.ifBlank { localize("Loan") + " #" + entry.id }, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        StatusBadge(entry.status)
    }
    InfoRow(localize("Principal"), formatMoney(entry.currency, entry.principal))
    // The next-payment row appears only when a due date exists.
    entry.nextDueDate?.let { InfoRow(localize("Next payment"), formatDate(it)) }
}

/** The mark of a selected filter chip. */
val SelectedChipIcon: @Composable () -> Unit = { AppIcon(R.drawable.ic_check_circle, null, Modifier.size(16.dp)) }
