/*
 * Holds shared string constants: a translation account value and key strings whose text equals
 * their own constant names.
 */
package com.base.app.config;

public class Constant {
    //翻译账号
    public static final String TRANSLATION_ACCOUNT = "3";
    public static final String IS_GOOGLE_LOGIN="IS_GOOGLE_LOGIN";//判断是否是谷歌登录的
    public static final String NICK_NAME="NICK_NAME";
    public static final String GOOGLE_DISPLAY_NAME="GOOGLE_DISPLAY_NAME";//谷歌登录的名称
    public static final String AVATAR_POS="AVATAR_POS";
}
