/*
 * Turns a count of seconds into clock-style or Chinese-unit text, and formats the current time
 * with a pattern.
 */
package com.dalderia.brush.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {

    /**
     * 将秒拆分成 时分秒
     * @param secondNum 秒
     */
    fun secondToTime(secondNum: Int): String {
        val hour: Int
        val minute: Int
        val second: Int
        // Hours are not wrapped at 24, so 90000 seconds gives hour 25.
        hour = secondNum / 3600
        val remainder: Int = secondNum % 3600
        minute = remainder / 60
        second = remainder % 60
        // The hour part is dropped when zero: 3725 gives "01:02:05", while 125 gives "02:05".
        return if (hour > 0) {
            unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(
                second
            )
        } else {
            unitFormat(minute) + ":" + unitFormat(second)
        }
    }

    /**
     * 将秒拆分成 时分秒 中文
     * @param secondNum 秒
     */
    fun secondToTimeCn(secondNum: Int): String {
        val hour: Int
        val minute: Int
        val second: Int
        hour = secondNum / 3600
        val remainder: Int = secondNum % 3600
        minute = remainder / 60
        second = remainder % 60
        // Lower units still print when zero, so 3605 gives "1小时0分5秒" and 65 gives "1分5秒".
        return if (hour > 0) {
            hour.toString() + "小时" + minute + "分" + second + "秒"
        } else if (minute > 0) {
            minute.toString() + "分" + second + "秒"
        } else {
            second.toString() + "秒"
        }
    }

    fun unitFormat(num: Int): String {
        // Only 0–9 get a leading zero; negative values, as produced by negative seconds, print
        // unpadded.
        if (num in 0..9) {
            return "0$num"
        }
        return num.toString()
    }

    /**
     * 按给定格式格式化当前时间
     * @param form 时间格式
     */
    @SuppressLint("SimpleDateFormat")
    fun formatCurrentTime(form: String = "yyyy-MM-dd HH:mm:ss"): String {
        val time = System.currentTimeMillis()
        // A new SimpleDateFormat is built on each call, using the default locale and time zone.
        val df = SimpleDateFormat(form)
        return df.format(Date(time))
    }


}
