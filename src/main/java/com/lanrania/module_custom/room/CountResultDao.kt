/*
 * Room access methods for the count_result table, whose rows map to CountResultEntity; each is a
 * suspend function, so callers run them from a coroutine.
 */
package com.lanrania.module_custom.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrania.module_custom.entity.CountResultEntity

@Dao
interface CountResultDao {

    /**
     * With REPLACE, a row whose key clashes is removed and written anew, and the returned Long is
     * the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: CountResultEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(data: CountResultEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updates(list: List<CountResultEntity>)

    @Delete
    suspend fun delete(data: CountResultEntity)

    @Query("delete from count_result where id in (:ids)")
    suspend fun deleteByIds(ids: List<Int>)

    /**
     * Rewrites only the remarks column of the matching row and leaves its other columns as stored.
     */
    @Query("update count_result set remarks = :remarks where id = :id")
    suspend fun updateRemarksById(id: Int, remarks: String)

    @Query("select * from count_result")
    suspend fun queryAllList(): List<CountResultEntity>

    @Query("select * from count_result where id = :id")
    suspend fun getById(id: Int): CountResultEntity
}
