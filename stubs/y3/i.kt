// Stand-in for the shrunk build's name of the transport runtime's Uploader: what it uploads with; a
// plain type.
package y3

import android.content.Context
import java.util.concurrent.Executor

class i(
    @JvmField val context: Context?,
    @JvmField val backendRegistry: t3.f?,
    @JvmField val eventStore: z3.d_2?,
    @JvmField val workScheduler: c_2?,
    @JvmField val executor: Executor?,
    @JvmField val guard: A3.c_2?,
    @JvmField val clock: r4.a_2,
    @JvmField val uptimeClock: X3.w_2,
    @JvmField val clientHealthMetricsStore: z3.c_2?,
)
