/*
 * Dispatches one small UI or camera action chosen by kind, casting target and argument to the
 * types that branch expects, so a mismatched pairing fails with ClassCastException only when
 * invoked. Kinds 0 to 15 run side effects and return Unit: unregistering camera availability
 * callbacks, copying text to the clipboard, pushing screens onto AccountViewModel, or updating
 * Compose state and preferences. Kinds 16 to 19 and the default branch compute and return a value
 * instead: a regex match, a capabilities object built from camera and encoder data, a new muxer
 * track id, a stream use case check, or an auto-exposure frame rate range. Nothing is kept between
 * calls beyond the three constructor values.
 */
package app.camera

import app.account.AccountDetail
import app.account.BankAccount
import app.account.AccountUiUtils
import app.account.AccountViewModel
import app.account.BankTransaction
import app.account.Beneficiary
import app.account.FormState
import app.account.OpenAccountStep
import app.account.RevokeOtherSessionsCoroutine
import app.account.Screen
import app.account.TransactionDetail
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaFormat
import android.os.Build
import android.util.Range
import android.util.Size
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections

// Runs one of several small actions, chosen by kind, on target and argument.
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
    /**
     * Every branch returns, and any kind outside 0 to 19 falls to the last branch, which treats
     * target as camera metadata.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as ValueCallback).invoke(argument as Event)
                return Unit
            }
            // Kinds 1 to 3 differ only in where the CameraManager comes from and which callback
            // type is removed.
            1 -> {
                (target as CameraManager).unregisterAvailabilityCallback(argument as AvailabilityCallback)
                return Unit
            }
            2 -> {
                (target as CameraHolder).cameraManager.unregisterAvailabilityCallback(argument as CameraAvailabilityCallback)
                return Unit
            }
            3 -> {
                (target as CameraManager).unregisterAvailabilityCallback(argument as CameraAvailabilityCallback)
                return Unit
            }
            4 -> {
                // Builds six labelled lines from the JSON object; optString does not throw on a
                // missing key, so an absent field leaves only its label on that line.
                val paymentDetailsText = (target as JSONObject).run {
                    listOf(
                        "Account holder: " + optString("holder_name"),
                        "IBAN / account: " + optString("iban"),
                        "BIC: " + optString("bic"),
                        "Bank: " + optString("bank_name"),
                        "Address: " + optString("bank_address"),
                        "Currency: " + optString("currency")
                    ).joinToString("\n")
                }
                val manager = (argument as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip replaces whatever is on the system clipboard; the label describes the
                // clip and is not part of the copied text.
                manager.setPrimaryClip(ClipData.newPlainText("Payment details", paymentDetailsText))
                return Unit
            }
            5 -> {
                // A non-null request opens Screen.AccountRequest, while null starts the account
                // opening flow at OpenAccountStep(1).
                val request = argument as JSONObject?
                val screen = if (request != null) Screen.AccountRequest else OpenAccountStep(1)
                (target as AccountViewModel).pushScreen(screen)
                return Unit
            }
            6 -> {
                val transactionId = (argument as BankTransaction).id
                val screen = TransactionDetail(transactionId)
                (target as AccountViewModel).pushScreen(screen)
                return Unit
            }
            7 -> {
                val mutableStateBox = argument as MutableState<Boolean>
                // The state is flipped first so the value persisted next is the new one; apply
                // updates the preferences in memory at once and writes to disk in the background.
                mutableStateBox.value = !mutableStateBox.value
                (target as SharedPreferences).edit().putBoolean("balance_visible", mutableStateBox.value).apply()
                return Unit
            }
            8 -> {
                val accountId = (argument as BankAccount).id
                val screen = AccountDetail(accountId)
                (target as AccountViewModel).pushScreen(screen)
                return Unit
            }
            9 -> {
                val manager = (target as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText("Transaction reference", argument as String))
                return Unit
            }
            10 -> {
                // Only the first element of the triple, which must be a String, is copied into the
                // text state; the other two are ignored.
                val value = (target as Triple<*, *, *>).first as String
                (argument as MutableState<String>).value = value
                return Unit
            }
            11 -> {
                val amount = argument as Double
                // abs(x) <= Double.MAX_VALUE is false for NaN and both infinities, so only finite
                // non-negative amounts are formatted: 12.345 becomes "12.35" with HALF_UP and 5.0
                // becomes "5.00", while -1.0 or NaN sets the amount to an empty string.
                val text = if (java.lang.Math.abs(amount) <= Double.MAX_VALUE && amount >= 0.0) {
                    BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()
                } else ""
                (target as FormState).amount = text
                return Unit
            }
            12 -> {
                (target as AccountViewModel).selectBeneficiary(argument as Beneficiary)
                return Unit
            }
            13 -> {
                (target as Function1<Any?, Any?>).invoke(null)
                // The callback runs with null before the busy flag is raised, so anything it reads
                // from this state still sees the earlier value.
                AccountUiUtils.setCaptureBusy(argument as MutableState<Boolean>, true)
                return Unit
            }
            14 -> {
                val mutableStateBox = argument as MutableState<Boolean>
                // The flag is cleared before the revoke coroutine starts; the coroutine runs in
                // viewModelScope, so it is cancelled if the view model is cleared.
                mutableStateBox.value = false
                val viewModel = target as AccountViewModel
                viewModel.viewModelScope.launch(block = RevokeOtherSessionsCoroutine(viewModel, null))
                return Unit
            }
            15 -> {
                AccountUiUtils.openScreen(target as AccountViewModel, argument as Screen)
                return Unit
            }
            16 -> {
                val regex = target as Regex
                val text = argument as CharSequence
                // Searches from index 0 and returns the first MatchResult, or null when nothing
                // matches.
                return regex.find(text, 0)
            }
            17 -> {
                // Every exit leaves capabilities as d0.q_2() built with no arguments, except when
                // the encoder lookup succeeds and some dynamic range and some quality size survive
                // every filter, which gives d0.q_2(commonRanges, sizeMap).
                val request = argument as d0.r_2
                val mimeType = request.b
                target as j0.A_2
                val encoderInfo = j0.A_2.a(mimeType)
                val capabilities: d0.q_2
                // A null lookup for the requested MIME type ends the search before any camera data
                // is read.
                if (encoderInfo == null) {
                    capabilities = d0.q_2()
                } else {
                    val cameraInfo = request.c
                    val supportedRanges = cameraInfo.a()
                    if (supportedRanges.isEmpty()) {
                        capabilities = d0.q_2()
                    } else {
                        i0.e_2.a
                        val mime = request.b
                        i0.b_2.a
                        // Dynamic ranges that have at least one profile for this MIME type
                        val rangesForMime = LinkedHashSet<G.C_2?>()
                        for (entry in (i0.b_2.g.value as Map<*, *>).entries) {
                            val range = entry.key as G.C_2?
                            val profiles = entry.value as i0.d_2
                            val sizes = ArrayList<Any?>()
                            for (byMime in profiles.a.values) {
                                val mimeSizes = (byMime as Map<*, *>)[mime] as Set<*>?
                                if (mimeSizes != null) {
                                    sizes.addAll(mimeSizes)
                                }
                            }
                            if (!sizes.isEmpty()) rangesForMime.add(range)
                        }
                        // Only ranges that the camera reports and that also have a profile for
                        // this MIME type are kept; camera ranges {A, B} against profile ranges {B,
                        // C} leave {B}.
                        val commonRanges = supportedRanges.intersect(rangesForMime)
                        if (commonRanges.isEmpty()) {
                            capabilities = d0.q_2()
                        } else {
                            // Sizes the camera lists for ImageFormat.PRIVATE, held in a hash set
                            // for quick membership checks below.
                            val resolutions = cameraInfo.C(ImageFormat.PRIVATE)
                            val supportedSizes = resolutions.toHashSet()
                            d0.f.e
                            val qualities = ArrayList(d0.f.m)
                            val constantQualities = ArrayList<d0.f>()
                            // Only elements of d0.f.m that are d0.f instances are considered, and
                            // their list order decides the order of qualityToSize.
                            for (quality in qualities) {
                                if (quality is d0.f) constantQualities.add(quality)
                            }
                            // First typical size of each quality that the camera and encoder both support
                            val qualityToSize = ArrayList<Pair<d0.f, Size>>()
                            for (quality in constantQualities) {
                                val typicalSize = quality.d.firstOrNull {
                                    supportedSizes.contains(it) && encoderInfo.h(it.width, it.height)
                                }
                                if (typicalSize != null) {
                                    qualityToSize.add(Pair(quality, typicalSize))
                                }
                            }
                            // toMap keeps insertion order and, for a repeated quality, the later
                            // pair; an empty map falls back to the no-argument result even though
                            // commonRanges is non-empty.
                            val sizeMap = qualityToSize.toMap()
                            capabilities = if (sizeMap.isEmpty()) d0.q_2() else d0.q_2(commonRanges, sizeMap)
                        }
                    }
                }
                return capabilities
            }
            18 -> {
                val mediaFormat = argument as MediaFormat
                val muxer = (target as B.c_2).U as Q2.e_2?
                muxer!!
                Z3.s3_2.h(!muxer.a)
                try {
                    // -Float.MAX_VALUE is the not-present default, so the capture rate entry is
                    // written only when the format carries "capture-rate".
                    val fps = O2.b_2.c(mediaFormat, "capture-rate", -Float.MAX_VALUE)
                    val budget = muxer.d as Q2.f
                    if (fps != -Float.MAX_VALUE) {
                        O2.e_2.a
                        // Capture rate is stored as the big-endian bits of the float
                        val fpsBits = java.lang.Float.floatToIntBits(fps)
                        val fpsBytes = ByteArray(4)
                        fpsBytes[0] = (fpsBits shr 24).toByte()
                        fpsBytes[1] = (fpsBits shr 16).toByte()
                        fpsBytes[2] = (fpsBits shr 8).toByte()
                        fpsBytes[3] = fpsBits.toByte()
                        budget.c(P2.b_2("com.android.capture.fps", fpsBytes, 23))
                    }
                    val durationMs = O2.b_2.b(mediaFormat)
                    // The current counter is returned as this track's id and the counter moves up
                    // by one, so successive calls give consecutive ids.
                    val trackId = budget.Y
                    budget.Y = 1 + trackId
                    val tracks = budget.V
                    val fullIndex = Q2.i(trackId, durationMs)
                    tracks.c.add(fullIndex)
                    // Re-sorting after each add keeps tracks.c ordered by the D1.B_2(4) comparator
                    // whatever the insertion order.
                    Collections.sort(tracks.c, D1.B_2(4))
                    budget.W.add(fullIndex)
                    return trackId
                } catch (e: Q2.h_2) {
                    // Q2.h_2 is rethrown unchecked, wrapped in RuntimeException.
                    throw RuntimeException(e)
                }
            }
            19 -> {
                x.f.a
                val metadata = (target as r.P_2).a
                val sessionTypes = argument as List<*>
                // True only if every requested stream use case is advertised by the camera
                var allSupported = false
                // SCALER_AVAILABLE_STREAM_USE_CASES exists only from Android 13, so on older
                // versions the result stays false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val availableUseCases = (metadata as CameraMetadataImpl)
                        .c(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (availableUseCases != null && availableUseCases.isNotEmpty()) {
                        val allowedTypes = availableUseCases.toSet()
                        // A null or empty use case array also gives false, while with a non-empty
                        // array an empty sessionTypes list gives true because all holds for no
                        // elements.
                        allSupported = sessionTypes.all { allowedTypes.contains((it as M.T0_2).c.T) }
                    }
                }
                return allSupported
            }
            else -> {
                // Picks the range whose scaled upper bound is 30 and whose lower bound is lowest;
                // null when the key is absent, the array is empty, or no range tops out at 30.
                val ranges = ((target as z.r_2) as CameraMetadataImpl)
                    .c(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) as Array<Range<Int>>?
                var bestRange: Range<Int>? = null
                argument as AeFpsRangeLegacyQuirk
                if (ranges != null && ranges.isNotEmpty()) {
                    for (i in ranges.indices) {
                        val range = ranges[i]
                        var upperBound = range.upper
                        var lowerLimit = range.lower
                        // Bounds of 1000 or more are divided by 1000 with integer division, so
                        // (15000, 30000) is treated as (15, 30).
                        if (range.upper >= 1000) upperBound = range.upper / 1000
                        if (range.lower >= 1000) lowerLimit = range.lower / 1000
                        val fpsRange = Range(lowerLimit, upperBound)
                        if (fpsRange.upper == 30) {
                            // With ranges (30, 30), (15000, 30000) and (7, 60) the result is (15,
                            // 30): the last is skipped for its upper bound and 15 beats 30; on
                            // equal lower bounds the earlier range stays.
                            if (bestRange == null || fpsRange.lower < bestRange.lower) bestRange = fpsRange
                        }
                    }
                }
                return bestRange
            }
        }
    }
}
