// Stand-in for the shrunk build's invented name of CameraX video's MediaCodec callback of an encoder, internal there: its encoder, whether the codec
// was reset, and its stop.
package encoder

abstract class MediaCodecCallback(@JvmField val encoder: Encoder) {
    @JvmField var reset = false

    abstract fun stop()
}
