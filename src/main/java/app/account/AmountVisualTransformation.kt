/*
 * Formats the stripped amount text for display while the raw string stays the edited value. Commas
 * go into the integer part and zeros are padded after it, and the same pass fills an offset table
 * that maps cursor positions both ways. Padding has no raw position, so it maps back to the raw
 * end.
 */
package app.account

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Shows an amount with thousands separators and at least two decimal places.
class AmountVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = stripFormatting(text.text)
        if (raw.isEmpty()) {
            return TransformedText(AnnotatedString(""), OffsetMapping.Identity)
        }
        var dotIndex = raw.indexOf('.')
        if (dotIndex < 0) {
            dotIndex = raw.length
        }
        // offsets[i] is the position of raw[i] in the formatted text.
        val offsets = IntArray(raw.length + 1)
        val builder = StringBuilder()
        raw.forEachIndexed { index, char ->
            if (index < dotIndex && index > 0 && (dotIndex - index) % 3 == 0) {
                builder.append(',')
            }
            offsets[index] = builder.length
            builder.append(char)
        }
        offsets[raw.length] = builder.length
        if (!raw.contains('.')) {
            builder.append(".00")
        } else {
            val missingDecimals = (2 - (raw.length - dotIndex - 1)).coerceAtLeast(0)
            repeat(missingDecimals) {
                builder.append('0')
            }
        }
        val formatted = builder.toString()
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                offsets[offset.coerceIn(0, raw.length)]

            override fun transformedToOriginal(offset: Int): Int {
                val target = offset.coerceIn(0, formatted.length)
                var index = 0
                // Counts the raw characters that end at or before the offset, so a cursor inside a
                // comma or the padding snaps to a raw boundary.
                while (index < raw.length && offsets[index + 1] <= target) {
                    index++
                }
                return index
            }
        }
        return TransformedText(AnnotatedString(formatted), offsetMapping)
    }
}
