/*
 * Decides whether the device is online in two stages: a capability check over the connectivity
 * service's networks, then a live HTTP request. isOnline runs the probe only when some network
 * reports internet capability over cellular or Wi-Fi. A device with no such network therefore gets
 * false at once and never waits on the probe.
 */
package sg

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.io.IOException
import java.util.concurrent.TimeUnit

import wn.b0_2
import wn.z_2

class ConnectivityChecker(appContext: Context) {
    private val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val internetProbe = InternetProbe()
    private val capabilityChecker = NetworkStateReader(connectivityManager)

    fun isOnline(): Boolean {
        return hasConnectedNetwork() && internetProbe.probe()
    }

    fun hasConnectedNetwork(): Boolean {
        return capabilityChecker.hasInternetNetwork()
    }

    private class NetworkStateReader(
        private val manager: ConnectivityManager
    ) {
        /**
         * One qualifying network is enough; a network whose capabilities come back null counts as
         * not qualifying.
         */
        fun hasInternetNetwork(): Boolean = manager.allNetworks.any { network ->
            val capabilities = manager.getNetworkCapabilities(network)
            capabilities?.isInternetBackedByCellularOrWifi() == true
        }

        /**
         * Both conditions must hold, so an internet-capable network on another transport type does
         * not count.
         */
        private fun NetworkCapabilities.isInternetBackedByCellularOrWifi(): Boolean {
            val transportAllowed = hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            return transportAllowed && hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    // Checks that a real HTTP request gets through, not only that a network is attached.
    private class InternetProbe {
        private val client = z_2.a_2()
            .d(2500, TimeUnit.MILLISECONDS)
            .b()

        private val request = b0_2.a_2()
            .s("https://clients3.google.com/generate_204")
            .b()

        /**
         * Any response status counts as reachable, and the response is closed at once because its
         * body is never read. Only an IOException, such as a failed connection or timeout, gives
         * false; other exceptions propagate.
         */
        fun probe(): Boolean = try {
            client.a(request).execute().close()
            true
        } catch (e: IOException) {
            false
        }
    }
}
