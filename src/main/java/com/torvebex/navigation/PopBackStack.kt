/*
 * Command without data; as a data object, every use shares one instance.
 */
package com.torvebex.navigation

data object PopBackStack : Command
