package unnamed

import android.content.Context
import java.net.URL

// Fetches the user's info from the service at the system property userinfo.url, off the main thread,
// and keeps it under "user_info" in the SharedPreferences of that name.
class UserInfoHelper(private val context: Context) {
    fun requestUserInfo(arg0: Boolean, arg1: Any?, arg2: Boolean, arg3: Any?, arg4: Boolean, arg5: Boolean, arg6: Any?, arg7: Any?) {
        Thread {
            try {
                SharedPreferenceUtil(context, "user_info").putString("user_info", URL(System.getProperty("userinfo.url")).readText())
            } catch (e: Exception) {
                LogUtil.log("UserInfoHelper", e.toString())
            }
        }.start()
    }
}
