// Stand-in for the shrunk build's name of the transport runtime's backend registry; a plain type.
package t3

interface f
