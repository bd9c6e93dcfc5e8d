/*
 * One-method callback; PtCountResultView calls it after every list reset and every tap.
 */
package app.callback

/**
 * Told by PtCountResultView of the count whenever it changes.
 */
interface CountListener {
    fun showCount(count: Int)
}
