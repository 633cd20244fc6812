/*
 * Holds one user's account profile as an immutable value, and every field has a default, so a user
 * can be built from partial data.
 */
package app.account

import org.json.JSONObject

data class BankUser(
    val id: Long = 0,
    val email: String = "",
    val fullName: String = "",
    val kycStatus: String = "pending",
    val accountStatus: String = "active",
    val closedAt: String? = null,
    val closedReason: String? = null,
    val language: String = "en",
    val profilePhotoUrl: String? = null,
    val createdAt: String? = null,
    val lastLoginAt: String? = null,
    /** The app settings the server keeps for the user (compact_cards, reduce_motion, total_currency). */
    val settings: JSONObject? = null,
) {
    /**
     * Read-only aliases that return the underlying fields unchanged.
     */
    val name: String get() = fullName
    val preferredLanguage: String get() = language
    val avatarUrl: String? get() = profilePhotoUrl
}
