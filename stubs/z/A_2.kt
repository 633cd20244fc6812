// Stand-in for the shrunk build's name of an unidentified library item type that a list orders; only
// its identity is used.
package z

class A_2
