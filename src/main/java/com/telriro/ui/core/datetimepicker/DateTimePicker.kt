/*
 * Wraps the platform date and time dialogs around one held Calendar and reports picks to a
 * delegate that is held only weakly. The delegate supplies a min/max date interval when set, on
 * lifecycle start and before each date dialog opens. Dialog callbacks merge the picked fields into
 * a copy of the held date, zero its seconds, store it and notify the delegate; dismissing either
 * dialog also notifies it.
 */
package com.telriro.ui.core.datetimepicker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.Calendar

open class DateTimePicker : DateTimePickerInterface, DefaultLifecycleObserver {
   
    private var mDateInterval: DateInterval? = null
    /**
     * Weak, so the delegate can be collected; every use goes through get() and silently skips when
     * it is gone.
     */
    private var mDelegate: WeakReference<OnDateTimeSelected?>? = null

    override var date: Calendar? = null

    fun setDelegate(delegate: OnDateTimeSelected?) {
        this.mDelegate = WeakReference(delegate)
        // Unlike onStart, this overwrites the interval even with null, so a null delegate or a
        // null answer clears the bounds.
        mDateInterval = delegate?.updateMinMaxDate()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Only a non-null answer replaces the interval; otherwise the last known bounds stay.
        mDelegate?.get()?.updateMinMaxDate()?.also { mDateInterval = it }
    }

    override fun selectDate(date: Calendar?) {
        this.date = date
        mDelegate?.get()?.onDateTimeSelected(date)
    }

    override fun showDatePicker(context: Context) {
        val dateOrNow = date ?: Calendar.getInstance()
        val picker = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth -> onDateSet(year, month, dayOfMonth) },
            dateOrNow.get(Calendar.YEAR),
            dateOrNow.get(Calendar.MONTH),
            dateOrNow.get(Calendar.DAY_OF_MONTH)
        )
        // update min max interval
        mDelegate?.get()?.updateMinMaxDate()?.also { mDateInterval = it }
        // set interval
        picker.datePicker.minDate = mDateInterval?.first?.time ?: Calendar.getInstance().time.time
        // With no interval, both bounds fall back to the current moment, which leaves only today
        // selectable.
        picker.datePicker.maxDate = mDateInterval?.second?.time ?: Calendar.getInstance().time.time

        picker.setOnDismissListener { mDelegate?.get()?.onDismissDialog() }
        picker.show()
    }

    override fun showTimePicker(context: Context) {
        val dateOrNow = date ?: Calendar.getInstance()
        // The final true argument opens the dialog in 24-hour mode.
        val picker = TimePickerDialog(
            context,
            { _, hourOfDay, minute -> onTimeSet(hourOfDay, minute) },
            dateOrNow.get(Calendar.HOUR_OF_DAY),
            dateOrNow.get(Calendar.MINUTE),
            true
        )
        picker.setOnDismissListener { mDelegate?.get()?.onDismissDialog() }
        picker.show()
    }

    private fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val newCal = Calendar.getInstance()
        // Copies the held date rather than mutating it, keeping the fields not picked; for
        // example, holding 1 Mar 10:30:45 and picking 5 Apr gives 5 Apr 10:30:00.
        newCal.time = (date ?: Calendar.getInstance()).time
        newCal.set(Calendar.YEAR, year)
        newCal.set(Calendar.MONTH, month)
        newCal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Seconds are zeroed but milliseconds are left as copied.
        newCal.set(Calendar.SECOND, 0)
        date = newCal
        mDelegate?.get()?.onDateTimeSelected(newCal)
    }

    private fun onTimeSet(hourOfDay: Int, minute: Int) {
        val newCal = Calendar.getInstance()
        newCal.time = (date ?: Calendar.getInstance()).time
        newCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        newCal.set(Calendar.MINUTE, minute)
        newCal.set(Calendar.SECOND, 0)
        date = newCal
        mDelegate?.get()?.onDateTimeSelected(newCal)
    }
}
