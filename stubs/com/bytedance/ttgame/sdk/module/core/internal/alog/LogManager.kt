// Stand-in for the host SDK's log: hands lines on to android.util.Log.
package com.bytedance.ttgame.sdk.module.core.internal.alog

import android.util.Log

enum class Level(val priority: Int) { DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

object LogManager {
    fun log(level: Level, tag: String, msg: String) {
        Log.println(level.priority, tag, msg)
    }
}
