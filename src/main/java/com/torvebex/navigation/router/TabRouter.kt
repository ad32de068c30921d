/*
 * Handles tab switches by turning every push into a PopTo and then a Push of the same screen,
 * whatever the replace flag says.
 */
package com.torvebex.navigation.router

import com.torvebex.navigation.PopTo
import com.torvebex.navigation.Push
import com.torvebex.navigation.Screen

/**
 * @description:简单的Tab主界面选择工具
 */
internal open class TabRouter(appRouter: Router) : FlowRouter(appRouter) {

    /**
     * 选择 Tab，其他tab清空
     * tab [Screen]
     */
    fun selectTab(tab: Screen) {
        executeCommands(PopTo(tab), Push(tab))
    }

    /**
     * The replace argument is ignored, so every push becomes a tab selection.
     */
    override fun push(screen: Screen, replace: Boolean) {
        selectTab(screen)
    }
}
