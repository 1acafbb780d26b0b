// Stand-in for the host SDK's event log: hands events on to android.util.Log.
package com.bytedance.ttgame.sdk.module.core.internal

import android.util.Log
import org.json.JSONObject

object SdkCoreData {
    fun getInstance() = this

    fun sendLog(event: String?, param: JSONObject?) {
        Log.i("SdkCoreData", "$event $param")
    }
}
