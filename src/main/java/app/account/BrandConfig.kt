/*
 * Holds a bank's branding and support contact details, with name, email and phone as read-only
 * aliases of three of those fields.
 */
package app.account

data class BrandConfig(
    val bankName: String,
    val logoUrl: String,
    val faviconUrl: String,
    val supportEmail: String,
    val supportPhone: String,
    val supportHours: String,
    val addressLine: String
) {
    val name: String get() = bankName
    val email: String get() = supportEmail
    val phone: String get() = supportPhone
}
