/*
 * Marker interface with no members; HtmlTable is one implementation.
 */
package app.account;

public interface HtmlNode {
}
