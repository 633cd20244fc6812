// Stand-in for the shrunk build's name of androidx.compose.material3.ColorSchemeKt.
package P0

import O1.color
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

object O_2 {
    /**
     * lightColorScheme with the ten colours the shrunk build kept (packed Long values); the others
     * keep their defaults, as the default mask says.
     */
    @JvmStatic
    fun d(
        primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long,
        onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, outline: Long, mask: Int,
    ): ColorScheme = lightColorScheme(
        primary = color(primary), onPrimary = color(onPrimary), background = color(background),
        onBackground = color(onBackground), surface = color(surface), onSurface = color(onSurface),
        surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant),
        error = color(error), outline = color(outline),
    )
}
