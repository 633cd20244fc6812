// Stand-in for the shrunk build's name of androidx.compose.material3.Typography.
package P0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias T1_2 = Typography

/**
 * Typography(...) as the shrunk build calls it: ten styles and the default mask, whose bits
 * (0 = displayLarge ... 14 = labelSmall) mark the styles left at their defaults; the given styles
 * fill the others in order.
 */
fun typography(
    s0: TextStyle, s1: TextStyle, s2: TextStyle, s3: TextStyle, s4: TextStyle,
    s5: TextStyle, s6: TextStyle, s7: TextStyle, s8: TextStyle, s9: TextStyle, mask: Int,
): Typography {
    val given = listOf(s0, s1, s2, s3, s4, s5, s6, s7, s8, s9)
    val defaults = Typography()
    val all = listOf(
        defaults.displayLarge, defaults.displayMedium, defaults.displaySmall, defaults.headlineLarge,
        defaults.headlineMedium, defaults.headlineSmall, defaults.titleLarge, defaults.titleMedium,
        defaults.titleSmall, defaults.bodyLarge, defaults.bodyMedium, defaults.bodySmall,
        defaults.labelLarge, defaults.labelMedium, defaults.labelSmall,
    )
    var next = 0
    val s = all.mapIndexed { bit, default -> if (mask and (1 shl bit) != 0) default else given[next++] }
    return Typography(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14])
}
