/*
 * Holds authorization, object key, file link, file host, host and date, all as strings.
 */
package cn.seldenix.open.count.model

data class Voucher(
    val authorization: String,
    val object_key: String,
    val file_link: String,
    val file_host: String,
    val host: String,
    val date: String
)
