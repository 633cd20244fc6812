package app.account

/**
 * Removes the beneficiary with the given id.
 *
 * Non-positive ids leave local and remote state unchanged. Otherwise this calls
 * `/api/beneficiaries/{id}`, reloads beneficiaries, shows a confirmation on success,
 * and passes failures to `handleError`.
 */
suspend fun removeBeneficiary(
    controller: AccountViewModel,
    id: Long,
) {
    // This returns before the busy flag is set, so an invalid id causes no busy flicker and no
    // error reset.
    if (id <= 0) {
        return
    }
    val busyState = controller.busyState
    busyState.value = true
    controller.setError(null)
    try {
        controller.api.delete("/api/beneficiaries/$id")
        // Reload and the confirmation run only after the delete succeeds. A failed reload also
        // goes to handleError and skips the message.
        controller.loadBeneficiaries()
        controller.setInfo("Beneficiary removed.")
    } catch (error: Throwable) {
        controller.handleError(error)
    } finally {
        // Runs on success and on every caught failure, so the busy flag never stays set.
        busyState.value = false
    }
}
