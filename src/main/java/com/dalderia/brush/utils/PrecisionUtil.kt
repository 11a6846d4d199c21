/*
 * Formats doubles to fixed decimal places and trims trailing zeros from numeric strings. Each
 * formatter pattern always prints its full count of decimals, so subZeroAndDot can be applied
 * afterwards to shorten the output.
 */
package com.dalderia.brush.utils

import java.text.DecimalFormat

/**
 *精度工具类
 */
object PrecisionUtil {
    /**
     *1精度
     */
    fun oneToString(num: Double): String? {
        // DecimalFormat uses the default locale and HALF_EVEN rounding, so 2.25 gives "2.2" and
        // 2.35 gives "2.4"; some locales use a comma separator, which subZeroAndDot would not
        // trim.
        val decimalFormat = DecimalFormat("0.0")
        return decimalFormat.format(num)
    }

    /**
     * 2精度
     */
    fun doubleToString(num: Double): String? {
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(num)
    }

    /**
     * 4精度
     */
    fun fourToString(num: Double): String? {
        val decimalFormat = DecimalFormat("0.0000")
        return decimalFormat.format(num)
    }

    /**
     * 8精度
     */
    fun eightToString(num: Double): String? {
        val decimalFormat = DecimalFormat("0.00000000")
        return decimalFormat.format(num)
    }

    /**
     * 去掉最后面的0以及.号
     */
    fun subZeroAndDot(s: String): String? {
        var str = s
        // Trimming only runs when a dot sits after the first character, so "100" stays "100";
        // "12.500" becomes "12.5" and "3.0" becomes "3".
        if (str.indexOf(".") > 0) {
            str = str.replace("0+?$".toRegex(), "")
            //去掉多余的0
            str = str.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return str
    }
}
