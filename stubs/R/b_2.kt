// Stand-in for the shrunk build's name of CameraX's FutureChain, which the project calls PendingFuture:
// only another name of it.
package R

typealias b_2 = app.concurrent.PendingFuture
