// Stand-in for a member that later Compose runtimes give the composer
// (androidx.compose.runtime.Composer.shouldExecute), which the lowered code of this package calls.
package app.account

import androidx.compose.runtime.Composer

/** Runs the body unless nothing changed and skipping is allowed. */
internal fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping
