// Stand-in for the shrunk build's name of CameraX's StreamUseCase (androidx.camera.core.impl): the real
// one under its short name.
package M

import androidx.camera.core.impl.StreamUseCase

class O0_2(@JvmField val useCase: StreamUseCase)
