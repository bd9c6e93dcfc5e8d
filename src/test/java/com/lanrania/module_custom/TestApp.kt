/*
 * Creates every provider the package declares, right after the application is created, instead of
 * leaving them unstarted.
 */
package com.lanrania.module_custom

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The app as the tests and the start command run it (robolectric.properties). Robolectric starts none
 * of the manifest's content providers; this starts them as the platform does when the app starts
 * (utilcode's provider runs Utils.init, which the count records' database needs).
 */
class TestApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // providers is null when none are declared; each class needs a no-argument constructor,
        // and attachInfo runs the provider's onCreate.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
    }
}
