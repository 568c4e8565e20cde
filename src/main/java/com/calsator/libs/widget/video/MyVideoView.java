/*
 * The view is both the player's VideoListener and the TextureView's surface listener, so player
 * and surface events meet in the flags below. Flow: setVideo and surface availability lead to
 * open, then onPrepared, then start. pause remembers whether to play again, and release clears the
 * flags so a later surface or setVideo can open anew. Completion and both error paths clear the
 * start request.
 */
package com.calsator.libs.widget.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calsator.libs.utils.Logger;

/**
 * A video with its cover image on top. The player opens once both the video is set and the
 * TextureView's surface is available; it starts once it is both prepared and asked to start, and
 * the cover then hides.
 */
public class MyVideoView extends FrameLayout implements VideoListener, TextureView.SurfaceTextureListener {

    private static final String TAG = "MyVideoView";

    private final ImageView coverView;
    private final VideoPlayer player = new VideoPlayer(this);
    private SurfaceTexture surface;
    private String videoUrl;
    private VideoPlayListener playListener;
    /**
     * opened is set before player.open. Both setVideo and onSurfaceTextureAvailable call open, and
     * only the later of the two actually opens the player.
     */
    private boolean opened;
    private boolean prepared;
    private boolean startWanted;
    private boolean playOnResume;
    private boolean soundOn = true;

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap anywhere on the view, on the video or the cover, goes to the listener's onSkip;
        // the view makes no decision itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playListener.onSkip();
            }
        });
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public void setVideo(String url, VideoPlayListener listener) {
        videoUrl = url;
        playListener = listener;
        open();
    }

    private void open() {
        if (!opened && surface != null && playListener != null) {
            opened = true;
            player.open(videoUrl, surface, playListener);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void start() {
        startWanted = true;
        // Before preparation, start only records the wish. onPrepared calls start again, which
        // then hides the cover and plays.
        if (prepared) {
            coverView.setVisibility(GONE);
            player.start();
        }
    }

    public void pause() {
        // The wish is saved for resume and then cleared, so an onPrepared that arrives while
        // paused does not start the video.
        playOnResume = startWanted;
        startWanted = false;
        if (isPlaying()) {
            player.pause();
        }
    }

    /** Plays on if the video was playing, or about to, when it was paused. */
    public void resume() {
        if (playOnResume) {
            playOnResume = false;
            start();
        }
    }

    public void release() {
        // onStop is sent only when the player was really playing, and before release, while
        // isPlaying can still tell.
        if (isPlaying()) {
            playListener.onStop();
        }
        player.release();
        // Clearing opened and prepared lets a new setVideo or surface open the player again.
        opened = false;
        prepared = false;
        startWanted = false;
    }

    /** Kept for a player that is not open yet, and set on it once prepared. */
    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        player.setMuted(soundOn);
    }

    @Override
    public void onPrepared() {
        prepared = true;
        player.setMuted(soundOn);
        // onReady goes out before any start, so the screen learns the video is ready even when
        // nothing has asked to play yet.
        playListener.onReady();
        if (startWanted) {
            start();
        }
    }

    @Override
    public void onCompletion() {
        startWanted = false;
        // Each completion produces both listener calls, onPlayEnd first.
        playListener.onPlayEnd();
        playListener.onCompleted();
    }

    @Override
    public void onError(int what, int extra) {
        startWanted = false;
        // Example: what 1 and extra 2 give the fixed prefix followed by 1,2.
        playListener.onError("播放错误:" + what + "," + extra);
    }

    @Override
    public void onSourceError() {
        // VideoPlayer hands the source error to the play listener itself.
        startWanted = false;
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Logger.debug(TAG, "video size " + width + "x" + height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The surface is kept so that a setVideo arriving later can still open the player.
        surface = surfaceTexture;
        open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the texture. opened is not cleared here, so
        // a new surface does not reopen the player unless release ran first.
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
