/*
 * Stand-in for the comic catalogue server, which can't be had here. It serves the books of
 * books.json by category and page, as JSON, each with its cover address and its chapters
 * (GET /books?category=热血&page=1; no category means all), and one plain placeholder cover
 * (GET /covers/<id>.png). Runs on the JDK's HTTP server, on a loopback port.
 */
package catalogue

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class CatalogueServer private constructor(private val server: HttpServer) {
    val url get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)

    companion object {
        const val PAGE_SIZE = 4

        /** Port 0 takes a free one. */
        fun start(port: Int = 0): CatalogueServer {
            val books = JsonParser.parseString(File("stubs/catalogue/books.json").readText()).asJsonArray
            val cover = File("stubs/catalogue/cover.png").readBytes()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/books") { exchange ->
                val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                }
                val category = query["category"].orEmpty()
                val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val host = exchange.requestHeaders.getFirst("Host")
                val found = JsonArray()
                books.map { it.asJsonObject }
                    .filter { category.isEmpty() || it["category"].asString == category }
                    .drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
                    .forEach { book ->
                        val id = book["id"].asString
                        val chapters = JsonArray()
                        for (n in 1..book["viewCount"].asInt) {
                            chapters.add(JsonObject().apply { addProperty("id", "${id}_$n"); addProperty("number", "$n") })
                        }
                        found.add(book.deepCopy().apply {
                            addProperty("coverUrl", "http://$host/covers/$id.png")
                            add("chapters", chapters)
                        })
                    }
                send(exchange, "application/json; charset=utf-8", found.toString().toByteArray())
            }
            server.createContext("/covers/") { send(it, "image/png", cover) }
            server.start()
            return CatalogueServer(server)
        }

        private fun send(exchange: HttpExchange, type: String, body: ByteArray) {
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }
}
