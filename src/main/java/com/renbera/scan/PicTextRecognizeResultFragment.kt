/*
 * Shows a recognized text result beside the picture it came from and lets the user copy that text.
 * newInstance stores the picture Uri and the text in the fragment arguments. initView reads them
 * back in initExtra and then sets up the copy button. The view model comes from a
 * ViewModelProvider scoped to the host activity rather than to this fragment.
 */
package com.renbera.scan

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.renbera.scan.databinding.FragmentTextRecoResultMdscanBinding
import com.renbera.scan.model.TrTextRecognizeModel
import com.lanrania.lib_base.fragment.MVVMBaseFragment

class PicTextRecognizeResultFragment() : MVVMBaseFragment<TrTextRecognizeModel, FragmentTextRecoResultMdscanBinding>() {

    private var pictureUri: Uri? = null

    companion object {
        /**
         * The "uri" and "result" keys must match the keys read in initExtra. Keeping the values in
         * the arguments lets them survive fragment recreation.
         */
        fun newInstance(uri: Uri, result: String): PicTextRecognizeResultFragment {
            return PicTextRecognizeResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("uri", uri)
                    putString("result", result)
                }
            }
        }
    }

    override fun createViewModel(): TrTextRecognizeModel {
        return ViewModelProvider(requireActivity()).get(TrTextRecognizeModel::class.java)
    }

    override fun createViewBinding(): FragmentTextRecoResultMdscanBinding {
        return FragmentTextRecoResultMdscanBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        initExtra()
        initListener()
    }

    private fun initExtra() {
        pictureUri = arguments?.run {
            // API 33 adds the class-typed getParcelable overload, and older versions need the
            // untyped one. Either way, a missing key or missing arguments leaves pictureUri null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("uri", Uri::class.java)
            } else {
                getParcelable<Uri>("uri")
            }
        }
        // A missing "result" argument sets null here, so the result view starts out empty.
        binding.tvResult.text = arguments?.getString("result")
        Glide.with(this).load(pictureUri).into(binding.ivPicture)
    }

    private fun initListener() {
        binding.tvCopy.setOnClickListener {
            // Copies whatever the result view currently holds, which is the string set in
            // initExtra.
            ClipboardUtils.copyText(binding.tvResult.text.toString())
            ToastUtils.showShort("已复制")
        }
    }

    override fun initData() {

    }

}
