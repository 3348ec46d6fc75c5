package com.base.app.http

/**
 * One request's outcome: the success body, the error body (a result with a code other than "000"),
 * or the throwable; apiCall fills exactly one.
 */
data class HttpLiveDateReult<out T>(val data: T?, val apiError: T?, val httpError: Throwable?)
