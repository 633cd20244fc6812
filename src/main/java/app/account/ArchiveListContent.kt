/*
 * Builds the account screen's list of attached files: given a LazyListScope, it adds one header
 * item, then one row per entry of items, then one footer item, in that order. The header shows the
 * view model's error banner and the title. Each row shows one entry's name. The footer shows the
 * empty message, the selected count and the attach button. The same items list feeds the row
 * count, the row lookups and the footer's empty check. loadingState is read by the footer to hold
 * back new picks while a load runs.
 */
package app.account

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import S0.content

class ArchiveListContent(
    private val items: List<Any?>,
    private val viewModel: AccountViewModel,
    private val context: Context,
    private val launcher: c.h_2<*, *>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val selectedIds: List<Any?>,
    private val showEmpty: Boolean
) : Function1<Any?, Unit> {

    /**
     * The argument must be a LazyListScope; anything else fails the cast with a
     * ClassCastException. The header, rows and footer are added in call order, so the header
     * always comes first and the footer last.
     */
    override fun invoke(o: Any?) {
        val listScope = o as androidx.compose.foundation.lazy.LazyListScope
        D0.g_2.n(
            listScope,
            null,
            a1.d_2(
                1910791143,
                ArchiveHeaderContent(viewModel, 11),
                true
            ),
            3
        )

        val keySelector = MultiCaseFunction(3)
        // The count given here is items.size, and ArchiveItemContent reads items[index] from the
        // same list. If the two lists differed, a row index could run past the end.
        listScope.o(
            items.size,
            IndexedElementMapper(21, keySelector, items),
            ListItemAccessor(22, items),
            a1.d_2(
                -632812321,
                ArchiveItemContent(
                    items,
                    context,
                    launcher,
                    errorState,
                    loadingState
                ), true
            )
        )

        // Added after every row, so the footer stays at the end of the list however many items
        // there are.
        D0.g_2.n(
            listScope,
            null,
            a1.d_2(
                -1098677552,
                ArchiveFooterContent(
                    selectedIds, items,
                    context,
                    launcher,
                    showEmpty,
                    viewModel,
                    loadingState
                ), true
            ),
            3
        )
    }
}

/** The list's head: the error, if any, and the title. */
class ArchiveHeaderContent(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        // The banner is handed viewModel::clearError, so dismissing it clears the view model's
        // error rather than local state.
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
        SectionHeader(localize("Attachments"))
    }
}

/** One picked file: its name in a card. */
class ArchiveItemContent(
    private val items: List<Any?>,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") launcher: c.h_2<*, *>,
    @Suppress("UNUSED_PARAMETER") errorState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") loadingState: MutableState<Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.content {
        // items[index] throws IndexOutOfBoundsException if the index is outside items.
        val item = items[index]
        ContentCard { Text((item as? Uri)?.lastPathSegment ?: item.toString(), style = MaterialTheme.typography.bodyMedium) }
    }
}

/** The list's foot: the empty message, how many files are picked, and the way to pick more files of any type, held back while loading. */
class ArchiveFooterContent(
    private val selectedIds: List<Any?>,
    private val items: List<Any?>,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val launcher: c.h_2<*, *>,
    private val showEmpty: Boolean,
    @Suppress("UNUSED_PARAMETER") viewModel: AccountViewModel,
    private val loadingState: MutableState<Any?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        // Both conditions must hold: with showEmpty false, an empty list shows nothing here.
        if (showEmpty && items.isEmpty()) EmptyMessage(localize("No files attached yet."))
        // For three selected ids this reads "Selected: 3", with the label localized and the count
        // unlocalized.
        if (selectedIds.isNotEmpty()) Text("${localize("Selected")}: ${selectedIds.size}", color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
        SecondaryButton(localize("Attach files"), { if (loadingState.value != true) (launcher as c.h_2<String, Any?>).a("*/*") }, Modifier.fillMaxWidth(), R.drawable.ic_attach)
    }
}
