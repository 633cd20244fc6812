/*
 * Supplies composable slot content for a bank card. Variant 0 fills a column with a notice that an
 * application is pending, its reference, its status and an open button. Variant 1 fills a lazy
 * list item with the controller's error banner and a credit facilities card. invoke unpacks the
 * untyped slot arguments and calls the matching private renderer. Both renderers cache their click
 * handlers in the composer, rebuild them only when the controller or application changes, and
 * reach DispatchAction through ComposableAction.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.reflect.KFunction

/**
 * Renders either the "application already submitted" bank card content (variant 0) or the
 * credit facilities list item (variant 1).
 */
class BankCardContent4 private constructor(
    val variant: Int,
    val controller: AccountViewModel,
    val application: LoanApplication?,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Controller before application selects variant 1, the list item, where the application may be
     * null.
     */
    constructor(
        controller: AccountViewModel,
        application: LoanApplication?,
    ) : this(
        variant = 1,
        controller = controller,
        application = application,
    )

    /**
     * Application before controller selects variant 0. With the same parameter types in reverse
     * order, argument order alone picks the variant, and this variant needs a non-null
     * application.
     */
    constructor(
        application: LoanApplication?,
        controller: AccountViewModel,
    ) : this(
        variant = 0,
        controller = controller,
        application = application,
    )

    /**
     * Dispatches to the content for [variant].
     *
     * @param p1 the receiver scope of the slot.
     * @param p2 the composer.
     * @param p3 the changed flags.
     * @return [Unit].
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        return when (variant) {
            0 -> {
                val bankCard: ColumnScope = p1 as ColumnScope
                val composer: Composer = p2 as Composer
                // Resolves to the private three-argument overload, not this override, because the
                // arguments are typed.
                invoke(
                    bankCard,
                    composer,
                    (p3 as Number).toInt(),
                )
                Unit
            }
            else -> {
                val lazyItem: LazyItemScope = p1 as LazyItemScope
                val composer: Composer = p2 as Composer
                invoke2(
                    lazyItem,
                    composer,
                    (p3 as Number).toInt(),
                )
                Unit
            }
        }
    }

    /**
     * Renders the notice that a credit application is already pending, with its reference,
     * status and an action that opens it.
     *
     * @param scope the bank card scope.
     * @param composer the composer.
     * @param changed the changed flags.
     */
    private fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when bit 0x01 is clear, bit 0x10 is set and the composer allows skipping:
        // changed 16 masks to 16 and may skip, while 17 masks to 17 and renders.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        AccountUiUtils.iconBanner(icon = 2131230852, subtitle = null, modifier = modifier.size(34.dp), tint = CardColors.colorBorder, compose = composer, startRestartGroup = 3504, endRestartGroup = 0)
        P0.O1_2.b(
            MessageLocalizer.localize(raw = "Credit application already submitted", compose = composer),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(P0.U1_2.a) as Typography).headlineMedium,
            composer,
            0,
            0,
            65534,
        )
        // Same call shape as the headline, but with CardColors.colorBackground in the third
        // position and no typography argument.
        P0.O1_2.b(
            MessageLocalizer.localize(raw = "Please wait for the current application to be reviewed before submitting another one.", compose = composer),
            null,
            CardColors.colorBackground,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            384,
            0,
            131066,
        )
        // Throws NullPointerException when variant 0 was built with a null application.
        val application: LoanApplication = application!!
        // A blank reference such as "   " is shown as a dash.
        AccountUiUtils.labelRow(label = "Reference", value = if (application.publicRef.isBlank()) "—" else application.publicRef, compose = composer, startRestartGroup = 6)
        AccountUiUtils.status(status = application.status, compose = composer, startRestartGroup = 0, endRestartGroup = 2)
        composer.startReplaceableGroup(key = -1633490746)
        // The non-short-circuit or makes both comparisons run on every composition. Each one
        // therefore records its value in the slot table even when the first already reports a
        // change.
        val invalid: Boolean = composer.changedInstance(controller) or composer.changed(application)
        var openAction: Any? = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, as on the first composition.
        if (invalid || openAction == Composer.Empty) {
            openAction = ComposableAction(
                controller = controller,
                application = application,
            )
            // Caching keeps onClick the same object across recompositions while the controller and
            // application stay unchanged.
            composer.updateRememberedValue(openAction)
        }
        val onClick = openAction as () -> Unit
        // Closes the group before the button is emitted, so the group holds only the remembered
        // action.
        composer.endReplaceableGroup()
        AccountUiUtils.button(label = "Open application", onClick = onClick, modifier = modifier.fillMaxWidth(1f), secondary = false, icon = 2131230863, compose = composer, startRestartGroup = 390, endRestartGroup = 8)
    }

    /**
     * Renders the credit facilities list item with the current error banner.
     *
     * @param scope the lazy item scope.
     * @param composer the composer.
     * @param changed the changed flags.
     */
    private fun invoke2(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Read again on each run of this renderer; a null message is passed on as is.
        val errorMessage: String? = controller.errorMessage()
        composer.startReplaceableGroup(key = 5004770)
        val controllerChanged: Boolean = composer.changedInstance(controller)
        var clearError: Any? = composer.rememberedValue()
        if (controllerChanged || clearError == Composer.Empty) {
            // Arity 0 reference bound to controller; invoking it calls clearError.
            val clearErrorRef = ControllerFunctionRef(0, controller, AccountViewModel::class.java, "clearError", "clearError()V", 0, 23)
            composer.updateRememberedValue(clearErrorRef)
            clearError = clearErrorRef
        }
        // ControllerFunctionRef is both a KFunction and a zero-argument function, so this cast and
        // the one at the banner call both accept it.
        val dismissAction: KFunction<*> = clearError as KFunction<*>
        composer.endReplaceableGroup()
        AccountUiUtils.errorBanner(message = errorMessage, dismissAction = dismissAction as () -> Unit, compose = composer, startRestartGroup = 0, endRestartGroup = 0)
        val application: LoanApplication? = application
        // A pending application gives "View pending"; none gives "Apply".
        val actionLabel: String = if (application != null) "View pending" else "Apply"
        composer.startReplaceableGroup(key = -1633490746)
        // Same check as in the notice renderer, with the comparisons in reverse order; both still
        // run every time.
        val invalid: Boolean = composer.changed(application) or composer.changedInstance(controller)
        var openAction: Any? = composer.rememberedValue()
        if (invalid || openAction == Composer.Empty) {
            // Application-first order selects the other ComposableAction constructor from the one
            // the notice renderer uses.
            openAction = ComposableAction(
                listItem = application,
                account = controller,
            )
            composer.updateRememberedValue(openAction)
        }
        val onClick = openAction as () -> Unit
        composer.endReplaceableGroup()
        // The label computed above becomes the card's status text, and the cached action becomes
        // its click handler.
        AccountUiUtils.sectionCard(title = "Credit facilities", status = actionLabel, action = onClick, compose = composer, startRestartGroup = 6, endRestartGroup = 0)
    }
}

/**
 * Opens the customer's loan application: DispatchAction under the name the cards give it (the
 * controller first, kind 0: the application in place of the screen; the application first, kind 1:
 * the application, or with none a new one).
 */
class ComposableAction private constructor(private val action: DispatchAction) : () -> Unit {
    /**
     * The two constructors differ only in argument order and forward that order to the matching
     * DispatchAction constructor.
     */
    constructor(controller: AccountViewModel, application: LoanApplication?) : this(DispatchAction(controller, application))
    constructor(listItem: LoanApplication?, account: AccountViewModel) : this(DispatchAction(listItem, account))

    override fun invoke() {
        // Every click runs the same DispatchAction created when this object was built.
        action.invoke()
    }
}

/** The controller's clearError as a bound function reference. */
class ControllerFunctionRef(
    arity: Int, private val controller: AccountViewModel, owner: Class<*>, name: String, signature: String, flags: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, controller, owner, name, signature, flags), () -> Any? {
    /**
     * Calls clearError on the controller captured here and returns its result; the superclass
     * receives the same controller as its bound receiver.
     */
    override fun invoke(): Any? = controller.clearError()
}
