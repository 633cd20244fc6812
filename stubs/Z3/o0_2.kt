// Stand-in for the shrunk build's outlined helper code: the camera's stream combinations.
package Z3

object o0_2 {
    /** Adds [config], then a config of [type], [size] and [streamUseCase], to [combination]. */
    @JvmStatic
    fun r(combination: M.P0_2, config: androidx.camera.core.impl.SurfaceConfig, type: M.S0_2, size: M.Q0_2, streamUseCase: M.O0_2) {
        combination.a(config)
        combination.a(u4.a_2.l(type, size, streamUseCase))
    }

    /** Adds [combination] to [list] and starts the next one. */
    @JvmStatic
    fun f(list: MutableList<Any?>, combination: M.P0_2): M.P0_2 {
        list.add(combination)
        return M.P0_2()
    }
}
