// Stand-in for the text service (TextIn's open API) that com.renbera.scan.net.TextInApi calls: dewarp
// (a plain stand-in: the picture it was sent, re-encoded as PNG, since no served package dewarps)
// and recognize (real text recognition by Debian's tesseract-ocr, Chinese and English data).
// Answers {code, message, duration, version, result}; 40305 for an empty body, 40301 for a body that
// is no picture, 40304 for a side under 20 or over 10000 pixels.
package com.renbera.scan.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class TextService(port: Int = 0) : StandInServer(port) {

    override fun answer(path: String, body: ByteArray): Any? = when (path) {
        "/ai/service/v1/dewarp" -> envelope(body) {
            val png = ByteArrayOutputStream().also { out -> ImageIO.write(it, "png", out) }.toByteArray()
            mapOf("image" to Base64.getEncoder().encodeToString(png))
        }
        "/ai/service/v2/recognize" -> envelope(body) { mapOf("lines" to recognize(body)) }
        else -> null
    }

    private fun envelope(body: ByteArray, work: (BufferedImage) -> Any): Map<String, Any?> {
        val started = System.nanoTime()
        val image = if (body.isEmpty()) null else ImageIO.read(ByteArrayInputStream(body))
        val (code, message) = when {
            body.isEmpty() -> 40305 to "no file uploaded"
            image == null -> 40301 to "image type not supported"
            minOf(image.width, image.height) < 20 || maxOf(image.width, image.height) > 10000 ->
                40304 to "image size not in range"
            else -> 200 to "success"
        }
        val result = if (code == 200) work(image!!) else null
        return mapOf("code" to code, "message" to message, "result" to result,
            "duration" to (System.nanoTime() - started) / 1e6f, "version" to "stand-in")
    }

    /** tesseract's words (TSV, level 5) joined into lines, each with its box and mean confidence. */
    private fun recognize(picture: ByteArray): List<Map<String, Any>> {
        val file = File.createTempFile("text-service", ".img").apply { writeBytes(picture) }
        try {
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", "chi_sim+eng", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val tsv = process.inputStream.bufferedReader().readLines()
            check(process.waitFor(120, TimeUnit.SECONDS) && process.exitValue() == 0) { "tesseract failed" }
            val words = tsv.drop(1).map { it.split("\t") }.filter { it.size >= 12 && it[0] == "5" && it[11].isNotBlank() }
            return words.groupBy { it.subList(1, 5) }.values.map { line ->
                val box = line.map { w -> w.subList(6, 10).map(String::toInt) }
                val left = box.minOf { it[0] }
                val top = box.minOf { it[1] }
                val right = box.maxOf { it[0] + it[2] }
                val bottom = box.maxOf { it[1] + it[3] }
                val text = line.map { it[11] }.reduce { a, b -> if (cjk(a.last()) && cjk(b.first())) a + b else "$a $b" }
                mapOf("text" to text, "score" to line.map { it[10].toDouble() }.average() / 100,
                    "position" to listOf(left, top, right, top, right, bottom, left, bottom),
                    "angle" to 0, "direction" to 0, "handwritten" to 0, "type" to "text",
                    "char_candidates" to emptyList<Any>(), "char_candidates_score" to emptyList<Any>(),
                    "char_centers" to emptyList<Any>(), "char_positions" to emptyList<Any>(),
                    "char_scores" to emptyList<Any>())
            }
        } finally {
            file.delete()
        }
    }

    private fun cjk(c: Char) = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN
}
