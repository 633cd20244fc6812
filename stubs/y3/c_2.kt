// Stand-in for the shrunk build's name of the transport runtime's work scheduler; a plain type.
package y3

interface c_2
