package com.telriro.testing

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.Process
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's part of binding Firebase's session service (Crashlytics needs sessions), for every test
 * (robolectric.properties): the service is created in the app's process and the app's connection gets the service's
 * own messenger, as Android does. Robolectric's bindService would hand the app a null binder, which fails the app's
 * Firebase thread.
 */
@Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl")
class SessionServiceBindingShadow {
    @Implementation
    fun bindToService(callback: Messenger, serviceConnection: ServiceConnection) {
        Handler(Looper.getMainLooper()).post {
            val app = RuntimeEnvironment.getApplication()
            @Suppress("UNCHECKED_CAST") // the library's class is internal to it
            val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
            // the intent the library binds with: its process id as the action, its messenger for the answers
            val intent = Intent(app, service).setAction(Process.myPid().toString()).putExtra("ClientCallbackMessenger", callback)
            val binder = Robolectric.buildService(service, intent).create().get().onBind(intent)
            serviceConnection.onServiceConnected(intent.component, binder)
        }
    }
}
