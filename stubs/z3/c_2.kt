// Stand-in for the shrunk build's name of the transport runtime's client health metrics store; a plain type.
package z3

interface c_2
