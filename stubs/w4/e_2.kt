// Stand-in for the shrunk build's name of ML Kit's detection call: the faces that [detector] finds
// in [image].
package w4

import java.util.concurrent.Callable

class e_2(private val detector: z4.a_2, private val image: v4.a_2) : Callable<Any?> {
    override fun call(): Any? = detector.U.b(image)
}
