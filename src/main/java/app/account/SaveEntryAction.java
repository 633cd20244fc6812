/*
 * Click action that opens a conversion chat for a draft request, titled with the draft's public
 * reference.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SaveEntryAction implements Function0 {

    public final AccountViewModel viewModel$;
    public final ConversionRequest draft;
    /**
     * Passed unchanged as the third constructor argument of ConversionChat.
     */
    public final boolean isEditing;

    public SaveEntryAction(AccountViewModel viewModel, ConversionRequest conversionRequest, boolean z) {
        viewModel$ = viewModel;
        draft = conversionRequest;
        isEditing = z;
    }

    @Override
    public final Object invoke() {
        long requestId = draft.getRequestId();
        String publicRef = draft.getPublicRef();
        // When publicRef is blank, the chat gets the fixed title "Conversion" instead of
        // the reference.
        String title = StringsKt.isBlank(publicRef) ? "Conversion" : publicRef;
        ConversionChat chat = new ConversionChat(requestId, title, isEditing);
        viewModel$.pushScreen(chat);
        return Unit.INSTANCE;
    }
}
