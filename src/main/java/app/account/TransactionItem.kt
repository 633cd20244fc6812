/*
 * Renders one lazy-list row by index: either a beneficiary with edit, delete and open actions, or
 * a past transfer drawn as a card.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import java.util.Locale

/**
 * Row renderer for a lazy list. Kind 0 casts items to Beneficiary and any other kind casts them to
 * TransferItem, so a list of the wrong type throws on the cast.
 */
class TransactionItem(
    private val items: List<*>,
    private val viewModel: AccountViewModel,
    private val state: MutableState<Any?>,
    private val kind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Edit fills the transfer form, delete removes the beneficiary, and open puts it
                // into the state that is shared with the transfer rows.
                val beneficiary = items[index] as Beneficiary
                composer.beneficiaryItem(
                    beneficiary = beneficiary,
                    onEdit = {
                        viewModel.fillTransferForm(beneficiary)
                    },
                    delete = {
                        viewModel.deleteBeneficiary(beneficiary)
                    },
                    onOpen = {
                        state.value = beneficiary
                    }
                )
            }

            else -> {
                val operation = items[index] as TransferItem
                val normalizedType = operation.type.lowercase(Locale.ROOT)
                // Known types map to fixed labels after lowercasing, so "IBAN" and "iban" both
                // give SEPA; unknown types go through humanize using the original, unlowercased
                // text.
                val typeLabel = when (normalizedType) {
                    "iban" -> "SEPA"
                    "swift" -> "SWIFT"
                    "wire" -> "US Wire"
                    "internal" -> "Internal transfer"
                    "conversion" -> "Currency conversion"
                    else -> humanize(operation.type)
                }
                val type = localize(typeLabel, composer)
                // Conversions and internal moves get fixed titles; other types use the recipient
                // name, or the localized type label when the name is blank.
                val name = when (normalizedType) {
                    "conversion" -> "Currency conversion"
                    "internal" -> "Between my accounts"
                    else -> if (operation.recipientName.isBlank()) type else operation.recipientName
                }
                // Status matches pending in any letter case, and the row counts as under review
                // only if the compliance state is none of the three listed; so pending with
                // "AML_REVIEW" gives false.
                val reviewActive = operation.status.equals("pending", true) &&
                    operation.complianceState.lowercase(Locale.ROOT) !in listOf("aml_review", "scheduled", "approved")
                var modifier: Modifier = Modifier
                // Only transfers that have a reference can be tapped, and a tap refills the form
                // from that transfer.
                if (operation.reference != null) {
                    modifier = modifier.clickable {
                        viewModel.fillTransferForm(operation)
                    }
                }
                composer.BankCard(
                    modifier = modifier,
                    content = TransactionRowContent(normalizedType, operation, reviewActive, name, type, state)
                )
            }
        }
    }
}
