// Stand-in for the shrunk build's outlined helper code (an R8 synthetic outline of a toString body).
package Z3

object o0_2 {
    /** builder + value + suffix, as a String. */
    @JvmStatic
    fun l(builder: StringBuilder, value: Int, suffix: String): String = util.Helpers.appendWithSuffix(builder, value, suffix)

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
