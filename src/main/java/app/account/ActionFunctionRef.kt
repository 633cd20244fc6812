/*
 * Wraps two unrelated zero-argument calls as one function reference type, with variant picking the
 * call. The public constructors set variant from their parameter types and store the three
 * arguments untyped. invoke casts them back by variant, so each value must match the constructor
 * that set it. Variant 0 clears focus and launches sign-up in the view model's scope. Any other
 * variant passes the three values to BringIntoViewResponderNode.I0 and returns its result.
 */
package app.account

import relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Function reference to either the registration screen's `submit` or the bring-into-view
 * `localRect`, chosen by [variant].
 */
class ActionFunctionRef private constructor(
    val variant: Int,
    val target: Any,
    val primary: Any,
    val secondary: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.FunctionReferenceImpl(0, ActionFunctionRef::class.java, name, signature, 0), () -> Any? {

    /**
     * Sets variant 1; name and signature only feed the FunctionReferenceImpl superclass.
     */
    constructor(
        target: BringIntoViewResponderNode,
        primary: LayoutCoordinates,
        secondary: D1.J_2,
    ) : this(
        variant = 1,
        target = target,
        primary = primary,
        secondary = secondary,
        name = "localRect",
        signature = "bringIntoView\$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;",
    )

    /**
     * Sets variant 0; secondary holds the state whose value becomes the sign-up argument.
     */
    constructor(
        target: FocusManager,
        primary: AccountViewModel,
        secondary: MutableState<Any?>,
    ) : this(
        variant = 0,
        target = target,
        primary = primary,
        secondary = secondary,
        name = "submit",
        signature = "RegistrationScreen\$submit\$107(Landroidx/compose/ui/focus/FocusManager;Lcom/example/mobile/AppController;Landroidx/compose/runtime/MutableState;)V",
    )

    /**
     * Invokes the referenced function.
     *
     * @return [Unit] for `submit`, the computed rectangle for `localRect`.
     */
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                (target as FocusManager).clearFocus()
                val controller = primary as AccountViewModel
                // The state is read inside the launched coroutine, so sign-up gets the value
                // current when the coroutine runs, not when invoke is called. A value that is not
                // a String fails there, not in invoke.
                controller.viewModelScope.launch { signUpForBank(controller, (secondary as MutableState<*>).value as String) }
                // Lets the submit branch yield Unit while invoke is declared to return Any.
                Unit
            }
            else -> BringIntoViewResponderNode.I0(
                target as BringIntoViewResponderNode,
                primary as LayoutCoordinates,
                secondary as D1.J_2,
            )
        }
    }
}
