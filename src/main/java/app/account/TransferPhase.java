/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package app.account;

public interface TransferPhase {
}
