// Stand-in for the bank's server (part of it): the in-memory bank behind BankServer. It serves the
// endpoints that the app's callers in app/account use, with the fields they send and read, on its
// own data: users and sign-in tokens, accounts and balances, transfers with the fees of its tariffs,
// conversion requests at its fixed rates (its desk decides them), beneficiaries, support tickets,
// loans, notifications and uploaded files. Errors are a non-2xx status with {"error": code,
// "message": ...}; field errors are 422 with "errors": {field: message}.
package bankserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Bank {
    record Part(String field, String name, String mime, byte[] data) {}

    /** One request; multipart text fields and JSON members both land in body. */
    record Req(String method, String path, Map<String, String> query, String token, String host,
               Map<String, Object> body, List<Part> files) {}

    /** A reply that is raw bytes rather than JSON. */
    record Bytes(String mime, byte[] data) {}

    static final class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> body = new LinkedHashMap<>();

        Fail(int status, String code, String message) {
            super(code);
            this.status = status;
            body.put("error", code);
            if (message != null) body.put("message", message);
        }
    }

    /** A JSON object as it is served; its owner, file bytes and chat or schedule items are kept beside it, never served. */
    static final class Rec extends LinkedHashMap<String, Object> {
        long owner;
        byte[] data;
        final List<Rec> items = new ArrayList<>();

        Rec with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private static final class User {
        long id, version = 1;
        String email, fullName, salt, hash, language, lastLoginAt, kycStatus = "pending", createdAt = now();
        Rec kyc, photo;
        boolean moneyIn = true, moneyOut = true;
    }

    /** A signed-in device: the device the app names at sign-in, and when the session was last used. */
    private record Session(long id, long userId, String token, String deviceId, String deviceName, String createdAt, String[] lastActivityAt) {}

    private static final class Account {
        long id, owner;
        String number, iban, currency, type = "personal", createdAt = now();
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        /** Under the bank's AML review: money still comes in, nothing goes out. */
        boolean amlFrozen;
    }

    private static final String BANK = "Stand-in Bank Ltd", BIC = "STNDGB2L", SORT_CODE = "040004";
    private static final String BANK_ADDRESS = "1 Example Street, London EC1A 1AA, United Kingdom";
    private static final String SERVICING_IBAN = iban("GB", "STND" + SORT_CODE + "99000001");
    private static final List<String> LANGUAGES = List.of("en", "de", "cs", "lv", "ru", "uz", "kk");
    /** The fixed FX table: the value of one unit in GBP. */
    private static final Map<String, BigDecimal> TO_GBP = Map.of(
            "GBP", BigDecimal.ONE, "EUR", new BigDecimal("0.85"), "USD", new BigDecimal("0.79"));
    private static final BigDecimal FX_FEE_PERCENT = new BigDecimal("0.50"), OPENING_BALANCE = new BigDecimal("1000.00");
    /** How long the bank's desk takes to decide a conversion request after the customer's last word on it. */
    private static final Duration DECIDE_DELAY = Duration.ofSeconds(5);
    /** Loan applications up to this amount are approved at once; larger ones stay pending. */
    /** The legal pages the app opens in the browser. */
    private static final Map<String, String> LEGAL_PAGES = Map.of("GET /legal/terms", "Terms and conditions",
            "GET /legal/privacy", "Privacy policy", "GET /legal/aml", "AML policy", "GET /legal/confidentiality", "Confidentiality");
    /** How long the support operator takes to answer the customer, and to close a request the customer left. */
    private static final Duration REPLY_DELAY = Duration.ofSeconds(2), CLOSE_DELAY = Duration.ofSeconds(5);
    private static final BigDecimal AUTO_APPROVE_LIMIT = new BigDecimal("1000.00"), LOAN_RATE = new BigDecimal("9.90");
    private static final List<Rec> TARIFFS = List.of(
            tariff("internal", "Between your accounts", "0", "0", "0"),
            tariff("iban", "SEPA / IBAN transfer", "0.20", "1.00", "25.00"),
            tariff("wire", "US wire transfer", "0.30", "15.00", "60.00"),
            tariff("swift", "SWIFT transfer", "0.50", "20.00", "100.00"));
    /** The bank directory: name, BIC and address by IBAN country and bank code, by BIC, or by routing number. */
    private static final String[] US_BANK = {"Example Trust Company", "EXMPUS33", "100 Sample Avenue, New York, NY 10001, USA"};
    private static final Map<String, String[]> DIRECTORY = Map.of(
            "iban:GBSTND", new String[] {BANK, BIC, BANK_ADDRESS}, "swift:STNDGB2L", new String[] {BANK, BIC, BANK_ADDRESS},
            "iban:DE1234", new String[] {"Example Bank AG", "EXMPDEFF", "Beispielstrasse 1, 60311 Frankfurt am Main, Germany"},
            "swift:EXMPUS33", US_BANK, "wire:123456780", US_BANK);

    /** The newer build of the app on offer, with its file; none until offerRelease is called. */
    private Rec release;
    private boolean releaseMandatory;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, Rec> transactions = new LinkedHashMap<>(), transfers = new LinkedHashMap<>(),
            beneficiaries = new LinkedHashMap<>(), conversions = new LinkedHashMap<>(), tickets = new LinkedHashMap<>(),
            applications = new LinkedHashMap<>(), loans = new LinkedHashMap<>(), notifications = new LinkedHashMap<>(),
            pushDevices = new LinkedHashMap<>(), openRequests = new LinkedHashMap<>();

    synchronized Object handle(Req r) {
        // Numeric path segments become "#" and their values go to ids: "GET /api/transactions/#".
        List<Long> ids = new ArrayList<>();
        Matcher number = Pattern.compile("(?<=/)\\d{1,18}(?=/|\\.pdf$|$)").matcher(r.path());
        StringBuilder call = new StringBuilder(r.method() + " ");
        while (number.find()) {
            ids.add(Long.parseLong(number.group()));
            number.appendReplacement(call, "#");
        }
        String route = number.appendTail(call).toString();
        if (route.startsWith("GET /media/photo/")) return photo(route.substring(17));
        if (route.equals("POST /api/mobile/v1/register")) return register(r);
        if (route.equals("POST /api/mobile/v1/auth/login")) return login(r);
        if (route.equals("GET /api/mobile/v1/brand")) return rec("brand", brand());
        if (LEGAL_PAGES.containsKey(route)) {
            String page = "<!doctype html><title>" + LEGAL_PAGES.get(route) + "</title><h1>" + LEGAL_PAGES.get(route) + "</h1><p>" + BANK + ", " + BANK_ADDRESS + ".</p>";
            return new Bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        // The update check and the release file need no session.
        if (route.equals("GET /api/mobile/v1/app/update")) {
            return rec("release", release, "mandatory", releaseMandatory, "configuredMandatory", releaseMandatory, "exemptFromMandatory", false);
        }
        if (release != null && r.method().equals("GET") && r.path().equals(release.get("downloadPath"))) {
            return new Bytes("application/vnd.android.package-archive", release.data);
        }
        Session session = r.token() == null ? null : sessions.get(r.token());
        if (session == null) throw new Fail(401, "unauthorized", null);
        User u = users.get(session.userId());
        session.lastActivityAt()[0] = now();
        Object reply = route(r, route, ids, u, session);
        if (!r.method().equals("GET")) {
            u.version++;
            notifyAll();
        }
        return reply;
    }

    private Object route(Req r, String route, List<Long> ids, User u, Session session) {
        long id = ids.isEmpty() ? 0 : ids.get(0);
        switch (route) {
            case "POST /api/mobile/v1/auth/logout": sessions.remove(session.token()); return ok();
            case "GET /api/mobile/v1/session": return rec("user", userJson(u));
            case "GET /api/mobile/v1/bootstrap": return bootstrap(u);
            case "GET /api/mobile/v1/realtime/poll": {
                // A long poll: a client that knows the current version waits here (up to 20 s, the
                // lock let go) until a change of this user's data comes.
                String known = r.query().get("version");
                long until = System.currentTimeMillis() + 20_000;
                while (String.valueOf(u.version).equals(known) && System.currentTimeMillis() < until && sessions.containsValue(session)) {
                    try {
                        wait(Math.max(1, until - System.currentTimeMillis()));
                    } catch (InterruptedException stopped) {
                        break;
                    }
                }
                String version = String.valueOf(u.version);
                return rec("version", version, "changed", known != null && !known.equals(version));
            }
            case "GET /api/mobile/v1/profile": return rec("user", userJson(u), "kyc", u.kyc);
            case "POST /api/mobile/v1/profile/language": {
                String language = text(r, "language").toLowerCase(Locale.ROOT);
                if (!LANGUAGES.contains(language)) invalid(Map.of("language", "This language is not supported."));
                u.language = language;
                return ok();
            }
            case "POST /api/mobile/v1/profile/name-request": {
                String name = text(r, "new_full_name");
                if (name.length() < 3) invalid(Map.of("new_full_name", "Enter your full name."));
                Rec ticket = openTicket(u, "profile", "Name change request", "Requested full name: " + name + "\nReason: " + text(r, "note"));
                return ok().with("ticketId", ticket.get("id")).with("ticketNo", ticket.get("ticket_no"));
            }
            case "POST /api/mobile/v1/profile/password": {
                Map<String, String> errors = new LinkedHashMap<>();
                if (!hash(u.salt, raw(r, "current_password")).equals(u.hash)) errors.put("current_password", "Current password is incorrect.");
                if (raw(r, "new_password").length() < 10) errors.put("new_password", "Password must be at least 10 characters long.");
                invalid(errors);
                setPassword(u, raw(r, "new_password"));
                return ok();
            }
            case "POST /api/mobile/v1/profile/photo": {
                Part photo = r.files().stream().filter(p -> p.field().equals("photo")).findFirst().orElse(null);
                if (photo == null || !photo.mime().startsWith("image/")) invalid(Map.of("photo", "Choose an image file."));
                u.photo = file(photo).with("url", "https://" + r.host() + "/media/photo/" + randomHex(16));
                return rec("profilePhotoUrl", u.photo.get("url"));
            }
            case "DELETE /api/mobile/v1/profile/photo": u.photo = null; return ok();
            case "GET /api/mobile/v1/profile/sessions": {
                List<Rec> mine = new ArrayList<>();
                for (Session s : sessions.values()) {
                    if (s.userId() != u.id) continue;
                    mine.add(rec("id", s.id(), "device_id", s.deviceId(), "device_name", s.deviceName(), "created_at", s.createdAt(),
                            "last_activity_at", s.lastActivityAt()[0], "is_current", s == session));
                }
                return rec("sessions", mine);
            }
            case "DELETE /api/mobile/v1/profile/sessions/#": {
                if (!sessions.values().removeIf(s -> s.id() == id && s.userId() == u.id)) throw notFound("session");
                return ok();
            }
            case "POST /api/mobile/v1/profile/sessions/revoke-others": {
                sessions.values().removeIf(s -> s.userId() == u.id && s != session);
                return ok();
            }
            case "POST /api/mobile/v1/kyc/submit": return submitKyc(u, r);
            case "GET /api/mobile/v1/accounts/open-request": {
                List<Rec> mine = newestFirst(openRequests, u, null);
                return rec("request", mine.isEmpty() ? null : mine.get(0));
            }
            case "POST /api/mobile/v1/accounts/open-request": return openRequest(u, r);
            case "GET /api/accounts/requisites": {
                Account a = account(u, number(r.query().get("account_id")));
                return rec("details", rec("holder_name", u.fullName, "iban", a.iban, "bic", BIC, "bank_name", BANK,
                        "bank_address", BANK_ADDRESS, "currency", a.currency));
            }
            case "GET /api/transactions/#": return rec("transaction", owned(transactions, u, id, "transaction"));
            case "GET /receipt/transaction/#.pdf": return new Bytes("application/pdf", receipt(u, owned(transactions, u, id, "transaction")));
            case "GET /api/mobile/v1/transactions": {
                // The history, newest first, a page at a time from offset.
                List<Rec> all = newestFirst(transactions, u, null);
                int offset = (int) Math.min(number(r.query().get("offset")), all.size());
                int limit = (int) Math.max(1, Math.min(number(r.query().getOrDefault("limit", "20")), 100));
                List<Rec> page = all.subList(offset, Math.min(offset + limit, all.size()));
                return rec("transactions", page, "has_more", offset + page.size() < all.size(), "total", all.size());
            }
            case "GET /api/mobile/v1/statement.pdf": return new Bytes("application/pdf", statement(u, r.query().get("from"), r.query().get("to")));
            case "GET /api/transfers": return rec("transfers", newestFirst(transfers, u, null));
            case "POST /api/transfers": return transfer(u, r);
            case "GET /api/transfers/tariffs": return rec("tariffs", TARIFFS);
            case "POST /api/bank-details/resolve": {
                String kind = text(r, "kind"), value = text(r, "value").replace(" ", "").toUpperCase(Locale.ROOT);
                String[] bank = DIRECTORY.get(switch (kind) {
                    case "iban" -> validIban(value) ? "iban:" + value.substring(0, 2) + value.substring(4, 8) : "";
                    case "swift" -> value.length() >= 8 ? "swift:" + value.substring(0, 8) : "";
                    default -> kind + ":" + value;
                });
                return bank == null ? rec("found", false) : rec("found", true, "bank_name", bank[0], "bic", bank[1], "address", bank[2]);
            }
            case "GET /api/mobile/v1/beneficiaries": return rec("beneficiaries", newestFirst(beneficiaries, u, null));
            case "POST /api/beneficiaries": return saveBeneficiary(u, r);
            case "DELETE /api/beneficiaries/#": beneficiaries.remove(id(owned(beneficiaries, u, id, "beneficiary"))); return ok();
            case "POST /api/convert/quote": return rec("quote", quote(u, r));
            case "POST /api/convert/request": return convert(u, r);
            case "POST /api/convert/request/#/message":
                return chat(owned(conversions, u, id, "conversion"), text(r, "text"), List.of(), "text");
            case "POST /api/convert/request/#/upload":
                return chat(owned(conversions, u, id, "conversion"), "", r.files(), "attachments");
            case "GET /api/mobile/v1/conversions": {
                newestFirst(conversions, u, null).forEach(this::decide);
                return rec("requests", newestFirst(conversions, u, true));
            }
            case "GET /api/mobile/v1/conversions/#": {
                Rec conversion = decide(owned(conversions, u, id, "conversion")).with("unread", 0);
                return rec("request", conversion, "messages", conversion.items);
            }
            case "GET /api/mobile/v1/conversions/archive": {
                newestFirst(conversions, u, null).forEach(this::decide);
                return rec("requests", newestFirst(conversions, u, false));
            }
            case "GET /api/mobile/v1/loans":
                return rec("loans", newestFirst(loans, u, null), "applications", newestFirst(applications, u, true));
            case "GET /api/mobile/v1/loans/archive": return rec("applications", newestFirst(applications, u, false));
            case "GET /api/mobile/v1/loans/#": {
                Rec loan = owned(loans, u, id, "loan");
                Rec servicing = rec("recipientName", BANK + " Loan Servicing", "iban", SERVICING_IBAN, "bankName", BANK, "bic", BIC);
                return rec("loan", loan, "servicing", servicing, "nextPayable", nextDue(loan), "repayments", loan.items);
            }
            case "POST /api/mobile/v1/loans/apply": return applyForLoan(u, r);
            case "GET /api/mobile/v1/loan-applications/#": return owned(applications, u, id, "application");
            case "POST /api/mobile/v1/loan-applications/#/cancel": {
                Rec application = owned(applications, u, id, "application");
                if (!"pending".equals(application.get("status"))) throw new Fail(409, "not_cancellable", "Only a pending application can be cancelled.");
                application.with("status", "cancelled").with("updated_at", now());
                return ok();
            }
            case "GET /loans/applications/#/doc/#": {
                for (Object doc : (List<?>) owned(applications, u, id, "application").get("documents")) {
                    Rec d = (Rec) doc;
                    if (((Number) d.get("index")).longValue() == ids.get(1)) return new Bytes(String.valueOf(d.get("mime")), d.data);
                }
                throw notFound("document");
            }
            case "POST /api/mobile/v1/support": {
                Rec ticket = openTicket(u, text(r, "category"), text(r, "subject"), text(r, "details"));
                return rec("id", ticket.get("id"), "ticketNo", ticket.get("ticket_no"));
            }
            case "GET /api/mobile/v1/support": {
                List<Rec> open = newestFirst(tickets, u, null);
                open.forEach(this::operate);
                open.removeIf(t -> "closed".equals(t.get("status")));
                return rec("tickets", open);
            }
            case "GET /api/mobile/v1/support/#": {
                Rec ticket = operate(owned(tickets, u, id, "ticket")).with("unread", 0);
                return rec("ticket", ticket, "messages", ticket.items);
            }
            case "POST /api/mobile/v1/support/#/upload":
                return chat(owned(tickets, u, id, "ticket"), "", r.files(), "attachments");
            case "POST /api/mobile/v1/support/#/messages":
                return chat(owned(tickets, u, id, "ticket"), text(r, "message"), List.of(), "message");
            case "GET /api/mobile/v1/support/archive": {
                List<Rec> closed = newestFirst(tickets, u, null);
                closed.forEach(this::operate);
                closed.removeIf(t -> !"closed".equals(t.get("status")));
                return rec("tickets", closed);
            }
            case "GET /api/mobile/v1/notifications": return rec("notifications", newestFirst(notifications, u, null));
            case "POST /api/mobile/v1/notifications/#/read": owned(notifications, u, id, "notification").put("is_read", true); return ok();
            case "POST /api/mobile/v1/notifications/read-all":
                for (Rec n : notifications.values()) if (n.owner == u.id) n.put("is_read", true);
                return ok();
            case "GET /api/profile/money-alerts": return rec("prefs", rec("notify_money_in", u.moneyIn, "notify_money_out", u.moneyOut));
            case "POST /api/profile/money-alerts": {
                Map<String, String> errors = new LinkedHashMap<>();
                for (String key : List.of("notify_money_in", "notify_money_out")) {
                    if (!(r.body().get(key) instanceof Boolean)) errors.put(key, "Choose on or off.");
                }
                invalid(errors);
                u.moneyIn = (Boolean) r.body().get("notify_money_in");
                u.moneyOut = (Boolean) r.body().get("notify_money_out");
                return ok();
            }
            case "POST /api/push/register": {
                String deviceId = text(r, "device_id");
                if (text(r, "token").isEmpty()) invalid(Map.of("token", "A push token is required."));
                Rec device = pushDevices.values().stream().filter(d -> d.owner == u.id && deviceId.equals(d.get("device_id")))
                        .findFirst().orElseGet(() -> store(pushDevices, u, null, null).with("device_id", deviceId));
                device.with("platform", text(r, "platform")).with("label", text(r, "device_label")).with("token", text(r, "token"))
                        .with("last_seen_at", now());
                return ok();
            }
            default: throw new Fail(404, "not_found", "Unknown endpoint.");
        }
    }

    // ---- Sign-up, sign-in and KYC ----

    private Object register(Req r) {
        String name = text(r, "full_name"), email = text(r, "email").toLowerCase(Locale.ROOT), password = raw(r, "password");
        Map<String, String> errors = new LinkedHashMap<>();
        if (name.length() < 3) errors.put("full_name", "Enter your full name.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", "Enter a valid email address.");
        else if (userByEmail(email) != null) errors.put("email", "An account with this email already exists.");
        if (password.length() < 10) errors.put("password", "Password must be at least 10 characters long.");
        invalid(errors);
        User u = new User();
        u.id = nextId++;
        u.email = email;
        u.fullName = name;
        u.language = LANGUAGES.contains(text(r, "preferred_lang")) ? text(r, "preferred_lang") : "en";
        setPassword(u, password);
        users.put(u.id, u);
        // A new customer starts with money: two GBP accounts (so transfers between own accounts can
        // run) and one EUR account, each with an opening balance.
        for (String currency : List.of("GBP", "EUR", "GBP")) {
            post(openAccount(u, currency), OPENING_BALANCE, "deposit", "Opening balance", null, null);
        }
        // And a USD savings account that the bank holds under an AML review, so its restriction shows.
        Account held = openAccount(u, "USD");
        held.type = "savings";
        held.amlFrozen = true;
        post(held, OPENING_BALANCE, "deposit", "Opening balance", null, null);
        notify(u, "account", "Account under review", "Your USD savings account is held for a compliance review: money can come in, nothing can go out.");
        Rec reply = rec("user", userJson(u), "fullName", u.fullName);
        if (!Boolean.FALSE.equals(r.body().get("create_session"))) reply.put("token", newSession(u, r));
        return reply;
    }

    private Object login(Req r) {
        String email = text(r, "email").toLowerCase(Locale.ROOT), password = raw(r, "password");
        Map<String, String> errors = new LinkedHashMap<>();
        if (email.isEmpty()) errors.put("email", "Enter a valid email address.");
        if (password.isEmpty()) errors.put("password", "Enter your password.");
        invalid(errors);
        User u = userByEmail(email);
        if (u == null || !hash(u.salt, password).equals(u.hash)) throw new Fail(401, "invalid_credentials", "Invalid email or password.");
        u.lastLoginAt = now();
        return rec("token", newSession(u, r), "user", userJson(u));
    }

    private String newSession(User u, Req r) {
        String token = randomHex(32);
        sessions.put(token, new Session(nextId++, u.id, token, text(r, "device_id"), text(r, "device_name"), now(), new String[] {now()}));
        return token;
    }

    /** What the home screen starts from: the customer, the bank, the accounts with their totals per currency, the latest movements and what is unread. */
    private Rec bootstrap(User u) {
        List<Rec> mine = new ArrayList<>();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Account a : accounts.values()) {
            if (a.owner != u.id) continue;
            mine.add(rec("id", a.id, "account_number", a.number, "currency", a.currency, "type", a.type, "balance", a.balance,
                    "available", a.balance, "on_hold", BigDecimal.ZERO, "transfer_capacity", a.amlFrozen ? BigDecimal.ZERO : a.balance,
                    "overdraft_limit", BigDecimal.ZERO, "escrow_status", "none", "is_closed", false, "aml_frozen", a.amlFrozen,
                    "ops_frozen", false, "credit_frozen", false, "escrow_restricted", false, "created_at", a.createdAt));
            totals.merge(a.currency, a.balance, BigDecimal::add);
        }
        List<Rec> notes = newestFirst(notifications, u, null), requests = newestFirst(openRequests, u, null);
        return rec("user", userJson(u), "brand", brand(), "accounts", mine,
                "transactions", newestFirst(transactions, u, null).stream().limit(20).toList(), "notifications", notes,
                "totals", totals, "rates_to_gbp", TO_GBP, "support_unread", unread(tickets, u), "conversions_unread", unread(conversions, u),
                "notifications_unread", notes.stream().filter(n -> !Boolean.TRUE.equals(n.get("is_read"))).count(),
                "open_account_request", requests.isEmpty() ? null : requests.get(0));
    }

    private static long unread(Map<Long, Rec> table, User u) {
        return newestFirst(table, u, null).stream().mapToLong(t -> ((Number) t.get("unread")).longValue()).sum();
    }

    /** The bank's brand, served before sign-in too. */
    private static Rec brand() {
        return rec("bank_name", BANK, "logo_url", "", "favicon_url", "", "support_email", "support@stand-in-bank.example",
                "support_phone", "+44 20 7946 0000", "support_hours", "Mon-Fri 9:00-17:00", "address_line", BANK_ADDRESS);
    }

    private Rec userJson(User u) {
        return rec("id", u.id, "email", u.email, "fullName", u.fullName, "kycStatus", u.kycStatus, "accountStatus", "active",
                "closedAt", null, "closedReason", null, "language", u.language,
                "profilePhotoUrl", u.photo == null ? null : u.photo.get("url"), "createdAt", u.createdAt, "lastLoginAt", u.lastLoginAt,
                "settings", rec("compact_cards", false, "reduce_motion", false, "total_currency", "GBP"));
    }

    /** The photo behind profilePhotoUrl; the random key in the path is what guards it. */
    private Object photo(String key) {
        for (User u : users.values()) {
            if (u.photo != null && u.photo.get("url").toString().endsWith("/" + key)) return new Bytes(String.valueOf(u.photo.get("mime")), u.photo.data);
        }
        throw notFound("photo");
    }

    private Object submitKyc(User u, Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        for (String field : List.of("first_name", "last_name", "dob", "document_type", "document_number")) {
            if (text(r, field).isEmpty()) errors.put(field, "This field is required.");
        }
        List<Rec> documents = new ArrayList<>();
        for (Part part : r.files()) documents.add(file(part).with("field", part.field()));
        String face = "static_selfie".equals(text(r, "verification_method")) ? "selfie" : "liveness_video";
        for (String field : List.of("document_front", face)) {
            if (documents.stream().noneMatch(d -> field.equals(d.get("field")))) errors.put(field, "Please add this file.");
        }
        invalid(errors);
        u.kyc = new Rec();
        r.body().forEach((key, value) -> u.kyc.put(key, String.valueOf(value)));
        u.kyc.with("status", "submitted").with("submitted_at", now()).with("documents", documents);
        u.kycStatus = "submitted";
        decide(u);
        return ok();
    }

    /** The bank's decision on the verifications sent, "approved" or "rejected"; none (they stay in review) until decideKyc. */
    private String kycDecision;

    /** From now on the bank decides every verification sent, those in review now included, with [decision]. */
    synchronized void decideKyc(String decision) {
        kycDecision = decision;
        users.values().forEach(this::decide);
        notifyAll();
    }

    private void decide(User u) {
        if (kycDecision == null || !"submitted".equals(u.kycStatus)) return;
        u.kycStatus = kycDecision;
        u.kyc.with("status", kycDecision).with("decided_at", now());
        u.version++;
    }

    private Object openRequest(User u, Req r) {
        String kind = text(r, "account_kind").toLowerCase(Locale.ROOT), currency = text(r, "currency").toUpperCase(Locale.ROOT);
        Map<String, String> errors = new LinkedHashMap<>();
        if (!List.of("personal", "savings").contains(kind)) errors.put("account_kind", "Choose an account type.");
        if (!TO_GBP.containsKey(currency)) errors.put("currency", "Choose a supported currency.");
        for (String field : List.of("intended_use", "source_of_funds", "tax_residency")) {
            if (text(r, field).isEmpty()) errors.put(field, "Please fill in the " + field.replace('_', ' ') + ".");
        }
        invalid(errors);
        Rec request = store(openRequests, u, "public_ref", "AR-%06d").with("status", "pending").with("requested_type", kind)
                .with("currency", currency).with("created_at", now());
        for (String field : List.of("intended_use", "monthly_activity", "source_of_funds", "tax_residency", "notes")) {
            request.put(field, text(r, field));
        }
        request.put("moderator_note", "");
        notify(u, "account", "Account request received", "We received your request to open a " + kind + " account ("
                + currency + "). It is now pending review. Reference: " + request.get("public_ref") + ".");
        return ok();
    }

    // ---- Accounts, transfers and conversions ----

    private Account openAccount(User u, String currency) {
        Account a = new Account();
        a.id = nextId++;
        a.owner = u.id;
        a.currency = currency;
        a.number = String.format("%08d", 40000000 + a.id);
        a.iban = iban("GB", "STND" + SORT_CODE + a.number);
        accounts.put(a.id, a);
        return a;
    }

    private Account account(User u, long id) {
        Account a = accounts.get(id);
        if (a == null || a.owner != u.id) throw notFound("account");
        return a;
    }

    /** The account money leaves from: one under review sends nothing. */
    private Account source(User u, Object id) {
        Account a = account(u, number(id));
        if (a.amlFrozen) throw new Fail(422, "account_restricted", "Outgoing transfers are temporarily restricted for compliance review.");
        return a;
    }

    /** Books one movement on an account and returns its transaction. */
    private Rec post(Account a, BigDecimal amount, String type, String description, Rec transfer, Rec conversion) {
        a.balance = a.balance.add(amount);
        Rec tx = store(transactions, users.get(a.owner), "public_ref", "TX-%06d").with("account_id", a.id)
                .with("account_number", a.number).with("amount", amount).with("currency", a.currency).with("type", type)
                .with("description", description).with("status", "completed").with("balance_after", a.balance)
                .with("available_after", a.balance).with("created_at", now()).with("transfer_id", transfer == null ? null : transfer.get("id"));
        if (transfer != null) tx.put("transfer", transfer);
        if (conversion != null) tx.put("conversion", conversion);
        return tx;
    }

    private Object transfer(User u, Req r) {
        String type = text(r, "type").toLowerCase(Locale.ROOT);
        Rec tariff = TARIFFS.stream().filter(t -> t.get("code").equals(type)).findFirst().orElse(null);
        if (tariff == null) invalid(Map.of("type", "Choose a transfer type."));
        Account from = source(u, r.body().get("from_account_id")), to = null;
        BigDecimal amount = amount(r, "amount");
        Map<String, String> errors = new LinkedHashMap<>();
        if (!text(r, "currency").isEmpty() && !text(r, "currency").equals(from.currency)) {
            errors.put("currency", "The currency must be that of the source account.");
        }
        String recipient = text(r, "recipient_name"), account, bankName = text(r, "recipient_bank_name");
        if (type.equals("internal")) {
            to = account(u, number(r.body().get("to_account_id")));
            if (to == from) errors.put("to_account_id", "Choose a different account.");
            else if (!to.currency.equals(from.currency)) errors.put("to_account_id", "Use a conversion between accounts in different currencies.");
            recipient = u.fullName;
            account = to.number;
            bankName = BANK;
        } else if (type.equals("iban")) {
            account = text(r, "recipient_iban").replace(" ", "").toUpperCase(Locale.ROOT);
            if (!validIban(account)) errors.put("recipient_iban", "Enter a valid IBAN.");
        } else {
            account = text(r, "recipient_account_number");
            if (account.isEmpty()) errors.put("recipient_account_number", "Enter the account number.");
            if (type.equals("wire") && !text(r, "recipient_routing_number").matches("\\d{9}")) {
                errors.put("recipient_routing_number", "Enter a 9-digit routing number.");
            }
            if (type.equals("swift") && !text(r, "recipient_swift_bic").toUpperCase(Locale.ROOT).matches("[A-Z0-9]{8}([A-Z0-9]{3})?")) {
                errors.put("recipient_swift_bic", "Enter a valid SWIFT/BIC code.");
            }
        }
        if (recipient.isEmpty()) errors.put("recipient_name", "Enter the recipient's name.");
        invalid(errors);
        BigDecimal fee = fee(tariff, amount);
        if (from.balance.compareTo(amount.add(fee)) < 0) throw new Fail(422, "insufficient_funds", "Insufficient funds.");
        Rec t = store(transfers, u, "reference", "TR-%06d");
        r.body().forEach((key, value) -> { if (key.startsWith("recipient_")) t.put(key, text(r, key)); });
        if (type.equals("iban")) t.put("recipient_iban", account);
        t.with("type", type).with("transfer_type", type).with("status", "completed").with("amount", amount)
                .with("currency", from.currency).with("fee", fee).with("recipient_name", recipient).with("recipient_account", account)
                .with("bank_name", bankName).with("purpose", text(r, "purpose")).with("compliance_state", "cleared").with("created_at", now());
        String money = amount.toPlainString() + " " + from.currency, ref = (String) t.get("reference");
        Rec debit = post(from, amount.negate(), to == null ? "transfer_out" : "internal_transfer_out", "Transfer to " + recipient, t, null);
        t.put("transaction_id", id(debit.with("counterparty_name", recipient).with("counterparty_account", account)));
        if (fee.signum() > 0) post(from, fee.negate(), "fee", "Transfer fee, ref " + ref, t, null);
        String message = "Your transfer of " + money + " to " + recipient + " has been completed. Ref " + ref + ".";
        if (to != null) {
            post(to, amount, "internal_transfer_in", "Transfer from account " + from.number, t, null)
                    .with("counterparty_name", u.fullName).with("counterparty_account", from.number);
            message = "Internal transfer completed: " + money + ". Ref " + ref + ".";
        } else if (Boolean.TRUE.equals(r.body().get("save_beneficiary"))) {
            beneficiary(store(beneficiaries, u, null, null).with("created_at", now()), type, recipient, account, r, "recipient_");
        }
        if (account.equals(SERVICING_IBAN)) repay(u, t);
        if (u.moneyOut) notify(u, "transfer", "Transfer completed", message);
        return t.with("message", message);
    }

    /** A transfer to the loan servicing IBAN pays the due instalment whose reference is in its purpose. */
    private void repay(User u, Rec transfer) {
        for (Rec loan : loans.values()) {
            Rec due = loan.owner == u.id && loan.get("currency").equals(transfer.get("currency")) ? nextDue(loan) : null;
            if (due != null && String.valueOf(transfer.get("purpose")).contains((String) due.get("payment_reference"))
                    && ((BigDecimal) transfer.get("amount")).compareTo((BigDecimal) due.get("amount_due")) >= 0) {
                due.with("status", "paid").with("paid_at", now()).with("transfer_id", transfer.get("id"));
                Rec next = nextDue(loan);
                loan.with("next_due_date", next == null ? null : next.get("due_date"))
                        .with("next_amount_due", next == null ? null : next.get("amount_due"))
                        .with("status", next == null ? "repaid" : "active");
                return;
            }
        }
    }

    private static BigDecimal fee(Rec tariff, BigDecimal amount) {
        BigDecimal fee = amount.multiply((BigDecimal) tariff.get("percent_rate")).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                .max((BigDecimal) tariff.get("min_fee"));
        BigDecimal max = (BigDecimal) tariff.get("max_fee");
        return (max.signum() > 0 ? fee.min(max) : fee).setScale(2, RoundingMode.HALF_UP);
    }

    private Object saveBeneficiary(User u, Req r) {
        String kind = text(r, "kind").toLowerCase(Locale.ROOT);
        String account = kind.equals("iban") ? text(r, "iban").replace(" ", "").toUpperCase(Locale.ROOT) : text(r, "account_number");
        Map<String, String> errors = new LinkedHashMap<>();
        if (!List.of("iban", "wire", "swift").contains(kind)) errors.put("kind", "Choose a beneficiary type.");
        if (text(r, "name").isEmpty()) errors.put("name", "Enter the beneficiary's name.");
        if (kind.equals("iban") && !validIban(account)) errors.put("iban", "Enter a valid IBAN.");
        if (!kind.equals("iban") && account.isEmpty()) errors.put("account_number", "Enter the account number.");
        invalid(errors);
        long id = number(r.body().get("beneficiary_id"));
        Rec b = id > 0 ? owned(beneficiaries, u, id, "beneficiary") : store(beneficiaries, u, null, null).with("created_at", now());
        beneficiary(b, kind, text(r, "name"), account, r, "");
        return ok();
    }

    /** Fills a beneficiary; its bank fields come from the request under the given prefix ("recipient_" for a transfer). */
    private static void beneficiary(Rec b, String kind, String name, String account, Req r, String prefix) {
        b.with("kind", kind).with("name", name).with("iban", kind.equals("iban") ? account : "")
                .with("account_number", kind.equals("iban") ? "" : account).with("updated_at", now());
        for (String field : List.of("bank_name", "bic", "swift_bic", "routing_number", "address", "bank_address")) {
            b.put(field, text(r, prefix + field));
        }
    }

    private Rec quote(User u, Req r) {
        Account from = source(u, r.body().get("from_account_id")), to = account(u, number(r.body().get("to_account_id")));
        BigDecimal amount = amount(r, "amount");
        if (from.currency.equals(to.currency)) invalid(Map.of("to_account_id", "Choose an account in another currency."));
        BigDecimal rate = TO_GBP.get(from.currency).divide(TO_GBP.get(to.currency), 6, RoundingMode.HALF_UP);
        BigDecimal gross = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        BigDecimal net = gross.subtract(gross.multiply(FX_FEE_PERCENT).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        return rec("from", rec("id", from.id, "currency", from.currency, "account_number", from.number),
                "to", rec("id", to.id, "currency", to.currency, "account_number", to.number),
                "amount_from", amount, "fx_rate", rate, "fee_percent", FX_FEE_PERCENT, "gross_to", gross, "net_to", net);
    }

    /** A conversion request at the quote's rate and fee; the bank's desk decides it later (decide). */
    private Object convert(User u, Req r) {
        Rec q = quote(u, r);
        Account from = accounts.get(((Rec) q.get("from")).get("id")), to = accounts.get(((Rec) q.get("to")).get("id"));
        BigDecimal amount = (BigDecimal) q.get("amount_from");
        if (from.balance.compareTo(amount) < 0) throw new Fail(422, "insufficient_funds", "Insufficient funds.");
        store(conversions, u, "public_ref", "CX-%06d").with("status", "pending").with("from_currency", from.currency)
                .with("to_currency", to.currency).with("amount_from", amount).with("rate", q.get("fx_rate"))
                .with("gross_to", q.get("gross_to")).with("net_to", q.get("net_to")).with("fee_mode", "percent").with("fee_percent", FX_FEE_PERCENT)
                .with("unread", 0).with("from_account_id", from.id).with("to_account_id", to.id).with("from_account_number", from.number)
                .with("to_account_number", to.number).with("created_at", now()).with("updated_at", now()).with("decided_at", null);
        return ok();
    }

    /**
     * The bank's desk: decides a pending conversion once the customer has not written on it for
     * DECIDE_DELAY. It is booked when the source account still holds the amount, else rejected; the
     * decision is told in its chat.
     */
    private Rec decide(Rec c) {
        if (!"pending".equals(c.get("status")) || Instant.parse((String) c.get("updated_at")).plus(DECIDE_DELAY).isAfter(Instant.now())) return c;
        User u = users.get(c.owner);
        Account from = accounts.get(c.get("from_account_id")), to = accounts.get(c.get("to_account_id"));
        BigDecimal amount = (BigDecimal) c.get("amount_from"), net = (BigDecimal) c.get("net_to");
        boolean booked = from.balance.compareTo(amount) >= 0;
        c.with("status", booked ? "completed" : "rejected").with("decided_at", now()).with("updated_at", now())
                .with("unread", (Integer) c.get("unread") + 1);
        c.items.add(rec("id", nextId++, "author", "system", "system_title", booked ? "Conversion completed" : "Conversion rejected",
                "text", booked ? "You received " + net + " " + to.currency + "." : "The source account no longer holds the amount.",
                "attachments", List.of(), "created_at", now()));
        if (booked) {
            post(from, amount.negate(), "conversion_out", "Currency conversion " + c.get("public_ref"), null, c);
            post(to, net, "conversion_in", "Currency conversion " + c.get("public_ref"), null, c);
            if (u.moneyIn) notify(u, "conversion", "Conversion completed", "You received " + net + " " + to.currency + ". Ref " + c.get("public_ref") + ".");
        }
        u.version++;
        return c;
    }

    // ---- Support, chats and notifications ----

    private Rec openTicket(User u, String category, String subject, String details) {
        Map<String, String> errors = new LinkedHashMap<>();
        if (subject.isEmpty()) errors.put("subject", "Enter a subject.");
        if (details.isEmpty()) errors.put("details", "Describe your request.");
        invalid(errors);
        Rec ticket = store(tickets, u, "ticket_no", "SR-%06d").with("category", category).with("subject", subject)
                .with("details", details).with("status", "open").with("unread", 0).with("created_at", now())
                .with("updated_at", now()).with("closed_at", null);
        chat(ticket, details, List.of(), "details");
        return ticket;
    }

    /** Adds the client's message or files to a ticket's or a conversion's chat; field names what is missing. */
    private Rec chat(Rec thread, String message, List<Part> files, String field) {
        if (message.isEmpty() && files.isEmpty()) invalid(Map.of(field, "Write a message or add a file."));
        List<Rec> attachments = new ArrayList<>();
        for (Part part : files) attachments.add(file(part));
        Rec entry = rec("id", nextId++, "author", "client", "text", message, "attachments", attachments, "created_at", now());
        thread.items.add(entry);
        thread.put("updated_at", now());
        return ok();
    }

    /**
     * The bank's operator: answers each message of the customer REPLY_DELAY after it (the first time
     * in rich text, as the chat shows it) and closes the request once the customer has not written
     * for CLOSE_DELAY after its answer.
     */
    private Rec operate(Rec ticket) {
        Rec last = ticket.items.get(ticket.items.size() - 1);
        boolean client = "client".equals(last.get("author"));
        if (!"open".equals(ticket.get("status"))
                || Instant.parse((String) last.get("created_at")).plus(client ? REPLY_DELAY : CLOSE_DELAY).isAfter(Instant.now())) return ticket;
        if (!client) {
            ticket.items.add(rec("id", nextId++, "author", "system", "system_title", "Request closed",
                    "text", "The operator has resolved this request.", "attachments", List.of(), "created_at", now()));
            ticket.with("status", "closed").with("closed_at", now());
        } else {
            String text = ticket.items.stream().anyMatch(m -> "operator".equals(m.get("author"))) ? "<p>Thank you, we have received it.</p>"
                    : "<p>Hello, thank you for contacting us about <b>" + escape((String) ticket.get("subject")) + "</b>.</p><table><tr><th>Request</th><td>"
                    + ticket.get("ticket_no") + "</td></tr><tr><th>Status</th><td>In progress</td></tr></table><p>Please add any details or files that could help us.</p>";
            ticket.items.add(rec("id", nextId++, "author", "operator", "text", text, "attachments", List.of(), "created_at", now()));
            ticket.with("unread", (Integer) ticket.get("unread") + 1);
        }
        ticket.put("updated_at", now());
        return ticket;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A notification for the customer; it links to the app's screen of its kind (accounts, transfers, conversions, loans). */
    private void notify(User u, String kind, String title, String body) {
        store(notifications, u, null, null).with("kind", kind).with("title", title).with("body", body)
                .with("url", kind + "s").with("is_read", false).with("created_at", now());
    }

    // ---- Loans ----

    private Object applyForLoan(User u, Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        if (text(r, "product_type").isEmpty()) errors.put("product_type", "Choose a loan product.");
        BigDecimal requested = money(text(r, "requested_amount"));
        if (requested == null || requested.signum() <= 0) errors.put("requested_amount", "Enter a valid amount.");
        int term = (int) number(text(r, "term_months"));
        if (term < 1) errors.put("term_months", "Choose a term.");
        Account payout = accounts.get(number(text(r, "payout_account_id")));
        if (payout == null || payout.owner != u.id) errors.put("payout_account_id", "Choose a payout account.");
        if (!text(r, "consent_declared").equals("1")) errors.put("consent_declared", "Please confirm the declaration.");
        invalid(errors);
        // Every field is kept; amounts as numbers. The answers beyond the loan itself also go into questionnaire_json.
        Rec application = store(applications, u, "public_ref", "LA-%06d"), answers = new Rec();
        r.body().forEach((key, value) -> {
            BigDecimal amount = key.matches(".*(_amount|_income|_expenses)") ? money(text(r, key)) : null;
            application.put(key, amount != null ? amount : text(r, key));
            if (!List.of("product_type", "requested_amount", "term_months", "purpose", "payout_account_id").contains(key)) answers.put(key, value);
        });
        List<Rec> documents = new ArrayList<>();
        for (Part part : r.files()) documents.add(file(part).with("index", documents.size()));
        application.with("term_months", term).with("payout_account_id", payout.id).with("approved_amount", null)
                .with("currency", payout.currency).with("status", "pending").with("moderator_note", "")
                .with("questionnaire_json", Json.write(answers)).with("documents", documents).with("created_at", now()).with("updated_at", now());
        if (requested.compareTo(AUTO_APPROVE_LIMIT) <= 0) approve(u, application, payout, requested, term);
        return rec("id", application.get("id"));
    }

    /** Approves an application: a loan with a monthly repayment schedule, and the principal paid out. */
    private void approve(User u, Rec application, Account payout, BigDecimal principal, int term) {
        application.with("status", "approved").with("approved_amount", principal).with("moderator_note", "Approved automatically.");
        Rec loan = store(loans, u, "public_ref", "LN-%06d").with("application_id", application.get("id")).with("principal", principal)
                .with("currency", payout.currency).with("term_months", term).with("interest_rate", LOAN_RATE).with("status", "active")
                .with("created_at", now());
        BigDecimal total = principal.add(principal.multiply(LOAN_RATE).multiply(new BigDecimal(term)).divide(new BigDecimal(1200), 2, RoundingMode.HALF_UP));
        BigDecimal instalment = total.divide(new BigDecimal(term), 2, RoundingMode.HALF_UP);
        for (int i = 1; i <= term; i++) {
            loan.items.add(rec("id", nextId++, "installment_no", i, "due_date", LocalDate.now(ZoneOffset.UTC).plusMonths(i).toString(),
                    "amount_due", i < term ? instalment : total.subtract(instalment.multiply(new BigDecimal(term - 1))),
                    "currency", payout.currency, "payment_reference", loan.get("public_ref") + "-" + i, "status", "due"));
        }
        loan.with("next_due_date", loan.items.get(0).get("due_date")).with("next_amount_due", loan.items.get(0).get("amount_due"));
        post(payout, principal, "loan_disbursement", "Loan disbursement " + loan.get("public_ref"), null, null);
        notify(u, "loan", "Credit application approved", "Your credit application (" + application.get("public_ref")
                + ") has been approved and funds have been credited to your account.");
    }

    private Rec nextDue(Rec loan) {
        return loan.items.stream().filter(p -> "due".equals(p.get("status"))).findFirst().orElse(null);
    }

    // ---- Documents ----

    /** A one-page PDF receipt with the transaction's text. */
    private static byte[] receipt(User u, Rec tx) {
        List<String> lines = new ArrayList<>(List.of(BANK + " - transaction receipt", "", "account holder: " + u.fullName));
        tx.forEach((key, value) -> { if (!(value instanceof Rec)) lines.add(key.replace('_', ' ') + ": " + value); });
        if (tx.get("transfer") instanceof Rec t) t.forEach((key, value) -> lines.add("transfer " + key.replace('_', ' ') + ": " + value));
        return pdf(lines);
    }

    /** The statement of all the customer's accounts: every movement booked from one day to another (either may be open), oldest first. */
    private byte[] statement(User u, String from, String to) {
        LocalDate first, last;
        try {
            first = from == null || from.isBlank() ? LocalDate.MIN : LocalDate.parse(from.trim());
            last = to == null || to.isBlank() ? LocalDate.MAX : LocalDate.parse(to.trim());
        } catch (RuntimeException e) {
            throw new Fail(422, "invalid_period", "Enter the dates as YYYY-MM-DD.");
        }
        if (first.isAfter(last)) throw new Fail(422, "invalid_period", "The start date is after the end date.");
        List<String> lines = new ArrayList<>(List.of(BANK + " - account statement", "", "account holder: " + u.fullName,
                "period: " + (from == null && to == null ? "all time" : (from == null ? "..." : from) + " to " + (to == null ? "..." : to)), ""));
        List<Rec> mine = newestFirst(transactions, u, null);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Rec tx = mine.get(i);
            LocalDate day = LocalDate.parse(tx.get("created_at").toString().substring(0, 10));
            if (day.isBefore(first) || day.isAfter(last)) continue;
            lines.add(tx.get("created_at").toString().substring(0, 10) + "  " + tx.get("account_number") + "  " + tx.get("public_ref") + "  "
                    + tx.get("description") + "  " + tx.get("amount") + " " + tx.get("currency") + "  balance " + tx.get("balance_after"));
        }
        if (lines.size() == 5) lines.add("No transactions in this period.");
        return pdf(lines);
    }

    /** A PDF of text lines in Helvetica, 45 lines to an A4 page. */
    private static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder kids = new StringBuilder();
        int pages = 0;
        for (int first = 0; first == 0 || first < lines.size(); first += 45, pages++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 56 780 Td");
            for (String line : lines.subList(first, Math.min(first + 45, lines.size()))) {
                text.append(" (").append(line.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("[()\\\\]", "\\\\$0")).append(") Tj T*");
            }
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objects.size() + 2) + " 0 R >>");
            kids.append(kids.isEmpty() ? "" : " ").append(objects.size()).append(" 0 R");
            objects.add("<< /Length " + (text.length() + 3) + " >>\nstream\n" + text + " ET\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The push tokens registered with the bank, by device id: where it would send its pushes. */
    synchronized Map<String, String> pushTokens() {
        Map<String, String> tokens = new LinkedHashMap<>();
        for (Rec device : pushDevices.values()) tokens.put(String.valueOf(device.get("device_id")), String.valueOf(device.get("token")));
        return tokens;
    }

    // ---- App update ----

    /**
     * Offers version 48 of the app (the app is 47) from now on: mandatory or not, its file whole or
     * cut short (a corrupted download). The file is shaped as an APK: a zip with the manifest and code.
     */
    synchronized void offerRelease(boolean mandatory, boolean corrupted) {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            for (String entry : List.of("AndroidManifest.xml", "classes.dex")) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(("Stand-in build 48: " + entry).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] data = corrupted ? Arrays.copyOf(apk.toByteArray(), apk.size() / 2) : apk.toByteArray();
        release = rec("versionCode", 48, "downloadPath", "/downloads/sbank-48.apk", "fileSize", data.length, "fileName", "sbank-48.apk");
        release.data = data;
        releaseMandatory = mandatory;
    }

    // ---- Helpers ----

    private static Rec ok() {
        return rec("ok", true);
    }

    private static Rec rec(Object... keysAndValues) {
        Rec rec = new Rec();
        for (int i = 0; i < keysAndValues.length; i += 2) rec.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return rec;
    }

    private static Rec tariff(String code, String name, String percent, String min, String max) {
        return rec("code", code, "display_name", name, "percent_rate", new BigDecimal(percent),
                "min_fee", new BigDecimal(min), "max_fee", new BigDecimal(max), "is_active", true);
    }

    /** A new record with the next id and, when refKey is given, a reference made from that id. */
    private Rec store(Map<Long, Rec> table, User owner, String refKey, String refFormat) {
        Rec rec = rec("id", nextId++);
        rec.owner = owner.id;
        if (refKey != null) rec.put(refKey, String.format(refFormat, id(rec)));
        table.put(id(rec), rec);
        return rec;
    }

    private static Rec owned(Map<Long, Rec> table, User u, long id, String what) {
        Rec rec = table.get(id);
        if (rec == null || rec.owner != u.id) throw notFound(what);
        return rec;
    }

    private static Fail notFound(String what) {
        return new Fail(404, what + "_not_found", "Not found.");
    }

    /** The user's records, newest first; pending true or false keeps only pending or only decided ones. */
    private static List<Rec> newestFirst(Map<Long, Rec> table, User u, Boolean pending) {
        List<Rec> list = new ArrayList<>();
        for (Rec rec : table.values()) {
            if (rec.owner == u.id && (pending == null || pending == "pending".equals(rec.get("status")))) list.add(0, rec);
        }
        return list;
    }

    private static Rec file(Part part) {
        Rec rec = rec("name", part.name(), "mime", part.mime(), "size", part.data().length);
        rec.data = part.data();
        return rec;
    }

    private static long id(Rec rec) {
        return (Long) rec.get("id");
    }

    private static void invalid(Map<String, String> errors) {
        if (errors.isEmpty()) return;
        Fail fail = new Fail(422, "validation_failed", errors.values().iterator().next());
        fail.body.put("errors", errors);
        throw fail;
    }

    private static String raw(Req r, String key) {
        Object value = r.body().get(key);
        return value == null ? "" : value instanceof BigDecimal d ? d.toPlainString() : value.toString();
    }

    private static String text(Req r, String key) {
        return raw(r, key).trim();
    }

    private static long number(Object value) {
        if (value instanceof Number n) return n.longValue();
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal money(String value) {
        try {
            BigDecimal amount = new BigDecimal(value);
            return amount.scale() > 2 ? null : amount.setScale(2);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal amount(Req r, String key) {
        BigDecimal amount = money(text(r, key));
        if (amount == null || amount.signum() <= 0) invalid(Map.of(key, "Enter a valid amount."));
        return amount;
    }

    private User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equals(email)).findFirst().orElse(null);
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return HexFormat.of().formatHex(data);
    }

    private void setPassword(User u, String password) {
        u.salt = randomHex(16);
        u.hash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean validIban(String iban) {
        return iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}") && mod97(iban.substring(4) + iban.substring(0, 4)) == 1;
    }

    private static String iban(String country, String bban) {
        return country + String.format("%02d", 98 - mod97(bban + country + "00")) + bban;
    }

    private static int mod97(String s) {
        int m = 0;
        for (char c : s.toCharArray()) {
            int v = Character.digit(c, 36);
            m = (v > 9 ? m * 100 + v : m * 10 + v) % 97;
        }
        return m;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
