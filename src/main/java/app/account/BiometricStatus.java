/*
 * Enumerates four biometric availability states reported as a status value.
 */
package app.account;

public enum BiometricStatus {
    AVAILABLE,
    NOT_ENROLLED,
    NO_HARDWARE,
    TEMPORARILY_UNAVAILABLE
}
