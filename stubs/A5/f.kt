// Stand-in for the shrunk build's name of a class of merged library lambdas; [kind] says which one
// it is. Kind 12 gives the input method manager for the view of an AppController of kind 0.
package A5

import android.content.Context
import android.view.View
import app.session.AppController

class f(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        ((target as AppController).first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
