/*
 * Wraps an Android MediaPlayer that lives on its own HandlerThread, draws into a SurfaceTexture
 * supplied by the caller, and passes player events back to the main thread. open() must come
 * first. It builds the thread and queues creation of the player. start(), pause() and setMuted()
 * then queue their player calls on that same thread, so they run in the order they were posted.
 * Player callbacks are reposted through mainHandler to the VideoListener. A Timer-driven
 * ProgressTask reports the percentage and remaining seconds to the VideoPlayListener. release()
 * frees the player and ends its thread.
 */
package com.calsator.libs.widget.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.calsator.libs.QYSdk;
import com.calsator.libs.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "VideoPlayer";
    private SurfaceTexture surfaceTexture;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs this
     * object, which must have one. Every listener and callback call is delivered through it.
     */
    private Handler mainHandler = new Handler();
    private AudioManager audioManager;
    private VideoPlayListener callback;
    protected Timer progressTimer;
    /**
     * Highest percentage reported so far, or -1 before any report. ProgressTask posts only when a
     * new value exceeds it, so reported progress never goes backwards until resetProgress().
     */
    private int lastProgress = -1;
    /**
     * MediaPlayer creation, start, pause, volume changes and teardown all run on this thread
     * through playerHandler.
     */
    private HandlerThread playerThread;
    private Handler playerHandler;
    private MediaPlayer mediaPlayer;
    protected ProgressTask progressTask;
    private VideoListener listener;

    public VideoPlayer(VideoListener listener) {
        this.listener = listener;
    }

    /**
     * Progress state and any timer left from an earlier video are cleared before setup. The player
     * is built asynchronously, so mediaPlayer stays null until the posted task runs, and a start()
     * called before then does nothing.
     */
    protected void open(final String videoUrl, SurfaceTexture surface, VideoPlayListener callback) {

        resetProgress();
        stopProgressTimer();
        surfaceTexture = surface;
        this.callback = callback;
        requestAudioFocus();
        playerThread = new HandlerThread("MyVideo");
        playerThread.start();
        playerHandler = new Handler(playerThread.getLooper());
        playerHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setOnCompletionListener(VideoPlayer.this);
                    mediaPlayer.setOnBufferingUpdateListener(VideoPlayer.this);
                    mediaPlayer.setOnPreparedListener(VideoPlayer.this);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.setOnSeekCompleteListener(VideoPlayer.this);
                    mediaPlayer.setOnErrorListener(VideoPlayer.this);
                    mediaPlayer.setOnInfoListener(VideoPlayer.this);
                    mediaPlayer.setOnVideoSizeChangedListener(VideoPlayer.this);
                    mediaPlayer.setDataSource(videoUrl);
                    // prepareAsync returns at once and onPrepared fires later. MediaPlayer
                    // delivers its callbacks on the looper of the thread that created it, which is
                    // playerThread here.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setSurface(new Surface(surfaceTexture));
                } catch (Exception e) {
                    final String msg = e.getMessage();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSourceError();
                            }
                            if (VideoPlayer.this.callback != null) {
                                VideoPlayer.this.callback.onError("地址加载错误:" + msg);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取音频焦点
     */
    private void requestAudioFocus() {
        // Focus is requested only when audioManager is first obtained, so later opens on the same
        // instance do not ask again. The null listener means focus changes are never reported
        // back.
        if (audioManager == null) {
            audioManager = (AudioManager) QYSdk.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }

    }

    /**
     * 设置声音
     *
     * @param soundOn 是否开启声音
     */
    public void setMuted(final boolean soundOn) {
        // Posted to the player thread so the volume change runs after any player call already
        // queued. It is ignored if open() has not yet created the player. true sets both channels
        // to full volume, and false silences both.
        if (playerHandler != null && mediaPlayer != null) {
            playerHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (soundOn) {
                        mediaPlayer.setVolume(1.0f, 1.0f);
                    } else {
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                }
            });
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, final int percent) {
        // Player callbacks arrive on the player thread, so each one is reposted to mainHandler
        // before the listener is touched.
        Logger.debug(TAG, "onBufferingUpdate:" + percent);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBufferingUpdate(percent);
            }
        });

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.debug(TAG, "onCompletion");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompletion();
                // After completion the timer stops and progress returns to -1, so a replay reports
                // from 0 again.
                stopProgressTimer();
                resetProgress();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, final int what, final int extra) {
        Logger.debug(TAG, "onError:" + what + "=" + extra);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(what, extra);
                stopProgressTimer();
                resetProgress();
            }
        });
        // Returning true marks the error as handled, which stops MediaPlayer from also calling
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, final int what, final int extra) {
        Logger.debug(TAG, "onInfo:" + what + "=" + extra);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Logger.debug(TAG, "onPrepared");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrepared();
            }
        });

    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        Logger.debug(TAG, "onSeekComplete");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, final int width, final int height) {
        Logger.debug(TAG, "onVideoSizeChanged:" + width + "=" + height);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoSizeChanged( width, height);
            }
        });
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // Reads the player directly on the calling thread rather than through playerHandler. It
        // returns false while no player exists.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 开始播放
     */
    public void start() {
        if (mediaPlayer != null && playerHandler != null && playerThread != null) {
            playerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The timer start and onStart are posted to the main thread before
                    // mediaPlayer.start() runs. Early ticks may find the player not yet playing,
                    // and those ticks skip reporting.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            startProgressTimer();
                            if (callback != null) {
                                callback.onStart();
                            }
                        }
                    });
                    mediaPlayer.start();
                }
            });
        }
    }

    /**
     * 暂停播放
     */
    protected void pause() {
        if (mediaPlayer != null && playerHandler != null && playerThread != null) {
            playerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Pausing happens on the player thread first. Only then are the timer stop and
                    // onPause queued on the main thread.
                    mediaPlayer.pause();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            stopProgressTimer();
                            if (callback != null) {
                                callback.onPause();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 释放播放器
     */
    protected void release() {
        resetProgress();
        stopProgressTimer();
        if (mediaPlayer != null && playerHandler != null && playerThread != null) {
            // Locals capture the player and the thread so the posted teardown still works after
            // the fields are cleared below. The thread quits only after the player is freed.
            final MediaPlayer player = mediaPlayer;
            final HandlerThread thread = playerThread;
            surfaceTexture = null;
            playerHandler.post(new Runnable() {
                @Override
                public void run() {
                    player.reset();
                    player.setSurface(null);
                    player.release();
                    thread.quit();
                }
            });
            // Drops any main-thread deliveries already queued for this player.
            mainHandler.removeCallbacksAndMessages(null);
            mediaPlayer = null;
        } else if (playerHandler != null && playerThread != null) {
            // open()'s task has not made the player yet. This teardown is queued behind it, so it
            // frees whatever player that task made and then ends the thread.
            final HandlerThread thread = playerThread;
            playerHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    thread.quit();
                }
            });
        }
        // A released player has no thread, so a second release() posts no second teardown.
        playerThread = null;
    }

    public void startProgressTimer() {
        // Cancelling first keeps at most one ProgressTask alive. Ticks start at once and repeat
        // every 170 ms on the Timer's own thread.
        stopProgressTimer();

        progressTimer = new Timer();
        progressTask = new ProgressTask();
        progressTimer.schedule(progressTask, 0, 170);
    }

    public void stopProgressTimer() {
        if (progressTimer != null) {
            // A cancelled Timer cannot be rescheduled, which is why startProgressTimer always
            // makes a new one. Calling cancel again on an already cancelled Timer or task has no
            // effect.
            progressTimer.cancel();
        }

        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    public class ProgressTask extends TimerTask {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                final int position = mediaPlayer.getCurrentPosition();
                final int duration = mediaPlayer.getDuration();
                // For example, 45000 ms of 90000 ms gives round(45000 * 100 / 90000) = 50. A
                // duration of 0 is treated as 1 so the division cannot fail.
                int progress = Math.round(position * 100.0f / (duration == 0 ? 1 : duration));
                // Only increases up to 100 are posted. If lastProgress is already 50 and a tick
                // computes 50 again, that tick sends nothing.
                if (progress > lastProgress && progress <= 100) {
                    lastProgress = progress;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // For example, a duration of 90500 ms and a position of 45200 ms
                                // truncate to 90 and 45 seconds, so onProgress receives 45
                                // remaining out of 90.
                                int durationSeconds = duration / 1000;
                                int positionSeconds = position / 1000;
                                callback.onProgress(lastProgress, durationSeconds - positionSeconds, durationSeconds);
                            }
                        }
                    });
                }
            }
        }
    }

    private void resetProgress() {
        // Using -1 lets the first tick count as new progress, even when it computes 0%.
        lastProgress = -1;
    }

}
