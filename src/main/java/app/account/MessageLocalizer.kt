/*
 * Translates English status and notification sentences into the active language. It matches each
 * sentence against a fixed list of patterns, pulls out the variable parts (counts, amounts,
 * references) and hands them to a translated template with named placeholders. A sentence that
 * fits no pattern is looked up whole in the same string table and returned as is if absent. The
 * table comes from a composition local, so composable callers, callers holding a Composer and the
 * String extension all resolve it the same way. After translation, bank-name tokens in the result
 * are swapped for the scope's variant.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds no state of its own: every call reads the string scope again, so results follow whatever
 * scope the caller's composition provides.
 */
object MessageLocalizer {

    /**
     * A static local, so providing a different scope recomposes the whole subtree below the
     * provider rather than tracking single readers. With no provider above, reads get the
     * LocalStringsScope built by the default lambda.
     */
    val localStrings: ProvidableCompositionLocal<LocalStringsScope> = staticCompositionLocalOf { LocalStringsScope() }

    /**
     * Reads the scope at the current composition position, so the nearest provider overrides the
     * default.
     */
    @Composable
    fun localize(message: String): String = localize(message, localStrings.current)

    /** The lowered form, for Java and lowered Kotlin: [compose] reads the same local. */
    @JvmStatic
    fun localize(raw: String, compose: Composer): String = localize(raw, compose.consume(localStrings))

