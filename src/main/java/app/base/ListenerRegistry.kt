/*
 * Process-wide list of ScreenFinisher instances that logs every change. Registering twice adds a
 * duplicate entry, and each unregister removes only one occurrence.
 */
package app.base

import app.log.Logger

object ListenerRegistry {
    val listeners = ArrayList<ScreenFinisher>()

    @JvmStatic fun register(listener: ScreenFinisher) {
        Logger.log("stack register $listener")
        listeners.add(listener)
    }

    @JvmStatic fun unregister(listener: ScreenFinisher) {
        Logger.log("stack unregister $listener")
        listeners.remove(listener)
    }
}
