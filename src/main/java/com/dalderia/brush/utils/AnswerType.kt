package com.dalderia.brush.utils

/**
 * Screens pass the ordinal as the "type" extra, so the order of the constants must not change.
 */
enum class AnswerType {
    /**顺序*/
    AnswerOrder,
    /**随机*/
    AnswerRandom,
    /**分类*/
    AnswerType,
    /**背题*/
    AnswerRecite,
    /**仿真考试*/
    AnswerImitate,
    /**考场练习*/
    AnswerCollege,
    /**错题*/
    AnswerError
}
