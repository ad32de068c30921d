/*
 * Converts tag records between the stored form and TagExt in both directions, copying fields one
 * to one, either singly or for whole lists.
 */
package com.telriro.db.tables

import com.telriro.network.model.TagExt

class TagStored(var id: Int,
                var title: String?,
                var visible: Boolean?,
                var images: String?) {


    fun convertToTagExt(): TagExt {
        return TagExt(id, title, visible, images)
    }


    companion object {
        fun convertListFromStored(tagsStored: List<TagStored>): List<TagExt> {
            // Keeps the list order, and an empty list yields an empty list.
            return tagsStored.map { it.convertToTagExt() }
        }

        fun convertListToStored(tags: List<TagExt>): List<TagStored> {
            return tags.map { convertToStored(it) }
        }

        fun convertToStored(tag: TagExt): TagStored {
            // TagExt keeps its identifier in tagId, which becomes the stored id unchanged.
            return TagStored(tag.tagId, tag.title, tag.visible, tag.images)
        }
    }
}
