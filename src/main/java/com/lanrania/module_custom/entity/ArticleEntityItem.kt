package com.lanrania.module_custom.entity

/** An article: its title and the address of its page. */
data class ArticleEntityItem(
    val title: String,
    val url: String,
)
