/*
 * Fills a lazy list with the items for one step of a transfer flow, with kind choosing the step: 1
 * lists the transfer types, 2 gathers destination or recipient details, 3 takes the amount, and
 * any other value shows the review. Every step reads the shared FormState, account list and view
 * model. The detail and amount steps end with a header item given a canContinue flag, and the
 * review ends with a confirmation item. Items show in the order they are added.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class TransferListContent(
    val kind: Int,
    val transfer: FormState,
    val transfers: List<BankAccount>,
    val viewModel: AccountViewModel,
    val state: MutableState<Boolean>,
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val lazyScope = scope as LazyListScope
        lazyScope.item(content = a1.d_2(-1853100775, AccountItems(viewModel, 3), true))
        lazyScope.item(content = a1.d_2(1926886210, TransferStepHeaderItem(kind), true))
        when (kind) {
            1 -> {
                // The keys are the type strings that the later steps compare transfer.type
                // against.
                val options = listOf(
                    "internal" to Triple("Internal transfer", "Between your accounts", 2131230893),
                    "iban" to Triple("SEPA transfer", "IBAN payment", 2131230855),
                    "swift" to Triple("SWIFT transfer", "International bank payment", 2131230837),
                    "wire" to Triple("US Wire transfer", "Routing number payment", 2131230838),
                )
                // Each option becomes one item by index, with no key, so items are identified by
                // position in options.
                lazyScope.items(options.size, null, { null }, a1.d_2(-632812321, TransferListItem(2, options, transfer), true))
                lazyScope.item(content = a1.d_2(-1037287391, TransferSectionItem(viewModel, transfer, 5), true))
            }
            2 -> {
                lazyScope.item(content = a1.d_2(-1169214632, TransferSectionItem(6, transfers, transfer), true))
                if (transfer.type == "internal") {
                    val sourceAccount = transfers.find { it.id == transfer.sourceAccountId }
                    // If the source id matches no account, currency is null and the
                    // case-insensitive compare fails for every account with a non-null currency,
                    // leaving no destinations.
                    val currency = sourceAccount?.currency
                    // Other accounts in the same currency that can receive funds
                    val destinations = transfers.filter { it.id != transfer.sourceAccountId && it.currency.equals(currency, ignoreCase = true) && !it.creditFrozen }
                    lazyScope.item(content = a1.d_2(-1322345187, TransferSectionItem(7, destinations, transfer), true))
                } else {
                    val beneficiaries = viewModel.savedBeneficiaries.filter { it.type == transfer.type }
                    // The saved-beneficiaries item is added only when at least one saved
                    // beneficiary has the selected type.
                    if (beneficiaries.isNotEmpty()) {
                        lazyScope.item(content = a1.d_2(-549799175, TransferSectionItem(8, beneficiaries, viewModel), true))
                    }
                    lazyScope.item(content = a1.d_2(220915252, AmountFormatter(transfer, 11), true))
                    // IBAN transfers add three items of their own; the other external types share
                    // five, and wire adds a sixth.
                    if (transfer.type == "iban") {
                        lazyScope.item(content = a1.d_2(2028973858, AmountFormatter(transfer, 12), true))
                        lazyScope.item(content = a1.d_2(334686987, AmountFormatter(transfer, 0), true))
                        lazyScope.item(content = a1.d_2(637574378, AmountFormatter(transfer, 1), true))
                    } else {
                        lazyScope.item(content = a1.d_2(-1586444423, AmountFormatter(transfer, 2), true))
                        if (transfer.type == "wire") {
                            lazyScope.item(content = a1.d_2(1690642942, AmountFormatter(transfer, 3), true))
                        }
                        lazyScope.item(content = a1.d_2(11790754, AmountFormatter(transfer, 4), true))
                        lazyScope.item(content = a1.d_2(-403536063, AmountFormatter(transfer, 5), true))
                        lazyScope.item(content = a1.d_2(-818862880, AmountFormatter(transfer, 6), true))
                        lazyScope.item(content = a1.d_2(-1234189697, AmountFormatter(transfer, 7), true))
                    }
                    lazyScope.item(content = a1.d_2(-343804003, AmountFormatter(transfer, 8), true))
                }
                val source = transfers.find { it.id == transfer.sourceAccountId }
                val destination = transfers.find { it.id == transfer.destinationAccountId }
                // Whether the recipient details are complete for the selected transfer type
                val canContinue = if (transfer.sourceAccountId > 0L) {
                    // Spaces are stripped before length checks: a 22-character IBAN passes the 15
                    // to 34 range, the routing number counts only digits so 021-000-021 gives 9,
                    // and a SWIFT code must be 8 or 11 characters.
                    when (transfer.type) {
                        "iban" -> !transfer.recipientName.isBlank() && transfer.iban.replace(" ", "").length in 15 until 35
                        "wire" -> !transfer.recipientName.isBlank() && !transfer.bankName.isBlank() && transfer.routingNumber.filter { it.isDigit() }.length == 9 && !transfer.accountNumber.isBlank()
                        "swift" -> !transfer.recipientName.isBlank() && !transfer.bankName.isBlank() && !transfer.accountNumber.isBlank() && listOf(8, 11).contains(transfer.swiftCode.replace(" ", "").length)
                        "internal" -> destination != null && source != null && destination.id != source.id && destination.currency.equals(source.currency, ignoreCase = true) && !destination.creditFrozen
                        else -> false
                    }
                } else {
                    // With no source selected, meaning an id of 0 or below, no type can continue.
                    false
                }
                lazyScope.item(content = a1.d_2(-1010909759, TransferStepHeaderItem(viewModel, canContinue, 1), true))
            }
            3 -> {
                val source = transfers.find { it.id == transfer.sourceAccountId }
                lazyScope.item(content = a1.d_2(-203651815, BankAccountItem(source, 2), true))
                lazyScope.item(content = a1.d_2(-45346942, AmountFormatter(transfer, 9), true))
                lazyScope.item(content = a1.d_2(-1702353183, AmountFormatter(transfer, 10), true))
                lazyScope.item(content = TransferNotices.amountFieldsFooter)
                // An empty or unparsable amount counts as 0.0, which keeps canContinue false and
                // hides the fee summary.
                val requestedAmount = parseAmount(transfer.amount) ?: 0.0
                val sendFee = viewModel.calculateFee(transfer.type, requestedAmount)
                // A missing fee adds nothing to the total, but canContinue still rejects it
                // through the sendFee check.
                val sendTotal = requestedAmount + (sendFee ?: 0.0)
                // No maximum is offered when there is no source or the lowercased type has no
                // entry in supportedTypes.
                val maximumAmount: Double? = if (source != null) {
                    val type = transfer.type
                    if (viewModel.supportedTypes.value[type.lowercase()] == null) {
                        null
                    } else {
                        // Binary search in cents for the largest amount whose amount plus fee fits the capacity
                        var low = 0L
                        // Capacity is converted to whole cents and clamped at zero, so a negative
                        // capacity gives a maximum of 0.0.
                        var high = Math.rint(source.transferCapacity * 100.0).toLong().coerceAtLeast(0L)
                        val capacity = high
                        var feeMissing = false
                        while (low < high) {
                            // Rounding the midpoint up makes low = mid always shrink the range, so
                            // the loop ends; with capacity 10000 cents and a fee that is always
                            // 1.00, the largest passing mid is 9900, giving 99.0.
                            val mid = (low + high + 1L) / 2L
                            val midFee = viewModel.calculateFee(type, mid / 100.0)
                            // If any fee lookup returns null, the search stops and no maximum is
                            // shown.
                            if (midFee == null) {
                                feeMissing = true
                                break
                            }
                            if (Math.rint(midFee * 100.0).toLong() + mid <= capacity) low = mid else high = mid - 1L
                        }
                        if (feeMissing) null else low / 100.0
                    }
                } else {
                    null
                }
                // validAmount is true when the source is missing or has any restriction flag: an
                // unrestricted source makes the lambda true and .not() false, and a null source
                // takes the default true.
                val validAmount = source?.let { account -> !account.isClosed && !account.amlFrozen && !account.opsFrozen && !account.creditFrozen && !account.escrowRestricted }?.not() ?: true
                val canContinue = source != null && sendFee != null && requestedAmount > 0.0 && sendTotal <= source.transferCapacity && !validAmount
                if (requestedAmount > 0.0) {
                    lazyScope.item(content = a1.d_2(-356782370, FeeSummaryContent(sendFee, sendTotal, source, 1), true))
                }
                if (requestedAmount > 0.0 && source != null && sendTotal > source.transferCapacity) {
                    lazyScope.item(content = TransferNotices.capacityExceededNotice)
                }
                if (source != null && maximumAmount != null) {
                    lazyScope.item(content = a1.d_2(1463038822, MaxAmountItem(transfer, maximumAmount, source, 1), true))
                }
                if (sendFee == null) {
                    lazyScope.item(content = TransferNotices.feeUnavailableNotice)
                }
                if (validAmount) {
                    lazyScope.item(content = TransferNotices.sourceRestrictedNotice)
                }
                lazyScope.item(content = a1.d_2(-721398369, TransferStepHeaderItem(viewModel, canContinue, 2), true))
            }
            else -> {
                val selected = transfers.find { it.id == transfer.sourceAccountId }
                val destination = transfers.find { it.id == transfer.destinationAccountId }
                val amount = parseAmount(transfer.amount) ?: 0.0
                val fee = viewModel.calculateFee(transfer.type, amount)
                val total = amount + (fee ?: 0.0)
                // With no source the balance counts as 0.0, so available goes negative for any
                // positive total.
                val available = (selected?.balance ?: 0.0) - total
                val sourceRestricted = selected == null || selected.isClosed || selected.amlFrozen || selected.opsFrozen || selected.creditFrozen || selected.escrowRestricted
                // sufficient is measured against transferCapacity, not balance, and is false
                // whenever the fee is unknown or no source is found.
                val sufficient = selected != null && fee != null && total <= selected.transferCapacity
                lazyScope.item(content = a1.d_2(-499895368, SliderItem(transfer, selected, destination, amount, fee, total, available), true))
                // The negative-balance notice appears only when capacity is sufficient, so it
                // never shows alongside the insufficient-capacity notice.
                if (available < 0.0 && sufficient) {
                    lazyScope.item(content = TransferNotices.negativeBalanceNotice)
                }
                if (!sufficient) {
                    lazyScope.item(content = TransferNotices.insufficientCapacityNotice)
                }
                if (sourceRestricted) {
                    lazyScope.item(content = TransferNotices.accountRestrictedNotice)
                }
                lazyScope.item(content = a1.d_2(785603233, ConfirmTransferItem(state, sufficient, sourceRestricted, amount), true))
                lazyScope.item(content = TransferNotices.reviewFooter)
                lazyScope.item(content = a1.d_2(-1615030177, AccountItems(viewModel, 4), true))
            }
        }
    }
}
