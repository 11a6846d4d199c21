/*
 * Main-thread handler that forwards UPDATE_TIME messages to the activity's updateTime. The
 * activity is held weakly, so pending messages do not keep it alive and are dropped once it is
 * collected.
 */
package com.dalderia.brush.ui.answers

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class QuestionHandler(activity: QuestionBaseActivity) : Handler(Looper.getMainLooper()) {
    val weakReference = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg.what){
            UPDATE_TIME->{
                weakReference.get()?.updateTime()
            }
        }
    }

    companion object {
        const val UPDATE_TIME = 1052
    }
}
