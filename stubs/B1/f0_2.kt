// Stand-in for the shrunk build's name of the set of slot ids handed to a slot reuse policy: only
// another name of the real class.
package B1

typealias f0_2 = androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet
