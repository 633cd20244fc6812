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
import app.account.TransferPhase
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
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
    override fun invoke(): Any? {
        // Branches 0 to 15 return Unit; the later branches return a computed value.
        val cameraId = Unit
        val state = argument
        val fid = target
        when (kind) {
            0 -> {
                (fid as ValueCallback).invoke(state as Event)
                return cameraId
            }
            1 -> {
                (fid as CameraManager).unregisterAvailabilityCallback(state as AvailabilityCallback)
                return cameraId
            }
            2 -> {
                (fid as CameraHolder).cameraManager.unregisterAvailabilityCallback(state as CameraAvailabilityCallback)
                return cameraId
            }
            3 -> {
                (fid as CameraManager).unregisterAvailabilityCallback(state as CameraAvailabilityCallback)
                return cameraId
            }
            4 -> {
                // optString does not throw on a missing key, so all six lines are always written.
                val paymentDetailsText = (fid as JSONObject).run {
                    listOf(
                        "Account holder: " + optString("holder_name"),
                        "IBAN / account: " + optString("iban"),
                        "BIC: " + optString("bic"),
                        "Bank: " + optString("bank_name"),
                        "Address: " + optString("bank_address"),
                        "Currency: " + optString("currency")
                    ).joinToString("\n")
                }
                val manager = (state as Context).getSystemService("clipboard") as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText("Payment details", paymentDetailsText))
                return cameraId
            }
            5 -> {
                val fid2 = state as JSONObject?
                val f = if (fid2 != null) Screen.AccountRequest else OpenAccountStep(1)
                (fid as AccountViewModel).navigate(f)
                return cameraId
            }
            6 -> {
                val fid2 = (state as BankTransaction).id
                val f = TransactionDetail(fid2)
                (fid as AccountViewModel).navigate(f)
                return cameraId
            }
            7 -> {
                val mutableStateBox = state as MutableState<Boolean>
                // The flipped value is saved so balance visibility survives a restart; apply()
                // writes asynchronously.
                mutableStateBox.value = !mutableStateBox.value
                (fid as SharedPreferences).edit().putBoolean("balance_visible", mutableStateBox.value).apply()
                return cameraId
            }
            8 -> {
                val fid2 = (state as BankAccount).id
                val f = AccountDetail(fid2)
                (fid as AccountViewModel).navigate(f)
                return cameraId
            }
            9 -> {
                val manager = (fid as Context).getSystemService("clipboard") as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText("Transaction reference", state as String))
                return cameraId
            }
            10 -> {
                val fid2 = (fid as D4.p_2).T as String
                (state as MutableState<String>).value = fid2
                return cameraId
            }
            11 -> {
                val fid2 = state as Double
                // Rejects NaN, infinities and negatives, because abs(NaN) <= MAX_VALUE is false.
                // 12.345 becomes "12.35" under HALF_UP; a rejected value passes an empty string.
                val a = if (java.lang.Math.abs(fid2) <= Double.MAX_VALUE && fid2 >= 0.0) {
                    BigDecimal.valueOf(fid2).setScale(2, RoundingMode.HALF_UP).toPlainString()
                } else ""
                (fid as FormState).amount = a
                return cameraId
            }
            12 -> {
                (fid as AccountViewModel).selectBeneficiary(state as Beneficiary)
                return cameraId
            }
            13 -> {
                (fid as Function1<Any?, Any?>).invoke(null)
                AccountUiUtils.setCaptureBusy(state as MutableState<Boolean>, true)
                return cameraId
            }
            14 -> {
                val mutableStateBox = state as MutableState<Boolean>
                // The flag is reset before the launch; the coroutine runs in viewModelScope, so it
                // is cancelled with the view model.
                mutableStateBox.value = false
                val n = fid as AccountViewModel
                n.viewModelScope.launch(block = RevokeOtherSessionsCoroutine(n, null))
                return cameraId
            }
            15 -> {
                AccountUiUtils.openScreen(fid as AccountViewModel, state as Screen)
                return cameraId
            }
            16 -> {
                val regex = fid as Regex
                val match = state as CharSequence
                // Searches from the start and returns the first match, or null if there is none.
                return regex.find(match, 0)
            }
            17 -> {
                val fid2 = state as d0.r_2
                val mimeType = fid2.b
                fid as j0.A_2
                val encoderInfo = j0.A_2.a(mimeType)
                val capabilities: d0.q_2
                // Each early exit returns an empty capabilities object: no encoder info, no
                // supported dynamic ranges, or no range shared with the profiles.
                if (encoderInfo == null) {
                    capabilities = d0.q_2()
                } else {
                    val cameraInfo = fid2.c
                    val supportedRanges = cameraInfo.a()
                    if (supportedRanges.isEmpty()) {
                        capabilities = d0.q_2()
                    } else {
                        i0.e_2.a
                        val mime = fid2.b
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
                        val commonRanges = supportedRanges.intersect(rangesForMime)
                        if (commonRanges.isEmpty()) {
                            capabilities = d0.q_2()
                        } else {
                            val resolutions = cameraInfo.C(34)
                            val supportedSizes = resolutions.toHashSet()
                            d0.f.e
                            val qualities = ArrayList(d0.f.m)
                            val constantQualities = ArrayList<d0.f>()
                            for (quality in qualities) {
                                if (quality is d0.f) constantQualities.add(quality)
                            }
                            // First typical size of each quality that the camera and encoder both support
                            val qualityToSize = ArrayList<Pair<d0.f, Size>>()
                            for (quality in constantQualities) {
                                // Sizes are tried in the quality's own order, so the first one
                                // both camera and encoder accept wins; qualities with none are
                                // dropped.
                                val typicalSize = quality.d.firstOrNull {
                                    supportedSizes.contains(it) && encoderInfo.h(it.width, it.height)
                                }
                                if (typicalSize != null) {
                                    qualityToSize.add(Pair(quality, typicalSize))
                                }
                            }
                            val sizeMap = qualityToSize.toMap()
                            // Empty only when no quality kept a size, matching the early exits.
                            capabilities = if (sizeMap.isEmpty()) d0.q_2() else d0.q_2(commonRanges, sizeMap)
                        }
                    }
                }
                return capabilities
            }
            18 -> {
                val mediaFormat = state as MediaFormat
                val muxer = (fid as B.c_2).U as Q2.e_2?
                muxer!!
                Z3.s3_2.h(!muxer.a)
                try {
                    // -Float.MAX_VALUE marks an absent capture rate and is compared exactly below.
                    val fps = O2.b_2.c(mediaFormat, "capture-rate", -3.4028235E38f)
                    val budget = muxer.d as Q2.f
                    if (fps != -3.4028235E38f) {
                        O2.e_2.a
                        // Capture rate is stored as the big-endian bits of the float
                        val fpsBits = java.lang.Float.floatToIntBits(fps)
                        val fpsBytes = ByteArray(4)
                        fpsBytes[0] = (fpsBits shr 24).toByte()
                        fpsBytes[1] = (fpsBits shr 16).toByte()
                        fpsBytes[2] = (fpsBits shr 8).toByte()
                        fpsBytes[3] = fpsBits.toByte()
                        // For 30f the bits are 0x41F00000, giving bytes 41 F0 00 00.
                        budget.c(P2.b_2("com.android.capture.fps", fpsBytes, 23))
                    }
                    val durationMs = O2.b_2.b(mediaFormat)
                    val trackId = budget.Y
                    // The counter advances before the index is recorded, so each call gets the
                    // next id and none is reused.
                    budget.Y = 1 + trackId
                    val tracks = budget.V
                    val fullIndex = Q2.i(trackId, durationMs)
                    tracks.c.add(fullIndex)
                    // Re-sorted after every insert so the list stays in comparator order.
                    Collections.sort(tracks.c, D1.B_2(4))
                    budget.W.add(fullIndex)
                    return trackId
                } catch (e: Q2.h_2) {
                    throw RuntimeException(e)
                }
            }
            19 -> {
                x.f.a
                val metadata = (fid as r.P_2).a
                val sessionTypes = state as List<*>
                // True only if every requested stream use case is advertised by the camera
                var types = false
                // Below API 33, or with no advertised use cases, the result is false. An empty
                // request with advertised use cases is true, because all() on an empty list is
                // true.
                if (Build.VERSION.SDK_INT >= 33) {
                    val availableUseCases = (metadata as CameraMetadataImpl)
                        .c(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (availableUseCases != null && availableUseCases.isNotEmpty()) {
                        val allowedTypes = availableUseCases.toSet()
                        types = sessionTypes.all { allowedTypes.contains((it as M.T0_2).c.T) }
                    }
                }
                return types
            }
            else -> {
                val fid2 = ((fid as z.r_2) as CameraMetadataImpl)
                    .c(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) as Array<Range<Int>>?
                var bestRange: Range<Int>? = null
                state as AeFpsRangeLegacyQuirk
                if (fid2 != null && fid2.isNotEmpty()) {
                    // Each bound of 1000 or more is divided by 1000 on its own, so [15000, 30000]
                    // becomes [15, 30] and so does [15, 30000].
                    for (i in fid2.indices) {
                        val f = fid2[i]
                        var upperBound = f.upper
                        var lowerLimit = f.lower
                        if (f.upper >= 1000) upperBound = f.upper / 1000
                        if (f.lower >= 1000) lowerLimit = f.lower / 1000
                        val fpsRange = Range(lowerLimit, upperBound)
                        // Among ranges whose upper bound is 30, the lowest lower bound wins and
                        // ties keep the first. The result is null if none ends at 30 or the key is
                        // absent.
                        if (fpsRange.upper == 30) {
                            if (bestRange == null || fpsRange.lower < bestRange.lower) bestRange = fpsRange
                        }
                    }
                }
                return bestRange
            }
        }
    }
}
