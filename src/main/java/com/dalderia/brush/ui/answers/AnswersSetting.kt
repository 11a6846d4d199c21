/*
 * A settings screen that only supplies its layout; initView and initData do nothing.
 */
package com.dalderia.brush.ui.answers

import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity

class AnswersSetting : AppActivity() {
    override fun getLayoutId(): Int = R.layout.activity_answer_setting

    override fun initView() {

    }

    override fun initData() {

    }

}
