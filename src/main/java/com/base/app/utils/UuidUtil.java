/*
 * Returns a new random UUID in its 36-character text form.
 */
package com.base.app.utils;

import java.util.UUID;

public class UuidUtil {
    public static String creatUUID() {
        return UUID.randomUUID().toString();
    }
}
