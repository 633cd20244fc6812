// Stand-in for the shrunk build's invented name of CameraX camera-pipe's request configuration.
package options

class RequestConfig
