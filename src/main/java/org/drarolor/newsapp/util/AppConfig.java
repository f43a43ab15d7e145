/*
 * Holds process-wide mutable configuration as static fields: server URLs built by string
 * concatenation from baseUrl, paging limits, cached categories, screen metrics and the shared
 * preferences handle. The URL fields are computed once when the class initializes, so assigning
 * baseUrl later does not change them; useV1Urls rebuilds most of them from the current baseUrl
 * under the apiv1 path. Many URL templates carry %s placeholders for String.format. AppUtils fills
 * the categories and preferences fields, and the directory helpers here take their storage root
 * from AppUtils.
 */
package org.drarolor.newsapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.drarolor.newsapp.model.Article;

import java.util.ArrayList;
import java.util.HashMap;

public class AppConfig {

    public static boolean isDevServer = false;
    // configurations
    public static String baseUrl = System.getProperty("newsapp.baseUrl", "http://production.news.example/");
    public static String serverUrl = baseUrl + "server.php";
    public static boolean playOnlyOnWifi = true;
    /**
     * apiUrl must stay above the endpoint fields that concatenate it: statics initialize in
     * textual order, so moving it below them would prefix them with the text "null".
     */
    public static String apiUrl = baseUrl + "apiv2/";
    public static String serverTimeUrl = baseUrl + "getServertime.php";
    public static String categoriesUrl = apiUrl + "getCategories";
    /**
     * Templates with %s expect String.format, e.g. String.format(relatedUrl, "42") yields baseUrl
     * + "apiv2/getRelatedcontent?nid=42".
     */
    public static String relatedUrl = apiUrl + "getRelatedcontent?nid=%s";
    public static String contentsUrl = apiUrl + "getContents?";
    public static String contentUrl = apiUrl + "getContent?nid=%s";
    /**
     * Relative path, unlike the fields around it; getNodeUrl prefixes baseUrl at call time, so it
     * follows later changes to baseUrl.
     */
    public static String nodePath = "node.php?nid=%s";
    public static String searchUrl = apiUrl + "search_field?%s=%s";
    public static String authorsUrl = apiUrl + "getAuthors";
    public static String sourcesUrl = apiUrl + "getSources";
    public static String firstContentsUrl = apiUrl + "getFirstContents?publish_date=%s";
    public static String checkUpdateUrl = apiUrl + "checkUpdate?update_time=%s&publish_date=%s";
    public static String noticesUrl = apiUrl + "getNotices?update_time=%s&publish_date=%s";
    public static String replyUrl = apiUrl + "app_api?m=reply&nid=%s&email=%s";
    /**
     * Two forms of the signature parameter: the prefix starts a query string, the separator
     * appends to a URL that already has parameters.
     */
    public static String apiSigQueryPrefix = "?api-sig=";
    public static String apiSigSeparator = "&api-sig=";
    public static int pageSize = 20;
    public static int loadMoreCount = 20;
    public static int maxItems = 500;
    public static String videoPlayUrl = baseUrl + "video_play.php?youku_video_id=";
    /**
     * Keyed by category id; null until AppUtils.setCategories first runs.
     */
    public static HashMap<String, Article> categories;
    public static int currentBackgroundColor;
    public static int daysToKeep = 7;
    public static ArrayList<String> pendingDates;
    public static ArrayList<String> loadedDates;
    public static String[] backgroundColors;
    public static int startCount;
    // status
    public static boolean reminderEnabled;
    public static boolean noticesViewed;
    public static int screenHeight;
    public static int screenWidth;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;

    /**
     * Reassigns the URL fields from the current baseUrl with apiv1/ in place of apiv2/; apiUrl is
     * set before the endpoint lines that read it. nodePath, the paging limits and the signature
     * strings are left as they are, and the v1 noticesUrl takes only the update_time placeholder.
     */
    public static void useV1Urls() {
        serverUrl = baseUrl + "server.php";
        apiUrl = baseUrl + "apiv1/";
        serverTimeUrl = baseUrl + "getServertime.php";
        videoPlayUrl = baseUrl + "video_play.php?youku_video_id=";

        serverTimeUrl = baseUrl + "getServertime.php";
        categoriesUrl = apiUrl + "getCategories";
        relatedUrl = apiUrl + "getRelatedcontent?nid=%s";
        contentsUrl = apiUrl + "getContents?";
        contentUrl = apiUrl + "getContent?nid=%s";
        searchUrl = apiUrl + "search_field?%s=%s";

        firstContentsUrl = apiUrl + "getFirstContents?publish_date=%s";
        authorsUrl = apiUrl + "getAuthors";
        sourcesUrl = apiUrl + "getSources";
        checkUpdateUrl = apiUrl + "checkUpdate?update_time=%s&publish_date=%s";
        noticesUrl = apiUrl + "getNotices?update_time=%s";
        replyUrl = apiUrl + "app_api?m=reply&nid=%s&email=%s";
    }


    /**
     * Returns the htmls/ folder under the files storage path, creating it if missing; the trailing
     * slash lets callers append file names directly.
     */
    public static String getHtmlsDir(Context context) {
        String htmlsDir = AppUtils.getFilesPath(context) + "htmls/";
        AppUtils.ensureDirectory(context, htmlsDir);

        return htmlsDir;
    }


    /**
     * Creates the parent folder first and then music/ inside it, returning the music path with a
     * trailing slash.
     */
    public static String getDownloadMusicDir(Context context) {
        String downloadDir = AppUtils.getFilesPath(context) + "donwload/";
        AppUtils.ensureDirectory(context, downloadDir);

        String musicDir = downloadDir + "music/";
        AppUtils.ensureDirectory(context, musicDir);

        return musicDir;
    }


    public static String getNodeUrl() {
        return baseUrl + nodePath;
    }
}
