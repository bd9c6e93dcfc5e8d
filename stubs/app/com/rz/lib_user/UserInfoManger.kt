// Stand-in for the user state of the sign-in and purchase module (com.rz.lib_user): nothing can be
// bought here, so nobody is VIP; only a test's own call sets it.
package com.rz.lib_user

import androidx.annotation.VisibleForTesting

object UserInfoManger {

    private var vip = false

    fun checkVip(): Boolean = vip

    @VisibleForTesting
    fun setVipForTest(value: Boolean) {
        vip = value
    }
}
