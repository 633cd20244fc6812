// Stand-in for the shrunk build's name of ML Kit's face-detection task (not served). ML Kit's model
// is not to be had: this detector looks for faces by their tone alone. It finds the face-toned
// regions of a camera frame's brightness (its Y plane), and reads how far each head is turned and
// tilted from where the darker nose lies inside it, as the phone camera's stand-in shows a face.
package z4

import com.google.mlkit.vision.face.Face
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class f {
    /** callAfterLoad: runs [detection] on [executor]; the task completes with what it gives or throws. */
    fun a(executor: Executor, detection: Callable<*>, token: N3.f): f4.n_2 {
        val task = f4.n_2()
        executor.execute {
            try {
                task.complete(detection.call(), null)
            } catch (e: Exception) {
                task.complete(null, e)
            }
        }
        return task
    }

    /** run: the faces in [image], in the frame's own coordinates; a frame without its pixels (a decoded photo) shows none. */
    fun b(image: v4.a_2): List<Face> {
        // The frame's rotation is never read, so boxes and angles stay in the sensor's
        // orientation, while ML Kit reports faces in the upright image.
        val plane = image.image?.planes?.firstOrNull() ?: return emptyList()
        val pixels = plane.buffer
        val stride = plane.rowStride
        fun luma(x: Int, y: Int) = pixels.get(y * stride + x).toInt() and 0xff
        // Face tone on a grid of 4×4 cells, then its connected regions.
        val columns = image.d / CELL
        val rows = image.e / CELL
        val tone = BooleanArray(columns * rows) { luma(it % columns * CELL, it / columns * CELL) in FACE_TONE }
        val seen = BooleanArray(tone.size)
        val faces = mutableListOf<Face>()
        for (start in tone.indices) {
            if (!tone[start] || seen[start]) continue
            var left = columns; var top = rows; var right = 0; var bottom = 0; var count = 0
            val todo = ArrayDeque(listOf(start)).also { seen[start] = true }
            while (todo.isNotEmpty()) {
                val cell = todo.removeFirst()
                val x = cell % columns; val y = cell / columns
                left = minOf(left, x); right = maxOf(right, x); top = minOf(top, y); bottom = maxOf(bottom, y); count++
                for ((nx, ny) in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
                    val next = ny * columns + nx
                    if (nx in 0 until columns && ny in 0 until rows && tone[next] && !seen[next]) { seen[next] = true; todo.addLast(next) }
                }
            }
            if (count < MIN_CELLS) continue
            val box = android.graphics.Rect(left * CELL, top * CELL, (right + 1) * CELL, (bottom + 1) * CELL)
            // The nose: the darker pixels inside the face; its offset from the face's centre is the head's turn.
            var noseX = 0L; var noseY = 0L; var nose = 0
            for (y in box.top until box.bottom) for (x in box.left until box.right) if (luma(x, y) in NOSE_TONE) { noseX += x; noseY += y; nose++ }
            val yaw = if (nose == 0) 0f else (noseX.toFloat() / nose - box.exactCenterX()) / (box.width() / 2f) * 90f
            val pitch = if (nose == 0) 0f else -(noseY.toFloat() / nose - box.exactCenterY()) / (box.height() / 2f) * 90f
            faces += Face(box, pitch, yaw)
        }
        return faces
    }

    private companion object {
        const val CELL = 4
        const val MIN_CELLS = 40
        val FACE_TONE = 150..210
        val NOSE_TONE = 70..110
    }
}
