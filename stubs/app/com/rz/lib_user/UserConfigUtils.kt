// Stand-in for the app's sign-in and purchase module (com.rz.lib_user), which cannot be had:
// the user screens are shown and no free use is left, so paid functions stay locked.
package com.rz.lib_user

object UserConfigUtils {

    /** Whether the user and purchase screens are switched on; they are here. */
    fun checkShowUser(): Boolean = true

    /** Whether the function at [position] may still be used free of charge; no free use is left here. */
    fun checkFreeUse(position: Int): Boolean = false
}
