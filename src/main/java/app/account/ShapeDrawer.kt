/*
 * Draws on a DrawScope in one of two ways chosen by isCircular. When it is true, the code computes
 * a diameter and centre and passes them to DrawScope.L. Otherwise it computes the top-left and
 * size of a 1.58-ratio rectangle, vertically centred, and passes them to DrawScope.Q. Both paths
 * use the colour from l1.q_2.b and an n1.h_2 value built from scope.w(2).
 */
package app.account

import androidx.compose.ui.graphics.drawscope.DrawScope

class ShapeDrawer(
    @JvmField val isCircular: Boolean,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        if (isCircular) {
            // The value from scope.c() is read as two raw float halves, high 32 bits as width and
            // low 32 as height. Example: 300 by 200 gives diameter 164, radius 82 and centre (150,
            // 100).
            val width = Float.fromBits((scope.c() shr 32).toInt())
            val height = Float.fromBits((scope.c() and 0xffffffffL).toInt())
            val diameter = (if (width > height) height else width) * 0.82f
            val color = l1.q_2.b(0.92f, l1.q_2.c)
            val centerX = Float.fromBits((scope.c() shr 32).toInt()) / 2.0f
            val centerY = Float.fromBits((scope.c() and 0xffffffffL).toInt()) / 2.0f
            DrawScope.L(
                scope,
                color,
                diameter / 2.0f,
                (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
                n1.h_2(scope.w(2), 0.0f, 0, 0, 30),
                104,
            )
        } else {
            val width = Float.fromBits((scope.c() shr 32).toInt())
            // Card outline keeps a 1.58 aspect ratio, limited by the available height
            var cardHeight = width / 1.58f
            val height = Float.fromBits((scope.c() and 0xffffffffL).toInt())
            if (cardHeight > height) {
                cardHeight = height
            }
            // Example: 316 by 300 gives cardHeight 200 and top 50; 316 by 150 caps cardHeight at
            // 150, and top becomes 0.
            val top = (Float.fromBits((scope.c() and 0xffffffffL).toInt()) - cardHeight) / 2.0f
            val color = l1.q_2.b(0.92f, l1.q_2.c)
            val left = 0.0f.toRawBits().toLong()
            val topLeft = (top.toRawBits().toLong() and 0xffffffffL) or (left shl 32)
            val size = (width.toRawBits().toLong() shl 32) or (cardHeight.toRawBits().toLong() and 0xffffffffL)
            val radius = scope.w(18)
            DrawScope.Q(
                scope,
                color,
                topLeft,
                size,
                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                n1.h_2(scope.w(2), 0.0f, 0, 0, 30),
                224,
            )
        }
    }
}
