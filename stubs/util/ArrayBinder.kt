// Stand-in for the shrunk build's invented name of the setter of an ArrayHolder's array.
package util

import android.util.LongSparseArray
import holder.ArrayHolder

object ArrayBinder {
    @JvmStatic
    fun bind(holder: ArrayHolder, array: LongSparseArray<*>?) {
        holder.array = array
    }
}
