// Stand-in for the shrunk build's name of androidx.compose.ui.text.input.PasswordVisualTransformation.
package T1

import androidx.compose.ui.text.input.PasswordVisualTransformation

/** PasswordVisualTransformation(). */
fun p_2(): PasswordVisualTransformation = PasswordVisualTransformation()
