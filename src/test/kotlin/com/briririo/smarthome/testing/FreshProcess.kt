/*
 * Empties or nulls, mostly through reflection on private static fields, the singletons of the
 * app's storage, log database, activity tracking, EventBus and androidx start-up, so that their
 * next lookup builds fresh instances. reset() keeps no state of its own and must run before the
 * app under test starts. If any of those fields is renamed, getDeclaredField throws
 * NoSuchFieldException and reset() fails.
 */
package com.briririo.smarthome.testing

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.briririo.logsystem.db.AppDatabase
import com.briririo.smarthome.ActivityStackManager
import com.briririo.storage.BriririoStorageFactor
import org.greenrobot.eventbus.EventBus

/**
 * Each test starts the app as a fresh install in a new process. Robolectric gives each test new
 * app data but keeps the classes' static state within a sandbox, so the process-wide caches that
 * point at the previous test's data are dropped before the app starts: the storage factory's
 * stores (they hold the MMKV files of the previous test's data folder), the log database (it
 * holds the previous test's file), the activity stack (it keeps the previous test's application,
 * so the new one's activities would go unseen) and the event bus (earlier tests' screens, never
 * destroyed, stay subscribed: an event of this test would have them reload with their own
 * account, e.g. write their family list over this test's), and the start-up initializers with the
 * WorkManager they started (the new app's InitializationProvider starts its own).
 */
object FreshProcess {
    @JvmStatic
    fun reset() {
        // storageMap is an instance field, so it is read from the factory's singleton and emptied
        // in place; the factory object itself stays.
        val storages = BriririoStorageFactor::class.java.getDeclaredField("storageMap")
        storages.isAccessible = true
        (storages.get(BriririoStorageFactor.getInstance()) as MutableMap<*, *>).clear()
        AppDatabase.destroyInstance()

        // Both fields are static, hence get and set with a null receiver; the stack list is
        // emptied in place rather than replaced.
        val application = ActivityStackManager::class.java.getDeclaredField("application")
        application.isAccessible = true
        application.set(null, null)
        val stack = ActivityStackManager::class.java.getDeclaredField("activityStack")
        stack.isAccessible = true
        (stack.get(null) as MutableList<*>).clear()

        // Once defaultInstance is null, EventBus.getDefault() builds a new bus, and subscribers of
        // the old bus no longer get this test's posts.
        val bus = EventBus::class.java.getDeclaredField("defaultInstance")
        bus.isAccessible = true
        bus.set(null, null)

        // Nulling both singletons lets AppInitializer and WorkManager be created anew when the
        // next app starts.
        for ((type, name) in listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance")) {
            val field = type.getDeclaredField(name)
            field.isAccessible = true
            field.set(null, null)
        }
    }
}
