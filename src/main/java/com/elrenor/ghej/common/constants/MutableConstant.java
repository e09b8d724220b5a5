/*
 * Holds the storage credentials and bucket name as non-final statics, so any code can reassign
 * them at runtime.
 */
package com.elrenor.ghej.common.constants;

public class MutableConstant {
    public static String OSS_KEY = "YOUR_OSS_ACCESS_KEY_ID";

    public static String OSS_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    public static String OSS_BUCKET = "zxt-test";
}
