package app.account

/**
 * Refills the support subject from the controller once [value] is at least 2.
 */
internal suspend fun AccountViewModel.syncProfileName(value: Int) {
    // Values below 2 leave the subject unchanged.
    if (value >= 2) {
        supportSubjectState.value = defaultSupportSubject()
    }
}
