/*
 * Dispatches one of three camera or drag updates on the integer mode fixed at construction,
 * reading the untyped session, value and extras fields through casts that depend on that mode.
 * Mode 0 sets the drag target on a DragState and then hands a StateInputs and a
 * SessionConfigLambda to a_2.a. Mode 1 delegates to RequestControl.setParameters under the DEFAULT
 * scope. Every other mode rebuilds the CAMERA2_CAMERA_CONTROL bundle and pushes the merge of all
 * bundles through updateState.
 */
package camera.requests

import android.util.Log
import androidx.compose.material3.internal.a_2
import common.LogUtils
import config.ConfigBuilder
import options.RequestConfig
import usecase.CaptureOptions
import usecase.ParameterBundle
import usecase.ParameterScope
import usecase.RequestControl

private const val TAG = "CXCP"

class CameraConfigUpdateLambda(
    private val mode: Int,
    private val session: Any?,
    private val value: Any?,
    private val extras: Any?
) {

    /**
     * Runs on a fresh instance built from the same four fields, so a call never changes this
     * object's state.
     */
    suspend fun invoke(): Any? {
        return CameraConfigUpdateLambda(mode, session, value, extras).invokeSuspend()
    }

    // Mode 0 runs the action towards a target value, mode 1 sets the default parameters,
    // any other mode replaces the Camera2 camera control parameters.
    suspend fun invokeSuspend(): Any? {

        when (mode) {

            0 -> {

                // Each branch casts its fields to the types that mode expects, so a field of
                // another type throws ClassCastException here.
                val state = session as DragState

                state.setDragTarget(value)

                a_2.a(
                    StateInputs(state, 1),
                    SessionConfigLambda(extras as DragAction, state)
                )

                return Unit
            }

            1 -> {

                return RequestControl.setParameters(
                    session as RequestControl,
                    ParameterScope.DEFAULT,
                    value as Map<*, *>,
                    extras as RequestConfig
                )
            }

            else -> {

                val isDebug = LogUtils.isLoggable(
                    TAG,
                    Log.DEBUG
                )

                if (isDebug) {

                    Log.d(
                        TAG,
                        "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync"
                    )

                }

                val control = session as RequestControl

                // put overwrites any earlier bundle under this scope, so each call replaces the
                // previous Camera2 options instead of adding to them; toMutableMap gives the
                // bundle its own map, separate from extras.
                control.bundles.put(
                    ParameterScope.CAMERA2_CAMERA_CONTROL,
                    ParameterBundle(
                        parameters = ConfigBuilder(6).apply {
                            addAllOptions(value as CaptureOptions)
                        },

                        singleRequestParameters =
                            (extras as Map<*, *>).toMutableMap()
                    )
                )

                // Merging every bundle lets the other scopes, such as DEFAULT, stay in the state
                // that is sent.
                return control.updateState(
                    RequestControl.merge(
                        control.bundles
                    ),
                    null
                )
            }
        }
    }
}
