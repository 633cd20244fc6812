/*
 * Renders read-only review cards for an account request, one card per aspect: the request header,
 * request information, moderator note, currency exchange, affordability, assets and repayment
 * details. Each private composable reads fields from the JSONObject passed to it with optString or
 * optDouble, wraps its content in AccountUiUtils.BankCard and shows values through InfoRow. A
 * public LazyListScope extension with the same name adds that card as one lazy list item. No state
 * is kept between sections, so callers choose which sections to add and in what order.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Header card: the public reference is the title, with a localized generic title when it is blank.
 * The status pill falls back to "pending" only when the status key is absent. Type, currency and
 * submission time rows follow.
 */
@Composable
private fun ReviewRequestSection(r: org.json.JSONObject) {
    AccountUiUtils.BankCard {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = r.optString("public_ref").ifBlank { "Account request".localize() },
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = "Additional account request".localize(),
                    style = MaterialTheme.typography.bodySmall,
                    color = TextSecondary,
                )
            }
            AccountUiUtils.AccountStatusPill(status = r.optString("status", "pending"))
        }
        AccountUiUtils.InfoRow(
            key = "Account type",
            value = AccountUiUtils.humanize(r.optString("requested_type")).localize(),
        )
        AccountUiUtils.InfoRow(
            key = "Currency",
            value = r.optString("currency").ifBlank { "—" },
        )
        // Keeps the first 19 characters, so an ISO value like yyyy-MM-ddTHH:mm:ss.SSSZ is cut to
        // the second, then the T separator becomes a space. A missing field gives an empty string,
        // which shows as the dash.
        AccountUiUtils.InfoRow(
            key = "Submitted",
            value = r.optString("created_at").take(19).replace('T', ' ').ifBlank { "—" },
        )
    }
}

/**
 * Adds the header card as a single lazy list item. Every section below uses the same one-item
 * wrapper.
 */
fun LazyListScope.reviewRequestSection(r: org.json.JSONObject) {
    item {
        ReviewRequestSection(r)
    }
}

/**
 * Four rows always appear and show a dash for blank values, while Notes appears only when it has
 * text.
 */
@Composable
private fun ReviewInformationSection(r: org.json.JSONObject) {
    AccountUiUtils.BankCard {
        Text("Request information".localize(), style = MaterialTheme.typography.titleLarge)
        AccountUiUtils.InfoRow("Intended use", r.optString("intended_use").ifBlank { "—" })
        AccountUiUtils.InfoRow("Monthly activity", r.optString("monthly_activity").ifBlank { "—" })
        AccountUiUtils.InfoRow("Source of funds", r.optString("source_of_funds").ifBlank { "—" })
        AccountUiUtils.InfoRow("Tax residency", r.optString("tax_residency").ifBlank { "—" })
        if (!r.optString("notes").isNullOrBlank()) AccountUiUtils.InfoRow("Notes", r.optString("notes"))
    }
}

fun LazyListScope.reviewInformationSection(r: org.json.JSONObject) {
    item {
        ReviewInformationSection(r)
    }
}

/**
 * Shows the moderator note as given, with no blank check, so callers decide whether a note exists
 * before adding this section.
 */
@Composable
private fun ReviewModeratorNoteSection(r: org.json.JSONObject) {
    AccountUiUtils.BankCard {
        Text("Review note".localize(),
            style = MaterialTheme.typography.titleLarge)
        Text(
            text = r.optString("moderator_note"),
            color = TextSecondary,
        )
    }
}

fun LazyListScope.reviewModeratorNoteSection(r: org.json.JSONObject) {
    item {
        ReviewModeratorNoteSection(r)
    }
}

/**
 * Exchange card: currency codes come from the nested from and to objects and become empty strings
 * when either the object or its code is absent.
 */
@Composable
private fun ReviewExchangeSection(r: org.json.JSONObject) {
    AccountUiUtils.BankCard {
        val fromCcy = r.optJSONObject("from")?.optString("currency").orEmpty()
        val toCcy = r.optJSONObject("to")?.optString("currency").orEmpty()
        AccountUiUtils.InfoRow("You give", AccountUiUtils.formatMoney(fromCcy, r.optDouble("amount_from")))
        // Formats the rate with six decimals under Locale.US, so the decimal separator is always a
        // dot; for example, 1.2345 prints as "1 GBP = 1.234500 EUR".
        AccountUiUtils.InfoRow("Rate", "1 $fromCcy = ${String.format(java.util.Locale.US, "%.6f", r.optDouble("fx_rate"))} $toCcy")
        // Formats the fee with two decimals and a trailing percent sign; for example, 0.5 shows as
        // 0.50%.
        AccountUiUtils.InfoRow("Bank fee", String.format(java.util.Locale.US, "%.2f", r.optDouble("fee_percent")) + "%")
        AccountUiUtils.InfoRow("Estimated receive", AccountUiUtils.formatMoney(toCcy, r.optDouble("net_to")))
        Text(
            text = "The final exchange rate and fee are confirmed by the bank before settlement.".localize(),
            style = MaterialTheme.typography.bodySmall,
            color = TextSecondary,
        )
    }
}

fun LazyListScope.reviewExchangeSection(r: org.json.JSONObject) {
    item {
        ReviewExchangeSection(r)
    }
}

