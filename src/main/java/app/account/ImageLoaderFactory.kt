/*
 * Builds one of two objects from the application context, picked by kind. Kind 0 sets field b of
 * h3.a_2(context) to 0.2 and returns its a(). Any other kind fills fields of b3.a_2(), storing
 * G3.g_2.j of a directory under the app's cache directory in field a, and returns its a().
 */
package app.account

import android.content.Context
import com.soldevo.mobile.SBankApplication

class ImageLoaderFactory(
    @JvmField val application: SBankApplication,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val targetContext: Context = application
        return when (kind) {
            0 -> {
                val memoryCacheBuilder = h3.a_2(targetContext)
                memoryCacheBuilder.b = 0.2
                memoryCacheBuilder.a()
            }

            else -> {
                val diskCacheBuilder = b3.a_2()
                val cacheDir = targetContext.getCacheDir()
                // Under getCacheDir() the system may delete these files when storage runs low.
                val directory = cacheDir.resolve("demo-image-cache")
                diskCacheBuilder.a = G3.g_2.j(directory)
                diskCacheBuilder.c = 0.0
                diskCacheBuilder.f = 83886080L
                diskCacheBuilder.a()
            }
        }
    }
}
