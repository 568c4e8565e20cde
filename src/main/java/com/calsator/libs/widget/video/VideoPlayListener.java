package com.calsator.libs.widget.video;

/**
 * What a video ad screen hears of its video: MyVideoView's answers, and VideoPlayer's start,
 * pause and progress.
 */
public interface VideoPlayListener {

    void onReady();

    void onPlayEnd();

    void onCompleted();

    void onProgress(int rate, int remaining, int duration);

    void onError(String err);

    void onStop();

    void onSkip();

    void onSeek(int from, int to);

    /**
     * Both are empty by default, so a screen overrides them only if it needs start and pause.
     */
    default void onStart() {
    }

    default void onPause() {
    }
}
