// Stand-in for the shrunk build's name of CameraX's ContextUtil (androidx.camera.core.impl.utils):
// hands on to its getApplicationContext.
package P

import android.content.Context
import androidx.camera.core.impl.utils.ContextUtil

object f {
    fun a(context: Context): Context = ContextUtil.getApplicationContext(context)
}
