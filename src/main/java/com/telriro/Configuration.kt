/*
 * Resolves build-dependent settings from the installed package: the version name picks stage or
 * prod server URLs, and the debuggable flag picks the analytics key. Properties initialize in
 * declaration order on first access to the object, and several read
 * ApplicationProvider.appContext, so it must be set before Configuration is touched. appVersion
 * and applicationId query the package manager on every read, while the locale list is parsed once
 * and cached.
 */
package com.telriro

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.os.Build
import com.telriro.extensions.getPackageInfo
import com.telriro.util.SocialNetwork
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object Configuration {
    // Current build for Production
    private val prodConfig: Boolean = try {
        // API 33 and later take the PackageInfoFlags overload; older versions use the int-flags
        // form.
        val info: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ApplicationProvider.appContext.packageManager.getPackageInfo(ApplicationProvider.appContext.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            ApplicationProvider.appContext.packageManager.getPackageInfo(ApplicationProvider.appContext.packageName, /* flags = */ 0
            )
        }
        // A version name without the substring stage means production, e.g. 2.3.1 gives true and
        // 2.3.1-stage gives false.
        !info.versionName!!.contains("stage")
    } catch (e: PackageManager.NameNotFoundException) {
        // Package not found
        false
    }

    const val OS_TYPE = "android"

    /**
     * Bitmask test on the manifest debuggable flag.
     */
    val isDebug: Boolean = ApplicationProvider.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private val serverApi = mapOf(
    "stage" to "https://stage-api.shop.example",
        "prod" to "https://api.shop.example"
)

    private val serverImg = mapOf(
        "stage" to "https://stage.shop.example/img",
        "prod" to "https://api.shop.example/img"
    )

    // local keys in the form the analytics library accepts; no real project stands behind them
    private val ymkey = mapOf(
        "stage" to "00000000-0000-4000-8000-000000000001",
        "prod" to "00000000-0000-4000-8000-000000000002"
    )

    /**
     * A JVM system property, when set, overrides the map lookup; the map keys are fixed, so
     * getValue always finds an entry.
     */
    val serverUrl = System.getProperty("telriro.serverUrl") ?: serverApi.getValue(if (prodConfig) "prod" else "stage")
    val serverImgUrl = System.getProperty("telriro.serverImgUrl") ?: serverImg.getValue(if (prodConfig) "prod" else "stage")

    /**
     * Chosen by the debuggable flag, not by prodConfig, so a debuggable build with a production
     * version name still gets the stage key.
     */
    val yandexApiKey = ymkey.getValue(if (!isDebug) "prod" else "stage")

    const val databaseVersion = 10
    const val databaseName = "SakuraDB"

    const val webSite = "https://www.shop.example"
    const val PRIVACY_POLICY_URL = "https://shop.example/Politika_konfidencialnosti/"

    const val merchantIdGroup = "MERCHANT_ID_GROUP"

    //находится ниже метод, возвращающий локали, с которыми удалось построить приложение
    private var mAvailableLocalesInApp: List<String> = emptyList()

    val permittedNetworks = listOf(
        SocialNetwork.VK,
        SocialNetwork.OK,
        SocialNetwork.TG,
    )

    @Suppress("DEPRECATION")
    val applicationId: String?
        get() {
            // Returns null instead of throwing when the package lookup fails.
            return try {
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ApplicationProvider.appContext.packageManager.getPackageInfo(ApplicationProvider.appContext.packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    ApplicationProvider.appContext.packageManager.getPackageInfo(ApplicationProvider.appContext.packageName, 0)
                }
                packageInfo.packageName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

    /**
     * Walks the pull parser event by event and keeps the first attribute value of each locale
     * start tag whose first attribute is name. On a parse or IO error the trace is printed and the
     * locales gathered so far are returned; the parser is closed either way.
     */
    private fun getLocalesFromResources(): List<String> {
        val localesFromResources = mutableListOf<String>()
        val xpp: XmlResourceParser = ApplicationProvider.appContext.resources.getXml(R.xml.locales_config)
        try {
            while (xpp.eventType != XmlPullParser.END_DOCUMENT) {
                // Nullable because the parser reports no name for text and document events.
                val name: String? = xpp.name
                if (xpp.eventType == XmlPullParser.START_TAG) {
                    if ("locale" == name) {
                        if (xpp.attributeCount > 0) {
                            if (xpp.getAttributeName(0) == "name") {
                                val lang: String = xpp.getAttributeValue(0)
                                localesFromResources.add(lang)
                            }
                        }
                    }
                }
                xpp.next()
            }
        } catch (e1: XmlPullParserException) {
            e1.printStackTrace()
        } catch (e2: IOException) {
            e2.printStackTrace()
        } finally {
            xpp.close()
        }
        return localesFromResources
    }

    val appVersion: String
        get() {
            val info: PackageInfo? = ApplicationProvider.appContext.getPackageInfo(0)
            // проанализировать строку получается содержит изначальную версию + postfix
            // целью является только составить изначальную версию. Минимум ноль.0.0
            var version = "0.0.0"
            info?.let {
                val versionBuilder = StringBuilder()
                versionBuilder.append(info.versionName ?: version)
                val indexOfDash = versionBuilder.indexOf("-")
                if (indexOfDash != -1) {
                    versionBuilder.delete(indexOfDash, versionBuilder.lastIndex + 1)
                }
                while (versionBuilder.split(".").size < 3) {
                    versionBuilder.append(".0")
                }
                version = versionBuilder.toString()
            }
            return version
        }

    val availableLocalesInApp: List<String>
        get() {
            // An empty list is the not-yet-loaded marker, so if the resource yields no locales the
            // XML is parsed again on every read.
            if (mAvailableLocalesInApp.isEmpty()) {
                mAvailableLocalesInApp = getLocalesFromResources()
            }
            return mAvailableLocalesInApp
        }
}
