/*
 * Shows a non-cancellable, centred dialog that plays a bundled help video and closes only through
 * its dismiss button. onCreate inflates the layout and binds the two required child views by hand,
 * throwing a NullPointerException that names the first one absent. Playback starts once the
 * VideoView reports it is prepared, and dismiss stops playback before closing.
 */
package app.callback

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.VideoView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings

import cn.seldenix.open.count.R

import databinding.PenHelpBinding

class PenHelpDialog(context: Context) : Dialog(context) {

    /**
     * Assigned only in onCreate, so dismiss, which reads it, must not run before the dialog has
     * been created.
     */
    lateinit var binding: PenHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pt_cover_pen_help, null, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.dismissAction
        val dismissView = ViewBindings.findChildViewById<ImageView>(rootView, missingId)
        if (dismissView != null) {
            missingId = R.id.videoView
            val video = ViewBindings.findChildViewById<VideoView>(rootView, missingId)
            if (video != null) {
                binding = PenHelpBinding(rootView as LinearLayoutCompat, dismissView, video)
                setContentView(binding.root)
                window!!.attributes.apply {
                    gravity = Gravity.CENTER
                    // The width is in pixels, not dp, so the dialog's physical size varies with
                    // screen density.
                    width = 600
                }

                with(binding) {
                    videoView.setVideoURI(coverUri)
                    videoView.setOnPreparedListener { startVideo(it) }

                    dismissAction.setOnClickListener { dismiss() }
                }

                setCancelable(false)
                setCanceledOnTouchOutside(false)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Builds an android.resource URI for the raw resource cover_pen in this app's package, and
     * does so again on each access.
     */
    val coverUri: Uri
        get() = Uri.parse("android.resource://${context.packageName}/raw/cover_pen")

    override fun dismiss() {
        binding.videoView.stopPlayback()
        super.dismiss()
    }

    private companion object {

        fun startVideo(mp: MediaPlayer) {
            mp.start()
        }

    }

}
