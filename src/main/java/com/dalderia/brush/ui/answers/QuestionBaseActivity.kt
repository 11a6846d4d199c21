/*
 * A base activity for question screens; every subclass must implement updateTime.
 */
package com.dalderia.brush.ui.answers

import com.dalderia.brush.app.AppActivity

abstract class QuestionBaseActivity : AppActivity() {

    abstract fun updateTime()
}