    /**
     * Branches are tried top to bottom and the first match wins, so a broader pattern added above
     * a narrower one would capture its messages. Each matches() call anchors the whole string, so
     * extra text before or after a known sentence sends it to the whole-message lookup in the else
     * branch.
     */
    private fun localize(message: String, localized: LocalStringsScope): String {
        // A var because the two token replacements below rewrite it after the branch has produced
        // its text.
        var result = when {
            // The count is the first digit run in the message: "Too many attempts. Try again in 30
            // seconds." gives "30". With no table entry, the English message itself is used; it
            // has no {seconds} placeholder, so replace() leaves it unchanged.
            message.matches("^Too many attempts\\. Try again in (\\d+) seconds\\.$".toRegex()) ->
                ("\\d+".toRegex().find(message)?.value ?: "").let { seconds ->
                    (localized.strings["Too many attempts. Try again in {seconds} seconds."] ?: message)
                        .replace("{seconds}", seconds)
                }
            // The pattern accepts "attempt" and "attempts", but both map to the one plural key:
            // "Incorrect code. 1 attempt remaining." yields attempts = "1" and the plural
            // template.
            message.matches("^Incorrect code\\. (\\d+) attempts? remaining\\.$".toRegex()) ->
                ("\\d+".toRegex().find(message)?.value ?: "").let { attempts ->
                    (localized.strings["Incorrect code. {attempts} attempts remaining."] ?: message)
                        .replace("{attempts}", attempts)
                }
            // Kept as its own branch because the "^Incorrect code" anchor above never matches a
            // sentence starting with "Current code".
            message.matches("^Current code is incorrect\\. (\\d+) attempts? remaining\\.$".toRegex()) ->
                ("\\d+".toRegex().find(message)?.value ?: "").let { attempts ->
                    (localized.strings["Current code is incorrect. {attempts} attempts remaining."] ?: message)
                        .replace("{attempts}", attempts)
                }
            // From here on, each branch compiles its pattern twice: once for matches() and once
            // for matchEntire(). The !! holds only while both literals are identical, so edit them
            // together. groupValues[0] is the whole message, so parameters start at index 1.
            // Example: "Internal transfer completed: 10.00 EUR. Ref AB12." gives amount "10.00
            // EUR" and ref "AB12". The lazy group passes the inner period because it is not
            // followed by " Ref ".
            message.matches("^Internal transfer completed: (.+?)\\. Ref (.+?)\\.$".toRegex()) ->
                "^Internal transfer completed: (.+?)\\. Ref (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize("Internal transfer completed: {amount}. Ref {ref}.", mapOf("amount" to params[1],
                        "ref" to params[2]))
                }
            // Requires a colon after "completed", so "Your SEPA transfer has been completed
            // successfully." does not match here and reaches the last pattern branch instead.
            message.matches("^Your (.+?) transfer has been completed: (.+?)\\. Ref (.+?)\\.$".toRegex()) ->
                "^Your (.+?) transfer has been completed: (.+?)\\. Ref (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize(
                        "Your {type} transfer has been completed: {amount}. Ref {ref}.",
                        mapOf("type" to params[1], "amount" to params[2], "ref" to params[3])
                    )
                }
            // Needs the text to end in " transfer completed" with no final period: "SWIFT transfer
            // completed" gives type "SWIFT", which is passed on as captured.
            message.matches("^(.+?) transfer completed$".toRegex()) ->
                "^(.+?) transfer completed$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize("{type} transfer completed", mapOf("type" to params[1]))
                }
            message.matches("^Your account was credited: (.+?)\\. Ref (.+?)\\.$".toRegex()) ->
                "^Your account was credited: (.+?)\\. Ref (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize(
                        "Your account was credited: {amount}. Ref {ref}.",
                        mapOf("amount" to params[1], "ref" to params[2])
                    )
                }
            message.matches("^An outgoing transaction was posted: (.+?)\\. Ref (.+?)\\.$".toRegex()) ->
                "^An outgoing transaction was posted: (.+?)\\. Ref (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize(
                        "An outgoing transaction was posted: {amount}. Ref {ref}.",
                        mapOf("amount" to params[1], "ref" to params[2])
                    )
                }
            // Accepts several wordings of one notice: "The funds" or "Funds", then "Ref" or
            // "Reference" with or without a colon. The non-capturing groups keep amount at index 1
            // and ref at index 2, and every wording maps to the single "The funds … Reference:"
            // key.
            message.matches("^Your escrow account was credited: (.+?)\\. (?:The f|F)unds remain restricted under the escrow condition\\. (?:Ref|Reference):? (.+?)\\.$".toRegex()) ->
                "^Your escrow account was credited: (.+?)\\. (?:The f|F)unds remain restricted under the escrow condition\\. (?:Ref|Reference):? (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize(
                        "Your escrow account was credited: {amount}. The funds remain restricted under the escrow condition. Reference: {ref}.",
                        mapOf("amount" to params[1], "ref" to params[2])
                    )
                }
            // Only the account kind is translated on its own before substitution; currency and
            // reference are passed as captured.
            message.matches("^We received your request to open a (.+?) account \\((.+?)\\)\\. It is now pending review\\. Reference: (.+?)\\.$".toRegex()) ->
                "^We received your request to open a (.+?) account \\((.+?)\\)\\. It is now pending review\\. Reference: (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    val type = params[1].trim()
                    // Try "<Kind> account", then "<Kind>", then the raw kind; a translation equal to its key does not count.
                    val localizedType = if (type.isBlank()) type else {
                        // Case is normalised with Locale.ROOT, so the result does not depend on
                        // the device locale. "SAVINGS" or "savings" both become "Savings", giving
                        // candidate keys "Savings account", then "Savings", then the trimmed raw
                        // "SAVINGS".
                        val capitalized = type.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
                        // The sequence is lazy, so lookups stop at the first usable entry; if none
                        // is usable, the trimmed kind is substituted.
                        sequenceOf("$capitalized account", capitalized, type)
                            .mapNotNull { localized.strings[it]?.takeIf { localized -> !localized.isBlank() && localized != it } }.firstOrNull() ?: type
                    }
                    localized.localize(
                        "We received your request to open a {kind} account ({currency}). It is now pending review. Reference: {ref}.",
                        mapOf("kind" to localizedType, "currency" to params[2], "ref" to params[3])
                    )
                }
            // The amount group stops at the first " to ": "Your transfer of 50.00 EUR to Savings
            // pot has been completed. Ref X9." gives amount "50.00 EUR", recipient "Savings pot"
            // and ref "X9".
            message.matches("^Your transfer of (.+?) to (.+?) has been completed\\. Ref (.+?)\\.$".toRegex()) ->
                "^Your transfer of (.+?) to (.+?) has been completed\\. Ref (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize(
                        "Your transfer of {amount} to {recipient} has been completed. Ref {ref}.",
                        mapOf("amount" to params[1], "recipient" to params[2], "ref" to params[3])
                    )
                }
            message.matches("^You received (.+?)\\. Ref (.+?)\\.$".toRegex()) ->
                "^You received (.+?)\\. Ref (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize("You received {amount}. Ref {ref}.", mapOf("amount" to params[1], "ref" to params[2]))
                }
            message.matches("^Bank fee was updated to (.+?)\\. Please open the request for details\\.$".toRegex()) ->
                "^Bank fee was updated to (.+?)\\. Please open the request for details\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize("Bank fee was updated to {fee}. Please open the request for details.", mapOf("fee" to params[1]))
                }
            // The reason group is lazy and ends at the first ". Ref " that leads to a final
            // period, so a reason with its own periods is still captured whole.
            message.matches("^Your payment of (.+?) has been returned\\. Reason: (.+?)\\. Ref (.+?)\\.$".toRegex()) ->
                "^Your payment of (.+?) has been returned\\. Reason: (.+?)\\. Ref (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues.let { params ->
                    localized.localize(
                        "Your payment of {amount} has been returned. Reason: {reason}. Ref {ref}.",
                        mapOf("amount" to params[1], "reason" to params[2], "ref" to params[3])
                    )
                }
            // Here the reference comes first in the sentence, so params[1] is ref and params[2] is
            // currency, the reverse of the placeholder order in most branches above.
            message.matches("^Your account opening request \\((.+?)\\) was approved\\. Your new (.+?) account is now available in My accounts\\.$".toRegex()) ->
                "^Your account opening request \\((.+?)\\) was approved\\. Your new (.+?) account is now available in My accounts\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Your account opening request ({ref}) was approved. Your new {currency} account is now available in My accounts.",
                            mapOf("ref" to params[1], "currency" to params[2])
                        )
                    }
            message.matches("^Your account opening request \\((.+?)\\) was declined\\. If you need assistance, please contact Support\\.$".toRegex()) ->
                "^Your account opening request \\((.+?)\\) was declined\\. If you need assistance, please contact Support\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Your account opening request ({ref}) was declined. If you need assistance, please contact Support.",
                            mapOf("ref" to params[1])
                        )
                    }
            message.matches("^Your credit application \\((.+?)\\) has been approved and funds have been credited to your account\\.$".toRegex()) ->
                "^Your credit application \\((.+?)\\) has been approved and funds have been credited to your account\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Your credit application ({ref}) has been approved and funds have been credited to your account.",
                            mapOf("ref" to params[1])
                        )
                    }
            message.matches("^Your credit application \\((.+?)\\) has been declined\\. If you need more information, please contact Support\\.$".toRegex()) ->
                "^Your credit application \\((.+?)\\) has been declined\\. If you need more information, please contact Support\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Your credit application ({ref}) has been declined. If you need more information, please contact Support.",
                            mapOf("ref" to params[1])
                        )
                    }
            // Amount and currency are split at the first space after "Outstanding amount: ":
            // "500.00 EUR" gives amount "500.00" and currency "EUR".
            message.matches("^Your loan repayment date has been updated to (.+?)\\. Outstanding amount: (.+?) (.+?)\\. Reference: (.+?)\\.$".toRegex()) ->
                "^Your loan repayment date has been updated to (.+?)\\. Outstanding amount: (.+?) (.+?)\\. Reference: (.+?)\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Your loan repayment date has been updated to {date}. Outstanding amount: {amount} {currency}. Reference: {ref}.",
                            mapOf(
                                "date" to params[1],
                                "amount" to params[2],
                                "currency" to params[3],
                                "ref" to params[4],
                            )
                        )
                    }
            // Days are captured with (.+?) rather than digits and substituted as text without
            // parsing.
            message.matches("^Your loan payment schedule for (.+?) has been extended by (.+?) days\\.$".toRegex()) ->
                "^Your loan payment schedule for (.+?) has been extended by (.+?) days\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Your loan payment schedule for {ref} has been extended by {days} days.",
                            mapOf("ref" to params[1], "days" to params[2])
                        )
                    }
            // The amount ends at the first ", due " inside the parentheses, and the due value runs
            // to the closing ").".
            message.matches("^A Support case was opened regarding an overdue instalment \\((.+?), due (.+?)\\)\\.$".toRegex()) ->
                "^A Support case was opened regarding an overdue instalment \\((.+?), due (.+?)\\)\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "A Support case was opened regarding an overdue instalment ({amount}, due {due}).",
                            mapOf("amount" to params[1], "due" to params[2])
                        )
                    }
            // [\s\S]+ matches line breaks, which "." does not by default, so a multi-line
            // condition is captured whole. The key passed on is worded differently from the
            // matched sentence (reference without parentheses, clauses reworded), so it must
            // follow the table's key text, not this pattern. The joined pieces form one key, and
            // the spaces at the joins are part of it.
            message.matches("^An escrow account \\((.+?)\\) has been opened in (.+?)\\. Funds credited to this account remain restricted until the following condition is fulfilled: ([\\s\\S]+)$".toRegex()) ->
                "^An escrow account \\((.+?)\\) has been opened in (.+?)\\. Funds credited to this account remain restricted until the following condition is fulfilled: ([\\s\\S]+)$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Escrow account {ref} has been opened in {currency}. " + "Funds credited to it will remain restricted until " + "this condition is fulfilled: {condition}",
                            mapOf("ref" to params[1], "currency" to params[2], "condition" to params[3])
                        )
                    }
            // The three joined pieces make one key, as above; their trailing spaces must stay so
            // the key text is exact.
            message.matches("^The restrictions on escrow account \\((.+?)\\) have been lifted\\. The available balance can now be used for outgoing operations\\.$".toRegex()) ->
                "^The restrictions on escrow account \\((.+?)\\) have been lifted\\. The available balance can now be used for outgoing operations\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Restrictions on escrow account {ref} have been lifted. " + "Its available balance can now be used for " + "outgoing operations.",
                            mapOf("ref" to params[1])
                        )
                    }
            // The pattern uses the typographic apostrophe in "Bank’s", so a message written with a
            // straight apostrophe does not match. (.+) runs to the end of the message, and a
            // reason containing a line break makes the whole pattern fail.
            message.matches("^Outgoing operations are restricted in accordance with the Bank’s policies\\. Reason: (.+)$".toRegex()) ->
                "^Outgoing operations are restricted in accordance with the Bank’s policies\\. Reason: (.+)$".toRegex().matchEntire(message)!!.groupValues
                    .let { params ->
                        localized.localize(
                            "Outgoing operations are restricted in accordance with the Bank’s policies." + " Reason: {reason}",
                            mapOf("reason" to params[1])
                        )
                    }
            // Only these three transfer types match; any other type text falls through to the
            // whole-message lookup.
            message.matches("^Your (SEPA|SWIFT|US Wire) transfer has been completed successfully\\.$".toRegex()) ->
                "^Your (SEPA|SWIFT|US Wire) transfer has been completed successfully\\.$".toRegex().matchEntire(message)!!.groupValues
                    .let { params -> localized.localize("Your {type} transfer has been completed successfully.", mapOf("type" to params[1])) }
            else -> localized.strings[message] ?: message
        }
        // Runs after every branch, including the fallback, so the token is replaced in translated
        // text, in untranslated text and inside substituted values. Matching ignores case, so
        // "[NameBank]" is replaced too. Matcher.replaceAll reads $ and \ in the replacement as
        // group references and escapes, and variant is read that way.
        result = "\\[namebank\\]".toPattern(Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            .matcher(result).replaceAll(localized.variant)
        // A plain, case-sensitive replacement of this exact spelling, done after the token step.
        result = result.replace("Sample-Trust", localized.variant)

        return result
    }
}

/**
 * A top-level shortcut that forwards to the composable overload on the object.
 */
@Composable
fun localize(text: String): String = MessageLocalizer.localize(text)

/**
 * The non-composable form for code that holds a Composer explicitly; it reads the same local
 * through consume().
 */
fun localize(text: String, composer: Composer): String = MessageLocalizer.localize(text, composer)

@Composable
@JvmName("localizeThis")
fun String.localize(): String = MessageLocalizer.localize(this)
