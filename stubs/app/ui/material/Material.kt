// Stand-in for the shrunk build's invented name of androidx.compose.material3's CircularProgressIndicator.
// Colours travel as packed Long values and sizes in dp as plain numbers.
package app.ui.material

import O1.color
import S0.content
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ProgressIndicatorTokens {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth): the shrunk build passes the track
     * colour and the stroke cap as fixed placeholders and dropped the default mask, so both keep
     * their defaults.
     */
    @JvmStatic
    fun indicator(modifier: Modifier, color: Long, strokeWidth: Number, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        composer.content { CircularProgressIndicator(modifier, color(color), strokeWidth.toFloat().dp) }
    }
}
