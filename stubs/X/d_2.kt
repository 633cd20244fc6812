// The shrunk build's name of the project's DispatchRunnable.
package X

typealias d_2 = camera.pipeline.dualout.DispatchRunnable
