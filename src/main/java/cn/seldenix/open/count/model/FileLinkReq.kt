/*
 * Request payload wrapping a single file link string.
 */
package cn.seldenix.open.count.model

data class FileLinkReq(
    val file_link: String,
)
