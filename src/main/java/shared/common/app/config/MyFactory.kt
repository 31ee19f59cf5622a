/*
 * Builds each requested type with its own no-argument constructor, or with the constructor of the
 * implementation registered for it. The result is cached under the requested class.
 */
package shared.common.app.config

import android.content.Context
import app.audio.AudioControl
import app.audio.AudioControlImpl
import app.client.main.core.home.HomeMgr
import app.task.TaskControl
import app.task.TaskControlImpl
import app.user.UserControl
import app.user.UserControlImpl
import f.d.a.d.checkin.CheckInManager
import f.d.a.d.checkin.CheckInObserver

/**
 * One shared instance per type; interfaces get their registered implementation. HomeMgr is made
 * anew on every call, one model per fragment.
 */
class MyFactory {
    private val instances = HashMap<Class<*>, Any>()
    private val impls = mapOf<Class<*>, Class<*>>(
        TaskControl::class.java to TaskControlImpl::class.java,
        UserControl::class.java to UserControlImpl::class.java,
        AudioControl::class.java to AudioControlImpl::class.java,
        CheckInManager::class.java to CheckInObserver::class.java,
    )

    /**
     * Synchronized on the factory, so two threads asking for the same class at once still get one
     * cached instance.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> createInstance(cls: Class<T>): T {
        if (cls == HomeMgr::class.java) return HomeMgr() as T
        // Entries are keyed by the requested class, so asking for TaskControl and for
        // TaskControlImpl separately gives two objects. A class without a no-argument constructor
        // makes newInstance throw.
        return (instances[cls] ?: (impls[cls] ?: cls).getDeclaredConstructor().newInstance()
            .also { instances[cls] = it }) as T
    }

    companion object {
        val sInstance = MyFactory()
        /**
         * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }
}
