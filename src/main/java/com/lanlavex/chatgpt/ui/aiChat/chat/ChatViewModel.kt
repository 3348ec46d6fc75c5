/*
 * Backs a chat screen by reading and writing chat messages and topics through DAOs from
 * MAppDatabase, and by starting network requests whose results land in LiveData holders that the
 * UI reads through the getters. Database work runs on Dispatchers.IO and publishes with postValue.
 * Requests made directly through apiCall and ApiRepository run on the default viewModelScope
 * dispatcher and assign value. The DAOs are fetched lazily and cached in fields, so the first call
 * that touches the database must supply a Context. Screens obtain a shared instance per owner
 * through getModel.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.base.app.base.BaseViewModel
import com.base.app.db.MAppDatabase
import com.base.app.db.dao.ChatMessageDao
import com.base.app.db.dao.TopicDao
import com.base.app.db.entity.ChatMessageModel
import com.base.app.db.entity.TopicModel
import com.base.app.http.BaseLiveDate
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.ConfigGetTypeResult
import com.base.app.http.bean.Language
import com.base.app.http.bean.OpenAiResult
import com.base.app.http.bean.TopicQuestion
import com.base.app.http.bean.UserInfo
import com.base.app.http.bean.UserInfoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Each public action launches one coroutine in viewModelScope and returns nothing, so callers
 * observe the matching LiveData for the outcome, and pending work is cancelled when the ViewModel
 * is cleared.
 */
class ChatViewModel : BaseViewModel() {

    /**
     * Stays null until the first getChatMessageDao(context) call caches it; topicDao below follows
     * the same rule.
     */
    private var chatMessageDao: ChatMessageDao? = null
    private var topicDao: TopicDao? = null
    private var openAiResult = BaseLiveDate<BaseResult<OpenAiResult>>()                   // 接口数据

    /**
     * Replaced as a whole list on every getAllAiMessageList call, never appended to.
     */
    private var roomAiMessageAll = MutableLiveData<List<ChatMessageModel>>()   // 房间所有聊天数据
    private var openAiSteamEndResult = MutableLiveData<String>()
    private var openAiSteamResult = MutableLiveData<OpenAiResult>()   // OpenAi 数据
    /**
     * Each topic query has its own holder, so observers of one list are not triggered by a reload
     * of another.
     */
    private var roomChatTopicsAll = MutableLiveData<List<TopicModel>>()      // 房间话题
    private var roomNotChatTopicsAll = MutableLiveData<List<TopicModel>>()
    private var roomTopicsAll = MutableLiveData<List<TopicModel>>()
    private var roomTopic = MutableLiveData<TopicModel>()

    private var userInfoResult = BaseLiveDate<BaseResult<UserInfoResult>>()
    private var userInfo = BaseLiveDate<BaseResult<UserInfo>>()                   // 获取用户信息

    private var languageResult = BaseLiveDate<BaseResult<ArrayList<Language>>>()                    // 翻译语言列表
    private var stringResult = BaseLiveDate<BaseResult<String>>()
    private var configGetTypeResult = BaseLiveDate<BaseResult<ArrayList<ConfigGetTypeResult>>>()
    private var topicQuestionResult = BaseLiveDate<BaseResult<ArrayList<TopicQuestion>>>()
    private var adAdRewardResult = BaseLiveDate<BaseResult<UserInfo>>()   // 激励广告

    fun userSilentLogin(
        account: String,
    ) {
        // Written as this@ChatViewModel because inside launch a plain this refers to the
        // CoroutineScope, not the ViewModel.
        viewModelScope.launch {
            silentLogin(
                account, this@ChatViewModel
            )
        }
    }

    fun userGetInfo(
        context: Context,
    ) {
        viewModelScope.launch {
            loadUserInfo(
                context, this@ChatViewModel
            )
        }
    }

    fun getAllAiMessageList(
        context: Context,
        tid: Int
    ) {
        // DAO calls block, so they run on the IO dispatcher; postValue is used because setting
        // value off the main thread throws.
        viewModelScope.launch(Dispatchers.IO) {
            Log.e("chatdev", "getAllAiMessageList: " )
            // tid selects which conversation's messages are loaded; an empty conversation posts
            // whatever the DAO returns for no rows.
            roomAiMessageAll.postValue(getChatMessageDao(context).allList(tid))
        }
    }

