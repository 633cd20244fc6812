// Stand-in for the shrunk build's invented names of Compose runtime types (androidx.compose.runtime):
// each name here is only another name of the real type.
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias NodeComposer = androidx.compose.runtime.Composer
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias ObservableState<T> = androidx.compose.runtime.State<T>
typealias LocalTextStyleKey = androidx.compose.runtime.CompositionLocal<*>
