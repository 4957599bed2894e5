/*
 * Listens for a broadcast whose action matches a decoded value, checks the active network, and
 * then starts an asynchronous IP lookup, at most once per 30-second window. The lookup's result
 * goes to handleIpAddress, which compares it with the IP kept in shared preferences; when none is
 * stored or it has changed, it saves the new one and asks UserInfoHelper to request user info
 * again. lastTime is the only throttle state and is set when the receiver is created.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.LogUtil
import unnamed.SharedPreferenceUtil
import unnamed.StringDecoder
import unnamed.UserInfoHelper

public class NetworkChangeReceiver(private val context: Context) : BroadcastReceiver() {

    public lateinit var connectivityManager: ConnectivityManager

    init {
        connectivityManager = context.applicationContext.getSystemService(StringDecoder.decode("")) as ConnectivityManager
    }

    private val userInfo: UserInfoHelper by lazy { UserInfoHelper(context) }

    /**
     * Because this starts at construction time, any broadcast in the first 30 seconds after
     * creating the receiver is ignored as well.
     */
    private var lastTime: Long = System.currentTimeMillis()

    // 两次网络切换的间隔至少30s
    private val interval = 30 * 1000

    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action != null && intent.action == StringDecoder.decode("")) {
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {
                val currentTime = System.currentTimeMillis()
                // Example: with lastTime at 1000 ms, a broadcast at 20000 ms returns (19000 <
                // 30000), while one at 31000 ms goes ahead. lastTime moves only when a lookup
                // starts, so ignored broadcasts don't push the window further out.
                if (currentTime - lastTime < interval) {
                    return
                }
                else {
                    // The callback fires later, and the receiver is passed along so the companion
                    // function can reach its private userInfo.
                    NetworkUtils.getIPAddressAsync(true) { ip -> handleIpAddress(context, this, ip) }
                    lastTime = currentTime
                }
            } else {
                LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
    }

    companion object {
        private fun handleIpAddress(context: Context?, networkChangeReceiver: NetworkChangeReceiver, ip: String?) {
            LogUtil.log(StringDecoder.decode(""), "${StringDecoder.decode("")}${ip.toString()}")
            val sharedPreferenceUtil: SharedPreferenceUtil = SharedPreferenceUtil(context, StringDecoder.decode(""))
            // 获取上次保存的IP
            val lastIp = sharedPreferenceUtil.getString(StringDecoder.decode(""))
            // && binds tighter than ||, so the IP is saved when nothing was stored before, or when
            // the new IP is non-empty and differs from the stored one.
            if (TextUtils.isEmpty(lastIp) || !TextUtils.isEmpty(ip) && lastIp != ip) {
                LogUtil.log(StringDecoder.decode(""), "${StringDecoder.decode("")}${ip.toString()}")
                sharedPreferenceUtil.putString(StringDecoder.decode(""), ip)
                networkChangeReceiver.userInfo.requestUserInfo(false, null, true, null, false, false, null, null)
            }
        }
    }
}