    fun getAllChatTopics(
        context: Context
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            roomChatTopicsAll.postValue(getTopicDao(context).allChatList())
        }
    }

    fun getAllNotChatTopics(
        context: Context
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            roomNotChatTopicsAll.postValue(getTopicDao(context).allNotChatList())
        }
    }

    fun getAllTopics(
        context: Context
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            roomTopicsAll.postValue(getTopicDao(context).allList())
        }
    }

    fun getTopicByTypeId(
        context: Context,
        id: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.e("chatdev", "getTopicByTypeId: " )
            // Looks the topic up through getTopicsById with the given id and posts that single
            // result into roomTopic.
            roomTopic.postValue(getTopicDao(context).getTopicsById(id))
        }
    }

    fun insertAiMessageModel(
        context: Context,
        chatMessageModel: ChatMessageModel
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // async followed at once by await makes the lookup finish before the code chooses
            // between update and insert; nothing runs in parallel.
            async {
                loadAiMessageModel(
                    context,
                    chatMessageModel,
                )
            }.await()?.let {
                // When loadAiMessageModel returns a model, that returned object is written back,
                // not chatMessageModel; the passed model is inserted only when the lookup yields
                // null.
                getChatMessageDao(context).update(it)
            } ?: getChatMessageDao(context).insert(chatMessageModel)
        }
    }

    fun insertTopic(
        context: Context,
        topicModel: TopicModel
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // An existing topic is overwritten with the passed-in model
            async {
                loadTopic(
                    context,
                    topicModel,
                )
            }.await()?.let {
                getTopicDao(context).update(topicModel)
            } ?: getTopicDao(context).insert(topicModel)
        }
    }

    fun getOpenAi(
        context: Context,
        word: String,
        messageId: String,
        ctId: Int
    ) {
        viewModelScope.launch {
            // The argument order (word first, Context last) does not match this method's
            // signature, so this resolves to a different getOpenAi overload rather than recursing.
            getOpenAi(
                word, messageId, ctId, context
            )
        }
    }

    fun getOpenAiSteam(
        context: Context,
        word: String,
        messageId: String,
        ctId: Int
    ) {
        viewModelScope.launch {
            // Same as getOpenAi: the reordered arguments select another getOpenAiSteam overload.
            getOpenAiSteam(
                word, messageId, ctId, context
            )
        }
    }


    fun updateLastTopic(
        context: Context,
        tId: Int,
        message: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments are reordered to message, context, tId, which selects another
            // updateLastTopic overload, not this one.
            updateLastTopic(
                message, context, tId
            )
        }
    }

    fun updateLastMessage(
        context: Context,
        chatMessageModel: ChatMessageModel
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Updates directly with no lookup and no insert fallback, unlike insertAiMessageModel.
            getChatMessageDao(context).update(chatMessageModel)
        }
    }


    fun deleteAiMessage(
        context: Context,
        model: ChatMessageModel,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // deleteAiMessageRecord takes the model first and the Context second.
            deleteAiMessageRecord(
                model,
                context
            )
        }
    }

    /**
     * The first call builds the DAO from MAppDatabase.getInstance(context) and caches it; later
     * calls ignore the context and return the cached one.
     */
    fun getChatMessageDao(context: Context): ChatMessageDao {
        if (chatMessageDao == null) {
            chatMessageDao = MAppDatabase.getInstance(context).chatMessageDao()
        }
        return chatMessageDao!!
    }

    fun getChatMessageDao(): ChatMessageDao? = chatMessageDao

    /**
     * Passing null clears the cache, so the next getChatMessageDao(context) fetches a fresh DAO
     * from the database.
     */
    fun setChatMessageDao(chatMessageDao: ChatMessageDao?) {
        this.chatMessageDao = chatMessageDao
    }

    fun getTopicDao(context: Context): TopicDao {
        if (topicDao == null) {
            topicDao = MAppDatabase.getInstance(context).topicDao()
        }
        return topicDao!!
    }

    fun getTopicDao(): TopicDao? = topicDao

    /**
     * Same rule as setChatMessageDao: null makes the next getTopicDao(context) fetch again.
     */
    fun setTopicDao(topicDao: TopicDao?) {
        this.topicDao = topicDao
    }


    fun getOpenAiResult(): BaseLiveDate<BaseResult<OpenAiResult>> = openAiResult

    /**
     * Every setter like this swaps the holder object itself, so observers registered on the old
     * instance stop receiving updates until they observe the new one.
     */
    fun setOpenAiResult(openAiResult: BaseLiveDate<BaseResult<OpenAiResult>>) {
        this.openAiResult = openAiResult
    }

    fun getRoomAiMessageAll(): MutableLiveData<List<ChatMessageModel>> = roomAiMessageAll

    fun setRoomAiMessageAll(roomAiMessageAll: MutableLiveData<List<ChatMessageModel>>) {
        this.roomAiMessageAll = roomAiMessageAll
    }

    fun getOpenAiSteamEndResult(): MutableLiveData<String> = openAiSteamEndResult

    fun setOpenAiSteamEndResult(openAiSteamEndResult: MutableLiveData<String>) {
        this.openAiSteamEndResult = openAiSteamEndResult
    }

    fun getOpenAiSteamResult(): MutableLiveData<OpenAiResult> = openAiSteamResult

    fun setOpenAiSteamResult(openAiSteamResult: MutableLiveData<OpenAiResult>) {
        this.openAiSteamResult = openAiSteamResult
    }

    fun getRoomChatTopicsAll(): MutableLiveData<List<TopicModel>> = roomChatTopicsAll

    fun setRoomChatTopicsAll(roomChatTopicsAll: MutableLiveData<List<TopicModel>>) {
        this.roomChatTopicsAll = roomChatTopicsAll
    }

    fun getRoomNotChatTopicsAll(): MutableLiveData<List<TopicModel>> = roomNotChatTopicsAll

    fun setRoomNotChatTopicsAll(roomNotChatTopicsAll: MutableLiveData<List<TopicModel>>) {
        this.roomNotChatTopicsAll = roomNotChatTopicsAll
    }

    fun getRoomTopicsAll(): MutableLiveData<List<TopicModel>> = roomTopicsAll

    fun setRoomTopicsAll(roomTopicsAll: MutableLiveData<List<TopicModel>>) {
        this.roomTopicsAll = roomTopicsAll
    }

    fun getRoomTopic(): MutableLiveData<TopicModel> = roomTopic

    fun setRoomTopic(roomTopic: MutableLiveData<TopicModel>) {
        this.roomTopic = roomTopic
    }

    fun getUserInfoResult(): BaseLiveDate<BaseResult<UserInfoResult>> = userInfoResult

    fun setUserInfoResult(userInfoResult: BaseLiveDate<BaseResult<UserInfoResult>>) {
        this.userInfoResult = userInfoResult
    }

    fun getUserInfo(): BaseLiveDate<BaseResult<UserInfo>> = userInfo

    fun setUserInfo(userInfo: BaseLiveDate<BaseResult<UserInfo>>) {
        this.userInfo = userInfo
    }

    fun configGetTranslateLanguage(
        context: Context
    ) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher by default, so the result of apiCall can
            // be assigned with value rather than postValue.
            languageResult.value =
                apiCall {
                    ApiRepository.configGetTranslateLanguage()
                }
        }
    }

    fun getLanguageResult(): BaseLiveDate<BaseResult<ArrayList<Language>>> = languageResult

    fun setLanguageResult(languageResult: BaseLiveDate<BaseResult<ArrayList<Language>>>) {
        this.languageResult = languageResult
    }

    fun getStringResult(): BaseLiveDate<BaseResult<String>> = stringResult

    fun setStringResult(stringResult: BaseLiveDate<BaseResult<String>>) {
        this.stringResult = stringResult
    }

    fun configGetType(
        context: Context
    ) {
        viewModelScope.launch {
            // Same pattern as configGetTranslateLanguage, filling configGetTypeResult on the main
            // thread.
            configGetTypeResult.value =
                apiCall {
                    ApiRepository.configGetType()
                }
        }
    }

    fun getConfigGetTypeResult(): BaseLiveDate<BaseResult<ArrayList<ConfigGetTypeResult>>> = configGetTypeResult

    fun setConfigGetTypeResult(configGetTypeResult: BaseLiveDate<BaseResult<ArrayList<ConfigGetTypeResult>>>) {
        this.configGetTypeResult = configGetTypeResult
    }

    fun configGetTypeTopic(
        context: Context,
        id: Int
    ) {
        viewModelScope.launch {
            // Only id is forwarded to requestConfigGetTypeTopic.
            requestConfigGetTypeTopic(
                id
            )
        }
    }

    fun getTopicQuestionResult(): BaseLiveDate<BaseResult<ArrayList<TopicQuestion>>> = topicQuestionResult

    fun setTopicQuestionResult(topicQuestionResult: BaseLiveDate<BaseResult<ArrayList<TopicQuestion>>>) {
        this.topicQuestionResult = topicQuestionResult
    }

    fun adAdReward(
        context: Context
    ) {
        viewModelScope.launch {
            // The Context is passed through to requestAdAdReward.
            requestAdAdReward(
                context
            )
        }
    }

    fun getAdAdRewardResult(): BaseLiveDate<BaseResult<UserInfo>> = adAdRewardResult

    fun setAdAdRewardResult(adAdRewardResult: BaseLiveDate<BaseResult<UserInfo>>) {
        this.adAdRewardResult = adAdRewardResult
    }

    companion object {
        @JvmStatic
        fun getModel(owner: ViewModelStoreOwner): ChatViewModel = ViewModelProvider(owner).get(ChatViewModel::class.java)
    }

}
