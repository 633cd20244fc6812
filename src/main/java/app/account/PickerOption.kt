package app.account

/** A picker's option with a numeric value (none for "any"). */
class LongOption(val label: String, val value: Long?)

/** A picker's option with a text value. */
class StringOption(val label: String, val value: String)
