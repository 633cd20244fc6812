/*
 * Draws a horizontal navigation bar in which each NavItem gets an equal-width clickable column
 * with an icon and a one-line label. The item whose screen key matches selectedScreen uses the
 * primary colour and semibold text. The item whose screen equals AccountUiUtils.NONE is drawn as a
 * larger filled circle with a white icon. The Support item can carry a count badge taken from
 * shadowRes. surface selects tighter padding and smaller sizes. The bar height comes from weight
 * and the label size from elevation.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class WeightedRowList(
    private val weight: Float,
    private val surface: Boolean,
    private val items: List<NavItem>,
    private val selectedScreen: Any,
    private val onSelect: (NavItem) -> Unit,
    private val elevation: TextUnit,
    private val shadowRes: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // weight is used directly as a dp height, so 64f gives a 64 dp row. surface cuts the side
        // padding from 5 dp to 1 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(weight.dp)
                .padding(horizontal = if (surface) 1.dp else 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items.forEach { item ->
                val selected = AccountUiUtils.key(selectedScreen) == AccountUiUtils.key(item.screen)
                val sender = item.screen == AccountUiUtils.NONE

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(18.dp))
                        .clickable { onSelect(item) }
                        .padding(horizontal = 1.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box {
                        Box(
                            modifier = Modifier
                                .size(if (sender) if (surface) 44.dp else 50.dp else 34.dp)
                                .background(
                                    if (sender) AppTheme.colorPrimary else Color.Transparent,
                                    CircleShape,
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            AccountUiUtils.statusIcon(
                                item.icon,
                                item.label,
                                Modifier.size(if (sender) if (surface) 22.dp else 25.dp else if (surface) 22.dp else 24.dp),
                                if (sender) AppTheme.colorWhite else if (selected) AppTheme.colorPrimary else AppTheme.colorPrimaryVariant,
                            )
                        }
                        // The badge matches the raw label, before localize, and appears only for a
                        // positive count.
                        if (item.label == "Support" && shadowRes > 0) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(7.dp, (-5).dp)
                                    .size(17.dp)
                                    .background(AppTheme.colorPrimary, CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = if (shadowRes > 9) "9+" else "$shadowRes",
                                    color = AppTheme.colorWhite,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                    // The NONE item's larger circle gets a smaller gap before its label.
                    Spacer(Modifier.height(if (sender) 3.dp else 6.dp))
                    Text(
                        text = localize(item.label),
                        modifier = Modifier.fillMaxWidth(),
                        color = if (selected) AppTheme.colorPrimary else AppTheme.colorPrimaryVariant,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontSize = elevation,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            lineHeight = (elevation.value + 2).sp,
                        ),
                    )
                }
            }
        }
    }
}
