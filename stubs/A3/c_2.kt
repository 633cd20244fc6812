// Stand-in for the shrunk build's name of the transport runtime's synchronization guard; a plain type.
package A3

/**
 * No runCriticalSection here, unlike the transport runtime's guard.
 */
interface c_2
