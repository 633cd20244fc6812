// Stand-in for the shrunk build's name of the transport runtime's wall-time clock; a plain type.
package r4

class a_2
