// Stand-in for the shrunk build's name of foundation's text input method request
// (androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest, internal there):
// named by the public type it implements.
package L0

typealias u_2 = androidx.compose.ui.platform.PlatformTextInputMethodRequest
