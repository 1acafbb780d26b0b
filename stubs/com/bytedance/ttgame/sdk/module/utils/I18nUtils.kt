// Stand-in for the host SDK's region check: the default Locale's country.
package com.bytedance.ttgame.sdk.module.utils

import java.util.Locale

object I18nUtils {
    fun isAmerica() = Locale.getDefault().country == "US"
}
