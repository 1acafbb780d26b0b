// Stand-in for the host SDK's build flavor: the system property sdk.flavor.
package com.bytedance.ttgame.framework.module.util

fun isI18nFlavor() = System.getProperty("sdk.flavor") == "i18n"
