package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveEntryAction implements Function0 {

    public final AccountViewModel viewModel$;
    public final ConversionRequest draft;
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
        // When Z4.h_2.y(publicRef) is true, the chat gets the fixed title "Conversion" instead of
        // the reference.
        String title = Z4.h_2.y(publicRef) ? "Conversion" : publicRef;
        ConversionChat chat = new ConversionChat(requestId, title, isEditing);
        viewModel$.navigateTo(chat);
        return Unit.INSTANCE;
    }
}
