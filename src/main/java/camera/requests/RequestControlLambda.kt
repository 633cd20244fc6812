/*
 * Dispatches one of three request or drag operations on the integer mode. Mode 0 hands a
 * StateInputs and an AnchorsAction to a_2.a. Mode 1 cancels focus and metering in two steps, each
 * on its own graph session: it first awaits an unlock3A result, and only then resets the metering
 * regions through update3A. Any other mode removes capture-request keys from the DEFAULT bundle
 * and pushes the merge of all bundles through updateState. Both session steps fall back to
 * RequestControl.unavailableResult if acquiring the session is cancelled.
 */
package camera.requests

import android.hardware.camera2.CaptureRequest
import android.util.Log
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.compose.material3.internal.a_2
import common.LogUtils
import config.ConfigBuilder
import graph.GraphSession
import pipe.MeteringRegions
import pipe.SessionUpdates
import usecase.ParameterBundle
import usecase.ParameterScope
import usecase.RequestControl
import java.util.concurrent.CancellationException

private const val TAG = "CXCP"

class RequestControlLambda(
    private val mode: Int,
    private val control: Any?,
    private val input: Any?
) {
    /**
     * Fixes mode 1 with a null input, since the cancel path reads only the control.
     */
    constructor(control: RequestControl) : this(1, control, null)

    /**
     * Mode 1 is rebuilt through the secondary constructor, which drops input; every other mode
     * copies all three fields into the new instance.
     */
    suspend fun invoke(): Any? {
        return when (mode) {
            1 -> RequestControlLambda(control as RequestControl)
            else -> RequestControlLambda(mode, control, input)
        }.invokeSuspend()
    }

    // Mode 0 runs the action with the latest anchors, mode 1 cancels focus and metering,
    // any other mode removes the given keys from the default parameters.
    suspend fun invokeSuspend(): Any? {
        when (mode) {
            0 -> {

                val state = control as DragState

                a_2.a(
                    StateInputs(state, 0),
                    AnchorsAction(input as SessionStateLambda, state)
                )

                return Unit
            }
            1 -> {

                val requestControl = control as RequestControl

                val isDebug = LogUtils.isLoggable(
                    TAG,
                    Log.DEBUG
                )

                if (isDebug) {
                    Log.d(
                        TAG,
                        "UseCaseCameraRequestControlImpl#cancelFocusAndMeteringAsync"
                    )
                }

                // use closes the session once unlock3A has been called, even if the call throws; a
                // cancelled acquisition is logged and replaced by unavailableResult, so the await
                // below always has a value.
                val unlockResult = try {
                    requestControl.graphProvider.getGraph().acquireSession().use { session ->
                        GraphSession.unlock3A(session, 0L, 56)
                    }
                } catch (e: CancellationException) {
                    if (LogUtils.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Cannot acquire the CameraGraph.Session", e)
                    }
                    RequestControl.unavailableResult
                }

                // Suspends until the unlock finishes, so the region reset below starts only after
                // it, whether the unlock came from the session or from the fallback.
                unlockResult.await()

                return try {
                    requestControl.graphProvider.getGraph().acquireSession().use { session ->
                        val regions = MeteringRegions.DEFAULT
                        // The same default region list fills all three region arguments.
                        SessionUpdates.update3A(
                            session,
                            null,
                            null,
                            null,
                            regions.asList(),
                            regions.asList(),
                            regions.asList(),
                            7
                        )
                    }
                } catch (e: CancellationException) {
                    if (LogUtils.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Cannot acquire the CameraGraph.Session", e)
                    }
                    RequestControl.unavailableResult
                }
            }
            else -> {

                val isDebug = LogUtils.isLoggable(
                    TAG,
                    Log.DEBUG
                )

                // The cast to the list type is unchecked, so an element that is not a
                // CaptureRequest.Key fails only when it reaches createCaptureRequestOption.
                val keys = input as List<CaptureRequest.Key<*>>

                if (isDebug) {
                    Log.d(
                        TAG,
                        "UseCaseCameraRequestControlImpl#removeParametersAsync: [${ParameterScope.DEFAULT}] keys = $keys"
                    )
                }

                val requestControl = control as RequestControl

                // getOrPut stores an empty bundle when DEFAULT is missing, so removing keys from
                // an absent scope yields an empty bundle instead of failing.
                val existingBundle = requestControl.bundles.getOrPut(ParameterScope.DEFAULT) {
                    ParameterBundle()
                }

                // Builds a new bundle rather than editing the old one: with existing options {A,
                // B} and keys [B], the new parameters hold {A}. The single-request map and
                // extraRequiredOptions are copied into new collections, while extraRequiredTagKeys
                // is reused as it is.
                requestControl.bundles[ParameterScope.DEFAULT] = ParameterBundle(
                    parameters = ConfigBuilder(6).apply {

                        addAllOptions(existingBundle.parameters.options)

                        keys.forEach { key ->

                            options.removeOption(Camera2ImplConfig.createCaptureRequestOption(key))

                        }

                    },

                    singleRequestParameters =
                        existingBundle.singleRequestParameters.toMutableMap(),

                    extraRequiredOptions =
                        existingBundle.extraRequiredOptions
                            .toMutableSet(),

                    extraRequiredTagKeys =
                        existingBundle.extraRequiredTagKeys
                )

                // Merging all bundles keeps the other scopes, such as CAMERA2_CAMERA_CONTROL, in
                // the updated state.
                return requestControl.updateState(
                    RequestControl.merge(
                        requestControl.bundles
                    ),
                    null
                )
            }
        }
    }
}
