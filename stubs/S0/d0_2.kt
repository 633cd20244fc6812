// Stand-in for the shrunk build's name of the Compose int state (androidx.compose.runtime.MutableIntState).
package S0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class d0_2(value: Int) : MutableIntState by mutableIntStateOf(value) {
    fun h(): Int = intValue

    fun i(value: Int) {
        intValue = value
    }
}
