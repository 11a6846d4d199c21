/*
 * Holds the string keys under which session data, search history and answer and option settings
 * are stored, plus one shared MMKV store that callers read and write with those keys.
 */
package com.dalderia.brush.mmkv

import com.tencent.mmkv.MMKV

object MMKey {
    const val TOKEN = "token"
    const val WX_REFRESH_TOKEN = "wx_refresh_token"
    const val WX_REFRESH_TOKEN_TIME = "wx_refresh_token_time"
    const val FIRST_START = "first_start"
    const val SEARCH_HISTORY = "search_history"

    const val OPTION_SHOW_TYPE = "option_show_type"
    const val OPTION_RANDOM = "option_random"
    const val OPTION_PADDING = "option_padding"

    const val ANSWER_FONT_SIZE = "answer_font_size"
    const val ANSWER_VOICE = "answer_voice"
    const val ANSWER_SOUND_BACKGROUND = "answer_sound_background"
    const val ANSWER_DONE_NOT_SHOW = "answer_done_not_show"
    const val ANSWER_SUCCESS_AUTO_NEXT = "answer_success_auto_next"
    const val ANSWER_SUCCESS_REMOVE_COUNT = "answer_success_remove_count"
    const val ANSWER_THEME_STYLE = "answer_theme_style"

    /**
     * Built on first access to this object, so MMKV must be initialized before then; the store is
     * single-process and opened with this encryption key.
     */
    val instance: MMKV = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE,"brush_ve")


}
