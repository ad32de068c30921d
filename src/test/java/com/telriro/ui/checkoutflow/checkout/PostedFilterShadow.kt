package com.telriro.ui.checkoutflow.checkout

import android.os.Handler
import android.os.Looper
import android.widget.Filter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowFilter

/**
 * The device's part: a Filter works on its own thread and publishes on the main thread afterwards,
 * while Robolectric's ShadowFilter publishes within the call. Posting keeps the device's order, in
 * which a list tap completes before the typed text's filtering is published.
 */
@Implements(Filter::class)
class PostedFilterShadow : ShadowFilter() {
    @Implementation
    override fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        Handler(Looper.getMainLooper()).post { super.filter(constraint, listener) }
    }
}
