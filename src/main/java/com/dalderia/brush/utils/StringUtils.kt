/*
 * Masks the middle four digits of an 11-digit phone number.
 */
package com.dalderia.brush.utils

object StringUtils {
    fun hidePhoneCenter(phone: String?): String {
        if (phone == null || phone.isEmpty()) {
            return ""
        }
        // Shorter input yields an empty string; longer input keeps indexes 0–2 and 7–10, so
        // "13812345678" gives "138****5678" and any characters after the eleventh are dropped.
        if (phone.length < 11) {
            return ""
        }
        return StringBuffer()
            .append(phone.substring(0, 3))
            .append("****")
            .append(phone.substring(7, 11))
            .toString()
    }
}
