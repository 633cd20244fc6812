/*
 * Revokes one device session through the API, drops it from devices, and reports success or error.
 */
package app.account

internal suspend fun AccountViewModel.revokeSession(id: Long) { isBusy = true; error = null; try { api.delete("/api/mobile/v1/profile/sessions/$id"); devices = devices.filterNot { it.id == id }; setInfo("Device access revoked.") } catch (t: Throwable) { handleError(t) } finally { isBusy = false } }
