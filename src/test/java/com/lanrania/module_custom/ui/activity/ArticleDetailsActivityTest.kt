/*
 * Starts ArticleDetailsActivity with a JSON extra holding a title and a URL, then checks the title
 * text, the URL handed to the web view and that back closes the screen.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleDetailsActivityTest {

    @Test
    fun showsTheTitleLoadsTheUrlAndBackFinishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java)
            .putExtra("json", """{"title":"如何数钢管","url":"http://127.0.0.1:1/article.html"}""")
        val activity = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        assertEquals("如何数钢管", activity.binding.tvTitle.text.toString())
        // The shadow WebView only records the URL passed to loadUrl, so nothing is fetched.
        assertEquals("http://127.0.0.1:1/article.html", shadowOf(activity.binding.webView).lastLoadedUrl)
        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
