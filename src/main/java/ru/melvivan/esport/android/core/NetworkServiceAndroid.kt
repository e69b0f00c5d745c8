/*
 * Builds TLS trust material from a set of extra certificates, and finds the device's local IPv4
 * address. loadAdditionalCert puts each certificate into a key store and creates a TLS SSLContext
 * from the resulting trust managers. It then passes the socket factory and an X509 trust manager
 * to a callback. Any failure is logged, not thrown, so the callback simply does not run.
 * getLocalIpAddress walks the network interfaces and returns the first non-loopback IPv4 address.
 */
package ru.melvivan.esport.android.core

import java.net.NetworkInterface
import java.net.SocketException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import ru.melvivan.esport.core.NetworkService
import ru.melvivan.esport.util.LoggerFactory

class NetworkServiceAndroid : NetworkService {

    companion object {

        private val LOGGER = LoggerFactory.getLogger(NetworkServiceAndroid::class)

        enum class KEY_STORE {
            DEFAULT, SYSTEM
        }

        /**
         * Each pair holds an alias and a factory that is invoked here, so a certificate that fails
         * to build is skipped without stopping the rest. The handler runs only on success.
         */
        fun loadAdditionalCert(certs: Array<Pair<String, () -> Certificate>>,
                               keyStoreDefault: KEY_STORE = KEY_STORE.DEFAULT,
                               handler: (SSLSocketFactory, X509TrustManager) -> Unit) {

            try {
                val list = ArrayList<String>(certs.size)

                // Create a TrustManager that trusts the CAs in our KeyStore
                val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)

                // Create a KeyStore containing our trusted CAs
                val keyStoreType = when(keyStoreDefault) {
                    KEY_STORE.DEFAULT -> KeyStore.getDefaultType()
                    KEY_STORE.SYSTEM -> "AndroidCAStore"
                }
                val keyStore = KeyStore.getInstance(keyStoreType)

                // load(null, null) initialises the store without reading a stream; entries cannot
                // be set before a key store has been loaded.
                keyStore.load(null, null)

                certs.forEach {

                    try {

                        keyStore.setCertificateEntry(it.first, it.second())
                        // Only aliases that were actually stored are recorded, so the success log
                        // lists what really got trusted.
                        list.add(it.first)

                    } catch (e: Exception) {

                        LOGGER.error("unable to create cert ${it.first}: $e", e)

                    }

                }

                // Trust managers come from the store as it stands after the loop, even when every
                // certificate failed.
                tmf.init(keyStore)

                // Create an SSLContext that uses the trust managers of the KeyStore
                val sslContext = SSLContext.getInstance("TLS")
                val trustManagers = tmf.trustManagers
                // If no X509TrustManager exists, the exception reaches the outer catch, so the
                // handler is never called.
                val trustManager = trustManagers.firstOrNull { it is X509TrustManager }
                        as X509TrustManager?
                        ?: throw Exception("No X509TrustManager found")
                sslContext.init(null, trustManagers, SecureRandom())

                LOGGER.info("loadAdditionalCert complete with keyStore $keyStoreDefault and certs ${list.joinToString()}")
                handler(sslContext.socketFactory, trustManager)

            } catch (e: Exception) {
                LOGGER.error("loadAdditionalCert failed: $e", e)
            }
        }

    }

    override fun getLocalIpAddress(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val enumIpAddr = networkInterface.getInetAddresses()
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    val hostAddress = inetAddress.getHostAddress()
                    // A null host address ends the whole search with null, even if later
                    // interfaces have usable addresses.
                    if (hostAddress == null) {
                        LOGGER.warn("Unable to get IP address: hostAddress are empty for ${inetAddress.hostName}")
                        return null
                    }

                    val isIPv4 = hostAddress.indexOf(':') < 0
                    if (!inetAddress.isLoopbackAddress() && isIPv4) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {
            LOGGER.warn("Unable to get IP address $ex", ex)
        }

        return null
    }

}
