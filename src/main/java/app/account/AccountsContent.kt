/*
 * Renders two parts of the accounts screen through one function object whose kind field picks the
 * body. Kind 0 emits a column holding the view model's error banner, a notice when any account
 * needs action, and a section header. Any other kind lays the content out in a grid whose column
 * count follows the available width. Both bodies cache their callbacks in the composer's
 * remembered slots, so a callback is rebuilt only when one of its keys changes. Node and group
 * start and end calls must stay paired in the order shown.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.CallbackAction
import S0.restartable
import androidx.compose.foundation.layout.height
import kotlin.reflect.KFunction
import org.json.JSONObject

class AccountsContent(
    @JvmField val kind: Int,
    @JvmField val viewModel: AccountViewModel,
    @JvmField val accounts: List<BankAccount>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * p1 must be the scope that matches kind, p2 the Composer and p3 the changed bitmask as a
     * Number, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      when (kind) {
        0 -> AccountsSection(p1 as LazyGridItemScope, p2 as Composer, (p3 as Number).toInt())
        else -> AccountsBox(p1 as BoxWithConstraintsScope, p2 as Composer, (p3 as Number).toInt())
      }
      return Unit
    }

    private fun AccountsSection(
      item: LazyGridItemScope,
      composer: Composer,
      changed: Int,
    ) {
      // Nothing changed and the composer may skip this group.
      if ((changed and 0x11) == 16 && composer.skipping) {
        // The test needs bit 0x10 set and bit 0x01 clear: changed = 16 gives 16 and may skip,
        // while changed = 17 gives 17 and always recomposes.
        composer.skipToGroupEnd()
        return
      }
      val empty = Composer.Empty
      val modifier = Modifier
      // Column layout node.
      val columnPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
      val keyHash = composer.compoundKeyHash
      val locals = composer.currentCompositionLocalMap
      val materialized = e1.a_2.c(composer, modifier)
      val createNode = D1.i.b
      // The node opened here stays open until endNode at the end of this method, so everything
      // emitted below becomes its child; a new node is created only while inserting, otherwise the
      // existing one is reused.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(createNode)
      } else {
        composer.useNode()
      }
      S0.b_2.u(D1.i.e, composer, columnPolicy)
      S0.b_2.u(D1.i.d, composer, locals)
      val setKeyHash = D1.i.f
      if (composer.inserting || composer.rememberedValue() != keyHash) {
        r.L_2.l(keyHash, composer, keyHash, setKeyHash)
      }
      S0.b_2.u(D1.i.c, composer, materialized)
      val errorMessage = viewModel.errorMessage()
      composer.startReplaceGroup(5004770)
      val dismissChanged = composer.changed(viewModel)
      var onDismiss = composer.rememberedValue()
      // Rebuilt only when viewModel differs or nothing is cached yet, so the banner keeps the same
      // dismiss reference while the view model stays the same.
      if (dismissChanged || onDismiss === empty) {
        onDismiss = viewModel::clearError
        composer.updateRememberedValue(onDismiss)
      }
      composer.endReplaceGroup()
      val dismiss = onDismiss as KFunction<*>
      AccountUiUtils.ErrorBanner(errorMessage, dismiss as () -> Unit, composer, 0, 0)
      B0.c_2.b(composer, modifier.height(8.dp))
      val request = viewModel.getDashboard()
      val requestJson: JSONObject? = if (request != null) request.payload else null
      // This group is entered on every pass even when no notice is shown, so the slots after it
      // line up in both cases.
      composer.startReplaceGroup(238401726)
      if (accounts.any { requiresAction(it) }) {
        composer.startReplaceGroup(5004770)
        val pendingChanged = composer.changed(viewModel)
        var onPending = composer.rememberedValue()
        if (pendingChanged || onPending === empty) {
          onPending = ViewModelAction(viewModel, 8)
          composer.updateRememberedValue(onPending)
        }
        composer.endReplaceGroup()
        PendingAccountsNotice(accounts, onPending as () -> Any?, composer, 0)
        B0.c_2.b(composer, modifier.height(12.dp))
      }
      composer.endReplaceGroup()
      // A dashboard with a payload gives Request status, while no dashboard or a null payload
      // gives Open account; requestJson is also a key of the header callback, so a new payload
      // rebuilds it.
      val actionLabel = if (requestJson != null) "Request status" else "Open account"
      composer.startReplaceGroup(-1633490746)
      val actionChanged = composer.changed(viewModel) or composer.changed(requestJson)
      var onHeaderAction = composer.rememberedValue()
      if (actionChanged || onHeaderAction === empty) {
        onHeaderAction = CallbackAction(5, viewModel, requestJson)
        composer.updateRememberedValue(onHeaderAction)
      }
      composer.endReplaceGroup()
      SectionHeader(6, 0, onHeaderAction as () -> Any?, composer, "Your accounts", actionLabel)
      composer.endNode()
    }

    private fun AccountsBox(
      scope: BoxWithConstraintsScope,
      composer: Composer,
      changed: Int,
    ) {
      // Bits 0x6 are filled in from the composer when the caller left them unset. Example: changed
      // = 16 with the same scope gives dirty = 18, and 18 and 0x13 = 18, so the body may skip;
      // with a new scope dirty = 20, giving 16, so it recomposes.
      val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(scope)) 4 else 2) else changed
      if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
        return
      }
      // A width of 600 gives 1 column, while 700 and 840 both give 2.
      val columns = if (scope.maxWidth.value < 700) 1 else 2
      val cells = E0.a_2(columns)
      val contentPadding = PaddingValues(18.dp, 18.dp, 18.dp, 18.dp)
      val arrangement = Arrangement.Start
      val spacing = 12f
      val verticalSpacing = B0.g_2(spacing)
      val horizontalSpacing = B0.g_2(spacing)
      composer.startReplaceGroup(-1746271574)
      // The grid content is rebuilt only when the column count, view model or account list
      // differs, so crossing the 700 width threshold produces a new builder.
      val contentChanged = composer.changed(columns) or composer.changed(viewModel) or composer.changed(accounts)
      var content = composer.rememberedValue()
      if (contentChanged || content === Composer.Empty) {
        content = ScreenContentBuilder(columns, viewModel, accounts)
        composer.updateRememberedValue(content)
      }
      composer.endReplaceGroup()
      Y3.r_2.a(
          cells,
          null,
          null,
          contentPadding,
          horizontalSpacing,
          verticalSpacing,
          null,
          false,
          null,
          content as Function1<Any?, Any?>,
          composer,
          1772544,
      )
    }
}

/** An account the header warns about: one whose outgoing operations are restricted. */
fun requiresAction(account: BankAccount) = hasAccountNotice(account)

/** The notice of restricted accounts (lowered form, restarted by DispatchFunction 0); [onClick] follows its link. */
fun PendingAccountsNotice(accounts: List<BankAccount>, onClick: () -> Any?, composer: Composer, changed: Int) =
    composer.restartable(-1463508302, DispatchFunction(accounts, onClick, changed, 0)) {
        // The banner's flag is true when at least one account has amlFrozen set and false
        // otherwise, including for an empty list.
        BankCard { RestrictedAccountBanner(AppTheme.colorError, { onClick() }, accounts.any { it.amlFrozen })(this) }
    }
