package app.account

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

// The pieces that ReviewScreenLambda and ReviewListContent (issue 20, z-lists) call.

/** A currency of the bank's rates (the bootstrap's rates_to_gbp): what one unit is worth in GBP. */
class CurrencyRate(private val currency: String, val toGbp: Double) {
    fun getCurrency() = currency

    /** The row's list key. */
    fun getServiceId() = currency
}

/** A row of a rates list. */
class RatesList(private val data: CurrencyRate) {
    fun getData() = data
}

/** The credit applications a review lists. */
typealias LoanPurpose = LoanApplication

/** The error of the screen on show, which the user can dismiss. */
@Composable
fun ViewModelHost(viewModel: AccountViewModel) = ErrorBanner(viewModel.errorMessage, viewModel::clearError)

/** The notice of the screen on show, which the user can dismiss. */
@Composable
fun ContentScaffold(viewModel: AccountViewModel) = NoticeBanner(viewModel.notice, viewModel::clearNotice)

@Composable
fun StatusPill(status: String) = StatusBadge(status)

@Composable
fun StatementHeader(title: String) = SectionHeader(localize(title))

@Composable
fun SummaryCard(text: String) = BankCard { Text(localize(text), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium) }

/** The notices above the rates: a banner, a warning and a hint, each shown when set. */
@Composable
fun RatesInfoBanner(@Suppress("UNUSED_PARAMETER") viewModel: AccountViewModel, banner: Any?, warning: Any?, hint: Any?) {
    NoticeBanner(banner?.let { localize(it.toString()) })
    MessageText(warning?.let { localize(it.toString()) }.orEmpty())
    hint?.let { Text(localize(it.toString()), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall) }
}

@Composable
fun PersonalForm(error: String) = ErrorBanner(error)

/** A currency and what one unit of it is worth in GBP. */
@Composable
fun RatesCurrencyRow(@Suppress("UNUSED_PARAMETER") viewModel: AccountViewModel, rate: RatesList) =
    InfoRow(rate.getData().getCurrency(), formatMoney("GBP", rate.getData().toGbp))

/** A rate as a card; a tap opens the form ([formState]). */
@Composable
fun ServiceItem(viewModel: AccountViewModel, ownedService: RatesList, formState: MutableState<Boolean>) =
    BankCard(Modifier.clickable { formState.value = true }) { RatesCurrencyRow(viewModel, ownedService) }

/** The applications, each a card; a tap selects it and opens its detail. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LoanListLambda(
    viewModel: AccountViewModel, applications: MutableState<List<LoanPurpose>>, selection: MutableState<LoanPurpose?>,
    isLoading: MutableState<Boolean>, error: MutableState<String?>, scope: CoroutineScope,
) {
    applications.value.forEach { application ->
        BankCard(Modifier.clickable {
            selection.value = application
            LoanApplicationAction(viewModel, application, 0)()
        }, content = LoanDetailContent(application, 0))
    }
}
