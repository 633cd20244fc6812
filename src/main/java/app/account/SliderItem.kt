/*
 * Renders one lazy-list item by calling AccountItems.ComparisonItem with the values captured at
 * construction, passing 0.0 when to is null.
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class SliderItem(
  @JvmField val state: FormState,
  @JvmField val actor: BankAccount?,
  @JvmField val result: BankAccount?,
  @JvmField val from: Double,
  @JvmField val to: Double?,
  @JvmField val max: Double,
  @JvmField val copyId: Double
) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(
    receiver: Any?,
    composerArg: Any?,
    changedArg: Any?
  ): Any? {
    val scope = receiver as LazyItemScope
    val composer = composerArg as Composer
    val changed = (changedArg as Number).toInt()
    // The previous output is reused only when the flags masked with 0x11 equal exactly 16 and the
    // composer allows skipping. Both other paths make the same ComparisonItem call.
    if ((changed and 0x11) == 16
    ) {
      if (
        composer.skipping
      ) {
        composer.skipToGroupEnd()
      } else {
        AccountItems.ComparisonItem(
          state,
          actor,
          result,
          from,
          to ?: 0.0,
          max,
          copyId,
          composer,
          0
        )
      }
    } else {
      AccountItems.ComparisonItem(
        state,
        actor,
        result,
        from,
        to ?: 0.0,
        max,
        copyId,
        composer,
        0
      )
    }
    return Unit
  }
}
