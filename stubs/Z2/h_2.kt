// Stand-in for the shrunk build's name of a library type (identity unknown) that a merged lambda of
// MultiCaseFunction only casts to. Used only as a type here.
package Z2

interface h_2
