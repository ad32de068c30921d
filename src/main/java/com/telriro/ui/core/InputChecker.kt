package com.telriro.ui.core

import android.os.Build
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import kotlin.text.Regex

interface InputChecker {

    /**
     * Фильтр для имени.
     * Разрешены пробелы и дефисы между словами.
     */
    val nameFilter: InputFilter get() {
        return InputFilter { source, start, _, dest, dstart, _ ->
            val text = if (Build.MANUFACTURER == "samsung") {
                "$dest$source"
            } else {
                source
            }

            if (nameRegex.matches(text)) {
                // Returning null accepts the input unchanged.
                return@InputFilter null
            }

            val newTextBuilder = StringBuilder()
            // Only matching runs of source are kept, e.g. "Ann1e" becomes "Anne".
            nameRegex.replace(source) { matchResult ->
                newTextBuilder.append(matchResult.value)
            }

            // Одиночный пробел после непустого текста сохраняется.
            if (text == " " && !dest.isNullOrEmpty() && dstart != 0) {
                newTextBuilder.append(" ")
            }

            // Spans from source are copied over, so keyboard spans survive the filtering.
            if (source is Spanned) {
                val sp = SpannableString(newTextBuilder)
                TextUtils.copySpansFrom(source, start, newTextBuilder.length, null, sp, 0)
                return@InputFilter sp
            } else {
                return@InputFilter newTextBuilder
            }
        }
    }

    /**
     * Фильтр для спец символов.
     * Разрешены латинские и русские буквы в верхнем и нижнем регистре, цифры,
     * пробельные символы и часть знаков препинания.
     */
    val allowedCharsFilter: InputFilter get() {
        return InputFilter { source, _, _, _, _, _ ->
            source.filterTo(StringBuilder()) {
                it.toString().matches(allowedCharsRegex)
            }
        }
    }

    companion object {
        /**
         * Регулярное выражение для имени.
         *
         * "(?:\\p{L}[\\s|-]?)+":
         * - (?:...) - группа, не сохраняющая результат обрабатываемой подпоследовательности;
         * - \p{L} - буква любого алфавита;
         * - [\s|-] - пробельный символ, '|' или дефис;
         * - ? - признак повторности: 0 или 1 раз,
         * - + - признак повторности: 1 и более раз.
         */
        private val nameRegex = Regex("""(?:\p{L}[\s|-]?)+""")

        private val allowedCharsRegex =
            "[a-zA-Zа-яА-ЯёЁ0-9\\s.,!@#$%^&?:;\\-()\\[\\]_{}<>/\"'`\\\\]*".toRegex()
    }
}
