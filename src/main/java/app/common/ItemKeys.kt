package app.common

/** The lazy-list key of a row: the given ValueMapper ([kind] 23 and 24 a support request by its status key, 25 a file's Uri). */
typealias ItemKeys = app.camera.ValueMapper
