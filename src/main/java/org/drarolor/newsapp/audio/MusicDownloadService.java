/*
 * Downloads an audio file in the background to a local path, resuming a partial file with an HTTP
 * Range request. Each start command runs one download on a new thread. The result is broadcast on
 * the download action with type 7 for success or 8 for failure.
 */
package org.drarolor.newsapp.audio;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MusicDownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Both extras are read on the new thread, so each start command downloads its own URL to
        // its own local path.
        if (intent != null) {
            new Thread() {
                @Override
                public void run() {
                    downloadFile(intent.getStringExtra("URL_str"), intent.getStringExtra("localURL"));
                }
            }.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadFile(String remoteUrl, String localPath) {
        Log.d("abcd", "downloadMusicFile");
        int count = 0;
        int progressLength = 0;
        try {
            URL url = new URL(remoteUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            File file = new File(localPath);
            // A regular file already larger than 10000 bytes counts as complete, so success is
            // reported without any transfer.
            if (file.exists() && file.isFile() && file.length() > 10000) {
                sendDownloadSuccess();
                return;
            } else {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                int readLength;
                // The output stream appends, and the bytes already on disk, read through
                // available(), give the resume offset.
                FileOutputStream fos = new FileOutputStream(file, true);
                FileInputStream in = new FileInputStream(file);
                readLength = in.available();
                int fileLength;
                con.setRequestProperty("User-Agent", "NetFox");
                // With 40000 bytes on disk, this requests "bytes=40000-" so the server sends only
                // the rest.
                con.setRequestProperty("RANGE", "bytes=" + readLength + "-");
                InputStream is = con.getInputStream();
                if (con.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    // the server sent the whole file: it replaces what was there
                    fos.getChannel().truncate(0);
                    readLength = 0;
                }
                // Expected total size: with 40000 bytes kept and a content length of 60000, the
                // loop stops at 100000. After a full reply, readLength is 0, so the total is just
                // the content length.
                fileLength = readLength + con.getContentLength();
                if (is != null) {
                    byte[] buffer = new byte[81920];
                    Log.d("abcd", "videoLength = " + fileLength);
                    while (count != -1) {
                        count = is.read(buffer);
                        if (count > 0) {
                            fos.write(buffer, 0, count);
                            readLength += count;
                        }
                        // Moves the progress mark forward each time more than 512000 new bytes
                        // have been written.
                        if (readLength - progressLength > 512000) {
                            progressLength = readLength;
                        }
                        // The loop ends at end of stream or once the expected total is reached,
                        // closing all three streams first.
                        if (count == -1 || readLength == fileLength) {
                            fos.close();
                            is.close();
                            in.close();
                            break;
                        }
                        // A 50 ms pause between reads slows the transfer.
                        Thread.sleep(50);
                        Log.d("abcd", "downloading.......readLength = " + readLength);
                    }
                    sendDownloadSuccess();
                } else {
                    fos.close();
                    in.close();
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed connection or file error, reports failure with
            // type 8.
            sendDownloadFailure();
            e.printStackTrace();
        }

    }

    /**
     * 下载成功
     */
    private void sendDownloadSuccess() {
        // Type 7 on the action that AudioManagerActivity's download filter listens for.
        Intent intent = new Intent();
        intent.setAction("org.drarolor.newsapp.music_download_service");
        Bundle bundle = new Bundle();
        bundle.putInt("musicDownloadBroadcastType", 7);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }

    /**
     * 下载失败
     */
    private void sendDownloadFailure() {
        Intent intent = new Intent();
        intent.setAction("org.drarolor.newsapp.music_download_service");
        Bundle bundle = new Bundle();
        bundle.putInt("musicDownloadBroadcastType", 8);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }
}
