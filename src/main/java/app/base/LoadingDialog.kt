/*
 * Loading dialog with a transparent window background. Both of its images are tinted with the
 * theme color, and the foreground image spins while the dialog is showing.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialog(context: Activity) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pt_loading)
        window?.setBackgroundDrawable(context.getDrawable(R.drawable.transparent))

        val loadingView = findViewById<ImageView>(R.id.loadingView)!!
        val loadingBgView = findViewById<ImageView>(R.id.loadingBgView)!!
        loadingBgView.imageTintList = PtCount.themeColor
        loadingView.imageTintList = PtCount.themeColor

        // The loop runs on the main thread and ends once the dialog stops showing, so it does not
        // outlive a dismiss.
        GlobalScope.launch(Dispatchers.Main) {
            while (isShowing) {
                if (isShowing) {
                    // Each 100 ms tick adds 30 degrees, so one full turn takes 12 ticks, about 1.2
                    // s.
                    loadingView.rotation = loadingView.rotation + 30
                }
                delay(100)
            }
        }
    }
}
