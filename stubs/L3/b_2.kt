// Stand-in for the shrunk build's name of a client builder of Play services
// (likely com.google.android.gms.common.api.Api.AbstractClientBuilder). Used only as a type here.
package L3

abstract class b_2
