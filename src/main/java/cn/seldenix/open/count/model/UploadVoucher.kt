/*
 * Pairs an oss voucher with a cos voucher, and either one may be null.
 */
package cn.seldenix.open.count.model

data class UploadVoucher(
    val oss: Voucher?,
    val cos: Voucher?,
)
