package com.torvebex.navigation

/**
 * Navigation command to execute: such as [Push], [Present], [PopBackStack], [PopTo], [Dismiss].
 */
interface Command
