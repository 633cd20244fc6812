/*
 * Sizes a ChipGrid to the available width and hosts it in a box given scrollState, as a composable
 * lambda over BoxWithConstraintsScope. It works out a grid width and a per-column width from the
 * constraints and the column count, then passes them to ChipGrid through a1.j_2.d.
 */
package app.account

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ResponsiveRow(
  @JvmField val columns: Int,
  @JvmField val scrollState: ScrollState,
  @JvmField val rows: ArrayList<*>,
  @JvmField val color: Long
) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(
    o1: Any?,
    o2: Any?,
    o3: Any?
  ): Any? {
    val scope = o1 as BoxWithConstraintsScope
    val composer = o2 as Composer
    val changed = (o3 as Number).toInt()
    // If the caller left the scope bits unset, they are filled from changedInstance: 4 when the
    // scope changed, 2 when it did not.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(scope)) 4 else 2) else changed
    // The body is skipped only when the scope is reported unchanged and the composer allows
    // skipping.
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val columnCount = columns
      val count = columnCount.toFloat()
      // the grid takes the full available width unless its minimum per-column width needs more
      val minWidth = (if (columnCount <= 2) 122 else 112) * count
      // maxWidth.value is in dp. With four columns the minimum is 448, so a max width of 360 gives
      // a grid 448 wide with cells of 112. A max width of 600 gives a grid 600 wide with cells of
      // 150.
      val gridWidth = if (minWidth.compareTo(scope.maxWidth.value) <= 0) scope.maxWidth.value else minWidth
      val cellWidth = gridWidth / count
      val scrolled = com.google.android.gms.internal.mlkit_vision_face_bundled.W_2.b(
        Modifier.fillMaxWidth(1.0f),
        scrollState,
        false
      )
      val boxPolicy = B0.q_2.d(Alignment.TopStart, false)
      val boxKey = composer.compoundKeyHash
      val boxLocals = composer.currentCompositionLocalMap
      val boxModifier = e1.a_2.c(
        composer,
        scrolled
      )
      val boxFactory = D1.i.b
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(boxFactory)
      } else {
        composer.useNode()
      }
      S0.b_2.u(D1.i.e, composer, boxPolicy)
      S0.b_2.u(D1.i.d, composer, boxLocals)
      val boxSetKey = D1.i.f
      if (composer.inserting || composer.rememberedValue() != boxKey) {
        r.L_2.l(boxKey, composer, boxKey, boxSetKey)
      }
      S0.b_2.u(D1.i.c, composer, boxModifier)
      N0.d0_2.c(
        null,
        a1.j_2.d(
          -530450840,
          ChipGrid(
            gridWidth,
            rows,
            columns,
            cellWidth,
            color
          ),
          composer
        ),
        composer,
        48,
        1
      )
      composer.endNode()
    }
    return Unit
  }
}
