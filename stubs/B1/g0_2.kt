// Stand-in for the shrunk build's name of androidx.compose.ui.layout.SubcomposeSlotReusePolicy.
package B1

interface g0_2 {
    /** getSlotsToRetain: removes from [slotIds] the slots that are not kept for reuse. */
    fun n(slotIds: f0_2)

    /** areCompatible: whether [reusableSlotId]'s slot can be reused for [slotId]. */
    fun o(slotId: Any?, reusableSlotId: Any?): Boolean
}
