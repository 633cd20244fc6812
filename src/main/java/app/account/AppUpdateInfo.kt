/*
 * Pairs a release with three flags about whether updating to it is mandatory.
 */
package app.account

data class AppUpdateInfo(
    val release: AppRelease,
    val mandatory: Boolean,
    val configuredMandatory: Boolean,
    val exemptFromMandatory: Boolean
)
