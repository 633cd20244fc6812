// Stand-in for the shrunk build's name of the transport runtime's reason an event was dropped.
package v3

/**
 * This enum holds only MESSAGE_TOO_OLD, at ordinal 0, while the transport runtime's Reason has
 * more values, such as CACHE_FULL, and numbers MESSAGE_TOO_OLD as 1.
 */
enum class c_2 {
    MESSAGE_TOO_OLD,
}
