/*
 * Sends debug-level messages to Android's log under the caller's tag.
 */
package unnamed

import android.util.Log

object LogUtil {
    @JvmStatic fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
