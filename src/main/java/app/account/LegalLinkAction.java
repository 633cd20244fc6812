package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LegalLinkAction implements Function0<Object> {

    /**
     * The view model passed to the link opener and read for the support contacts.
     */
    public final AccountViewModel viewModel;

    /**
     * The Android context used to start activities.
     */
    public final Context context;

    /**
     * Selects which legal destination this action opens.
     */
    public final int kind;

    public LegalLinkAction(AccountViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * The scope is not stored. This constructor ends up with the same fields as the other one.
     */
    public LegalLinkAction(androidx.compose.foundation.layout.ColumnScope scope, Context context, AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 to 3 pass a fixed legal path to openLink together with the view model
                // and context.
                SupportUiKt.openLink(viewModel, context, "/legal/terms");
                break;
            case 1:
                SupportUiKt.openLink(viewModel, context, "/legal/privacy");
                break;
            case 2:
                SupportUiKt.openLink(viewModel, context, "/legal/aml");
                break;
            case 3:
                SupportUiKt.openLink(viewModel, context, "/legal/confidentiality");
                break;
            case 4: {
                Context ctx = context;
                AccountViewModel vm = viewModel;
                // Any Throwable from startActivity goes to ResultKt.createFailure, so this action returns
                // normally. That includes ActivityNotFoundException when no app handles the
                // intent.
                try {
                    // The address is "mailto:" followed by the brand's support email.
                    ctx.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:".concat(vm.getBrand().getSupportEmail()))));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
            }
            // Kind 5, and any other value, opens the dialer.
            default: {
                Context ctx = context;
                AccountViewModel vm = viewModel;
                try {
                    // ACTION_DIAL only pre-fills the number in the dialer and places no call, so
                    // it needs no call permission.
                    ctx.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(vm.getBrand().getSupportPhone()))));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
