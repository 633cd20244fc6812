// Stand-in for the shrunk build's invented name of a holder of a LongSparseArray.
package holder

import android.util.LongSparseArray

class ArrayHolder {
    @JvmField var array: LongSparseArray<*>? = null
}
