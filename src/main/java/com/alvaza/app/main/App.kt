/*
 * Hands the application to both factories as their context before any activity or service starts.
 */
package com.alvaza.app.main

import android.app.Application
import cm.lib.CMLibFactory
import shared.common.app.config.MyFactory

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MyFactory.context = this
        CMLibFactory.application = this
    }
}
