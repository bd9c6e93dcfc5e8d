/*
 * Request payload carrying a file link, an integer mode and an IRect.
 */
package cn.seldenix.open.count.model

data class DistinguishReq(
    val file_link: String,
    val mode_type: Int,
    val main_body: IRect,
)
