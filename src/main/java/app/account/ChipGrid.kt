/*
 * Draws a table of labelled cells inside a rounded, bordered column, as a composable lambda that
 * takes the composer and the changed flags. Each entry of rows is one row. Each row is as wide as
 * the grid, as tall as its tallest cell, and shows exactly columns cells of width itemSize. The
 * cells are separated by 1 dp vertical dividers, and a full-width 1 dp horizontal divider follows
 * every row except the last. Each layout node is opened with startReusableNode, given its values
 * and closed with endNode. Conditional content sits in replace groups, so the group structure
 * matches from one composition to the next.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Bordered grid of cells: vertical dividers between cells, horizontal dividers between rows. */
class ChipGrid(
  @JvmField val padding: Float,
  @JvmField val rows: ArrayList<*>,
  @JvmField val columns: Int,
  @JvmField val itemSize: Float,
  @JvmField val color: Long
) : (Any?, Any?) -> Any? {
  /**
   * Expects o1 to be the Composer and o2 the changed flags as a Number, and returns Unit after it
   * emits or skips the whole grid.
   */
  override fun invoke(
    o1: Any?,
    o2: Any?
  ): Any? {
    val composer = o1 as Composer
    // Under Compose's changed-flag convention, low bits equal to 2 mean the inputs are unchanged.
    // If the composer also allows skipping, the previous output is kept and nothing below runs.
    if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val base = Modifier
      // The field named padding is used as a width in dp: the outer column and every row take this
      // width, while each cell takes itemSize.
      val width = padding
      val sized = base.width(width.dp)
      val cornerRadius = 12f
      val clipped = sized.clip(RoundedCornerShape(cornerRadius.dp))
      val background = GridColors.cellBackground
      val shape = l1.E_2.a
      val filled = androidx.compose.foundation.a_2.b(clipped, background, shape)
      val lineWidth = 1f
      // The border is drawn in the divider color with the same 12 dp corner radius as the clip, so
      // the outline follows the clipped corners.
      val bordered = com.google.android.gms.internal.mlkit_vision_face_bundled.P_2.a(
        filled,
        lineWidth,
        GridColors.divider,
        RoundedCornerShape(cornerRadius.dp)
      )
      val columnPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
      val columnKey = composer.compoundKeyHash
      val columnLocals = composer.currentCompositionLocalMap
      val columnModifier = e1.a_2.c(composer, bordered)
      val columnFactory = D1.i.b
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(columnFactory)
      } else {
        composer.useNode()
      }
      S0.b_2.u(D1.i.e, composer, columnPolicy)
      S0.b_2.u(D1.i.d, composer, columnLocals)
      val columnSetKey = D1.i.f
      // The call through r.L_2.l runs only on first insertion, or when the remembered value no
      // longer equals the current compoundKeyHash. The same check repeats for each row and cell
      // node below.
      if (composer.inserting || composer.rememberedValue() != columnKey) {
        r.L_2.l(columnKey, composer, columnKey, columnSetKey)
      }
      S0.b_2.u(D1.i.c, composer, columnModifier)
      // Opens the group that the composer.endReplaceGroup() after the row loop closes. The T and q calls
      // must stay balanced.
      composer.startReplaceGroup(1814793916)
      val list = rows
      val size = list.size
      var rowIndex = 0
      var position = 0
      while (position < size) {
        val row = list[position]
        position++
        val nextRowIndex = rowIndex + 1
        if (rowIndex < 0) {
          E4.p_2.k()
          throw NullPointerException()
        }
        val cells = row as List<*>
        // IntrinsicSize.Min height makes the row as tall as its tallest cell. That lets every cell
        // box and vertical divider that uses fillMaxHeight stretch to one shared height.
        val rowSized = base.width(width.dp).height(IntrinsicSize.Min)
        val rowPolicy = B0.Z_2.a(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = e1.a_2.c(composer, rowSized)
        val rowFactory = D1.i.b
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(rowFactory)
        } else {
          composer.useNode()
        }
        S0.b_2.u(D1.i.e, composer, rowPolicy)
        S0.b_2.u(D1.i.d, composer, rowLocals)
        val rowSetKey = D1.i.f
        if (composer.inserting || composer.rememberedValue() != rowKey) {
          r.L_2.l(rowKey, composer, rowKey, rowSetKey)
        }
        S0.b_2.u(D1.i.c, composer, rowModifier)
        composer.startReplaceGroup(-416034829)
        var column = 0
        // Runs exactly columns times, whatever the row holds. With columns 3, a two-cell row gets
        // an empty third cell, and a four-cell row has its fourth cell ignored.
        while (true) {
          val columnCount = columns
          if (column >= columnCount) {
            break
          }
          // missing cells are drawn empty
          var cell = cells.getOrNull(column) as GridCell?
          if (cell == null) {
            cell = GridCell("", false)
          }
          val cellSized = base.width(itemSize.dp)
          val fill: Modifier = Modifier.fillMaxHeight()
          // Highlighted cells use the highlight background and all others the normal cell
          // background. The 11 dp horizontal and 10 dp vertical padding sits inside that
          // background.
          val cellBox = androidx.compose.foundation.a_2.b(
              cellSized.then(fill),
              if (cell.highlighted) GridColors.highlightBackground else GridColors.cellBackground,
              shape
            ).padding(horizontal = 11.dp, vertical = 10.dp)
          val boxPolicy = B0.q_2.d(Alignment.CenterStart, false)
          val boxKey = composer.compoundKeyHash
          val boxLocals = composer.currentCompositionLocalMap
          val boxModifier = e1.a_2.c(composer, cellBox)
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
          val highlighted = cell.highlighted
          CellLabels.CellLabel(cell.label, color, highlighted, null, composer, 0)
          composer.endNode()
          composer.startReplaceGroup(-416007238)
          // Dividers go only between cells, so columns 3 yields two dividers and columns 1 yields
          // none. Each divider is 1 dp wide and fills the row height.
          if (column < columnCount - 1) {
            B0.q_2.a(
              androidx.compose.foundation.a_2.b(
                base.width(lineWidth.dp).then(fill),
                GridColors.divider,
                shape
              ),
              composer,
              6
            )
          }
          composer.endReplaceGroup()
          column++
        }
        composer.endReplaceGroup()
        composer.endNode()
        composer.startReplaceGroup(1814833667)
        // The check compares against the last index of rows, so three rows get dividers after the
        // first and second only. An empty rows list skips the loop and leaves just the bordered
        // column.
        if (rowIndex < list.lastIndex) {
          B0.q_2.a(
            androidx.compose.foundation.a_2.b(
              base.fillMaxWidth(1.0f).height(lineWidth.dp),
              GridColors.divider,
              shape
            ),
            composer,
            6
          )
        }
        composer.endReplaceGroup()
        rowIndex = nextRowIndex
      }
      // Closes the replace group opened before the row loop, then the outer column node opened
      // before that group.
      composer.endReplaceGroup()
      composer.endNode()
    }
    return Unit
  }
}
