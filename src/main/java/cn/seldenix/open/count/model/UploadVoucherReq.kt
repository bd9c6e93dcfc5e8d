/*
 * Carries a mode type, SDK version, file MD5 and file length in bytes.
 */
package cn.seldenix.open.count.model

data class UploadVoucherReq(
    val mode_type: Int,
    val sdk_version: String,
    val file_md5: String,
    val file_length: Long
)
