/*
 * Formats prices, weights, stored dates and availability times into display text, builds a
 * product's composition line with coloured notices, and shows a one-button alert. Most helpers
 * take nullable inputs and return "" or hide the target view, rather than throwing, when a needed
 * value is missing. The price helpers read the current city from AppActivity and the currency from
 * ApplicationProvider. The date helpers parse with the app locale from AppCommonLocalization.
 */
package com.telriro.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.network.model.Product
import com.telriro.ui.AppActivity

import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Calendar

object AppUtils {

    private const val LOG_TAG = "AppUtils"

    const val DATE_FORMATTER_TO_STORE = "yyyy-MM-dd HH:mm:ss"

    private const val ORDER_DATE_FORMATTER_TO_STORE = "yyyy-MM-dd HH:mm:ss"
    private const val ORDER_DATE_FORMATTER_TO_SHOW = "dd MMMM yyyy"
    private const val ORDER_DATE_TIME_FORMATTER_TO_SHOW = "dd MMMM yyyy HH:mm"

    private const val TIME_FORMATTER_TO_STORE = "HH:mm:ss"
    private const val TIME_FORMATTER_TO_SHOW = "HH:mm"

    /**
     * A null list or map counts as empty.
     */
    fun isEmpty(list: List<*>?) = list?.isEmpty() ?: true

    fun isEmpty(map: Map<*, *>?) = map?.isEmpty() ?: true

    fun notEmpty(list: List<*>?) = !isEmpty(list)

    fun formatPrice(productPrice: Float?, toppingsPrice: Float?, context: Context?): String {
        val currentCity = AppActivity.currentCity
        // Logs and returns "" when there is no current city with a country, no price or no
        // context, so callers get blank text rather than an exception.
        if (currentCity?.countryId == null || productPrice == null || context == null) {
            Logger.e(
                LOG_TAG,
                "in formatPrice countryId, price or context is null"
            )
            return ""
        }

        // Missing toppings count as zero, so 10.5 plus null toppings gives 10.5.
        val price = productPrice + (toppingsPrice ?: 0f)
        val intFormatter = context.getString(R.string.price_formatter_int)
        val floatFormatter = context.getString(R.string.price_formatter_float)
        // A whole total picks the integer resource and any other total picks the float one: 12.0
        // uses price_formatter_int and 12.5 uses price_formatter_float. The currency is the second
        // format argument.
        val formatter = if (price % 1 == 0f) intFormatter else floatFormatter
        return String.format(formatter, price, ApplicationProvider.appDic.localization.currency)
    }

    /**
     * Uses the same whole-number test as the overload above, for a single price with no toppings.
     */
    fun formatPrice(price: Float?, context: Context?): String {
        val currentCity = AppActivity.currentCity
        if (currentCity?.countryId == null || price == null || context == null) {
            Logger.e(LOG_TAG, "in formatPrice currentCity is null")
            return ""
        }

        val intFormatter = context.getString(R.string.price_formatter_int)
        val floatFormatter = context.getString(R.string.price_formatter_float)
        val formatter = if (price % 1 == 0f) intFormatter else floatFormatter
        return String.format(formatter, price, ApplicationProvider.appDic.localization.currency)
    }

    fun formatWeight(
        productWeight: Float?, toppingsWeight: Float?, weightType: String?,
        pieces: Int?, context: Context?
    ): String {
        if (productWeight == null || context == null) {
            Logger.e(LOG_TAG, "in formatWeight weight or context is null")
            return ""
        }

        val weight = productWeight + (toppingsWeight ?: 0f)

        val piecesFormatter = context.getString(R.string.pieces_formatter_int)
        // The pieces text is filled only for a positive count; zero, negative or null pieces leave
        // it empty.
        val amountStr = if (pieces != null && pieces > 0) {
            String.format(piecesFormatter, pieces)
        } else ""

        // A whole weight is passed as an Int to the int resource, so 250f alone becomes 250. 250f
        // plus 0.5f of toppings is 250.5 and goes to the float resource.
        if (weight % 1 == 0f) {
            val weightFormatter = context.getString(R.string.weight_pieces_formatter_int)
            return String.format(weightFormatter, weight.toInt(), weightType, amountStr)
        } else {
            val weightFormatter = context.getString(R.string.weight_pieces_formatter_float)
            return String.format(weightFormatter, weight, weightType, amountStr)
        }
    }

