// Stand-in for the shrunk build's invented name of CameraX's FutureChain: the future of the camera
// provider, which hands every call on to the future it wraps (its delegate).
package app.concurrent

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

class PendingFuture(@JvmField val delegate: ListenableFuture<ProcessCameraProvider>) : ListenableFuture<ProcessCameraProvider> by delegate
