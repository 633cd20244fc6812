/*
 * Unchecked SecurityException whose message is a fixed prefix plus details; for example, details x
 * gives update_verification_failed:x.
 */
package app.account;

public final class UpdateVerificationException extends SecurityException {
    public final String details;

    public UpdateVerificationException(String details) {
        super("update_verification_failed:".concat(details));
        this.details = details;
    }
}
