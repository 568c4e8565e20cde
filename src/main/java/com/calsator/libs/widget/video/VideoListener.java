/*
 * onSourceError carries no codes, unlike onError with its what and extra. MyVideoView implements
 * every method.
 */
package com.calsator.libs.widget.video;

/**
 * VideoPlayer's MediaPlayer events, on the main thread.
 */
public interface VideoListener {

    void onSourceError();

    void onBufferingUpdate(int percent);

    void onCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onPrepared();

    void onVideoSizeChanged(int width, int height);
}
