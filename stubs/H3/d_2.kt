// Stand-in for the shrunk build's name of com.google.android.gms.common.api.ApiException: only
// another name of it.
package H3

typealias d_2 = com.google.android.gms.common.api.ApiException
