package app.camera

import android.content.Context
import android.net.Uri
import android.widget.TextView
import app.account.BankAccount
import app.account.BankNotification
import app.account.BankTransaction
import app.account.Beneficiary
import app.account.ConversionRequest
import app.account.LoanApplication
import app.account.LoanItem
import app.account.MobileSession
import app.account.PushDevice
import app.account.GridCell
import app.account.SupportTicket
import app.account.TransferItem
import app.account.languages
import app.account.styleTextView
import java.util.Locale
import org.json.JSONObject

/**
 * Unknown kinds fall through to the last branch, which expects a String.
 */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts its input, so a mismatched type throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 only checks that the input is Unit, then yields true.
            it as Unit
            true
        }
        1 -> (it as LoanApplication).actionId
        2 -> (it as ConversionRequest).confirmId
        3 -> (it as SupportTicket).statusKey
        4 -> (it as BankTransaction).statusKey
        5 -> (it as BankNotification).notificationId
        6 -> (it as BankAccount).availableAmount
        7 -> (it as Beneficiary).icon
        8 -> (it as ConversionRequest).confirmId
        9 -> (it as Uri).toString()
        10 -> (it as TransferItem).id
        // optInt returns 0 when "index" is missing or not numeric; optLong does the same for "id".
        11 -> (it as JSONObject).optInt("index")
        12 -> (it as JSONObject).optLong("id")
        13 -> (it as LoanItem).detailId
        14 -> (it as LoanApplication).actionId
        15 -> {
            // Kinds 15 and 19 only verify the input type and yield Unit.
            it as String
            Unit
        }
        // Locale.ROOT keeps the result the same on every device locale, for example avoiding
        // Turkish dotless i.
        16 -> (it as Enum<*>).name.lowercase(Locale.ROOT)
        17 -> it as Int
        18 -> (it as String).take(1)
        19 -> {
            it as Boolean
            languages
            Unit
        }
        20 -> {
            val match = it as MatchResult
            // Group 2 holds the cell text, group 1 the tag name.
            GridCell(match.groupValues[2].trim(), match.groupValues[1].equals("th", ignoreCase = true))
        }
        21 -> (it as String).take(1)
        22 -> {
            // Each call builds a new TextView from the given Context.
            val view = TextView(it as Context)
            styleTextView(view)
            view
        }
        23 -> (it as SupportTicket).statusKey
        24 -> (it as SupportTicket).statusKey
        25 -> (it as Uri).toString()
        26 -> (it as MobileSession).id
        27 -> (it as PushDevice).id
        28 -> {
            val view = TextView(it as Context)
            styleTextView(view)
            view
        }
        else -> (it as String).take(1)
    }
}
