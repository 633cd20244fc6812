// Stand-in for the shrunk build's invented name of a set of required features (CameraX).
package config

class Requirements(@JvmField val items: Set<Any?>)
