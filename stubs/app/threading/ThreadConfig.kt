// Stand-in for the shrunk build's invented name of CameraX camera-pipe's thread configuration: the
// dispatcher its camera work runs on.
package app.threading

import kotlinx.coroutines.CoroutineDispatcher

class ThreadConfig(val dispatcher: CoroutineDispatcher)
