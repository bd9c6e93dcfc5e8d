package com.lanrania.permission.data

import androidx.annotation.DrawableRes

/** What a permission request asks for, and the texts that explain it before and after a refusal. */
data class PermissionParis(
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int,
    val permissions: List<String>,
    val deniedText: String,
)
