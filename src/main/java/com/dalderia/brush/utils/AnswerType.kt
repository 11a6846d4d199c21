package com.dalderia.brush.utils

/**
 * Constant names are likely persisted or passed between screens, so renaming one may break stored
 * or sent values.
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
