/*
 * Plays a rewarded video ad from a VideoBean passed in the launching Intent, shows its title, icon
 * and action button once the player is ready, and turns clicks into a download or a web landing
 * page. The VideoPlayListener drives the flow: onReady binds the views, onProgress updates the
 * countdown and the watched seconds, and onCompleted moves playState to 2 and calls refreshCover.
 * Each stage is reported through one VideoReportEvent, and reward states are posted on the
 * EventBus through a single reused RewardVideoCallbackEvent. Playback pauses and resumes with the
 * activity lifecycle, and the player is released in onDestroy.
 */
package com.calsator.libs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calsator.libs.R;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.bus.EventBus;
import com.calsator.libs.bus.EventSubscriber;
import com.calsator.libs.event.RewardVideoCallbackEvent;
import com.calsator.libs.report.UrlMacroReplacer;
import com.calsator.libs.report.VideoReportEvent;
import com.calsator.libs.service.VideoService;
import com.calsator.libs.ui.dialog.ConfirmDialog;
import com.calsator.libs.utils.DeviceInfo;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.PermissionChecker;
import com.calsator.libs.utils.StringUtils;
import com.calsator.libs.widget.video.MyVideoView;
import com.calsator.libs.widget.video.VideoPlayListener;

public class VideoActivity extends Activity implements View.OnClickListener {

    /**
     * Starts true, so the first play in showVideo has sound; toggleSound flips it and updates the
     * button icon, the player and the report together.
     */
    private boolean soundOn = true;

    private MyVideoView videoView;
    private ImageButton soundButton;
    private TextView timeView;
    private ImageButton closeButton;
    private TextView descView;
    private ImageView iconView;
    private View descLayout;
    private TextView titleView;
    private Button detailButton;
    private ImageView endCover;

    private int playState = 0; // 0: 开始或播放中 ，1：onPlayEnd 回调后， 2：播放完成

    /**
     * Deserialized from the "bean" extra; the activity writes device data, watch times, flags and
     * touch records into it, so later reports read these values.
     */
    private VideoBean bean;
    /**
     * Text for the exit confirmation dialog shown when close or back is pressed during playback.
     */
    private String closeDesc;
    private VideoReportEvent reportEvent;
    /**
     * Raised only in onCompleted; onPlayEnd reports a repeat once it is above 1.
     */
    private int completeCount;

    /**
     * Created lazily by sendRewardEvent and reused for every post, so its state is always the last
     * one posted; onDestroy reads it for that reason.
     */
    private RewardVideoCallbackEvent event;

