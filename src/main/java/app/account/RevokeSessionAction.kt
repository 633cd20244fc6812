package app.account

/**
 * The device leaves the list only after the delete succeeds.
 */
internal suspend fun AppViewModel.revokeSession(id: Long) { busy = true; error = null; try { api.delete("/api/mobile/v1/profile/sessions/$id"); devices = devices.filterNot { it.id == id }; setInfo("Device access revoked.") } catch (t: Throwable) { handleError(t) } finally { busy = false } }
