package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * classId only decides the flag passed to SupportChat. 1 passes false, and 0 or any other
 * value passes true. Id and title are resolved the same way in every branch.
 */
public final class ItemClickAction implements Function0 {

    public final int classId;
    public final AccountViewModel viewModel$;
    public final SupportTicket item$;

    public ItemClickAction(AccountViewModel viewModel, SupportTicket item, int classId) {
        this.classId = classId;
        viewModel$ = viewModel;
        item$ = item;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                SupportTicket supportticket = item$;
                long id = supportticket.getTicketId();
                String subject = supportticket.getSubject();
                // Falls back to ticketNo when subject is blank. ticketNo is used as it
                // is, with no second check.
                String title = StringsKt.isBlank(subject) ? supportticket.getTicketNo() : subject;
                SupportChat chatItem = new SupportChat(id, title, true);
                viewModel$.pushScreen(chatItem);
                return Unit.INSTANCE;
            case 1:
                SupportTicket ticket = item$;
                long ticketId = ticket.getTicketId();
                String ticketSubject = ticket.getSubject();
                String resolvedTitle = StringsKt.isBlank(ticketSubject) ? ticket.getTicketNo() : ticketSubject;
                SupportChat chat = new SupportChat(ticketId, resolvedTitle, false);
                viewModel$.pushScreen(chat);
                return Unit.INSTANCE;
            default:
                SupportTicket ticket2 = item$;
                long id2 = ticket2.getTicketId();
                String subject2 = ticket2.getSubject();
                String title2 = StringsKt.isBlank(subject2) ? ticket2.getTicketNo() : subject2;
                SupportChat chat2 = new SupportChat(id2, title2, true);
                viewModel$.pushScreen(chat2);
                return Unit.INSTANCE;
        }
    }
}
