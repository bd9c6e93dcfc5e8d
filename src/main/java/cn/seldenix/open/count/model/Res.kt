/*
 * Outcome type; fail is Res<Nothing>, so covariance lets it fit any Res<T>.
 */
package cn.seldenix.open.count.model

sealed class Res<out T> {

    data class succ<T>(val data: T) : Res<T>();

    data class fail(val exception: Exception) : Res<Nothing>();
}
