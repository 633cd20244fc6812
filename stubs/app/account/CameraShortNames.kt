// Stand-ins for the shrunk build's names of CameraX members, as the code of this package
// calls them: each hands on to the real member.
package app.account

import androidx.camera.lifecycle.ProcessCameraProvider

/** ProcessCameraProvider's companion, which the shrunk build reads before getInstance. */
internal val ProcessCameraProvider.Companion.b get() = this

/** The provider's lifecycle camera provider, which unbinds the use cases: the provider hands unbindAll on to it. */
internal val ProcessCameraProvider.binder get() = this

/** The provider's lifecycle camera provider under its short name a. */
internal val ProcessCameraProvider.a get() = binder

/** unbindAll under its short name o. */
internal fun ProcessCameraProvider.o() = unbindAll()

/** The future a FutureChain wraps, under its short name T. */
internal val app.concurrent.PendingFuture.T get() = delegate
