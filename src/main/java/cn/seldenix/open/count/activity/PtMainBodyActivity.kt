/*
 * Shows a photo in a box view where the user sets a main-body rectangle, then passes the image and
 * that rectangle to a result screen. On first display the rectangle can come from a detection
 * request posted through the view model, and the answer arrives through an observer. Cover
 * painting happens in another activity; on return the bitmap is reloaded and the shared steps are
 * drawn over it. The companion steps list, viewModel.bounds and viewModel.savedSteps hold the
 * shared state. Whether bounds is empty decides between first-time setup and restoring. Submitting
 * is blocked while detection is pending.
 */
package cn.seldenix.open.count.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.base.OrientationActivity
import app.base.ResultNavigator
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.weight.PtMainBodyBox
import databinding.MainBodyBinding
import app.upload.SearchViewModel
import app.base.MainBodyRectObserver
import app.base.RectObserver
import app.count.util.toIRect
import app.count.util.toRectF
import cn.seldenix.open.count.model.PtCoverPaintStep
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PtMainBodyActivity : OrientationActivity() {

    internal lateinit var binding: MainBodyBinding
    /**
     * Internal, so code outside the class can reach it; in this file it is only set true, just
     * before the detection request, and submitResult returns early while it is true.
     */
    internal var detecting = false
    private lateinit var filePath: String
    private val viewModel by viewModels<SearchViewModel>()

    companion object {
        // As a companion member, one list outlives every activity instance; submitResult uses its
        // emptiness to choose between the original file and a covered copy.
        val steps = ArrayList<PtCoverPaintStep>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBodyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The shared steps list is emptied on every creation, so cover steps survive recreation
        // only through the copy in viewModel.savedSteps that onSaveInstanceState makes.
        steps.clear()
        // A missing extra becomes the text "null" through toString on a nullable value, not a
        // Kotlin null.
        filePath = intent.getStringExtra("filePath").toString()
        binding.distinguishAction.imageTintList = PtCount.themeColor
        binding.quickBox.backgroundTintList = PtCount.themeColor
        // Mode 1 shows retake and hides back; any other mode does the reverse.
        binding.backAction.visibility = if (PtCount.mode == 1) View.GONE else View.VISIBLE
        binding.retakeAction.visibility = if (PtCount.mode == 1) View.VISIBLE else View.GONE
        setClickListeners()
        val bitmap = BitmapFactory.decodeFile(filePath)
        // Deferred until the box view has been laid out, so the measured heights read in
        // initMainBodyBox are already set.
        binding.mainBodyBox.post {
            initMainBodyBox(this, bitmap)
        }
    }

    private fun onDistinguishClick(activity: PtMainBodyActivity, view: View) {
        activity.submitResult()
    }

    private fun onCoverPaintClick(activity: PtMainBodyActivity, view: View) {
        // Storing the rectangle makes bounds non-empty, so applyBitmap and a later recreation
        // redraw this box instead of starting detection again.
        activity.viewModel.bounds = activity.binding.mainBodyBox.mainBodyBox.toIRect()
        PtCoverPaintActivity.start(
            activity,
            filePath,
            binding.mainBodyBox.mainBodyBox
        )
    }

    private fun onBackClick(activity: PtMainBodyActivity, view: View) {
        activity.finish()
        PtCount.countCallback?.onCancel()
    }

    private fun onRetakeClick(activity: PtMainBodyActivity, view: View) {
        activity.finish()
    }

    private fun onQuickClick(activity: PtMainBodyActivity, view: View) {
        // With no detection result yet, nothing is animated, but the box layout is still hidden.
        viewModel.resultLiveData.value?.run {
            activity.binding.mainBodyBox.animateBoxTo(toRectF())
        }
        activity.hideBoxLayout()
    }

    private fun hideBoxOnClick(activity: PtMainBodyActivity, view: View) {
        // Slides the box layout down by its own measured height over 200 ms, moving it off its
        // resting place; hideBoxLayout does the same.
        val animator = ObjectAnimator.ofFloat(
            activity.binding.boxLayout, "translationY",
            0f, activity.binding.boxLayout.measuredHeight.toFloat()
        )
        animator.duration = 200L
        animator.start()
    }

    internal fun hideBoxLayout() {
        val animator = ObjectAnimator.ofFloat(
            binding.boxLayout, "translationY",
            0f, binding.boxLayout.measuredHeight.toFloat()
        )
        animator.duration = 200L
        animator.start()
    }

    private fun initMainBodyBox(activity: PtMainBodyActivity, bitmap: Bitmap) {
        activity.binding.mainBodyBox.setBitmap(bitmap)
        // Empty bounds means first display; non-empty means the activity was recreated or bounds
        // was set before going to cover painting.
        if (activity.viewModel.bounds.isEmpty()) {
            // The result observer is only registered on first display, so a restored activity
            // never applies a new detection result.
            activity.viewModel.resultLiveData.observe(activity, RectObserver(MainBodyRectObserver(activity)))
            if (PtCount.mainBodyEnabled) {
                activity.detecting = true
                activity.viewModel.postForRect(
                    activity,
                    PtCount.model.id,
                    activity.filePath
                )
                activity.binding.loadingText.text = "智能框选中"
                activity.binding.loadingProgress.visibility = View.VISIBLE
                activity.binding.ignoreLoading.visibility = View.GONE
                activity.binding.quickBox.visibility = View.GONE
            } else {
                // With detection off, the layout is hidden at once, and its offset is set after
                // the next layout pass because measuredHeight is only known then.
                activity.binding.boxLayout.visibility = View.GONE
                activity.binding.boxLayout.post {
                    activity.binding.boxLayout.translationY =
                        activity.binding.boxLayout.measuredHeight.toFloat()
                }
            }
        } else {
            // Restore the state saved in onSaveInstanceState
            steps.clear()
            steps.addAll(activity.viewModel.savedSteps)
            activity.binding.mainBodyBox.setBox(activity.viewModel.bounds.toRectF())
            activity.binding.mainBodyBox.drawCoverPaintSteps(steps)
            // Set directly rather than animated, so a restored screen starts with the layout
            // already hidden.
            activity.binding.boxLayout.translationY =
                activity.binding.boxLayout.measuredHeight.toFloat()
        }
    }

    private fun submitResult() {
        if (detecting) return
        // Without cover steps, the original file and its uploaded link are sent. With steps, a
        // covered copy is sent with an empty link.
        if (steps.isEmpty()) {
            ResultNavigator.openResult(
                this,
                filePath,
                viewModel.fileLink,
                PtCount.model.id,
                binding.mainBodyBox.mainBodyBox.toIRect()
            )
        } else {
            // Submit the covered image saved to the cache instead of the original file
            val bitmap = binding.mainBodyBox.loadBitmapWithCover(filePath)
            // Each submission writes a new cache file named after the current millisecond time, so
            // earlier files are not overwritten.
            val file = File(cacheDir, "${System.currentTimeMillis()}.jpg").absolutePath
            try {
                val ops = FileOutputStream(file)
                // JPEG at quality 80; when loadBitmapWithCover returns null nothing is written,
                // but the stream is still flushed and closed.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, ops)
                ops.flush()
                ops.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Recycled after compressing whether or not the write failed, so the bitmap must
                // not be used after this point.
                bitmap?.recycle()
            }
            // The link is empty because the covered copy differs from the file the view model
            // holds a link for.
            ResultNavigator.openResult(
                this,
                file,
                "",
                PtCount.model.id,
                binding.mainBodyBox.mainBodyBox.toIRect()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return leaves the current bitmap and box unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Returning from PtCoverPaintActivity
                4369 -> {
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    binding.mainBodyBox.post {
                        applyBitmap(this, bitmap)
                    }
                }
            }
        }
    }

    /**
     * Reapplies the rectangle stored in onCoverPaintClick, then draws every step in the shared
     * list over the reloaded image.
     */
    private fun applyBitmap(activity: PtMainBodyActivity, bitmap: Bitmap) {
        activity.binding.mainBodyBox.setBitmap(bitmap)
        binding.mainBodyBox.setBox(activity.viewModel.bounds.toRectF())
        binding.mainBodyBox.drawCoverPaintSteps(steps)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        PtCount.countCallback?.onCancel()
    }

    /**
     * Copies the steps into the view model, because onCreate clears the shared list and only this
     * copy is restored in initMainBodyBox.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.savedSteps.clear()
        viewModel.savedSteps.addAll(steps)
        viewModel.bounds = binding.mainBodyBox.mainBodyBox.toIRect()
    }

    private fun setClickListeners() {
        binding.ignoreLoading.setOnClickListener {
            hideBoxOnClick(this, it)
        }
        binding.quickBox.setOnClickListener {
            onQuickClick(this, it)
        }
        binding.backAction.setOnClickListener {
            onBackClick(this, it)
        }
        binding.retakeAction.setOnClickListener {
            onRetakeClick(this, it)
        }
        binding.distinguishAction.setOnClickListener {
            onDistinguishClick(this, it)
        }
        binding.coverPaintAction.setOnClickListener {
            onCoverPaintClick(this, it)
        }
    }
}
