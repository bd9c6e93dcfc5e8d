/*
 * Enumerates eight anchor positions, each pairing a horizontal side with a vertical one.
 */
package cn.seldenix.open.count.weight

enum class Gravity {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
