/*
 * Base64-encodes bytes with DEFAULT flags, which insert line breaks.
 */
package org.drarolor.newsapp.util;

import android.util.Base64;

public class Base64FileUtil {

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
