// Stand-in for the shrunk build's name of the transport runtime's event store; a plain type.
package z3

interface d_2
