// Stand-in for the shrunk build's name of a library type (identity unknown). Used only as a type
// here.
package Q0

interface t_2
