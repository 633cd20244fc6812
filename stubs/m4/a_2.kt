// Stand-in for the shrunk build's name of com.google.common.util.concurrent.ListenableFuture.
package m4

typealias a_2 = com.google.common.util.concurrent.ListenableFuture<Any?>
