/*
 * Builds the activity through Robolectric, publishes the base URLs of a CountServer, a TextService
 * and an ObjectService as system properties, then renders the decor view at 1080×1920 into a PNG
 * and walks its views for text.
 */
package com.lanrania.module_custom

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The host's part of the README's start command (not run by the normal test run): starts the
 * activity named by -Dactivity (default MainActivity) with the string extras of
 * -Dextras=key=value,..., saves a screenshot under target/screens/ and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val name = System.getProperty("activity").orEmpty().ifBlank { "com.lanrania.module_custom.ui.MainActivity" }
        val intent = Intent(RuntimeEnvironment.getApplication(), Class.forName(name))
        // Only the first "=" splits key from value, so "a=b=c" gives key "a" and value "b=c";
        // entries without "=" are dropped, and values cannot hold commas.
        System.getProperty("extras").orEmpty().split(",").filter { "=" in it }
            .forEach { intent.putExtra(it.substringBefore("="), it.substringAfter("=")) }
        // These are set before the activity is built, so anything it reads while being created
        // already sees these properties.
        countserver.CountServer("YOUR_ACCESS_KEY", "YOUR_ACCESS_SECRET").also { System.setProperty("count.baseUrl", it.baseUrl()) }
        System.setProperty("scan.textin.url", com.renbera.scan.server.TextService().url)
        System.setProperty("scan.tianapi.url", com.renbera.scan.server.ObjectService().url)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // Measuring and laying out at the bitmap's exact size makes the drawing fill the PNG.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, ui.MainActivity gives target/screens/MainActivity.png; mkdirs creates the
        // folder on first use.
        val file = File("target/screens/${name.substringAfterLast('.')}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        printTexts(root)
    }

    /**
     * Walks depth-first in child order; a view that is not VISIBLE hides its whole subtree, and
     * buttons and edit fields print too, since they are TextViews.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("text: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
