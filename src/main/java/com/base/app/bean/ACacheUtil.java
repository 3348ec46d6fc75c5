/*
 * Saves and reads small app values through ACache: user info, the chat topic, language, nickname,
 * avatar position and a notice flag. Each static method forwards to the shared Companion instance,
 * which makes the actual ACache call, so both entry points behave the same. Readers fill in
 * defaults when nothing is stored: position 0, language English, nickname Chat AI.
 */
package com.base.app.bean;

import android.content.Context;
import android.text.TextUtils;

import com.base.app.R;
import com.base.app.db.entity.TopicModel;
import com.base.app.http.bean.UserInfo;
import com.base.app.utils.ACache;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

//将简单的数据放到缓存
public final class ACacheUtil {
    public static final String Key_messageId = "messageId";
    public static final String Key_chatTopic = "key_chatTopic";
    public static final String Key_UserInfo = "Key_UserInfo";
    public static final String Key_language = "Key_language";
    public static final String Key_ShowNotice = "Key_ShowNotice";

    /**
     * Ten drawable ids that getImgArray hands out as they are, so a write to the returned array
     * changes it for every caller.
     */
    private final static Integer[] imgArray = new Integer[]{R.drawable.img_01, R.drawable.img_02, R.drawable.img_03, R.drawable.img_04, R.drawable.img_05
            , R.drawable.img_06, R.drawable.img_07, R.drawable.img_08, R.drawable.img_09, R.drawable.img_10};

    public static void setChatTopicModel(Context context, TopicModel topicModel) {
        Companion.setChatTopicModel(context, topicModel);
    }

    public static TopicModel getChatTopicModel(Context context) {
        return Companion.getChatTopicModel(context);
    }

    public static void setUserInfo(Context context, UserInfo userInfo) {
        Companion.setUserInfo(context, userInfo);
    }

    public static UserInfo getUserInfo(Context context) {
        return Companion.getUserInfo(context);
    }

    public static int getAvaterPositon(Context context) {
        return Companion.getAvaterPositon(context);
    }

    public static Integer[] getImgArray() {
        return Companion.getImgArray();
    }

    public static List<String> getLanguage(Context context) {
        return Companion.getLanguage(context);
    }

    public static String getNickName(Context context) {
        return Companion.getNickName(context);
    }

    public static void setShowNotice(Context context, boolean showNotice) {
        Companion.setShowNotice(context, showNotice);
    }

    public static boolean getShowNotice(Context context) {
        return Companion.getShowNotice(context);
    }

    /**
     * Single shared instance that every static method forwards to; the public constructor taking a
     * marker simply calls the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setUserInfo(Context context, UserInfo userInfo) {
            // A null userInfo is rejected with an exception before anything is written.
            Intrinsics.checkNotNullParameter(userInfo, "userInfo");
            ACache.get(context).put(Key_UserInfo, userInfo);
        }

        public final UserInfo getUserInfo(Context context) {
            return ACache.get(context).getAsObject(Key_UserInfo, UserInfo.class);
        }

        public final void setChatTopicModel(Context context, TopicModel topicModel) {
            // Same null check as setUserInfo, so a null topic is never stored.
            Intrinsics.checkNotNullParameter(topicModel, "topicModel");
            ACache.get(context).put(Key_chatTopic, topicModel);
        }

        public final TopicModel getChatTopicModel(Context context) {
            return ACache.get(context).getAsObject(Key_chatTopic, TopicModel.class);
        }

        public final int getAvaterPositon(Context context) {
            // Reads the literal key AVATAR_POS. With nothing stored the position is 0, and a
            // stored value that is not an integer makes parseInt throw NumberFormatException.
            String asString = ACache.get(context).getAsString("AVATAR_POS");
            return asString != null ? Integer.parseInt(asString) : 0;
        }

        public final Integer[] getImgArray() {
            return ACacheUtil.imgArray;
        }

        public final List<String> getLanguage(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<String> arrayList = new ArrayList<>();
            String asString = ACache.get(context).getAsString(Key_language);
            // Always returns a one-element list: English when the stored language is missing or
            // empty, otherwise the stored string.
            arrayList.add(TextUtils.isEmpty(asString) ? "English" : asString);
            return arrayList;
        }

        public final String getNickName(Context context) {
            String asString = ACache.get(context).getAsString("NICK_NAME");
            // Only a missing value falls back to Chat AI; an empty stored string is returned
            // unchanged, unlike getLanguage.
            return asString == null ? "Chat AI" : asString;
        }

        public final void setShowNotice(Context context, boolean showNotice) {
            ACache.get(context).put(Key_ShowNotice, showNotice);
        }

        public final boolean getShowNotice(Context context) {
            return ACache.get(context).getBoolean(Key_ShowNotice);
        }
    }
}
