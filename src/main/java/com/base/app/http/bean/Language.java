/*
 * Element of configGetTranslateLanguage's list. It declares no fields, so entries carry no data.
 */
package com.base.app.http.bean;

public class Language {
}
