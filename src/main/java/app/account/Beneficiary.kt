/*
 * Describes a saved payee and builds one from the server's JSON, using the beneficiary's kind to
 * choose which key holds its identifier.
 */
package app.account

/**
 * A saved payee. kind is "iban", "wire" or "swift"; identifier is the IBAN for kind "iban" and
 * the account number otherwise. An id of 0 is a beneficiary not saved yet.
 */
data class Beneficiary(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val identifier: String,
    @JvmField val bankName: String,
    @JvmField val bic: String,
    @JvmField val kind: String,
    @JvmField val address: String,
    @JvmField val bankAddress: String,
    @JvmField val routingNumber: String,
    @JvmField val swiftBic: String,
) {
    val type: String get() = kind
    val number: String get() = identifier
    val details: String get() = bankName
    /** The list key. */
    val icon: Long get() = id
}

/** One beneficiary as the server lists it: the IBAN of kind "iban", the account number otherwise. */
fun org.json.JSONObject.toBeneficiary(): Beneficiary {
    // kind is read first because it picks the identifier key: "wire" reads account_number and
    // "iban" reads iban. optString gives empty text and optLong gives 0 for a missing key, so a
    // row without an id becomes an unsaved beneficiary.
    val kind = optString("kind")
    return Beneficiary(
        optLong("id"), optString("name"), optString(if (kind == "iban") "iban" else "account_number"), optString("bank_name"),
        optString("bic"), kind, optString("address"), optString("bank_address"), optString("routing_number"), optString("swift_bic"),
    )
}
