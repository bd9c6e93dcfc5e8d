/*
 * Names the screens the scan flow switches between: start, preview and result.
 */
package com.renbera.scan.ext

interface ScreenState {
    /**表示什么都没有**/
    data object ShowStart : ScreenState

    /**表示截图之后展示的界面*/
    data object ShowPreview : ScreenState

    /**表示展示文字识别结果界面*/
    data object ShowResult : ScreenState
}
