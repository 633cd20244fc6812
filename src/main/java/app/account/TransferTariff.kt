/*
 * One parsed tariff; TransferTariffsLoader keys these by lowercase code.
 */
package app.account

data class TransferTariff(
    val code: String,
    val displayName: String,
    val percentRate: Double,
    val minFee: Double,
    val maxFee: Double,
    val isActive: Boolean,
)
