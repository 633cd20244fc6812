// Stand-in for the shrunk build's name of Compose material3's restartable run of an anchored drag
// (internal there): each new value of the inputs cancels the block's run for the earlier one.
package androidx.compose.material3.internal

import androidx.compose.runtime.snapshotFlow
import camera.requests.AnchorsAction
import camera.requests.SessionConfigLambda
import kotlinx.coroutines.flow.collectLatest

object a_2 {
    suspend fun a(inputs: () -> Pair<*, *>, block: SessionConfigLambda) {
        snapshotFlow(inputs).collectLatest { block.invoke(it) }
    }

    suspend fun a(inputs: () -> Pair<*, *>, block: AnchorsAction) {
        snapshotFlow(inputs).collectLatest { block.invoke(it) }
    }
}
