// Stand-in for the shrunk build's invented names of Compose runtime types (androidx.compose.runtime):
// each name here is only another name of the real type.
package app.ui.runtime

typealias Composer = androidx.compose.runtime.Composer

/** The type of Composer.Empty. */
