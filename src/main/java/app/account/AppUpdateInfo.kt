package app.account

/**
 * Pairs a release with mandatory, configured-mandatory and exemption flags, kept as separate
 * values.
 */
data class AppUpdateInfo(
    val release: AppRelease,
    val mandatory: Boolean,
    val configuredMandatory: Boolean,
    val exemptFromMandatory: Boolean
)

/** The names other files give the update's models. */
typealias UpdateInfo = AppUpdateInfo
typealias DownloadStatus = UpdateState
typealias MobileUpdateStatus = UpdateState
