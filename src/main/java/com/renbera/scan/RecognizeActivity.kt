/*
 * Shows a picture and runs either text or object recognition on it through TrTextRecognizeModel,
 * then places the result fragment in flContent. start passes the mode and picture Uri as intent
 * extras. initView reads these extras, registers LiveData observers, wires the buttons and, in
 * text mode, asks the model to preprocess the image. The processed image arrives through
 * ldaEditImageState; it replaces the displayed picture and supplies the state that text
 * recognition needs. Each recognition result LiveData reports failure with a null value.
 */
package com.renbera.scan

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.renbera.scan.databinding.ActivityRecognizeLayoutBinding
import com.renbera.scan.entity.EditImageState
import com.renbera.scan.model.TrTextRecognizeModel
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.MVVMBaseActivity

class RecognizeActivity : MVVMBaseActivity<TrTextRecognizeModel, ActivityRecognizeLayoutBinding>() {

    private var mEditImageState: EditImageState? = null
    private var mUri: Uri? = null
    /**
     * This is the mode used when the "type" extra is absent.
     */
    private var mType = TEXT_RECOGNIZE

    companion object {
        /**
         * 文字识别
         */
        const val TEXT_RECOGNIZE = 0

        /**
         * 物体识别
         */
        const val THINGS_RECOGNIZE = 1

        /**
         * type is expected to be TEXT_RECOGNIZE or THINGS_RECOGNIZE. Any other value leaves the
         * title unset and makes the recognize button do nothing.
         */
        fun start(activity: FragmentActivity, type: Int, uri: Uri) {
            Intent(activity, RecognizeActivity::class.java).run {
                putExtra("type", type)
                putExtra("uri", uri)
                activity.startActivity(this)
            }
        }
    }

    override fun createViewModel(): TrTextRecognizeModel {
        // The model is instantiated directly, not through ViewModelProvider.
        return TrTextRecognizeModel()
    }

    override fun createViewBinding(): ActivityRecognizeLayoutBinding {
        return ActivityRecognizeLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        binding.apply {
            // This must run before the click handler and handleImage, because both read mUri and
            // mType.
            initExtras(binding)
            initObserver()
            ivBack.setOnClickListener { finish() }
            tvRecognize.setOnClickListener {
                when (mType) {
                    TEXT_RECOGNIZE -> {
                        // A tap before ldaEditImageState has delivered a value does nothing,
                        // because mEditImageState is still null.
                        mEditImageState?.also {
                            model.recognizeText(it)
                        }
                    }
                    THINGS_RECOGNIZE -> {
                        // The !! throws if the activity was started without a "uri" extra.
                        model.recognizeStuff(mUri!!)
                    }
                }
            }
            // Only text mode preprocesses the image, and its output comes back through the
            // ldaEditImageState observer registered above.
            if (mType == TEXT_RECOGNIZE) {
                //文字识别先处理图片。
                model.handleImage(
                    this@RecognizeActivity,
                    mUri!!.toString()
                )
            }
        }

    }

    override fun initData() {

    }

    private fun initExtras(binding: ActivityRecognizeLayoutBinding) {
        mUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("uri", Uri::class.java)
        } else {
            intent?.getParcelableExtra<Uri>("uri")
        }
        mType = intent.getIntExtra("type", TEXT_RECOGNIZE)
        when (mType) {
            TEXT_RECOGNIZE -> {
                binding.tvTitle.text = "文字识别"
            }
            THINGS_RECOGNIZE -> {
                binding.tvTitle.text = "物体识别"
            }
        }
        // This shows the original picture. In text mode it is later replaced by the dewarped
        // bitmap.
        Glide.with(this).load(mUri).into(binding.ivPicture)
    }

    private fun initObserver() {
        model.ldaStuffRecognizeResult.observe(this) {
            if (it != null) {
                binding.flContent.visibility = View.VISIBLE
                // replace keeps at most one result fragment in flContent, so recognizing again
                // swaps out the earlier result.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flContent, StuffRecoResultFragment.newInstance(mUri!!, it))
                    .commit()
            } else {
                ToastUtils.showShort("物体识别失败~")
            }
        }

        model.ldaTextRecognizeResult.observe(this) { imageText ->
            if (imageText != null) {
                binding.flContent.visibility = View.VISIBLE
                // Each line's text is joined with a trailing newline. For example, lines "A" and
                // "B" give "A\nB\n".
                val builder = StringBuilder()
                imageText.lines.forEach {
                    builder.append(it.text).append("\n")
                }
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.flContent,
                        PicTextRecognizeResultFragment.newInstance(
                            mUri!!,
                            builder.toString()
                        )
                    )
                    .commit()
            } else {
                ToastUtils.showShort("识别文字失败~")
            }
        }

        model.ldaEditImageState.observe(this) {
            // The assignment comes before the bitmap conversion, so a conversion failure is only
            // logged. The new state is still kept for text recognition.
            try {
                mEditImageState = it
                binding.ivPicture.setImageBitmap(mEditImageState?.dewarpImage?.asAndroidBitmap())
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.d("转成bitmap出错")
            }
        }

    }
}