    fun processComposition(product: Product?, compositionView: TextView?) {
        if (product == null) return

        // Entries are sorted by title first, and then entries with null or empty titles are
        // dropped.
        val compositionList = product.composition
            ?.sortedBy { it.title }
            ?.filter { !it.title.isNullOrEmpty() } ?: emptyList()

        if (compositionList.isEmpty()) {
            compositionView?.visibility = View.GONE
            return
        }

        // Without a view there is nowhere to write, so the method stops here after the empty
        // check.
        val context = compositionView?.context ?: return

        val compositionString = SpannableStringBuilder()
        if (!product.isDelivery) {
            val warningNonDelivery = context.getString(R.string.non_deliverable_2)
            compositionString.append(warningNonDelivery)
            compositionString.append(", ")

            // The span ends one character past the notice, so it colours the notice and its comma
            // but not the space. For example, a 10-character notice is coloured from 0 to 11.
            compositionString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondary)),
                0,
                warningNonDelivery.length + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        if (product.isAction) {
            val warningAction = context.getString(R.string.action)
            // The span starts after any non-delivery notice, so both notices can appear, each
            // coloured separately.
            val indexAction = compositionString.length

            compositionString.append(warningAction)
            compositionString.append(", ")

            compositionString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondary)),
                indexAction, indexAction + warningAction.length + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        compositionList.forEachIndexed { index, composition ->
            compositionString.append(composition.title)
            // The last title gets no trailing separator.
            if (index != compositionList.size - 1) {
                compositionString.append(", ")
            }
        }

        compositionView?.text = compositionString
    }

    fun formatDate(storedDate: String?): String {
        return formatDateTimeCore(storedDate, ORDER_DATE_FORMATTER_TO_STORE, ORDER_DATE_FORMATTER_TO_SHOW)
    }

    fun formatDateTime(storedDate: String?): String {
        return formatDateTimeCore(storedDate, ORDER_DATE_FORMATTER_TO_STORE, ORDER_DATE_TIME_FORMATTER_TO_SHOW)
    }

    /**
     * Returns "" for null input or for text that fails to parse with inputFormat; the exception is
     * printed rather than thrown. A null result from parse falls back to the current time.
     */
    fun formatDateTimeCore(
        storedDate: String?,
        inputFormat: String, outputFormat: String
    ): String {
        if (storedDate == null) {
            return ""
        }
        val formatterStored = SimpleDateFormat(inputFormat, AppCommonLocalization.appLocale)
        val formatterShow = SimpleDateFormat(outputFormat, AppCommonLocalization.appLocale)

        try {
            val date = formatterStored.parse(storedDate) ?: Calendar.getInstance().time
            return formatterShow.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Unlike formatDateTimeCore, a null input gives null here, while unparseable text still gives
     * "".
     */
    private fun formatTime(storedDate: String?): String? {
        if (storedDate == null) {
            return null
        }
        val formatterStored = SimpleDateFormat(TIME_FORMATTER_TO_STORE, AppCommonLocalization.appLocale)
        val formatterShow = SimpleDateFormat(TIME_FORMATTER_TO_SHOW, AppCommonLocalization.appLocale)

        try {
            val date = formatterStored.parse(storedDate) ?: Calendar.getInstance().time
            return formatterShow.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Resolves the string resource and delegates. With a null context the message is null and no
     * alert is shown.
     */
    fun alertOnlyWithOk(msgRes: Int, context: Context?, confirmedListener: Consumer<String>? = null) {
        alertOnlyWithOk(context?.getString(msgRes), context, confirmedListener)
    }

    private fun alertOnlyWithOk(msg: String?, context: Context?, confirmedListener: Consumer<String>? = null) {
        // The dialog is built and shown inside the block handed to Dispatching.mainAsync, and
        // nothing happens there when context is null.
        Dispatching.mainAsync {
            if (context != null) {
                try {
                    MaterialAlertDialogBuilder(context)
                        .setPositiveButton(android.R.string.ok) { dialogProduct, _ ->
                            confirmedListener?.accept("")
                            dialogProduct.dismiss()
                        }
                        .setCancelable(false)
                        .setMessage(msg)
                        .show()
                } catch (e: WindowManager.BadTokenException) {
                    Logger.e(message = "in alertD. cannot show dialog")
                    // The window token may be gone, so fall back to a toast
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun processAvailability(product: Product?, availableView: TextView?) {
        // Both bounds are needed; if either one is missing, the view is hidden.
        if (product?.availableFrom == null || product.availableTo == null) {
            availableView?.visibility = View.GONE
            return
        }
        val from = formatTime(product.availableFrom)
        val to = formatTime(product.availableTo)
        availableView?.visibility = View.VISIBLE
        val availableStringFormat = availableView?.context?.getString(R.string.available)
        // Each bound is reformatted to HH:mm and substituted into the available string. With no
        // view or context, nothing is written.
        availableStringFormat?.let {
            val availableString = String.format(availableStringFormat, from, to)
            availableView?.text = availableString
        }

    }

    /**
     * Clearing the key listener stops typing, and the other flags turn off the cursor and click
     * and long-click handling. The field stays visible but the user cannot edit it.
     */
    fun disableEditText(editText: EditText?) {
        editText?.isClickable = false
        editText?.isCursorVisible = false
        editText?.keyListener = null
        editText?.isLongClickable = false
    }
}
