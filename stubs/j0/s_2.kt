// Stand-in for the shrunk build's name of CameraX's state observable whose fetch runs on its executor
// ([W].h) and hands the current value to the completer.
package j0

import java.util.concurrent.Executor

class s_2(@JvmField val W: Executors) : encoder.ObservableState() {
    class Executors(@JvmField val h: Executor)
}
