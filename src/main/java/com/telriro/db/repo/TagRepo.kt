/*
 * Passes straight through to tagDao of the shared SakuraDatabase for reading, inserting and
 * deleting tags. List arguments are spread into the DAO's vararg insert and delete.
 */
package com.telriro.db.repo

import android.content.Context
import com.telriro.db.SakuraDatabase
import com.telriro.db.tables.TagStored

class TagRepo(context: Context) {
    private val db = SakuraDatabase.instance(context)
    private val tagDao = db.tagDao()
    fun getAll() = tagDao.getList()
    fun deleteAll() = tagDao.delete()
    fun get(id: Long) = tagDao.getById(id)
    fun addTag(store: TagStored) = tagDao.insert(store)
    fun addTags(stores: List<TagStored>) = tagDao.insert(*stores.toTypedArray())
    fun deleteTags(stores: List<TagStored>) = tagDao.delete(*stores.toTypedArray())
}
