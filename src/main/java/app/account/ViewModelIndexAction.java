/*
 * Composition lambda that renders one section for the held view model, chosen by kind across
 * thirty branches. Kinds 0 to 27 call static AmountFormatter functions, while kind 28 and every
 * other value call static KycFormScreens functions. Every branch does the same thing: cast the
 * composer, check changed, compute flags, call the target with the view model, composer and flags,
 * and return Unit. Several kinds share a target, so the mapping from kind to section is not one to
 * one.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelIndexAction implements Function2<Object, Object, Object> {

    /**
     * Owning view model; passed to the wrapped composable.
     */
    public final AccountViewModel viewModel;

    /**
     * Selects which composable body to launch.
     */
    public final int kind;

    /**
     * The middle int is dropped. kind is stored as given and is only matched later, in invoke.
     */
    public ViewModelIndexAction(AccountViewModel viewModel, int unused, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Returns Unit for every kind, and an exception from the cast, the check or the target goes
     * straight to the caller.
     */
    @Override
    public final Object invoke(Object composerO, Object changedO) {
        // Every case receives RecomposeScopeImplKt.updateChangedFlags(1) as flags. The incoming changed value is only checked to
        // be an Integer, and a null throws NullPointerException before any composable runs.
        switch (kind) {
            // Kinds 0 to 3 call accountHeader, accountBalance, accountActions and transactionList,
            // in that order.
            case 0: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.accountHeader(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.accountBalance(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.accountActions(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.transactionList(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 4 to 8 call statusBadge, accountFooter, pendingBanner, emptyState and
            // summaryCard, in that order.
            case 4: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.statusBadge(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.accountFooter(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.pendingBanner(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.emptyState(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.summaryCard(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 9 to 11 call loanSummary, loanDetails and repaymentSchedule.
            case 9: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.loanSummary(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.loanDetails(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.repaymentSchedule(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 12 to 17 call termsCheckbox, currencyPicker, feeTable, rateBanner, rateRow and
            // exchangeSummary.
            case 12: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.termsCheckbox(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.currencyPicker(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.feeTable(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.rateBanner(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.rateRow(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.exchangeSummary(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 18 and 19 both call AmountFormatter.notice with the same arguments, so for a
            // given view model they make the identical call.
            case 18: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.notice(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.notice(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 20 and 21 call confirmButton and cancelButton, and kind 22 calls ledgerEntry.
            case 20: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.confirmButton(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.cancelButton(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.ledgerEntry(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 23 to 26 call statementHeader, statementList, statementFooter and closeButton.
            case 23: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.statementHeader(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.statementList(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.statementFooter(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.closeButton(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 27 repeats kind 25's call to statementFooter instead of having a target of its
            // own.
            case 27: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.statementFooter(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 28 switches to KycFormScreens, called statically here rather than through
            // KycFormScreens.INSTANCE as in ViewModelActionWithIndex.
            case 28: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                KycFormScreens.financialProfileStep(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Every value outside 0 to 28, negatives included, lands here and calls
            // personalDetailsStep, so a wrong kind shows this step instead of failing.
            default: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                KycFormScreens.personalDetailsStep(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
