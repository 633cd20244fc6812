/*
 * Lists the five states an update can be in, from idle to failed.
 */
package app.account;

public enum UpdateState {
    IDLE,
    DOWNLOADING,
    READY,
    INSTALLING,
    FAILED
}
