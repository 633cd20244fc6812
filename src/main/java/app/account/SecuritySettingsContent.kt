/*
 * Builds the account security screens from one function object whose kind field picks the body.
 * Kind 0 renders the change-password form, kind 1 wraps a new kind-0 instance in a BankCard, and
 * any other kind renders the biometric setup card. The nine fields are shared between both uses,
 * so the biometric constructor stores strings, an activity and an error state in fields named for
 * focus requesters and password states, and each body casts them back. The three password fields
 * pass focus from current to new to confirm. The confirm field's done action and the submit button
 * receive the same focus manager, view model and password states.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import kotlin.reflect.KFunction

/**
 * Fields are typed loosely because their contents depend on kind; a body that reads them under the
 * wrong kind fails with ClassCastException at its first cast.
 */
class SecuritySettingsContent private constructor(
    @JvmField val kind: Int,
    @JvmField val viewModel: AccountViewModel,
    @JvmField val passwordFocusRequester: Any?,
    @JvmField val confirmFocusRequester: Any?,
    @JvmField val title: String?,
    @JvmField val focusManager: Any?,
    @JvmField val currentPasswordState: MutableState<Any?>,
    @JvmField val newPasswordState: Any?,
    @JvmField val confirmPasswordState: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * kind must be 0 or 1 here, since any other value routes to the biometric body, and that body
     * casts these focus requesters and states to String.
     */
    constructor(
        viewModel: AccountViewModel,
        passwordFocusRequester: FocusRequester,
        confirmFocusRequester: FocusRequester,
        title: String?,
        focusManager: FocusManager,
        currentPasswordState: MutableState<Any?>,
        newPasswordState: MutableState<Any?>,
        confirmPasswordState: MutableState<Any?>,
        kind: Int,
    ) : this(
        kind,
        viewModel,
        passwordFocusRequester,
        confirmFocusRequester,
        title,
        focusManager,
        currentPasswordState,
        newPasswordState,
        confirmPasswordState,
    )

    // Biometric setup card: the shared fields hold the texts, the enrolment arguments and the error state.
    constructor(
        viewModel: AccountViewModel,
        title: String,
        subtitle: String,
        enrollmentId: String,
        keyAlias: String,
        challenge: String,
        activity: p.s_2,
        errorState: MutableState<Any?>,
    ) : this(2, viewModel, subtitle, enrollmentId, title, keyAlias, errorState, challenge, activity)

    /**
     * Dispatches on kind. p3 carries the changed bitmask as a Number, and the result is always
     * Unit whatever branch ran.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      // The password constructor passes its kind through and the biometric constructor always
      // passes 2.
      when (kind) {
        0 -> BankCardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        1 -> ItemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        else -> BankCardIconContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
      }
      return Unit
    }

    private fun BankCardContent(
      scope: ColumnScope,
      composer: Composer,
      changed: Int,
    ) {
      // Nothing changed and the composer may skip this group.
      if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
        return
      }
      // The heading is localized on each composition and styled with titleLarge from the
      // Typography read through the composer.
      P0.O1_2.b(
          localize("Change password", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          (composer.consume(P0.U1_2.a) as Typography).titleLarge, composer, 0, 0, 65534,
      )
      val requirements = passwordRequirements
      val currentPassword = currentPasswordState.value as String?
      composer.startReplaceGroup(-1633490746)
      val currentChanged = composer.changed(viewModel)
      var onCurrentChange = composer.rememberedValue()
      val empty = Composer.Empty
      // The identity check against Composer.Empty detects that nothing is cached yet, which is the case
      // on first composition.
      if (currentChanged || onCurrentChange === empty) {
        // The handler gets currentPasswordState and the tag 5; the new and confirm fields below
        // follow the same pattern with tags 6 and 7, each keyed on viewModel alone.
        onCurrentChange = AuthInputHandler(viewModel, currentPasswordState, 5)
        composer.updateRememberedValue(onCurrentChange)
      }
      composer.endReplaceGroup()
      val currentTransformation = T1.p_2()
      // The field is marked as an error exactly when the view model holds a message under
      // current_password; the map is read once for the flag and once for the text.
      val hasCurrentError = viewModel.fieldErrors()["current_password"] as String? != null
      val currentError = viewModel.fieldErrors()["current_password"] as String?
      val currentKeyboard = J0.c0_2(7, 6, 115)
      composer.startReplaceGroup(5004770)
      var focusNewPassword = composer.rememberedValue()
      val passwordFocus = passwordFocusRequester as FocusRequester
      // Cached on first composition with no keys, so the same action is reused for the life of
      // this group; it targets passwordFocus, which the new-password field attaches, so focus
      // moves from the current field to the new one.
      if (focusNewPassword === empty) {
        focusNewPassword = FocusRequestAction(passwordFocus, 4)
        composer.updateRememberedValue(focusNewPassword)
      }
      composer.endReplaceGroup()
      FormTextField(
          currentPassword, onCurrentChange as Function1<Any?, Any?>, "Current password", null, false, currentTransformation, null,
          false, hasCurrentError, currentError, currentKeyboard, J0.b0_2(null, focusNewPassword as Function1<Any?, Any?>, 59),
          composer, 384, 6, 216,
      )
      val newPasswordStateValue = newPasswordState as MutableState<Any?>
      val newPassword = newPasswordStateValue.value as String?
      composer.startReplaceGroup(-1633490746)
      val newChanged = composer.changed(viewModel)
      var onNewChange = composer.rememberedValue()
      if (newChanged || onNewChange === empty) {
        onNewChange = AuthInputHandler(viewModel, newPasswordStateValue, 6)
        composer.updateRememberedValue(onNewChange)
      }
      composer.endReplaceGroup()
      val modifier = Modifier
      // Attaching passwordFocus here is what lets the current field's keyboard action land on this
      // field.
      val newModifier = modifier.focusRequester(passwordFocus)
      val newTransformation = T1.p_2()
      val hasNewError = viewModel.fieldErrors()["new_password"] as String? != null
      val newError = viewModel.fieldErrors()["new_password"] as String?
      val newSupportingText = newError ?: "Use at least 10 characters."
      val newKeyboard = J0.c0_2(7, 6, 115)
      composer.startReplaceGroup(5004770)
      var focusConfirm = composer.rememberedValue()
      val confirmFocus = confirmFocusRequester as FocusRequester
      // Same keyless caching as above; this action targets confirmFocus, which the confirm field
      // attaches, so focus moves on to the confirm field.
      if (focusConfirm === empty) {
        focusConfirm = FocusRequestAction(confirmFocus, 5)
        composer.updateRememberedValue(focusConfirm)
      }
      composer.endReplaceGroup()
      FormTextField(
          newPassword, onNewChange as Function1<Any?, Any?>, "New password", newModifier, false, newTransformation, null,
          false, hasNewError, newSupportingText, newKeyboard, J0.b0_2(null, focusConfirm as Function1<Any?, Any?>, 59),
          composer, 384, 6, 208,
      )
      val confirmStateValue = confirmPasswordState as MutableState<Any?>
      val confirmPassword = confirmStateValue.value as String?
      composer.startReplaceGroup(-1633490746)
      val confirmChanged = composer.changed(viewModel)
      var onConfirmChange = composer.rememberedValue()
      if (confirmChanged || onConfirmChange === empty) {
        onConfirmChange = AuthInputHandler(viewModel, confirmStateValue, 7)
        composer.updateRememberedValue(onConfirmChange)
      }
      composer.endReplaceGroup()
      val confirmModifier = modifier.focusRequester(confirmFocus)
      val confirmTransformation = T1.p_2()
      // The confirm field's error comes from the title field, not fieldErrors, so any non-null
      // title marks the field and shows that text.
      val confirmError = title
      val hasConfirmError = confirmError != null
      val confirmKeyboard = J0.c0_2(7, 7, 115)
      composer.startReplaceGroup(-1224400529)
      val manager = focusManager as FocusManager
      // Rebuilt only when the focus manager or view model changes; the three password states are
      // passed in but are not keys.
      val doneChanged = composer.changed(manager) or composer.changed(viewModel)
      var onDone = composer.rememberedValue()
      if (doneChanged || onDone === empty) {
        onDone = ReviewKeyboardAction(
            focusManager as FocusManager,
            viewModel,
            currentPasswordState,
            newPasswordState as MutableState<Any?>,
            confirmPasswordState as MutableState<Any?>,
        )
        composer.updateRememberedValue(onDone)
      }
      composer.endReplaceGroup()
      FormTextField(
          confirmPassword, onConfirmChange as Function1<Any?, Any?>, "Confirm new password", confirmModifier, false,
          confirmTransformation, null, false, hasConfirmError, confirmError, confirmKeyboard,
          J0.b0_2(onDone as Function1<Any?, Any?>, null, 62), composer, 384, 6, 208,
      )
      composer.startReplaceGroup(-1224400529)
      val submitChanged = composer.changed(manager) or composer.changed(viewModel)
      var onSubmit = composer.rememberedValue()
      if (submitChanged || onSubmit === empty) {
        // Built from the same five inputs and keys as the done action, so submitting by button or
        // by finishing the confirm field uses the same focus manager, view model and states.
        onSubmit = SecurityScreenSubmit(
            focusManager as FocusManager,
            viewModel,
            currentPasswordState,
            newPasswordState as MutableState<Any?>,
            confirmPasswordState as MutableState<Any?>,
        )
        composer.updateRememberedValue(onSubmit)
      }
      composer.endReplaceGroup()
      val submit = onSubmit as KFunction<*>
      // The button is enabled only while viewModel.isBusy() returns false.
      PrimaryButton(
          "Update password",
          submit as () -> Any?,
          modifier.fillMaxWidth(1.0f),
          !viewModel.isBusy(),
          null,
          composer,
          390,
          16,
      )
    }

    private fun ItemContent(
      item: LazyItemScope,
      composer: Composer,
      changed: Int,
    ) {
      if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
        return
      }
      // The casts hold because a kind-1 object comes from the password constructor, which stores
      // focus requesters, a focus manager and mutable states in these fields.
      BankCard(
          null,
          null,
          null,
          a1.j_2.d(
              -457873601,
              SecuritySettingsContent(
                  viewModel,
                  passwordFocusRequester as FocusRequester,
                  confirmFocusRequester as FocusRequester,
                  title,
                  focusManager as FocusManager,
                  currentPasswordState,
                  newPasswordState as MutableState<Any?>,
                  confirmPasswordState as MutableState<Any?>,
                  0,
              ),
              composer,
          ),
          composer,
          3072,
          7,
      )
    }

    private fun BankCardIconContent(
      scope: ColumnScope,
      composer: Composer,
      changed: Int,
    ) {
      if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
        return
      }
      // The header shows viewModel.user's full name and email.
      CardHeader(viewModel.user.fullName, viewModel.user.email, null, 46, composer, 3072)
      val modifier = Modifier
      // The 58 dp size, iconBackground colour and CircleShape shape are applied to the icon box
      // node opened below, which holds the 30 dp icon.
      val boxModifier = androidx.compose.foundation.a_2.b(
          modifier.size(58.dp),
          AppColors.iconBackground,
          CircleShape,
      )
      // Icon box layout node.
      val boxPolicy = B0.q_2.d(Alignment.Center, false)
      val boxKeyHash = composer.compoundKeyHash
      val boxLocals = composer.currentCompositionLocalMap
      val boxMaterialized = e1.a_2.c(composer, boxModifier)
      val createNode = D1.i.b
      // This box node closes at the endNode after the icon, so the icon is its only child, and the
      // title and subtitle that follow are emitted outside it.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(createNode)
      } else {
        composer.useNode()
      }
      // The node setters are held in locals so that the notice row node below can reuse them
      // together with createNode.
      val setMeasurePolicy = D1.i.e
      S0.b_2.u(setMeasurePolicy, composer, boxPolicy)
      val setLocals = D1.i.d
      S0.b_2.u(setLocals, composer, boxLocals)
      val setKeyHash = D1.i.f
      if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
        r.L_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      val setModifier = D1.i.c
      S0.b_2.u(setModifier, composer, boxMaterialized)
      AppIcon(
          2131230865,
          null,
          modifier.size(30.dp),
          AppColors.iconTint,
          composer,
          3504,
          0,
      )
      composer.endNode()
      val typography = P0.U1_2.a
      P0.O1_2.b(
          title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          (composer.consume(typography) as Typography).headlineMedium, composer, 0, 0, 65534,
      )
      // In this kind, passwordFocusRequester holds the subtitle string set by the biometric
      // constructor.
      val subtitle = passwordFocusRequester as String?
      val secondaryColor = AppColors.secondaryText
      P0.O1_2.b(
          subtitle, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          (composer.consume(typography) as Typography).bodyLarge, composer, 384, 0, 65530,
      )
      // Notice row layout node.
      val rowPolicy = B0.Z_2.a(Arrangement.Start, Alignment.Top, composer, 48)
      val rowKeyHash = composer.compoundKeyHash
      val rowLocals = composer.currentCompositionLocalMap
      val rowMaterialized = e1.a_2.c(composer, modifier)
      // The row node closes at the endNode after the notice text, so the 20 dp icon, the 10 dp
      // width call and the text are its children.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(createNode)
      } else {
        composer.useNode()
      }
      S0.b_2.u(setMeasurePolicy, composer, rowPolicy)
      S0.b_2.u(setLocals, composer, rowLocals)
      if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        r.L_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      S0.b_2.u(setModifier, composer, rowMaterialized)
      AppIcon(
          2131230887,
          null,
          modifier.size(20.dp),
          AppColors.accentTint,
          composer,
          3504,
          0,
      )
      B0.c_2.b(composer, modifier.width(10.dp))
      P0.O1_2.b(
          localize(
              "Biometric data stays in Android. Fernway stores only a cryptographic key protected by the device.",
              composer,
          ),
          null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          (composer.consume(typography) as Typography).bodyMedium, composer, 384, 0, 65530,
      )
      composer.endNode()
      // In this kind, currentPasswordState is the error state; the group around the optional
      // ErrorMessage keeps the slots aligned whether or not an error is shown.
      val error = currentPasswordState.value as String?
      composer.startReplaceGroup(-1878690688)
      if (error != null) {
        ErrorMessage(error, null, composer, 0, 2)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(-1224400529)
      // The enable action is rebuilt when the view model, enrolment id, title, key alias,
      // challenge or activity differs; the strings are compared by instance and the activity by
      // equality, and the error state is not a key.
      val enableChanged = composer.changed(viewModel) or
          composer.changedInstance(confirmFocusRequester as String?) or
          composer.changedInstance(title) or
          composer.changedInstance(focusManager as String?) or
          composer.changedInstance(newPasswordState as String?) or
          composer.changed(confirmPasswordState as p.s_2?)
      // These locals restore the biometric meaning of the shared fields, following the biometric
      // constructor's mapping.
      val keyAlias = focusManager as String?
      val challenge = newPasswordState as String?
      val activity = confirmPasswordState as p.s_2?
      val enrollmentId = confirmFocusRequester as String?
      var onEnable = composer.rememberedValue()
      val empty = Composer.Empty
      if (enableChanged || onEnable === empty) {
        onEnable = BiometricEnableAction(
            viewModel,
            title,
            keyAlias,
            challenge,
            activity,
            currentPasswordState,
            enrollmentId,
        )
        composer.updateRememberedValue(onEnable)
      }
      composer.endReplaceGroup()
      val enable = onEnable as KFunction<*>
      PrimaryButton(
          "Enable biometrics",
          enable as () -> Any?,
          modifier.fillMaxWidth(1.0f),
          false,
          2131230865,
          composer,
          390,
          8,
      )
      composer.startReplaceGroup(5004770)
      val skipChanged = composer.changed(viewModel)
      var onSkip = composer.rememberedValue()
      if (skipChanged || onSkip === empty) {
        // The skip callback calls viewModel.skipBiometricSetup and is rebuilt only when viewModel
        // changes.
        onSkip = viewModel::skipBiometricSetup
        composer.updateRememberedValue(onSkip)
      }
      composer.endReplaceGroup()
      val skip = onSkip as KFunction<*>
      // The skip button receives the cached callback, a full-width modifier and
      // SecurityScreenComposables.skipSetupContent as its content.
      P0.o1_2.g(
          skip as () -> Any?,
          modifier.fillMaxWidth(1.0f),
          false,
          null,
          null,
          null,
          SecurityScreenComposables.skipSetupContent,
          composer,
          805306416,
          508,
      )
    }
}
