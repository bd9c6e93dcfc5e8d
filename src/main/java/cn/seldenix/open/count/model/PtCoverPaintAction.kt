/*
 * Kinds of painting step: draw, wipe or reset.
 */
package cn.seldenix.open.count.model

enum class PtCoverPaintAction {
    DRAW,
    WIPE,
    RESET,
}
