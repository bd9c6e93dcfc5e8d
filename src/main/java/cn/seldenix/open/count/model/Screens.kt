/*
 * Three screen options: Auto, Vertical and Horizontal.
 */
package cn.seldenix.open.count.model

enum class Screens {
    Auto,
    Vertical,
    Horizontal,
}
