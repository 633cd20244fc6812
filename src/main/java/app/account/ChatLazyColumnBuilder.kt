/*
 * Builds the rows of a lazy list in one of two layouts picked by kind. Kind 0 shows a message
 * thread: an optional error row, an empty-state row, then one row per message. Any other kind
 * shows a fixed run of account sections. Because the class implements the LazyListScope content
 * function type, it can be handed to a lazy list as its content.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

internal class ChatLazyColumnBuilder(private val kind: Int, private val viewModel: AccountViewModel,
    private val selectedId: String?) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    when (kind) {
      0 -> run {
        val error = viewModel.getErrorMessage()
        // The error row is added only for a non-blank message, so null, empty or whitespace-only
        // errors add no row.
        if (!error.isNullOrBlank()) {
          scope.item(key = "chat-error") { AccountItems(viewModel, 28).renderItem(this, currentComposer, 0) }
        }
        val messages = viewModel.ticketMessagesState.value
        // The empty-state row needs both no messages and a view model that is not busy, so it
        // stays hidden while messages are still loading.
        if (messages.isEmpty() && !viewModel.isBusy()) {
          scope.item(key = "chat-empty", content = ChatItems.chatEmptyItem)
        }
        val keyGen = ReducerFunction(1)
        // Count, keys, content types and row content all come from the one snapshot read above. A
        // null selectedId is passed on as an empty string.
        scope.items(
          count = messages.size,
          key = IndexedElementMapper(17, keyGen, messages),
          contentType = ListItemAccessor(19, messages),
          itemContent = MemberListItem(messages, selectedId.orEmpty(), viewModel, 1),
        )
      }
      else -> {
        // These rows appear in call order and have no keys, so the list tells them apart only by
        // position.
        scope.item { AccountItems(viewModel, 14).renderItem(this, currentComposer, 0) }
        scope.item { PaymentContentBlock(viewModel, selectedId, 9).invoke(this, currentComposer, 0) }
        scope.item(content = ChatItems.staticSectionItem)
        scope.item { AccountItems(viewModel, 15).renderItem(this, currentComposer, 0) }
        scope.item { AccountItems(viewModel, 16).renderItem(this, currentComposer, 0) }
        scope.item { AccountItems(viewModel, 17).renderItem(this, currentComposer, 0) }
        scope.item { AccountItems(viewModel, 18).renderItem(this, currentComposer, 0) }
        scope.item { AccountItems(viewModel, 19).renderItem(this, currentComposer, 0) }
        scope.item { AccountItems(viewModel, 20).renderItem(this, currentComposer, 0) }
      }
    }
  }
}
