// Stand-ins for the shrunk build's invented names of CameraX camera-pipe's use-case request control
// (its parameter scopes and bundles, the capture options and the camera graph it reaches): plain
// types with just the members the merged code in camera.requests uses.
package usecase

import config.ConfigBuilder
import graph.GraphSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import options.RequestConfig

/** Capture request options by their keys. */
class CaptureOptions {
    val values = LinkedHashMap<Any?, Any?>()

    fun removeOption(key: Any?) {
        values.remove(key)
    }
}

enum class ParameterScope { DEFAULT, CAMERA2_CAMERA_CONTROL }

/** The parameters one scope sets on the camera's requests. */
class ParameterBundle(
    val parameters: ConfigBuilder = ConfigBuilder(6),
    val singleRequestParameters: Map<*, *> = emptyMap<Any?, Any?>(),
    val extraRequiredOptions: Set<*> = emptySet<Any?>(),
    val extraRequiredTagKeys: Set<*> = emptySet<Any?>(),
)

/** The camera graph whose sessions the request control acquires. */
class CameraGraph {
    fun acquireSession() = GraphSession()
}

class GraphProvider(private val graph: CameraGraph) {
    fun getGraph() = graph
}

/** The request control of a camera's use cases: the parameters per scope and the state made of them all. */
class RequestControl(val graphProvider: GraphProvider) {
    val bundles = LinkedHashMap<ParameterScope, ParameterBundle>()
    var state: ParameterBundle? = null
        private set

    /** The camera's requests take [bundle] (all scopes merged); completes once they do. */
    fun updateState(bundle: ParameterBundle, config: RequestConfig?): Deferred<Unit> {
        state = bundle
        return CompletableDeferred(Unit)
    }

    companion object {
        /** The result of a request that no session could take. */
        val unavailableResult: Deferred<Any?> = CompletableDeferred(null)

        /** [scope] sets [values] as its parameters, and the state is made anew from all scopes. */
        fun setParameters(control: RequestControl, scope: ParameterScope, values: Map<*, *>, config: RequestConfig): Deferred<Unit> {
            control.bundles[scope] = ParameterBundle(singleRequestParameters = values.toMap())
            return control.updateState(merge(control.bundles), config)
        }

        /** One bundle of every scope's options and parameters, later scopes over earlier ones. */
        fun merge(bundles: Map<ParameterScope, ParameterBundle>): ParameterBundle {
            val parameters = ConfigBuilder(6)
            val single = LinkedHashMap<Any?, Any?>()
            val options = LinkedHashSet<Any?>()
            val tagKeys = LinkedHashSet<Any?>()
            for (bundle in bundles.values) {
                parameters.addAllOptions(bundle.parameters.options)
                single.putAll(bundle.singleRequestParameters)
                options.addAll(bundle.extraRequiredOptions)
                tagKeys.addAll(bundle.extraRequiredTagKeys)
            }
            return ParameterBundle(parameters, single, options, tagKeys)
        }
    }
}
