/*
 * Adapts list calls whose row content or key arrive as plain function objects to the LazyListScope
 * and LazyGridScope members. A ComposableLambda row is invoked with the item's scope,
 * currentComposer and 0. The count-based overloads pass a key mapper typed to return Any? on
 * through an unchecked cast, so a null key goes through unchanged. The list-based ones cast each
 * key with as Any, so a null key there throws. They also look each index up in the list before
 * calling key and content; for example, in itemsIndexed with ["a","b"], row 1 calls key(1, "b")
 * and draws with (1, "b").
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import S0.restartable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

// The lists' calls in the form the lowered pieces write them (DashboardHandler, ChatLazyColumnBuilder,
// AccountItemContent ...), each handed on to the real member.

/** item() with its content a composable lambda instance taking the item's scope. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }

/**
 * items() whose key mapper is typed to yield Any? (IndexedElementMapper, ListItemAccessor); Compose
 * gives a row without a key its index's default key. The row is a composable lambda instance.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }

/** The same, the row a lowered function taking the item's scope, its index and the composer (MemberListItem). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Unit) =
    items(count, key as ((Int) -> Any)?, contentType) { index -> itemContent(this, index, currentComposer, 0) }

/** The same, the row a composable. */
@Suppress("UNCHECKED_CAST")
@JvmName("itemsComposable")
fun LazyListScope.items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) =
    items(count, key as ((Int) -> Any)?, contentType, itemContent)

/** A transaction as a row of a list; a tap opens its detail. */
@Composable
fun AccountUiUtils.TransactionRow(transaction: BankTransaction, onRepeat: () -> Any?) = TransactionCard(transaction, true) { onRepeat() }

/** An account as a row of a list; a tap opens it. */
@Composable
fun AccountUiUtils.AccountRow(item: BankAccount, onClick: () -> Any?) = AccountCard(item, true) { onClick() }

/** An empty list's message with its icon; its restart lambda (LabelContentLambda 0) draws it again. */
@Composable
@NonRestartableComposable
fun EmptyState(message: String, modifier: Modifier?, icon: Int) =
    currentComposer.restartable(-1297453069, LabelContentLambda(message, modifier, icon, 0, 0)) { EmptyCard(message, modifier, icon) }

/** The background of an icon's badge. */
val IconBadge: androidx.compose.ui.graphics.Color get() = AppTheme.colorAccent

/** items() whose key mapper (ValueMapper) is typed to yield Any?. */
@Suppress("UNCHECKED_CAST")
fun <T> LazyListScope.items(items: List<T>, key: (Any?) -> Any?, itemContent: @Composable LazyItemScope.(T) -> Unit) =
    items(items.size, { key(items[it]) as Any }) { itemContent(items[it]) }

/** The grid's items() with such a key mapper (ScreenContentBuilder). */
fun <T> androidx.compose.foundation.lazy.grid.LazyGridScope.items(items: List<T>, key: (Any?) -> Any?, itemContent: @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(T) -> Unit) =
    items(items.size, { key(items[it]) as Any }) { itemContent(items[it]) }

/** itemsIndexed() whose key mapper takes the index and the item (ReducerFunction), typed to yield Any?. */
fun <T> LazyListScope.itemsIndexed(items: List<T>, key: (Any?, Any?) -> Any?, itemContent: @Composable LazyItemScope.(Int, T) -> Unit) =
    items(items.size, { key(it, items[it]) as Any }) { itemContent(it, items[it]) }

/** itemsIndexed() whose key mapper takes the item (ValueMapper), typed to yield Any?. */
@JvmName("itemsIndexedByItem")
fun <T> LazyListScope.itemsIndexed(items: List<T>, key: (Any?) -> Any?, itemContent: @Composable LazyItemScope.(Int, T) -> Unit) =
    items(items.size, { key(items[it]) as Any }) { itemContent(it, items[it]) }

/** A lowered items() call's content type ([kind] 0): none, as items() gives by default. */
class ListItemType(@Suppress("UNUSED_PARAMETER") items: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Int) -> Any? {
    /**
     * Neither constructor argument is kept, so every instance returns null for any index, whether
     * or not it is in range.
     */
    override fun invoke(index: Int): Any? = null
}
