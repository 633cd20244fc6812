/*
 * Composition lambda that renders one section for the held view model, chosen by kind. Kinds 0 to
 * 3 call methods on KycFormScreens.INSTANCE, kinds 4 to 10 call SupportUiKt functions, and any
 * other kind calls AmountFormatter.screenFooter. Each branch casts the composer, checks that
 * changed is an Integer, computes its flags and returns Unit.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelActionWithIndex implements Function2<Object, Object, Object> {

    /**
     * Owning view model; passed to the wrapped composable.
     */
    public final AccountViewModel viewModel;

    /**
     * Selects which composable body to launch.
     */
    public final int kind;

    /**
     * The middle int is not stored, so only the view model and kind are kept. kind is not
     * range-checked.
     */
    public ViewModelActionWithIndex(AccountViewModel viewModel, int unused, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerO, Object changedO) {
        // Each kind has its own branch and its own target, and no two kinds in this switch share a
        // target.
        switch (kind) {
            case 0: {
                // The composer cast throws ClassCastException for a wrong type. The getClass call
                // throws NullPointerException when changed is null. The flags passed on are always
                // RecomposeScopeImplKt.updateChangedFlags(1), whatever changed holds.
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                KycFormScreens.INSTANCE.faceVerificationStep(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 1 to 3 follow the same steps as case 0 and differ only in which
            // KycFormScreens.INSTANCE method receives the view model.
            case 1: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                KycFormScreens.INSTANCE.contactStep(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                KycFormScreens.INSTANCE.reviewStep(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                KycFormScreens.INSTANCE.identityDocumentsStep(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // From kind 4 the targets are static SupportUiKt functions, called with the same three
            // arguments as the KycFormScreens methods above.
            case 4: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.DownloadButton(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.AttachmentList(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.PreferencesSection(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.RequestSection(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 8 hands the view model to SupportUiKt.PasswordForm. As in every branch, the
            // flags value is computed here and not shared with other branches.
            case 8: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.PasswordForm(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.MessageScreen(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 10 is the last SupportUiKt target, and the value 11 has no case of its own.
            case 10: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.RequestsList(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached by 11 and by every value outside 0 to 10, negatives included. A kind added
            // without its own case therefore renders AmountFormatter.screenFooter.
            default: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.screenFooter(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
