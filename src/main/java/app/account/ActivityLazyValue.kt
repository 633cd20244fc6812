/*
 * Returns an activity-bound value from invoke, chosen by kind: the view-model store, the default
 * factory, the creation extras, a new SavedStateViewModelFactory, a reportFullyDrawn call, or
 * holders built through the b helpers.
 */
package app.account

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import camera.pipeline.dualout.DispatchRunnable
import com.soldevo.mobile.MainActivity

/** Lazily created values bound to [activity]; [kind] selects which value is produced. */
class ActivityLazyValue(val activity: MainActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.defaultViewModelCreationExtras
            3 -> SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
            // Kind 4 returns Unit once reportFullyDrawn has run; kind 5 passes a new kind-4
            // instance to b.k_2 along with the main executor.
            4 -> activity.reportFullyDrawn()
            5 -> b.k_2(activity.mainExecutor, ActivityLazyValue(activity, 4))
            else -> {
                val holder = b.s_2(b.c_2(activity, 1))
                // Below API 33 the holder is returned and no lifecycle observer is added.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The lifecycle observer has to be registered on the main thread
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Off the main thread the registration is only posted, so it can run after
                        // holder has already been returned.
                        Handler(Looper.getMainLooper())
                            .post(DispatchRunnable(1, activity, holder))
                    } else {
                        activity.lifecycle.addObserver(b.e_2(holder, activity))
                    }
                }
                holder
            }
        }
    }
}
