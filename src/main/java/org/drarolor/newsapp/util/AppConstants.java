/*
 * Shared date and time formats, all in the US locale so digits stay ASCII whatever the device
 * locale, plus a mutable flag for usage-event logging.
 */
package org.drarolor.newsapp.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppConstants {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat DATE_TIME_SECOND_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat DATE_TIME_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.US);

    // sends the usage events to the analytics agent
    public static boolean shareLogEnabled = true;
}
