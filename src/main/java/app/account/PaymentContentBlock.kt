/*
 * Supplies one lazy-list item whose content is chosen by an integer kind: a form's Continue
 * button, the profile header, or a file picker. The object is called as a LazyItemScope content
 * lambda and draws inside the composer's content block. The actions it wires up are remembered
 * against the view model.
 */
package app.account

import S0.content
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list item of the forms, chosen by [kind]: 1 the living costs step's Continue (enabled once
 * [value], the costs as an amount, is given), 3 the account request details' Continue, 9 the
 * profile's header (the user, with [value] as the photo's address), 11 the new support request's
 * way to add files.
 */
class PaymentContentBlock(
    private val viewModel: AccountViewModel,
    private val value: Any?,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Takes kind first and forwards to the primary order: viewModel, value, kind.
     */
    constructor(kind: Int, form: Any?, viewModel: AccountViewModel) : this(viewModel, form, kind)

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content { Content() }

    @Composable
    fun Content() {
        when (kind) {
            // The action is remembered per view model, so recomposition reuses one
            // ViewModelActions object. The button is enabled only while value is non-null.
            1 -> PrimaryButton(localize("Continue"), remember(viewModel) { ViewModelActions(viewModel, 2) }, Modifier.fillMaxWidth(), value != null)
            3 -> PrimaryButton(localize("Continue"), remember(viewModel) { ViewModelActions(viewModel, 9) }, Modifier.fillMaxWidth())
            9 -> BankCard {
                val user = viewModel.getProfile()
                // Takes the first two non-blank words of the full name, one capital letter each:
                // "jane doe smith" gives "JD". A blank name gives an empty string, which is
                // replaced by "U" below.
                val initials = user.fullName.split(' ').filter { !it.isBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // value is cast to String?, so for kind 9 it must be a string or null.
                    AccountUiUtils.Avatar(value as String?, viewModel.appearance.accentColor, initials.ifBlank { "U" }, 56.dp)
                    Spacer(Modifier.width(14.dp))
                    Column {
                        Text(user.fullName, style = MaterialTheme.typography.titleLarge)
                        Text(user.email, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            else -> {
                // The files picked are the request's attachments, the first five (DashboardHandler 6).
                val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), remember(viewModel) { DashboardHandler(viewModel, 6) })
                // Each pick goes to the remembered DashboardHandler with tag 6. The click action
                // is keyed on the launcher, so it is rebuilt only when the launcher changes.
                SecondaryButton(localize("Add files"), remember(picker) { LaunchPickerAction(c.h_2(picker), 3) }, Modifier.fillMaxWidth(), R.drawable.ic_attach)
            }
        }
    }
}
