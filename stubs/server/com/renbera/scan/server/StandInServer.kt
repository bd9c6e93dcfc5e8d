// Shared part of the scan module's two service stand-ins (TextService, ObjectService): a JDK HTTP
// server bound to 127.0.0.1 that answers each POST with the JSON of answer(path, body).
package com.renbera.scan.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

abstract class StandInServer(port: Int) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Base URL of this server, for the app's settings (scan.textin.url, scan.tianapi.url). */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val answer = runCatching { answer(exchange.requestURI.path, exchange.requestBody.readBytes()) }
                .getOrElse { mapOf("code" to 500, "message" to it.toString(), "msg" to it.toString()) }
            val bytes = Gson().toJson(answer ?: mapOf("code" to 404, "message" to "not found")).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** The JSON answer (maps, lists, values) to a POST of body to path, or null for an unknown path. */
    protected abstract fun answer(path: String, body: ByteArray): Any?
}
