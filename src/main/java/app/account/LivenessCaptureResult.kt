/*
 * Immutable record of a liveness capture's Uri, duration, directions and capture time.
 */
package app.account

import android.net.Uri

data class LivenessCaptureResult(
		val uri: Uri,
		val durationMs: Long,
		val directions: Set<*>,
		val capturedAtMs: Long
)
