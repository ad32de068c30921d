/*
 * Passes an Event's content to the callback only when getContentIfNotHandled returns non-null
 * content.
 */
package com.telriro.util

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
	override fun onChanged(value: Event<T>) {
		value.getContentIfNotHandled()?.let { content ->
			onEventUnhandledContent(content)
		}
	}
}
