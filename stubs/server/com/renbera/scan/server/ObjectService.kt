// Stand-in for the object service (TianAPI's imgscan) that com.renbera.scan.net.TianApi calls: a plain
// result computed from the picture, its dominant colours as tags ("红色", ...) and their shares of
// the picture as scores (colours under 5% are left out). Answers {code, msg, result: {list: [{tag, score, baike_info}]}}; 230 for an
// empty key, 260 for an empty img, 270 for an img that is no Base64 picture, 250 for a picture with
// no opaque pixel.
package com.renbera.scan.server

import java.awt.Color
import java.io.ByteArrayInputStream
import java.net.URLDecoder
import java.util.Base64
import javax.imageio.ImageIO

class ObjectService(port: Int = 0) : StandInServer(port) {

    override fun answer(path: String, body: ByteArray): Any? {
        if (path != "/imgscan/index") return null
        val form = String(body).split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val image = runCatching { ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(form["img"]))) }.getOrNull()
        val list = image?.let { colours(it) }
        val (code, msg) = when {
            form["key"].isNullOrBlank() -> 230 to "key错误或为空"
            form["img"].isNullOrBlank() -> 260 to "参数值不得为空"
            image == null -> 270 to "参数值不符合要求"
            list.isNullOrEmpty() -> 250 to "数据返回为空"
            else -> 200 to "success"
        }
        return mapOf("code" to code, "msg" to msg, "result" to if (code == 200) mapOf("list" to list) else null)
    }

    /** Shares of the named colours among the opaque pixels (about 40000 sampled): the top five of at least 5%. */
    private fun colours(image: java.awt.image.BufferedImage): List<Map<String, Any?>> {
        val step = maxOf(1, Math.sqrt(image.width * image.height / 40000.0).toInt())
        val counts = HashMap<String, Int>()
        for (y in 0 until image.height step step) for (x in 0 until image.width step step) {
            val argb = image.getRGB(x, y)
            if (argb ushr 24 < 128) continue
            val name = colourName(Color.RGBtoHSB(argb shr 16 and 255, argb shr 8 and 255, argb and 255, null))
            counts[name] = (counts[name] ?: 0) + 1
        }
        val total = counts.values.sum().toDouble()
        return counts.entries.filter { it.value >= total * 0.05 }.sortedByDescending { it.value }.take(5)
            .map { mapOf("tag" to it.key, "score" to Math.round(it.value / total * 10000) / 10000.0, "baike_info" to null) }
    }

    private fun colourName(hsb: FloatArray): String {
        val (hue, saturation, brightness) = hsb.let { Triple(it[0] * 360, it[1], it[2]) }
        return when {
            brightness < 0.2f -> "黑色"
            saturation < 0.15f -> if (brightness > 0.85f) "白色" else "灰色"
            hue < 15 || hue >= 345 -> "红色"
            hue < 45 -> "橙色"
            hue < 70 -> "黄色"
            hue < 165 -> "绿色"
            hue < 195 -> "青色"
            hue < 255 -> "蓝色"
            else -> "紫色"
        }
    }
}
