/*
 * The common view of either scope marker, exposing only the container key.
 */
package com.telriro.scope

interface ScopeAnnotation {

    val key: String
}
