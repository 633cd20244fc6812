// Stand-in for the shrunk build's name of a library type passed with a name and a client builder
// (likely Play services Api.ClientKey). Used only as a type here.
package G3

open class g_2
