package app.account

import org.json.JSONArray
import org.json.JSONObject

/** The shared formatters and JSON readers under the holder name the screens and loaders call them by (bodies in Formatting.kt). */
object AmountFormatter {
    fun formatAmount(currency: String, amount: Double): String = formatMoney(currency, amount)

    fun formatNumber(number: String): String = formatAccountNumber(number)

    fun maskAccountNumber(number: String): String = app.account.maskAccountNumber(number)

    fun accountTypeLabel(type: String): String = app.account.accountTypeLabel(type)

    fun parseUser(json: JSONObject?): BankUser = app.account.parseUser(json)

    fun toJsonObjects(array: JSONArray): List<JSONObject> = array.toJsonObjectList()

    fun toObjectList(array: JSONArray): List<JSONObject> = array.toJsonObjectList()

    fun optNullableString(json: JSONObject, key: String): String? = json.optNullableString(key)

    fun optStringOrNull(json: JSONObject, key: String): String? = json.optNullableString(key)
}