/**
 * Affordability card: the optional rows appear only when their text is non-blank or their amount
 * passes its check, so absent text fields leave no empty rows.
 */
@Composable
private fun ReviewAffordabilitySection(r: org.json.JSONObject) {
    AccountUiUtils.BankCard {
        Text("Affordability information".localize(),
            style = MaterialTheme.typography.titleLarge)
        val emp = AccountUiUtils.humanize(r.optString("employment_status"))
        AccountUiUtils.InfoRow("Employment", emp.ifBlank { "—" })
        if (!r.optString("employer_name").isNullOrBlank()) {
            AccountUiUtils.InfoRow("Employer / business", r.optString("employer_name"))
        }
        // With the 0.0 default, a missing income skips the row. The amount is shown in the request
        // currency, or in GBP when that key is absent.
        if (r.optDouble("net_monthly_income", 0.0) > 0.0) {
            AccountUiUtils.InfoRow(
                key = "Net monthly income",
                value = AccountUiUtils.formatMoney(
                    r.optString("currency", "GBP"),
                    r.optDouble("net_monthly_income"),
                ),
            )
        }
        if (!r.optString("primary_income_source").isNullOrBlank()) {
            AccountUiUtils.InfoRow("Main income source", r.optString("primary_income_source"))
        }
        // The currency for additional income falls back first to the request currency and then to
        // GBP, each only when its key is absent.
        if (r.optDouble("secondary_income_amount", 0.0) > 0.0) {
            AccountUiUtils.InfoRow(
                key = "Additional monthly income",
                value = AccountUiUtils.formatMoney(
                    r.optString("secondary_income_currency", r.optString("currency", "GBP")),
                    r.optDouble("secondary_income_amount"),
                ),
            )
        }
        if (!r.optString("secondary_income_source").isNullOrBlank()) {
            AccountUiUtils.InfoRow("Additional income source", r.optString("secondary_income_source"))
        }
        // Shown when either part is present. Blank parts are filtered out before joining, so city
        // "Lyon" with a blank country gives "Lyon" with no dangling comma.
        if (!r.optString("employer_country").isNullOrBlank() || !r.optString("employer_city").isNullOrBlank()) {
            val location = listOf(r.optString("employer_city"), r.optString("employer_country"))
                .filter { it.isNotBlank() }
                .joinToString(", ")
            AccountUiUtils.InfoRow("Employer location", location)
        }
        // This check uses >= instead of the > used for income. A missing value therefore defaults
        // to 0.0 and still shows a zero row; only a negative amount hides it.
        if (r.optDouble("monthly_expenses", 0.0) >= 0.0) {
            AccountUiUtils.InfoRow(
                key = "Monthly living costs",
                value = AccountUiUtils.formatMoney(
                    r.optString("currency", "GBP"),
                    r.optDouble("monthly_expenses", 0.0),
                ),
            )
        }
        if (!r.optString("liabilities_info").isNullOrBlank()) {
            AccountUiUtils.InfoRow("Existing liabilities", r.optString("liabilities_info"))
        }
    }
}

fun LazyListScope.reviewAffordabilitySection(r: org.json.JSONObject) {
    item {
        ReviewAffordabilitySection(r)
    }
}

/**
 * Assets card: the title always shows, even when none of the three rows qualify.
 */
@Composable
private fun ReviewAssetsSection(r: org.json.JSONObject) {
    AccountUiUtils.BankCard {
        Text("Assets".localize(),
            style = MaterialTheme.typography.titleLarge)
        if (!r.optNullableString("real_estate_info").isNullOrBlank()) {
            AccountUiUtils.InfoRow("Real estate", r.optString("real_estate_info"))
        }
        if (!r.optNullableString("vehicles_info").isNullOrBlank()) {
            AccountUiUtils.InfoRow("Vehicles", r.optString("vehicles_info"))
        }
        if (!r.optNullableString("other_assets_info").isNullOrBlank()) {
            AccountUiUtils.InfoRow("Other assets", r.optString("other_assets_info"))
        }
    }
}

fun LazyListScope.reviewAssetsSection(r: org.json.JSONObject) {
    item {
        ReviewAssetsSection(r)
    }
}

/**
 * Repayment card: recipient, IBAN, bank and BIC are read from camelCase keys, unlike the
 * snake_case keys used elsewhere, and each blank value shows a dash.
 */
@Composable
private fun ReviewRepaymentSection(r: org.json.JSONObject) {
    AccountUiUtils.BankCard {
        Text("Repayment details".localize(),
            style = MaterialTheme.typography.titleLarge)
        AccountUiUtils.InfoRow("Recipient", r.optString("recipientName").ifBlank { "—" })
        AccountUiUtils.InfoRow("IBAN", r.optString("iban").ifBlank { "—" })
        AccountUiUtils.InfoRow("Bank", r.optString("bankName").ifBlank { "—" })
        AccountUiUtils.InfoRow("BIC", r.optString("bic").ifBlank { "—" })
        Text(
            text = "Repayments are submitted through Transfers using the payment reference shown for the instalment.".localize(),
            style = MaterialTheme.typography.bodyMedium,
            color = TextSecondary,
        )
    }
}

fun LazyListScope.reviewRepaymentSection(r: org.json.JSONObject) {
    item {
        ReviewRepaymentSection(r)
    }
}
