/*
 * One-method callback that receives one PtCoverPaintStep per call.
 */
package app.callback

import cn.seldenix.open.count.model.PtCoverPaintStep

/**
 * Told by PtCoverPaintView of each finished stroke.
 */
interface CoverPaintListener {
    fun onCoverPaintStep(coverPaintStep: PtCoverPaintStep)
}
