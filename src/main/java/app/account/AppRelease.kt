package app.account

/** A release of the app that the server offers as an update. */
data class AppRelease(val versionCode: Long, val downloadPath: String, val fileSize: Long, val fileName: String)
