/*
 * Robolectric tests for NetworkChangeReceiver. Each broadcast follows a jump of the main-looper
 * clock, and the test then polls until background work lands. They check that the IPv4 address and
 * the user-info reply are stored, that broadcasts under 30 seconds apart log nothing new, and that
 * nothing is stored without a network.
 */
package app.network

import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.blankj.utilcode.util.NetworkUtils
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.network"])
class NetworkChangeReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    // Answers the hidden service name with the ConnectivityManager.
    private val context = object : ContextWrapper(app) {
        override fun getApplicationContext() = object : ContextWrapper(app) {
            override fun getSystemService(name: String) = connectivity
        }
    }
    private val receiver = NetworkChangeReceiver(context)
    /**
     * IPv4 form, the same text the log lines are matched against.
     */
    private val ip = NetworkUtils.getIPAddress(true)

    private fun kept(file: String) = app.getSharedPreferences(file, 0).getString(file, null)

    private fun ipLogs() = ShadowLog.getLogs().count { it.msg == ip }

    /**
     * Up to 60 polls 50 ms apart, about three seconds, let background threads finish; the loop
     * stops as soon as done holds.
     */
    private fun broadcastAfter(seconds: Long, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        receiver.onReceive(context, Intent(""))
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test fun keepsNewIpAndUserInfoOnceIn30Seconds() {
        broadcastAfter(31) { kept("user_info") != null }
        assertEquals(ip, kept(""))
        // The local user-info server echoes the caller's address, which is loopback here.
        assertTrue(kept("user_info")!!.contains("127.0.0.1"))
        assertEquals(2, ipLogs())
        // 29 seconds after the first broadcast is inside the 30-second window, so no new log line
        // appears.
        broadcastAfter(29) { false }
        assertEquals(2, ipLogs())
        // 31 seconds after the first broadcast is past the window, so the IP is logged again.
        broadcastAfter(2) { ipLogs() > 2 }
        assertEquals("same IP: no new request", 3, ipLogs())
    }

    @Test fun keepsNothingWithoutNetwork() {
        shadowOf(connectivity).setActiveNetworkInfo(null)
        broadcastAfter(31) { false }
        assertNull(kept(""))
    }
}
