// Stand-in for the ad service at app.myadsportal.com, which is not rebuilt. For each known site id,
// /ads/?sid=... answers {"image": banner image address, "url": advertiser address}; an unknown sid
// gets 404. It serves the placeholder banners beside this file, over HTTPS on port 443 of this
// machine, with the self-signed certificate for app.myadsportal.com in stubs/adserver.p12.
package com.myadsportal

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object AdServer {
    /** Banner image and advertiser address of each known site id. */
    val adverts = mapOf(
        "AD_SITE_ID_1" to Pair("banner1.png", "https://advertiser-one.example/"),
        "AD_SITE_ID_2" to Pair("banner2.png", "https://advertiser-two.example/"))

    private var server: HttpsServer? = null

    fun start() {
        if (server != null) return
        val password = "standin".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        File("stubs/adserver.p12").inputStream().use { keyStore.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagers.init(keyStore, password)
        val tls = SSLContext.getInstance("TLS")
        tls.init(keyManagers.keyManagers, null, null)

        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/ads/") { exchange ->
                val name = exchange.requestURI.path.removePrefix("/ads/")
                val body = if (name.isEmpty()) {
                    adverts[exchange.requestURI.query?.removePrefix("sid=")]?.let { (image, url) ->
                        """{"image": "https://app.myadsportal.com/ads/$image", "url": "$url"}""".toByteArray()
                    }
                } else {
                    adverts.values.find { it.first == name }?.let { File("stubs", name).readBytes() }
                }
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.write(body)
                }
                exchange.close()
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
