/*
 * Names a pair of dates, used by the picker as minimum and maximum bounds.
 */
package com.telriro.ui.core.datetimepicker

import java.util.Date

typealias DateInterval = Pair<Date, Date>
