/*
 * Paints a decorative line chart when kind is 0. It reads arg as a DrawScope, draws two
 * translucent circles, scales values into a band of the height, fills the area under the line with
 * a vertical gradient, and strokes the line on top. Any other kind calls b() on each entry of
 * values. The private helpers read width and height from a packed size Long and pack x and y into
 * an offset Long.
 */
package app.account

import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope

class ChartDrawer(
    val kind: Int,
    val values: List<*>,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as DrawScope
                // Two faint decorative circles behind the chart
                val glowColor = l1.q_2.b(0.055f, l1.q_2.c)
                val glowRadius = 0.42f * k1.e_2.c(scope.c())
                // The glow centre sits near the top right corner. For width 400 and height 200 it
                // falls at (360, 16).
                val glowX = sizeWidth(scope.c()) * 0.9f
                val glowY = sizeHeight(scope.c()) * 0.08f
                DrawScope.L(scope, glowColor, glowRadius, packOffset(glowX, glowY), null, 120)
                val accentColor = l1.q_2.b(0.11f, l1.E_2.d(4285370320L))
                val accentRadius = k1.e_2.c(scope.c()) * 0.48f
                val accentX = sizeWidth(scope.c()) * 0.12f
                // The accent centre is at 12% of the width and 105% of the height, which puts it
                // below the bottom edge.
                val accentY = sizeHeight(scope.c()) * 1.05f
                DrawScope.L(scope, accentColor, accentRadius, packOffset(accentX, accentY), null, 120)

                // Empty values give min and max of 0.0. The loop below then adds no points, so
                // both paths stay empty.
                val minValue = values.minOfOrNull { (it as Number).toDouble() } ?: 0.0
                val maxValue = values.maxOfOrNull { (it as Number).toDouble() } ?: 0.0
                val spread = maxValue - minValue
                // Flat data, where the spread is at most 0.001, uses a range of 1.0 to avoid
                // dividing by zero. If all values are 5, every point lands on the bottom line.
                val range = if (Math.abs(spread) > 0.001) spread else 1.0
                // The line is drawn between 48% and 82% of the height
                val top = sizeHeight(scope.c()) * 0.48f
                val bottom = sizeHeight(scope.c()) * 0.82f
                // The step places the last point at the full width. With 5 values and width 400,
                // the step is 100 and x runs 0, 100, 200, 300, 400.
                val xStep =
                    if (values.size <= 1) sizeWidth(scope.c()) else sizeWidth(scope.c()) / values.lastIndex
                val line = l1.i.a()
                values.forEachIndexed { index, item ->
                    val value = (item as Number).toDouble()
                    val x = index * xStep
                    // Higher values sit higher. With height 200, top is 96 and bottom is 164. For
                    // values [10, 20], the point for 10 is at y 164 and the point for 20 is at y
                    // 164 - 68 × 1 = 96.
                    val y = bottom - (bottom - top) * ((value - minValue) / range).toFloat()
                    if (index == 0) {
                        line.asAndroidPath().moveTo(x, y)
                    } else {
                        line.lineTo(x, y)
                    }
                }

                // Area under the line, closed along the bottom edge
                val fill = l1.i.a()
                // The fill copies the line and then drops to the bottom right and bottom left
                // corners. After close, it covers the area under the curve.
                fill.asAndroidPath().addPath(line.asAndroidPath(), 0f, 0f)
                fill.lineTo(sizeWidth(scope.c()), sizeHeight(scope.c()))
                fill.lineTo(0f, sizeHeight(scope.c()))
                fill.asAndroidPath().close()
                val baseColor = l1.q_2.c
                val gradientColors = listOf(l1.q_2(l1.q_2.b(0.16f, baseColor)), l1.q_2(l1.q_2.f))
                val gradientStart = packOffset(0f, top)
                val gradientEnd = packOffset(0f, sizeHeight(scope.c()))
                DrawScope.E(scope, fill, l1.y_2(gradientColors, gradientStart, gradientEnd), 0f, null, 60)
                // The stroke is drawn after the fill, so the line stays visible above the
                // gradient.
                DrawScope.B(scope, line, l1.q_2.b(0.5f, baseColor), n1.h_2(scope.w(2f), 0f, 1, 0, 26), 52)
            }
            else -> {
                for (entry in values) {
                    (entry as M.b0_2).b()
                }
            }
        }
    }
}

// A size is packed as width in the high and height in the low 32 bits.
private fun sizeWidth(size: Long): Float = Float.fromBits((size shr 32).toInt())

private fun sizeHeight(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())

/**
 * Offsets use the same layout, with x high and y low. Masking y stops a negative bit pattern from
 * sign-extending into the x half.
 */
private fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
