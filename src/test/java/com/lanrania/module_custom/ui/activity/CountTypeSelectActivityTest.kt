/*
 * Checks CountTypeSelectActivity's two lists: five category titles, and the chosen category's
 * models. It also checks that tapping a model starts TakePictureActivity with that model as JSON.
 */
package com.lanrania.module_custom.ui.activity

import cn.seldenix.open.count.model.Model
import com.blankj.utilcode.util.GsonUtils
import com.lanrania.module_custom.R
import com.lanrania.module_custom.Records
import com.lanrania.module_custom.model.jzlxList
import com.lanrania.module_custom.model.shjsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountTypeSelectActivityTest {

    @Test
    fun aCategoryShowsItsModelsAndAModelOpensTheCameraForIt() {
        val activity = Robolectric.buildActivity(CountTypeSelectActivity::class.java).setup().get()
        val titles = Records.rows(activity.binding.rvTitle)
        assertEquals(listOf("建筑类型", "通用计数", "生活计数", "医疗健康", "农业养殖"), titles.map { Records.text(it, R.id.tvTitle) })
        // The first category starts selected, and its models, jzlxList, are listed.
        assertTrue(titles[0].findViewById<android.view.View>(R.id.tvTitle)!!.isSelected)
        assertEquals(jzlxList.map { it.title }, Records.rows(activity.binding.rvContent).map { Records.text(it, R.id.tvFunc) })

        titles[2].performClick()
        // Rows are read again after the click because the content list now holds the third
        // category's models.
        val models = Records.rows(activity.binding.rvContent)
        assertEquals(shjsList.map { it.title }, models.map { Records.text(it, R.id.tvFunc) })
        assertTrue(Records.rows(activity.binding.rvTitle)[2].findViewById<android.view.View>(R.id.tvTitle)!!.isSelected)

        models[0].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TakePictureActivity::class.java.name, intent.component!!.className)
        // The model is compared after a Gson round trip through the "json" extra.
        assertEquals(shjsList[0], GsonUtils.fromJson(intent.getStringExtra("json"), Model::class.java))
    }
}
