// Stand-in for the shrunk build's invented names of Compose runtime types (androidx.compose.runtime):
// each name here is only another name of the real type.
package app.ui.runtime

typealias Composer = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias StateValue = androidx.compose.runtime.State<Any?>
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope

/** The type of Composer.Empty. */
typealias EmptyKey = Any
