// Stand-in for the invented member names that the code of this package gives Kotlin's Triple, as
// the parts of a transfer option: each hands on to the real member.
package app.account

/** Triple.first, .second and .third under the names of a transfer option. */
internal val Triple<*, *, *>.key: Any? get() = first
internal val Triple<*, *, *>.label: Any? get() = second
internal val Triple<*, *, *>.icon: Any? get() = third
