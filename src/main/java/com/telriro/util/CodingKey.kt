/*
 * Runtime-retained annotation that attaches a serializable field name string to a declaration.
 */
package com.telriro.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class CodingKey(
    val serializableField: String
)
