package com.base.app.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One chat bubble. Only id, message, createTime, sender and typeId are stored; the loading state,
 * the welcome flag and the selection flags belong to the screen, so reloaded history shows
 * finished messages.
 */
@Entity
class ChatMessageModel {
    @PrimaryKey
    var id: String = ""
    var message: String? = null
    var createTime: Date? = null
    var sender: Boolean = false
    var typeId: Int = 0

    @Ignore
    var loadingState: Int = 0
    @Ignore
    var welcomeMessage: Boolean = false
    @Ignore
    var check: Boolean = false
    @Ignore
    var multChose: Boolean = false
}
