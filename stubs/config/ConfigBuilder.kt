// Stand-in for the shrunk build's invented name of CameraX's builder of capture options.
package config

import usecase.CaptureOptions

class ConfigBuilder(val kind: Int) {
    val options = CaptureOptions()

    fun addAllOptions(other: CaptureOptions) {
        options.values.putAll(other.values)
    }
}
