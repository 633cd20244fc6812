// Stand-in for the shrunk build's name of an unidentified CameraX default that a supplier builds new;
// no member of it is used.
package h2

class a_2
