package app.account

import android.content.Context

class ArchiveListContent(
    private val items: List<Any?>,
    private val viewModel: AccountViewModel,
    private val context: Context,
    private val launcher: c.h_2,
    private val errorState: S0.Y_2,
    private val loadingState: S0.Y_2,
    private val selectedIds: List<Any?>,
    private val showEmpty: Boolean
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        // The argument must be a D0.g_2, or the cast throws.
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

        val keySelector = ItemKeySelector(3)
        // One entry per element of items. The key and content-type lambdas read the same items
        // list by position. With an empty list only the header and footer sections are added.
        listScope.o(
            items.size,
            ItemKeyLambda(21, keySelector, items),
            ItemContentTypeLambda(22, items),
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
