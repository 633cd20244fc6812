// Stand-in for the shrunk build's merged class of androidx.lifecycle statics (ViewModelKt and
// ViewTreeLifecycleOwner): each member hands on to the real one.
package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

object P_2 {
    /** viewModelScope. */
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** ViewTreeLifecycleOwner.set. */
    @JvmStatic
    fun l(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
}
