/*
 * One recorded paint step pairing a Path, a width and an action.
 */
package cn.seldenix.open.count.model

import android.graphics.Path
import java.io.Serializable

data class PtCoverPaintStep(
    val path: Path = Path(),
    val width: Float = 0f,
    val action: PtCoverPaintAction,
) : Serializable
