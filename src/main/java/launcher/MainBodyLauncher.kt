/*
 * Builds one explicit intent for PtMainBodyActivity with the path in the "filePath" string extra,
 * and starts it from the caller's context.
 */
package launcher

import android.content.Context
import android.content.Intent
import cn.seldenix.open.count.activity.PtMainBodyActivity

object MainBodyLauncher {
    /**
     * Opens the main-body screen on the image at filePath.
     */
    fun launch(context: Context, filePath: String) {
        val intent = Intent(context, PtMainBodyActivity::class.java)
        intent.putExtra("filePath", filePath)
        context.startActivity(intent)
    }
}
