/*
 * Lets the user paint or erase over a photo in a cover view, keeping an undoable list of steps and
 * handing that list back to the screen that launched it. start() passes the file path and
 * main-body box; onCreate themes the controls, wires the click, seek bar, cover-view and touch
 * listeners, then loads the bitmap once the view is attached. Undo and redo move steps between the
 * view model's history and queue lists, then rebuild and redraw the cover view and refresh the
 * action icons. Completing copies history into PtMainBodyActivity.steps and returns RESULT_OK;
 * closing returns RESULT_CANCELED and leaves those steps untouched.
 */
package cn.seldenix.open.count.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatSeekBar
import app.base.CoverPaintHandler
import app.base.CoverPaintSeekBarListener
import app.base.CoverPaintStepListener
import app.base.DrawActionGestureListener
import app.base.OrientationActivity
import app.base.WipeActionGestureListener
import app.callback.PenHelpDialog
import app.upload.HistoryViewModel
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.R
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.PtCoverPaintStep
import databinding.CoverPaintBinding

class PtCoverPaintActivity : OrientationActivity() {

    /**
     * The helpers take the activity as a parameter and use its binding, viewModel, seekbar and
     * handler, so they may run only after onCreate has set those lateinit fields.
     */
    companion object {

        const val MSG_HIDE_SEEKBAR = 0

        /**
         * Opens the cover paint screen on the photo at filePath with the main-body box (bitmap
         * pixels); the result comes back to activity under request code 4369.
         */
        fun start(activity: Activity, filePath: String, rect: RectF) {
            val intent = Intent(activity, PtCoverPaintActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("mainBody", rect)
            activity.startActivityForResult(intent, 4369)
        }

        fun onUndoClick(activity: PtCoverPaintActivity, v: View) {
            // history holds applied steps and queue holds undone ones; undo moves the newest
            // history step to the end of queue, so redo restores steps in reverse order of
            // undoing.
            if (activity.viewModel.history.isEmpty()) return
            val step = activity.viewModel.history.removeAt(activity.viewModel.history.size - 1)
            activity.viewModel.queue.add(step)
            activity.binding.coverPaintView.rebuildCover()
            activity.binding.coverPaintView.invalidate()
            activity.updateActionIcons()
        }

        fun onRedoClick(activity: PtCoverPaintActivity, v: View) {
            if (activity.viewModel.queue.size == 0) return
            val step = activity.viewModel.queue.removeAt(activity.viewModel.queue.size - 1)
            activity.viewModel.history.add(step)
            activity.binding.coverPaintView.rebuildCover()
            activity.binding.coverPaintView.invalidate()
            activity.updateActionIcons()
        }

        fun onResetClick(activity: PtCoverPaintActivity, v: View) {
            // A reset is recorded only when there is something to clear and the last step is not
            // already a reset, so pressing it twice adds one RESET step, not two.
            if (!activity.viewModel.history.isEmpty() && activity.viewModel.history.last().action != PtCoverPaintAction.RESET) {
                activity.viewModel.history.add(PtCoverPaintStep(action = PtCoverPaintAction.RESET))
                // The bitmap is cleared directly rather than rebuilt; the RESET step kept in
                // history is what lets undo bring the earlier strokes back through rebuildCover.
                activity.binding.coverPaintView.coverPaintBitmap.eraseColor(Color.TRANSPARENT)
                activity.binding.coverPaintView.invalidate()
                activity.updateActionIcons()
            }
        }

        fun onCloseClick(activity: PtCoverPaintActivity, v: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        fun onCompleteClick(activity: PtCoverPaintActivity, v: View) {
            // The snapshot is a separate list, so later changes to the view model's history do not
            // reach PtMainBodyActivity.steps.
            val history = mutableListOf<PtCoverPaintStep>()
            history.addAll(activity.viewModel.history)
            // steps is replaced in place, clear then addAll, so any holder of that list sees only
            // this session's steps.
            PtMainBodyActivity.steps.apply {
                clear()
                addAll(history)
            }
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        fun onHelpClick(activity: PtCoverPaintActivity, v: View) {
            PenHelpDialog(activity).show()
        }

        fun loadCoverBitmap(filePath: String?, activity: PtCoverPaintActivity, mainBody: RectF) {
            // decodeFile returns null for a missing or undecodable file, and the !! then throws a
            // NullPointerException.
            val bitmap = BitmapFactory.decodeFile(filePath)
            activity.binding.coverPaintView.setBitmap(bitmap!!, mainBody)
        }

        fun adjustStrokeWidth(activity: PtCoverPaintActivity, distanceY: Float) {
            activity.binding.seekbarLayout?.visibility = View.VISIBLE
            // Pending hide messages are dropped and one new one is queued below, so the seek bar
            // hides 3000 ms after the last adjustment rather than the first.
            if (activity.handler.hasMessages(MSG_HIDE_SEEKBAR)) {
                activity.handler.removeMessages(MSG_HIDE_SEEKBAR)
            }
            val seekbar = activity.seekbar
            // Any nonzero distance moves the slider by exactly one step, whatever its size, and
            // the seek bar keeps progress within its range; for example progress 50 and distanceY
            // 3.2 give 49 and a stroke width of 99f.
            when {
                distanceY > 0 -> seekbar.progress -= 1
                distanceY < 0 -> seekbar.progress += 1
            }
            // Stroke width is the slider value offset by 50
            activity.binding.coverPaintView.setStrokeWidth(50f + activity.seekbar.progress)
            activity.handler.sendEmptyMessageDelayed(MSG_HIDE_SEEKBAR, 3000)
        }

        fun selectWipeMode(activity: PtCoverPaintActivity) {
            // Mirrors selectDrawMode: the paint's transfer mode and the view's action change
            // together, and the selected tool's text is shown at full alpha with the other at
            // half.
            activity.binding.coverPaintView.strokePaint.xfermode = activity.binding.coverPaintView.xfermodeForWipe
            activity.binding.coverPaintView.action = PtCoverPaintAction.WIPE
            activity.binding.drawActionIcon.setImageResource(R.drawable.cover_pen_pen_icon)
            activity.binding.drawActionText.alpha = 0.5f
            activity.binding.wipeActionIcon.setImageResource(R.drawable.cover_pen_rubber_select_icon)
            activity.binding.wipeActionText.alpha = 1.0f
        }

    }

    /**
     * Being a ViewModel, history and queue outlive a configuration change, which is why onCreate
     * reads them to set the reset tint.
     */
    val viewModel: HistoryViewModel by viewModels()
    lateinit var binding: CoverPaintBinding
    lateinit var seekbar: AppCompatSeekBar
    /**
     * Built with the main looper at construction, so its delayed MSG_HIDE_SEEKBAR messages are
     * handled on the UI thread.
     */
    val handler = CoverPaintHandler(this, Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoverPaintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        seekbar = binding.seekbar as AppCompatSeekBar
        seekbar.progressTintList = PtCount.themeColor
        seekbar.thumbTintList = PtCount.themeColor
        seekbar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)

        binding.drawActionIcon.imageTintList = PtCount.themeColor
        binding.drawActionText.setTextColor(PtCount.themeColor)
        binding.wipeActionIcon.imageTintList = PtCount.themeColor
        binding.wipeActionText.setTextColor(PtCount.themeColor)
        binding.revokeAction.imageTintList = PtCount.themeColor
        binding.withdrawAction.imageTintList = PtCount.themeColor
        binding.completedAction.imageTintList = PtCount.themeColor
        binding.resetAction.imageTintList = (if (viewModel.history.isEmpty() || viewModel.history.last().action == PtCoverPaintAction.RESET) ColorStateList.valueOf(
            Color.parseColor("#B2B2B2")
        ) else PtCount.themeColor)
        // Every launch starts in draw mode, even when restored history ends in wipe strokes.
        selectDrawMode()
        updateActionIcons()

        binding.revokeAction.setOnClickListener { onUndoClick(this, it) }

        binding.withdrawAction.setOnClickListener { onRedoClick(this, it) }

        binding.resetAction.setOnClickListener { onResetClick(this, it) }

        binding.closeAction.setOnClickListener { onCloseClick(this, it) }

        binding.helpAction.setOnClickListener { onHelpClick(this, it) }

        binding.completedAction.setOnClickListener { onCompleteClick(this, it) }

        // The listener is attached before progress is set to 50, so it is notified of that
        // starting value if it differs from the layout's.
        seekbar.setOnSeekBarChangeListener(CoverPaintSeekBarListener(this))

        seekbar.progress = 50
        binding.seekbarLayout?.visibility = View.GONE

        val mainBody = intent.getParcelableExtra<RectF>("mainBody")
        // Without a main-body box nothing is loaded and the cover view stays without a bitmap.
        if (mainBody != null) {
            val filePath = intent.getStringExtra("filePath")
            // Posted to the view's queue so loading runs after onCreate returns and the view is
            // attached.
            binding.coverPaintView.post { loadCoverBitmap(filePath, this@PtCoverPaintActivity, mainBody) }
        }
        binding.coverPaintView.setOnCoverPaintListener(CoverPaintStepListener(this))

        binding.drawAction.setOnTouchListener(DrawActionGestureListener(this))
        binding.wipeAction.setOnTouchListener(WipeActionGestureListener(this))
    }

    fun selectDrawMode() {
        binding.coverPaintView.strokePaint.xfermode = binding.coverPaintView.xfermodeForDraw
        binding.coverPaintView.action = PtCoverPaintAction.DRAW
        binding.drawActionIcon.setImageResource(R.drawable.cover_pen_pen_select_icon)
        binding.drawActionText.alpha = 1.0f
        binding.wipeActionIcon.setImageResource(R.drawable.cover_pen_rubber_icon)
        binding.wipeActionText.alpha = 0.5f
    }

    /**
     * Icons follow the list contents: undo is enabled when history is non-empty, redo when queue
     * is non-empty, and reset gets the theme tint only under the same rule onResetClick uses to
     * accept a reset.
     */
    fun updateActionIcons() {
        binding.revokeAction.setImageResource(
            if (viewModel.history.isEmpty()) R.drawable.cover_pen_revoke_disabled_btn
            else R.drawable.cover_pen_revoke_display_btn
        )
        binding.withdrawAction.setImageResource(
            if (viewModel.queue.isEmpty()) R.drawable.cover_pen_resume_disabled_btn
            else R.drawable.cover_pen_resume_display_btn
        )
        binding.resetAction.imageTintList =
            if (viewModel.history.isEmpty() || viewModel.history.last().action == PtCoverPaintAction.RESET)
                ColorStateList.valueOf(Color.parseColor("#B2B2B2")) else PtCount.themeColor
    }

}
