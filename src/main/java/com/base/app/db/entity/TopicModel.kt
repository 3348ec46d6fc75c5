package com.base.app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * One chat type's topic: the last message and its time are kept up to date as the chat goes on.
 */
@Entity(tableName = "Topics")
class TopicModel(
    @PrimaryKey val typeId: Int?,
    val name: String?,
    val imgUrl: String?,
    val randColor: String?,
    var lastTime: Date?,
    var lastContent: String?
) : Serializable
