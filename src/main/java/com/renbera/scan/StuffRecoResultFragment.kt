/*
 * Shows an object recognition result. newInstance puts the picture Uri and the result into the
 * arguments, and initView reads them back, loads the picture with Glide and lists each similar
 * item through the inner adapter. percent turns each item's score into a whole percent, which the
 * label, the progress bar and the shared text all use.
 */
package com.renbera.scan

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renbera.scan.databinding.FragmentStuffRecoResultMdscanBinding
import com.renbera.scan.databinding.ItemStuffSimilarBinding
import com.renbera.scan.entity.SimilarItem
import com.renbera.scan.entity.StuffRecoResult
import com.renbera.scan.model.TrTextRecognizeModel
import com.lanrania.lib_base.fragment.MVVMBaseFragment
import kotlin.math.roundToInt

/**
 * Object recognition result: the picture, then one row per similar item with its name and score
 * bar; share sends the result as text.
 */
class StuffRecoResultFragment : MVVMBaseFragment<TrTextRecognizeModel, FragmentStuffRecoResultMdscanBinding>() {

    companion object {
        /**
         * initView reads only these arguments, so fragments are made through this; the result is
         * stored as Serializable.
         */
        fun newInstance(uri: Uri, result: StuffRecoResult): StuffRecoResultFragment {
            return StuffRecoResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("uri", uri)
                    putSerializable("result", result)
                }
            }
        }
    }

    override fun createViewModel(): TrTextRecognizeModel {
        // Scoped to the activity, so every fragment of it gets the same instance.
        return ViewModelProvider(requireActivity()).get(TrTextRecognizeModel::class.java)
    }

    override fun createViewBinding(): FragmentStuffRecoResultMdscanBinding {
        return FragmentStuffRecoResultMdscanBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        val pictureUri = arguments?.run {
            // The typed getParcelable exists from TIRAMISU on; the untyped call is used before
            // that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("uri", Uri::class.java)
            } else {
                getParcelable<Uri>("uri")
            }
        }
        // A missing result, or one of the wrong type, gives an empty list, which leaves the list
        // empty and the share text with only its heading.
        val items = (arguments?.getSerializable("result") as? StuffRecoResult)?.list.orEmpty()
        Glide.with(this).load(pictureUri).into(binding.ivPicture)
        binding.rvSimilar.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSimilar.adapter = SimilarAdapter(items)
        binding.tvShare.setOnClickListener {
            // For example, items cup 0.876 and mug 0.1 give the lines cup 88% and mug 10% after
            // the heading.
            val text = items.joinToString("\n", "物体识别结果：\n") { "${it.tag} ${percent(it)}%" }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(send, "分享"))
        }
    }

    override fun initData() {

    }

    /**
     * A score of 0.876 gives 87.6, which roundToInt rounds to 88.
     */
    private fun percent(item: SimilarItem) = (item.score * 100).roundToInt()

    private inner class SimilarAdapter(private val items: List<SimilarItem>) :
        RecyclerView.Adapter<SimilarAdapter.Holder>() {

        inner class Holder(val binding: ItemStuffSimilarBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemStuffSimilarBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.tvStuffName.text = item.tag
            holder.binding.tvSimilar.text = "${percent(item)}%"
            // The bar uses the same rounded percent as the label, so the two agree.
            holder.binding.pb.progress = percent(item)
        }
    }
}
