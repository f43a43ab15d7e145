package org.drarolor.newsapp.util;

public class AppConstants2 {

    // sends the usage events to the analytics agent
    public static boolean shareLogEnabled = true;
}
