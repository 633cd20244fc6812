// Stand-in for a shrunk build's library class under the short name r.O_2, of which only the type is
// used: a value that DeferredTask's second kind hands to r.P_2. A plain type, as its library is not
// known from the callers.
package r;

public abstract class O_2 {
}
