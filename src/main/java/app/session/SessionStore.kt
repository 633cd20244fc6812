package app.session

/** MainActivity's name for the session store, the [AppController] built from an Application. */
typealias SessionStore = AppController