    private boolean webOpened; // web广告是否已打开

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qys_activity_video);

        // initData must run before initViews and startPlayback, because both read bean and
        // reportEvent. If bean is missing, finish() is called here, and showVideo then returns at
        // once.
        initData();
        initViews();
        startPlayback();
    }

    private void initViews() {
        timeView = findViewById(R.id.tv_time);
        closeButton = findViewById(R.id.bn_close);
        videoView = findViewById(R.id.video_view);
        endCover = findViewById(R.id.iv_video_end);

        descLayout = findViewById(R.id.layout_desc);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        detailButton = findViewById(R.id.bn_detail);
        soundButton = findViewById(R.id.bn_sound);

        detailButton.setVisibility(View.GONE);
        endCover.setVisibility(View.GONE);
        descLayout.setVisibility(View.GONE);

        closeButton.setOnClickListener(this);
        descLayout.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        endCover.setOnClickListener(this);
    }

    private void initData() {
        // Registered before the bean check, so the unregister that onDestroy always performs has a
        // matching register on every path.
        EventBus.getInstance().register(busSubscriber);

        Intent intent = getIntent();
        bean = (VideoBean) intent.getSerializableExtra("bean");
        closeDesc = intent.getStringExtra("close_desc");
        // Created before the null check because onDestroy calls reportEvent.reportDestroy even
        // when bean was missing and the activity finished here.
        reportEvent = new VideoReportEvent();
        if (bean == null) {
            finish();
            return;
        }

        bean.deviceId = DeviceInfo.getDeviceId();
        bean.deviceInfo = DeviceInfo.getDeviceInfo();
    }

    private void startPlayback() {
        showVideo(bean);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // While playing, close asks for confirmation first; otherwise state 5 is posted and the
        // activity finishes at once.
        if (id == R.id.bn_close) {
            if (videoView.isPlaying()) {
                confirmExit();
            } else {
                sendRewardEvent(5);
                finish();
            }
        } else if (id == R.id.layout_desc) {
            onDetailClick();
        } else if (id == R.id.bn_detail) {
            onDetailClick();
        } else if (id == R.id.bn_sound) {
            toggleSound();
        } else if (id == R.id.iv_video_end) {
            onDetailClick();
        }
    }

    private void onDetailClick() {

        // Passes when skipping is allowed, or when it is not but onCompleted has set playState to
        // 2, so a non-skippable ad opens its target only after a full play. onSkip uses the same
        // test.
        if ((!bean.skipAllowed && playState == 2) || bean.skipAllowed) {
            reportEvent.reportClick(bean);
            sendRewardEvent(4);
            handleDownload();
        } else {
            showToast("请先播放完视频");
        }
    }

    private void confirmExit() {
        // Paused before the dialog so playback does not go on behind it; onContinue resumes it
        // with start().
        videoView.pause();
        ConfirmDialog.create(this, closeDesc, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onContinue() {
                videoView.start();
            }

            @Override
            public void onExit() {
                reportEvent.reportExitConfirm(bean);
                sendRewardEvent(5);
                finish();
            }
        }).show();
    }

    private void toggleSound() {
        soundOn = !soundOn;
        if (soundOn) {
            soundButton.setImageResource(R.drawable.qys_ic_volume_on);
            videoView.setSoundOn(true);
            reportEvent.reportSoundOn(bean);
        } else {
            soundButton.setImageResource(R.drawable.qys_ic_volume_off);
            videoView.setSoundOn(false);
            reportEvent.reportSoundOff(bean);
        }
    }

    /**
     * 处理下载或者打开网页
     */
    private void handleDownload() {
        if (bean != null && reportEvent != null) {
            // A failed check reports the denial and stops before any download or page is opened.
            if (!PermissionChecker.check(this, bean.packageName)) {
                reportEvent.reportPermissionDenied(bean);
                return;
            }

            if (!StringUtils.isEmpty(bean.packageName)) {
                reportEvent.reportPackageMissing(bean);
            }

            // App ads download bean.downloadUrl directly; for other ads the macro-filled landing
            // URL decides: one ending in ".apk" becomes the download URL, and any other is opened
            // as a page. An empty URL does nothing.
            if (bean.isApp) {
                if (!StringUtils.isEmpty(bean.downloadUrl)) {
                    VideoService.startDownload(bean, reportEvent);
                }
            } else {
                if (!StringUtils.isEmpty(bean.landingUrl)) {
                    // Each click fills a copy, so bean.landingUrl keeps its macros for the next one.
                    String landingUrl = UrlMacroReplacer.replace(bean.landingUrl, bean);
                    if (landingUrl.endsWith(".apk")) {
                        // The filled copy overwrites bean.downloadUrl, so the download service
                        // receives the replaced URL.
                        bean.downloadUrl = landingUrl;
                        VideoService.startDownload(bean, reportEvent);
                    } else {
                        webOpened = true;
                        openWebAd(landingUrl, false, false);
                    }

                }
            }
        }
    }

    /**
     * 播放完成或出错后刷新结束页
     */
    private void refreshCover() {
        if (bean == null) {
            return;
        }

        // Without a video URL, a non-app ad whose landing URL does not end in .apk opens that page
        // with finishOnClose true; anything else shows coverImage as a static end cover in place
        // of the player.
        if (StringUtils.isEmpty(bean.videoUrl)) {
            if (!StringUtils.isEmpty(bean.landingUrl) && !bean.isApp && !bean.landingUrl.endsWith(".apk")) {
                webOpened = true;
                openWebAd(UrlMacroReplacer.replace(bean.landingUrl, bean), false, true);
            } else {
                endCover.setVisibility(View.VISIBLE);
                soundButton.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                Glide.with(this).load(bean.coverImage).into(endCover);
            }
        } else {
            // coverType selects how videoUrl is shown: 1 loads it as an image into endCover, 2
            // passes it to WebAdActivity as HTML markup, and 3 as an address to load; any other
            // value leaves the views unchanged.
            switch (bean.coverType) {
                case 1:
                    endCover.setVisibility(View.VISIBLE);
                    soundButton.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    Glide.with(this).load(bean.videoUrl).into(endCover);
                    break;
                case 2:
                    endCover.setVisibility(View.GONE);
                    soundButton.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);
                    openWebAd(bean.videoUrl, true, false);
                    break;
                case 3:
                    endCover.setVisibility(View.GONE);
                    soundButton.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);
                    openWebAd(bean.videoUrl, false, false);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back mirrors the close button: confirmation during playback, otherwise leave.
        if (videoView.isPlaying()) {
            confirmExit();
        } else {
            // This release runs before super.onBackPressed, and onDestroy releases again; it posts
            // state 5 only when no close has been posted yet.
            videoView.release();
            sendRewardEvent(5);
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps the player in step with the activity being
        // in the foreground.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        videoView.release();
        // Posts 5 only if the last posted state was something else, so a close already sent by the
        // close button, the dialog or back is not repeated, while an activity finished any other
        // way still sends one.
        if (event == null || event.getState() != 5) {
            sendRewardEvent(5);
        }
        EventBus.getInstance().unregister(busSubscriber);
        reportEvent.reportDestroy(bean);
        super.onDestroy();
    }

    private void showVideo(VideoBean bean) {

        if (bean == null) {
            finish();
            return;
        }

        // The cover image fills the player's cover view while playUrl loads; playListener receives
        // every player callback below.
        Glide.with(this).load(bean.coverImage).into(videoView.getCoverView());
        videoView.setVideo(bean.playUrl, playListener);
        videoView.setSoundOn(soundOn);
        videoView.start();

        reportEvent.reportShow(this.bean);
    }

    private void bindBean(VideoBean bean) {
        if (bean == null) {
            finish();
        }

        // Null title and desc become empty strings. The text block is hidden only when both the
        // title and the icon URL are empty, so a description alone does not show it.
        String title = bean.title == null ? "" : bean.title;
        String desc = bean.desc == null ? "" : bean.desc;
        titleView.setText(title);
        descView.setText(desc);
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(bean.iconUrl)) {
            descLayout.setVisibility(View.GONE);
        } else {
            descLayout.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(bean.iconUrl)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
        }
        // Loaded even when iconUrl is empty; the view has already been hidden in that case.
        Glide.with(this).load(bean.iconUrl).into(iconView);

        // The button is shown in both branches; without buttonText its label is the download text
        // for app ads and the detail text otherwise.
        if (StringUtils.isEmpty(bean.buttonText)) {
            detailButton.setVisibility(View.VISIBLE);
            if (this.bean.isApp) {
                detailButton.setText(R.string.qys_download_app);
            } else {
                detailButton.setText(R.string.qys_look_detail);
            }
        } else {
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setText(bean.buttonText);
        }
    }

    private VideoPlayListener playListener = new VideoPlayListener() {

        // Set in onProgress as duration minus remaining, for example 15 - 10 = 5. It is read by
        // the end, complete and stop callbacks.
        private int watchedSeconds = 0;

        @Override
        public void onReady() {
            bindBean(bean);
            sendRewardEvent(7);
        }

        @Override
        public void onPlayEnd() {
            bean.watchTime = watchedSeconds;
            // playBeginFlag is 0 when more than 1 second was watched, else 1; for example 2 s
            // gives 0 and 1 s gives 1.
            if (bean.watchTime > 1) {
                bean.playBeginFlag = 0;
            } else {
                bean.playBeginFlag = 1;
            }
            reportEvent.reportPlayEnd(bean);
            reportEvent.reportPlayFinish(bean);
            // Because completeCount is raised only in onCompleted, status 3 and the repeat report
            // happen only after more than one completion has been counted.
            if (completeCount > 1) {
                bean.playStatus = 3;
                reportEvent.reportRepeat(bean);
            }
            playState = 1;
        }

        @Override
        public void onCompleted() {
            // remainTime holds the watched seconds as text, for example "15".
            bean.remainTime = watchedSeconds + "";
            bean.completeFlag = 1;
            sendRewardEvent(6);
            // playState 2 unlocks detail clicks and onSkip for non-skippable ads.
            playState = 2;
            completeCount++;
            reportEvent.reportComplete(bean);
            refreshCover();
        }

        @Override
        public void onProgress(int rate, int remaining, int duration) {
            Logger.debug("jdoe", "onProgress=" + rate + "=" + remaining + "=" + duration);

            // The timer counts down the remaining seconds and is hidden at 100% or once none
            // are left.
            if (rate == 100 || remaining <= 0) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
            timeView.setText(remaining + "s");

            watchedSeconds = duration - remaining;

            reportEvent.reportProgress(bean, rate);
        }

        @Override
        public void onError(String err) {
            // An error shows the same end page as a completion but leaves playState unchanged, so
            // a non-skippable ad still refuses detail clicks.
            refreshCover();
            reportEvent.reportError(bean);
        }

        @Override
        public void onStop() {
            bean.remainTime = watchedSeconds + "";
            // completeFlag is 1 only when the watched seconds, as text, equal fullTime exactly,
            // such as "15" and "15"; playStatus 2 goes with the interrupt report.
            if (bean.remainTime.equals(bean.fullTime)) {
                bean.completeFlag = 1;
            } else {
                bean.completeFlag = 0;
            }
            bean.playStatus = 2;
            reportEvent.reportInterrupt(bean);
        }

        @Override
        public void onSkip() {

            // Same gate and actions as onDetailClick.
            if ((!bean.skipAllowed && playState == 2) || bean.skipAllowed) {
                reportEvent.reportClick(bean);
                sendRewardEvent(4);
                handleDownload();
            } else {
                showToast("请先播放完视频");
            }
        }

        @Override
        public void onSeek(int from, int to) {
        }
    };

    private void openWebAd(String url, boolean isHtml, boolean finishOnClose) {
        Intent intent = new Intent(this, WebAdActivity.class);
        intent.putExtra("webUrl", url);
        // Only type 1 is set; without it WebAdActivity defaults to 0 and loads webUrl as an
        // address.
        if (isHtml) {
            intent.putExtra("type", 1);
        }
        if (bean != null) {
            // WebAdActivity reads this AdvertModel's bean and reportEvent to report touches and
            // closes when is_finish is true.
            intent.putExtra("bean", bean.toAdvertModel(reportEvent));
        }
        intent.putExtra("is_finish", finishOnClose);

        reportEvent.reportWebOpen(this.bean);

        startActivity(intent);
    }

    /**
     * Has no handlers; it is only registered in initData and unregistered in onDestroy.
     */
    private EventSubscriber busSubscriber = new EventSubscriber() {

    };

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down and up touches are recorded in the bean before the views receive them; super is
        // still called so clicks work normally.
        if (bean != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    bean.recordTouch(event, true);
                    break;
                case MotionEvent.ACTION_UP:
                    bean.recordTouch(event, false);
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void sendRewardEvent(int state) {
        // One event object is reused, so setState overwrites the previous state before each post.
        if (event == null) {
            event = new RewardVideoCallbackEvent();
        }
        event.setState(state);
        EventBus.getInstance().post(event);
    }
}
