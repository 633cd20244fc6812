// Stand-in for the shrunk build's invented name of CameraX video's EncoderCallback.
package encoder

interface EncoderCallback {
    /** The encoder's output format changed; [config] gives it. */
    fun onOutputConfigUpdate(config: Any?)

    fun onEncodedData(data: EncodedData)
}
