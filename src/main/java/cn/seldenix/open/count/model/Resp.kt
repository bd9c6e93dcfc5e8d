/*
 * Response envelope with an error code, an error message and typed results.
 */
package cn.seldenix.open.count.model

data class Resp<T>(
    val err_code: Int,
    val err_msg: String,
    val results: T,
);
