package com.free.browsers.admob;

/**
 * Native ad slot; AdMgr only holds a field of this type.
 */
public class NativeSquare {
}
