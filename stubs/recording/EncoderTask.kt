// Stand-in for the shrunk build's invented name of a bound call of a MediaCodec callback run on the encoder's executor; kind 8: its stop.
package recording

import encoder.MediaCodecCallback

class EncoderTask(private val callback: MediaCodecCallback, private val kind: Int) : Runnable {
    override fun run() {
        callback.stop()
    }
}
