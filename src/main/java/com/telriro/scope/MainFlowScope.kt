/*
 * A second class marker recognised by getAnnotation; its key names the container that the class
 * opens.
 */
package com.telriro.scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MainFlowScope(val key: String)
