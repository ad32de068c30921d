/*
 * Delegate callbacks for a selection, a dismissal, and supplying date bounds.
 */
package com.telriro.ui.core.datetimepicker

import java.util.Calendar

interface OnDateTimeSelected {
    fun onDateTimeSelected(cal: Calendar?)
    fun onDismissDialog()
    fun updateMinMaxDate(): DateInterval?
}
