/*
 * Fills ServiceRegistry from the application object when the app process starts.
 */
package app

import android.app.Application
import app.di.ServiceRegistry

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ServiceRegistry.init(this)
    }
}
