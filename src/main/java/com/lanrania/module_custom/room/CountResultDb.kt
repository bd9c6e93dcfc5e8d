/*
 * Ties CountResultEntity to a Room database file and exposes its single DAO through a lazily built
 * companion instance, so callers reach queries through CountResultDb.instance.dao().
 */
package com.lanrania.module_custom.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.lanrania.module_custom.entity.CountResultEntity

@Database(entities = [CountResultEntity::class], version = 3, exportSchema = false)
abstract class CountResultDb : RoomDatabase() {
    /**
     * Room generates the implementation of this method, handing back the DAO bound to this
     * database.
     */
    abstract fun dao(): CountResultDao

    companion object {
        // Single database instance, built on first access with the application context
        val instance: CountResultDb by lazy {
            Room
                .databaseBuilder(Utils.getApp(), CountResultDb::class.java, "count_result.db")
                .build()
        }
    }
}
