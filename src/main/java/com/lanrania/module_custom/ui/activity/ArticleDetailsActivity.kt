/*
 * Shows one article. A caller turns an ArticleEntityItem into JSON and hands it to start. initView
 * then parses that JSON back, puts the article's title in the header and loads its url into the
 * WebView.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityArticleDetailsLayoutBinding
import com.lanrania.module_custom.entity.ArticleEntityItem

class ArticleDetailsActivity : BaseActivity<ActivityArticleDetailsLayoutBinding>() {
    companion object {
        /**
         * The json argument must be the JSON form of an ArticleEntityItem, because initView reads
         * the same "json" extra back into that type.
         */
        fun start(activity: FragmentActivity, json: String) {
            val intent = Intent(activity, ArticleDetailsActivity::class.java)
            intent.putExtra("json", json)
            activity.startActivity(intent)
        }
    }

    override fun createViewBinding(): ActivityArticleDetailsLayoutBinding {
        return ActivityArticleDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Dark status-bar icons are set because this screen uses a light top bar.
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        binding.ivBack.setOnClickListener {
            finish()
        }
        val json = intent.getStringExtra("json")
        val articleEntity = GsonUtils.fromJson(json, ArticleEntityItem::class.java)
        binding.tvTitle.text = articleEntity.title
        binding.webView.loadUrl(articleEntity.url)
    }

    override fun initData() {

    }

}
