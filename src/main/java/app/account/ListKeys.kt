package app.account

/** The key of a lazy list's row by its index: the given IndexedElementMapper ([kind] 19 and 20 a support request's, through ValueMapper; 21 through MultiCaseFunction). */
typealias ItemKeyAt = IndexedElementMapper

/** The content type of a lazy list's row by its index: the given ListItemAccessor (none, for these kinds). */
typealias ItemContentTypeAt = ListItemAccessor

typealias ItemKeySelector = MultiCaseFunction

typealias ItemContentTypeLambda = ItemContentTypeAt
