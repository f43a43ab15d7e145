/*
 * Plays an audio URL through a single MediaPlayer held in a static field, which
 * AudioManagerActivity and PlayerClickListener also control directly. Each start command either
 * pauses the running player or resets it and prepares the new URL asynchronously; onPrepared then
 * starts playback. Player events and a once-a-second timer task lead to broadcasts on the player
 * action, with a "musicBroadcastType" of 3 for progress, 4 for buffering, 5 for completion and 6
 * for prepared. onDestroy cancels the timer and releases the player.
 */
package org.drarolor.newsapp.audio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayerService extends Service implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, Runnable {

    /**
     * Shared across classes; it is null before onCreate and after onDestroy, so callers outside
     * check it first.
     */
    public static MediaPlayer mediaPlayer = null;
    private static boolean looping = false;
    private String audioUrl;
    private Timer timer = new Timer();
    ProgressHandler progressHandler = new ProgressHandler(this);
    TimerTask progressTask = new ProgressTimerTask(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any player left from an earlier instance is released before a new one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        // Runs the progress task at once and then every 1000 ms until onDestroy cancels the timer.
        timer.schedule(progressTask, 0, 1000);
    }

    /**
     * 发更新进度条广播
     */
    private void sendProgressBroadcast() {
        // The position and duration in milliseconds feed AudioManagerActivity.updateProgress.
        Log.d("abcd", "sendBroadCastToRefreshSeekBar");
        Intent intent = new Intent();
        intent.setAction("org.drarolor.newsapp.music_service");
        Bundle bundle = new Bundle();
        bundle.putInt("position", mediaPlayer.getCurrentPosition());
        bundle.putInt("duration", mediaPlayer.getDuration());
        bundle.putInt("musicBroadcastType", 3);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player is released so no later tick uses it.
        timer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        System.out.println("service onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        audioUrl = intent.getStringExtra("audioURL");
        // A start command that arrives during playback pauses instead of restarting; otherwise the
        // player is reset and prepared with the new URL.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            preparePlayer();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void preparePlayer() {
        try {
            // Resetting returns the player to its idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setLooping(looping);
            // Preparation finishes asynchronously in onPrepared, which starts playback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
        }
    }

    /**
     * Polls the position once per second until it reaches the duration or the player is gone; it
     * returns nothing and broadcasts nothing.
     */
    @Override
    public void run() {
        int currentPosition = 0;
        int total = mediaPlayer.getDuration();
        while (mediaPlayer != null && currentPosition < total) {
            try {
                Thread.sleep(1000);
                if (mediaPlayer != null) {
                    currentPosition = mediaPlayer.getCurrentPosition();
                } else {
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("org.drarolor.newsapp.music_service");
        Bundle bundle = new Bundle();
        bundle.putInt("musicBroadcastType", 5);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
        Intent intent = new Intent();
        intent.setAction("org.drarolor.newsapp.music_service");
        Bundle bundle = new Bundle();
        bundle.putInt("musicBroadcastType", 4);
        bundle.putInt("secondProgressPercent", bufferingProgress);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
        new Thread(this).start();
        Intent intent = new Intent();
        intent.setAction("org.drarolor.newsapp.music_service");
        Bundle bundle = new Bundle();
        bundle.putInt("musicBroadcastType", 6);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }

    static class ProgressHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep the service alive.
         */
        private WeakReference<MusicPlayerService> service;

        public ProgressHandler(MusicPlayerService service) {
            this.service = new WeakReference<MusicPlayerService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // a tick queued before the service was destroyed finds no player
            if (mediaPlayer != null) {
                // Progress is broadcast only while a player exists.
                service.get().sendProgressBroadcast();
            }
        }
    }
}
