/*
 * Renders one row of a lazy message list, and the constructor's index picks one of two
 * near-identical renderers for every call. Index 0 reads the previous message from
 * viewModel.chatMessages and passes 10f. Any other index reads from viewModel.supportMessages,
 * passes 7f and uses different group keys. Each renderer first folds change bits for the item
 * scope and position into i2 and stops early when the composer allows skipping. It then opens a
 * replace group and a reusable node, sets the node's properties, and draws an optional date header
 * and then either a bubble or a system message. Finally it closes everything in reverse order.
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * items is indexed by the lazy position, and userId is passed to every formatDate call so that
 * dates are formatted for that user.
 */
class MemberListItem(private val items: List<ChatMessage>,
                     private val userId: String,
                     private val viewModel: AccountViewModel, private val index: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * index is fixed at construction, so one instance always uses the same renderer; i is the item
     * position and i2 carries the caller's change bits.
     */
    override fun invoke(lazyItemScope: LazyItemScope, i: Int, composer: Composer, i2: Int) {
        when (this.index) {
            0 -> renderItem(lazyItemScope, i, composer, i2)
            else -> renderItem2(lazyItemScope, i, composer, i2)
        }
    }

    /**
     * Draws items[i]; the message used to decide the date header is read at i - 1 from
     * viewModel.chatMessages, not from items.
     */
    fun renderItem(lazyItemScope: LazyItemScope, i: Int, composer: Composer, i2: Int) {
        // When neither bit 2 nor bit 4 of i2 is set, 4 or 2 is added from
        // composer.changedInstance(lazyItemScope). Bits 16 and 32 are filled the same way from composer.changed(i).
        // For example, i2 = 0 with both calls true gives i3 = 36.
        var i3: Int = if ((i2 and 6) == 0) {
            i2 or (if (composer.changedInstance(lazyItemScope)) 4 else 2)
        } else {
            i2
        }
        if ((i2 and 48) == 0) {
            i3 = i3 or (if (composer.changed(i)) 32 else 16)
        }
        // Bit 128 is never added here, so the first argument can be false only when i2 already
        // carried it. For example, i2 = 128 with both change checks false gives i3 = 146, and then
        // the composer may skip.
        if (!composer.shouldExecute((i3 and 147) != 146, i3 and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // i must be a valid position in items, or this throws before any group is opened.
        val message = items[i]
        composer.startReplaceGroup(-548470289)
        val companion = Modifier
        // The 10f here is the only numeric difference from renderItem2, which passes 7f.
        val columnMeasurePolicy = B0.x_2.a(B0.g_2(10f), Alignment.Start, composer, 6)
        val compoundKeyHash: Int = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = e1.a_2.c(composer, companion)
        val nodeFactory = D1.i.b
        // The node must exist, whether created on first insertion or reused afterwards, before the
        // property setters that follow can run against it.
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(D1.i.e, composer, columnMeasurePolicy)
        S0.b_2.u(D1.i.d, composer, localMap)

        val setCompoundKeyHash = D1.i.f
        // The key hash is written only on insertion or when the stored value differs, so unchanged
        // recompositions do no write.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            r.L_2.l(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
        }

        S0.b_2.u(D1.i.c, composer, columnModifier)
        val groupDate: String = SupportUiKt.formatDate(message.createdAt, userId)
        val messages = viewModel.chatMessages.value as List<*>
        // At i = 0, getOrNull returns null, so previousDate is null and a non-blank date always
        // gets a header on the first row. The cast throws if the element is not a ChatMessage.
        val previousMessage = messages.getOrNull(i - 1) as ChatMessage?
        val previousDate: String? = if (previousMessage != null) {
            SupportUiKt.formatDate(previousMessage.createdAt, userId)
        } else {
            null
        }
        composer.startReplaceGroup(-1671349762)
        // A date header starts each new day of messages.
        if (!groupDate.isBlank() && groupDate != previousDate) {
            SupportUiKt.DateHeader(groupDate, composer, 0)
        }
        composer.endReplaceGroup()
        val senderRole = message.senderRole
        // System messages and messages with a system title use the system layout.
        if (!senderRole.equals("system", ignoreCase = true)) {
            val systemTitle = message.systemTitle
            if (systemTitle == null || systemTitle.isBlank()) {
                // Each layout opens its own replace group; the system-title case and the
                // system-role case share a key, so they occupy the same slots.
                composer.startReplaceGroup(-1671344344)
                // The outgoing flag is true only for senderRole exactly "client" or "user". This
                // check is case-sensitive, unlike the "system" test, so "User" gives false.
                SupportUiKt.MessageBubble(viewModel, message, listOf(
                        "client",
                        "user"
                ).contains(senderRole), composer, 0)
            } else {
                composer.startReplaceGroup(-1671345218)
                SupportUiKt.SystemMessage(message, composer, 0)
            }
        } else {
            composer.startReplaceGroup(-1671345218)
            SupportUiKt.SystemMessage(message, composer, 0)
        }
        // These three calls must stay in reverse order of the branch composer.startReplaceGroup, composer.startReusableNode() and
        // composer.startReplaceGroup(-548470289). Every branch needs exactly one closing call.
        composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * Same steps as renderItem, but the previous message comes from viewModel.supportMessages, the
     * value passed is 7f and every group key differs. The sender list order is swapped but holds
     * the same two roles, so the flag is unchanged.
     */
    fun renderItem2(lazyItemScope: LazyItemScope, i: Int, composer: Composer, i2: Int) {
        var i3: Int = if ((i2 and 6) == 0) {
            i2 or (if (composer.changedInstance(lazyItemScope)) 4 else 2)
        } else {
            i2
        }
        if ((i2 and 48) == 0) {
            i3 = i3 or (if (composer.changed(i)) 32 else 16)
        }
        if (!composer.shouldExecute((i3 and 147) != 146, i3 and 1)) {
            composer.skipToGroupEnd()
            return
        }

        val message = items[i]
        composer.startReplaceGroup(1703994963)
        val companion = Modifier
        val columnMeasurePolicy = B0.x_2.a(B0.g_2(7f), Alignment.Start, composer, 6)
        val compoundKeyHash: Int = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = e1.a_2.c(composer, companion)
        val nodeFactory = D1.i.b
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(D1.i.e, composer, columnMeasurePolicy)
        S0.b_2.u(D1.i.d, composer, localMap)

        val setCompoundKeyHash = D1.i.f
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            r.L_2.l(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
        }

        S0.b_2.u(D1.i.c, composer, columnModifier)
        val groupDate: String = SupportUiKt.formatDate(message.createdAt, userId)
        // As in renderItem, the message at i - 1 in this list must line up with items for the
        // header test to compare neighbouring messages.
        val messages = viewModel.supportMessages.value as List<*>
        val previousMessage = messages.getOrNull(i - 1) as ChatMessage?
        val previousDate: String? = if (previousMessage != null) {
            SupportUiKt.formatDate(previousMessage.createdAt, userId)
        } else {
            null
        }
        composer.startReplaceGroup(-888029107)
        // A date header starts each new day of messages.
        if (!groupDate.isBlank() && groupDate != previousDate) {
            SupportUiKt.DateHeader(groupDate, composer, 0)
        }
        composer.endReplaceGroup()
        val senderRole = message.senderRole
        // System messages and messages with a system title use the system layout.
        if (!senderRole.equals("system", ignoreCase = true)) {
            val systemTitle = message.systemTitle
            if (systemTitle == null || systemTitle.isBlank()) {
                composer.startReplaceGroup(-888023689)
                SupportUiKt.MessageBubble(viewModel, message, listOf(
                        "user",
                        "client"
                ).contains(senderRole), composer, 0)
            } else {
                composer.startReplaceGroup(-888024563)
                SupportUiKt.SystemMessage(message, composer, 0)
            }
        } else {
            composer.startReplaceGroup(-888024563)
            SupportUiKt.SystemMessage(message, composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
    }
}
