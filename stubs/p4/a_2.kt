// Stand-in for the shrunk build's name of ML Kit's MlKitException (not served): a message and an
// error code (3 invalid argument, 14 unavailable).
package p4

class a_2(message: String, val code: Int) : Exception(message)
