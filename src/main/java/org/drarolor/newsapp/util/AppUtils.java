/*
 * Static helpers shared across the app: storage path resolution with directory creation, toasts
 * and dialogs, date strings and date arithmetic, bitmap scaling and cropping, small file I/O,
 * network state queries, and image loading through Universal Image Loader. Several helpers read or
 * write AppConfig statics, namely the preferences, categories and screen width, so those must be
 * set before the helpers that depend on them run. Many file, parsing and package helpers catch
 * their exceptions and return null, -1, an empty string or nothing instead of throwing.
 */
package org.drarolor.newsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.apache.http.util.EncodingUtils;
import org.drarolor.newsapp.R;
import org.drarolor.newsapp.article.ArticleCallback;
import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.data.NamedIndex;
import org.drarolor.newsapp.widget.CustomerDialog;

/**
 * @ClassName: AppUtils
 * @Description: 应用程序辅助类
 */

public class AppUtils {


    /**
     * Subfolder of the files path that initImageLoader uses as the image disk cache.
     */
    private static final String imageCacheDirName = "AndroidImage";

    /**
     * Lazily creates the shared preferences and a single editor in AppConfig; repeat calls keep
     * the existing objects, so this must run before code that reads AppConfig.preferences.
     */
    public static void initPreferences(Context context) {
        if (AppConfig.preferences == null) {
            AppConfig.preferences = context.getSharedPreferences("ChineseGoodnewsSharedpreferences", Context.MODE_PRIVATE);
        }
        if (AppConfig.preferencesEditor == null) {
            AppConfig.preferencesEditor = AppConfig.preferences.edit();
        }
    }

    public static String getDbPath(Context context) {
        return getStoragePath(context, "db");
    }

    public static String getFilesPath(Context context) {
        return getStoragePath(context, "files");
    }

    public static String getFavouritesPath(Context context) {
        return getStoragePath(context, "favourites");
    }

