/*
 * Contract for a picker that holds a selected Calendar and opens date and time dialogs.
 */
package com.telriro.ui.core.datetimepicker

import android.content.Context
import java.util.Calendar

interface DateTimePickerInterface {
    var date: Calendar?
    fun selectDate(date: Calendar?)
    fun showDatePicker(context: Context)
    fun showTimePicker(context: Context)
}
