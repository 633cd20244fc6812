// Stand-in for the shrunk build's invented name of a holder of a CameraX configuration.
package core

class ConfigHolder(@JvmField val config: Any?)