    /**
     * Picks a root in order: an app folder on mounted external storage, else the app data
     * directory from ApplicationInfo on API 17 and up, else a /data/data/<package>/ path built by
     * hand. Each branch yields root + dir + "/", e.g. dir "db" gives .../db/, and that final
     * folder is created before returning.
     */
    private static String getStoragePath(Context context, String dir) {
        String path;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            String sdpath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            String rootPath = sdpath + "/ChineseGoodNews/";
            ensureDirectory(context, rootPath);
            path = rootPath + dir + "/";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // 4.2
            String rootPath = context.getApplicationInfo().dataDir
                    + File.separator;
            path = rootPath + dir + "/";
        } else {
            String rootPath = "/data/data" + "/" + context.getPackageName() + "/";
            ensureDirectory(context, rootPath);
            path = rootPath + dir + "/";
        }
        ensureDirectory(context, path);
        return path;
    }

    /**
     * mkdirs creates any missing parents; the second exists check catches a failed creation and
     * shows a long toast instead of throwing, so callers carry on with the path either way.
     */
    public static void ensureDirectory(Context context, String directory) {

        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
            if (!file.exists()) {
                AppUtils.showToast(context, "路径创建错误！", true);
            }

        }
    }

    public static void showToast(Context context, String toastContent,
                                 boolean longDuration) {
        if (longDuration) {
            Toast.makeText(context, toastContent, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, toastContent, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns null when the package manager cannot resolve this app's own package name.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }


    /**
     * The dialog is constructed before the isFinishing check but shown only while the activity is
     * still alive. OK opens the wireless settings screen; cancel forwards to
     * articleCallback.onCancel.
     */
    public static void showNetworkDialog(Activity activity, ArticleCallback articleCallback) {
        CustomerDialog dialog = new CustomerDialog(activity);
        if (activity.isFinishing()) {
            return; // activity stopped, unable to show dialog
        }
        dialog.showAtTop();
        dialog.setTitle(R.string.system_announce, Gravity.CENTER)
                .setContent(R.string.set_network_dialog_prompt, Gravity.LEFT)
                .setOkButton(R.string.set_network, new WirelessSettingsListener(activity))
                .setCancelButton(R.string.cancel, new CancelClickListener(articleCallback));
    }



    /**
     * Removes square brackets, encrypts the bytes with the RSA public key from the public_key.der
     * certificate asset, Base64-encodes, strips whitespace and URL-encodes, since Base64 output
     * can contain +, / and = which would break a query string. On any failure inside the try the
     * empty string is encoded and returned; only the final encode can throw. plainText must not be
     * null.
     */
    public static String encryptWithPublicKey(Context context, String plainText) throws Exception {

        String base64EncryptStr = "";

        if (plainText.contains("[")) {
            plainText = plainText.replace("[", "").replace("]", "");
        }


        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = am.open("public_key.der");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(inputStream);

            PublicKey key = cert.getPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(plainText.getBytes());

            base64EncryptStr = Base64FileUtil.encodeBase64(result);

            base64EncryptStr = AppUtils.removeWhitespace(base64EncryptStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return URLEncoder.encode(base64EncryptStr, "UTF-8");
    }


    /**
     * Returns "" for null. The \\s* alternative matches every whitespace run, tabs and newlines
     * included, so "a b\n" becomes "ab".
     */
    public static String removeWhitespace(String text) {
        String ret = "";
        if (text != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(text);
            ret = m.replaceAll("");
        }
        return ret;
    }


    /**
     * The window token comes from the focused view, so nothing is hidden when no view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public static NamedIndex parseHostPort(String urlString) {
        NamedIndex hostPort = new NamedIndex();

        try {
            URI uri = new URI(urlString);

            hostPort.setHost(uri.getHost());
            if (uri.getPort() == -1) {
                hostPort.setPort(80);
            } else {
                hostPort.setPort(uri.getPort());
            }
        } catch (URISyntaxException ex) {
            ex.printStackTrace();
        }

        return hostPort;
    }


    /**
     * Current date in AppConstants.DATE_FORMAT; isToday and isYesterday compare against this
     * string.
     */
    public static String getNowDate() {

        final Date currentTime = new Date(System.currentTimeMillis());
        return AppConstants.DATE_FORMAT.format(currentTime);
    }


    public static String getNowTime() {

        final Date currentTime = new Date(System.currentTimeMillis());
        return AppConstants.DATE_TIME_SECOND_FORMAT.format(currentTime);
    }


    public static String getNowStamp() {

        final Date currentTime = new Date(System.currentTimeMillis());
        return AppConstants.TIME_FORMAT.format(currentTime);
    }


    /**
     * Splits on dashes into year, month and a day part whose first two characters are the day, so
     * a month part "03" becomes "3" and a day part "07 10:00" becomes "7" before filling the
     * set_month_day resource. Returns null for null or dash-free input; a malformed string throws
     * NumberFormatException or an index exception.
     */
    public static String formatMonthDay(Context context, String nodeUpdated) {

        String result = null;

        if (nodeUpdated != null && nodeUpdated.contains("-")) {
            String[] dayTokens = nodeUpdated.split("-");
            String month = String.valueOf(Integer.parseInt(dayTokens[1]));

            String day = dayTokens[2].substring(0, 2);
            day = String.valueOf(Integer.parseInt(day));
            result = String.format(Locale.getDefault(), context.getString(R.string.set_month_day), month, day);
        }

        return result;
    }


    /**
     * Compares month and day only, ignoring the year, against the device's local current date;
     * Date.getMonth is zero-based, hence the +1. Integer parsing makes "03" equal 3.
     */
    public static boolean isSameMonthDay(String nodeUpdated) {
        boolean result = false;

        if (nodeUpdated != null && nodeUpdated.contains("-")) {
            String[] dayTokens = nodeUpdated.split("-");
            String month = String.valueOf(Integer.parseInt(dayTokens[1]));

            String day = dayTokens[2].substring(0, 2);


            final Date currentDate = new Date(System.currentTimeMillis());

            int currentMonth = currentDate.getMonth() + 1;
            int currentDay = currentDate.getDate();

            if ((Integer.parseInt(month) == currentMonth)
                    && (Integer.parseInt(day) == currentDay)) {
                result = true;
            }

        }

        return result;
    }


    /**
     * Whole days elapsed, truncated by integer division of the millisecond difference by
     * 86,400,000, e.g. 36 hours ago gives 1. Returns -1 when the string does not parse.
     */
    public static int daysSince(String nodeUpdated) {

        int interval = -1;
        try {
            Date publishDate;
            publishDate = AppConstants.DATE_FORMAT.parse(nodeUpdated);
            interval = (int) ((System.currentTimeMillis() - publishDate.getTime()) / (3600 * 24 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return interval;
    }


    /**
     * Scales uniformly by the larger of the two ratios so the result covers the target box, then
     * crops the centred overflow along the other axis. E.g. 200x100 into 100x100: widthScale 0.5,
     * heightScale 1.0, so it scales by 1.0 and crops at x = (200 - 100) / 2 = 50.
     */
    public static Bitmap scaleAndCrop(Bitmap bitmap, int width, int height) {

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        double widthScale = width * 1.0 / w;
        double heightScale = height * 1.0 / h;
        Matrix matrix = new Matrix();
        if (widthScale > heightScale) {
            matrix.postScale((float) widthScale, (float) widthScale);
        } else {
            matrix.postScale((float) heightScale, (float) heightScale);
        }
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        int x = 0;
        int y = 0;
        if (widthScale > heightScale) {
            y = Math.abs(scaled.getHeight() - height) / 2;
        } else {
            x = Math.abs(scaled.getWidth() - width) / 2;
        }
        return Bitmap.createBitmap(scaled, x, y, width, height);
    }


    /**
     * Writes to location + filename, so location needs a trailing separator; copies in 1 KB chunks
     * until read returns no bytes, and I/O errors propagate to the caller.
     */
    public static void copyAssetFile(String location, String filename,
                                     Context context) throws IOException {

        AssetManager am = context.getAssets();
        InputStream is = am.open(filename);

        OutputStream os = new FileOutputStream(location + filename);
        int count = 0;
        byte[] buffer = new byte[1024];
        while ((count = is.read(buffer)) > 0) {
            os.write(buffer, 0, count);
        }
        os.flush();
        os.close();
        is.close();
    }


    /**
     * Sums regular file lengths recursively through subfolders; returns 0 for null or a
     * non-directory.
     */
    public static long getDirectorySize(File f) {
        long size = 0;
        if (f != null && f.isDirectory()) {
            for (File child : f.listFiles()) {
                if (child.isFile()) {
                    size += child.length();
                } else if (child.isDirectory()) {
                    size += getDirectorySize(child);
                }
            }
        }

        return size;
    }


    /**
     * Converts bytes to megabytes with two decimals and no unit, e.g. 1572864 gives "1.50".
     */
    public static String formatFileSize(long fileSize) {

        DecimalFormat df = new DecimalFormat("0.00");
        double megabytes = fileSize + 0.0;

        megabytes = megabytes / (1024 * 1024);
        return df.format(megabytes);

    }


    /**
     * Creates missing parent folders and the file, then overwrites it with the content in the
     * platform default charset; errors are printed, not thrown.
     */
    public static void writeTextFile(String absolutePath, String content) {
        try {
            File file = new File(absolutePath);
            if (!file.exists()) {
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // create write to file
            FileOutputStream fos = new FileOutputStream(absolutePath);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Reads the whole file in one read sized by available() and decodes it as UTF-8; returns null
     * if the file cannot be opened.
     */
    public static String readTextFile(String absolutePath) {

        String res = null;
        try {
            File file = new File(absolutePath);
            FileInputStream fis = new FileInputStream(file);
            int length = fis.available();

            byte[] buffer = new byte[length];
            fis.read(buffer);

            res = EncodingUtils.getString(buffer, "UTF-8");

            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Values 1 through 6 map to their Chinese numerals; any other value, including 0, 7 or a
     * negative, maps to 日.
     */
    public static String toChineseDigit(int digit) {
        String result;

        switch (digit) {
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            default:
                result = "日";
                break;
        }
        return result;
    }


    /**
     * Returns Color.parseColor's result, e.g. for "#FF0000", or the fixed fallback 0xFF8080FF for
     * null or unparseable input. Long.decode is needed because the literal exceeds
     * Integer.MAX_VALUE; intValue keeps the low 32 bits as the ARGB int.
     */
    public static int safeParseColor(String color) {
        int c = Long.decode("0xFF8080FF").intValue();
        try {
            c = Color.parseColor(color);
        } catch (Exception ignore) {
        }
        return c;
    }


    /**
     * Uses the display density, e.g. 10dp on a density 2.0 screen gives 20.0 pixels.
     */
    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }


    /**
     * Replaces the contents of AppConfig.categories, creating the map on first use; a later entry
     * with a duplicate id overwrites the earlier one.
     */
    public static void setCategories(ArrayList<Article> categories) {

        if (AppConfig.categories == null) {
            AppConfig.categories = new HashMap<String, Article>();
        }
        AppConfig.categories.clear();
        for (Article category : categories) {
            AppConfig.categories.put(category.getId(), category);
        }
    }


    /**
     * Returns NETWORK_IN_AVAILABLE when nothing is connected, the mobile or wifi constant for
     * those types, and null for any other connected type.
     */
    public static NetworkType getNetworkType(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.NET_WORK_MOBILE;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.NETWORK_WIFI;
            }
        } else {
            return NetworkType.NETWORK_IN_AVAILABLE;
        }

        return null;
    }


    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }

        return false;
    }


    public static void showNoNetworkToast(Context context) {
        showToast(context, "当前无网络连接，请检查您的手机网络", true);
    }


    /**
     * Concatenates the lines without their line breaks, so multi-line text comes back as one line;
     * returns null on any read error.
     */
    public static String readAssetText(Context context, String fileName)

    {
        String result = null;
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            inputReader = new InputStreamReader(context.getResources().getAssets()
                    .open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            String text = "";
            while ((line = bufReader.readLine()) != null)
                text += line;
            bufReader.close();
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Calendar handles month and year rollover, and negative days move backwards. Returns null
     * when sourceDate does not parse.
     */
    public static String addDaysToDate(String sourceDate, int days) {
        String result = null;

        try {
            Date date = AppConstants.DATE_FORMAT.parse(sourceDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days);

            Date shiftedDate = cal.getTime();

            result = AppConstants.DATE_FORMAT.format(shiftedDate);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return result;
    }


    /**
     * Deletes depth first, removing files and subfolders before the folder itself, because
     * File.delete fails on a non-empty directory.
     */
    public static void deleteDirectory(File directory) {

        try {
            // if current directory exists, and a directory, and empty, delete
            if (directory.exists() && directory.isDirectory()) {
                if (directory.listFiles().length == 0) {
                    directory.delete();
                } else {
                    // list the files in the current folder
                    File[] fileList = directory.listFiles();
                    int fileCount = directory.listFiles().length;

                    for (int n = 0; n < fileCount; n++) {
                        // want to delete the folder if it is a folder
                        if (fileList[n].isDirectory()) {
                            deleteDirectory(fileList[n]);
                        } else {
                            fileList[n].delete();
                        }
                    }
                }
                directory.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void deleteFile(File file) {

        try {
            if (file != null) {
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Height comes from measuring the view unconstrained; width is the screen width minus 10dp on
     * each side, e.g. 1080 px at density 3 gives 1020. AppConfig.screenWidth must be set before
     * this runs.
     */
    public static Bitmap scaleBitmapToView(Context context, View view, Bitmap srcBitmap) {
        int newWidth;
        int newHeight;

        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        newHeight = view.getMeasuredHeight();

        newWidth = (int) (AppConfig.screenWidth - AppUtils.dpToPx(context, 10) * 2);

        return AppUtils.scaleAndCrop(srcBitmap, newWidth, newHeight);
    }


    /**
     * Initializes the loader on first use, then loads with disk caching, EXACTLY scaling, RGB_565
     * bitmaps and a 300 ms fade. The bitmap goes to BackgroundImageListener, which sets it as the
     * view's background.
     */
    public static void displayImage(String imageUrl, View imageView, boolean scaleToView,
                                    Context context) {

        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader(context);
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();


        BackgroundImageListener listener = new BackgroundImageListener(imageView, scaleToView,
                context);
        ImageLoader.getInstance().displayImage(imageUrl, listener, options);
    }


    /**
     * Joins categories whose check status is "1" as tid[] parameters, e.g. ids 3 and 5 give
     * "tid[]=3&tid[]=5"; i only marks that the first one has been written. Order follows HashMap
     * iteration, and AppConfig.categories must already be set.
     */
    public static String buildTidQuery() {
        String categoryQuery = "";
        int i = 0;

        for (Article category : AppConfig.categories.values()) {
            if (category.getCheckStatus().equals("1")) { // enabled

                if (i == 0) {
                    categoryQuery += "tid[]=" + category.getId();
                    i++;
                } else {
                    categoryQuery += "&tid[]=" + category.getId();
                }
            }
        }
        return categoryQuery;
    }


    /**
     * Returns the Base64 SHA-1 digest of the fixed package's first signing certificate, since the
     * loop returns on its first pass; flag 0 leaves a trailing line break. Returns "" on any
     * failure or when there are no signatures.
     */
    public static String getAppSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    "org.drarolor.newsapp",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return new String(Base64.encode(md.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return "";
    }

    /**
     * Three FIFO worker threads, a 1 MB LRU memory cache, cached images capped at 480x800, and an
     * unlimited disk cache in the AndroidImage folder.
     */
    private static void initImageLoader(Context context) {

        File cacheDir = new File(getFilesPath(context) + imageCacheDirName);
        ensureDirectory(context, cacheDir.getAbsolutePath());

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null) // max width, max
                // height
                .threadPoolSize(3).threadPriority(4).tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(1024 * 1024))
                .memoryCacheSize(1024 * 1024)
                .diskCache(new UnlimitedDiskCache(cacheDir)).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();

        ImageLoader.getInstance().init(config);
    }


    /**
     * Compares the first 10 characters with today's date, but only for strings longer than 10, so
     * a bare 10-character date returns false.
     */
    public static boolean isToday(String date) {

        return (date != null && date.length() > 10 && date.substring(0, 10)
                .equals(getNowDate()));
    }


    public static boolean isYesterday(String date) {
        return (date != null && date.length() > 10 && date.substring(0, 10)
                .equals(addDaysToDate(getNowDate(), -1)));
    }


    /**
     * Appends the author label and author followed by spacer blanks, then the source label and
     * source; each part is skipped when null, empty or the literal "[]".
     */
    public static StringBuilder buildAuthorSourceLine(Context context, UserProfile detail) {

        StringBuilder builder = new StringBuilder();
        String author = detail.getAuthor();

        if (author != null && !author.equals("") && !author.equals("[]")) {

            builder.append(context.getString(R.string.article_author)).append(author)
                    .append("       ");

        }

        String source = detail.getSource();

        if (source != null && !source.equals("") && !source.equals("[]")) {
            builder.append(context.getString(R.string.article_source)).append(source);

        }

        return builder;
    }


    /**
     * Same rules as buildAuthorSourceLine, read from a NewsItem.
     */
    public static StringBuilder buildAuthorSourceBrief(Context context, NewsItem newsItem) {

        StringBuilder builder = new StringBuilder();
        String author = newsItem.getAuthor();

        if (author != null && !author.equals("") && !author.equals("[]")) {

            builder.append(context.getString(R.string.article_author)).append(author)
                    .append("       ");

        }

        String source = newsItem.getSource();

        if (source != null && !source.equals("") && !source.equals("[]")) {
            builder.append(context.getString(R.string.article_source)).append(source);

        }

        return builder;
    }


    /**
     * Sorts the given list in place by ascending default time and returns that same list.
     */
    public static ArrayList<Article> sortCategories(ArrayList<Article> arrays) {
        Collections.sort(arrays, new CategoryComparator());

        return arrays;
    }


    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content);
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }


    /**
     * Treats stamp as seconds since the epoch and formats it in the device's time zone.
     */
    public static String formatTimestamp(long stamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = null;

        try {
            Timestamp timestamp = new Timestamp(stamp * 1000);

            time = sdf.format(timestamp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return time;
    }


    /**
     * Same as formatTimestamp after subtracting 7200 seconds, e.g. a stamp of 7200 formats as the
     * epoch.
     */
    public static String formatTimestampShifted(long stamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = null;

        try {
            Timestamp timestamp = new Timestamp(stamp * 1000 - 7200 * 1000);
            time = sdf.format(timestamp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return time;
    }

}
