// Stand-in for the LiteAV SDK's TXVodPlayer (com.tencent.rtmp), the video renderer, whose native libraries
// can't load here. It decodes nothing: playing a URL is a timeline of DURATION_MS reported to the listener
// on the main thread, as the real player reports it: VOD_PLAY_PREPARED (2013) and PLAY_BEGIN (2004) right
// after startPlay, PLAY_PROGRESS (2005, position/duration bundle keys of TXLiveConstants) each second of
// (main-looper) time while playing, PLAY_END (2006) at the end. pause/resume/seek/stopPlay/isPlaying act on
// that timeline; while playing, the player view shows black, as a video surface would.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    /** Length of every "video" (the stand-in can't read the real one). */
    static final int DURATION_MS = 15000;
    private static final int TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private ITXVodPlayListener listener;
    private int renderMode;
    private int renderRotation;
    private String url;
    private boolean started;
    private boolean playing;
    private int positionMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            positionMs = Math.min(positionMs + TICK_MS, DURATION_MS);
            reportProgress();
            if (positionMs >= DURATION_MS) {
                playing = false;
                report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /** The listener is read when each event fires, so it may be set just after startPlay. */
    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Starts playing url from the beginning; answers 0, or -1 for an empty url. */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        handler.removeCallbacksAndMessages(null);
        this.url = url;
        started = true;
        playing = true;
        positionMs = 0;
        if (playerView != null) {
            playerView.setBackgroundColor(Color.BLACK);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
                if (playing) {
                    report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                    reportProgress();
                    handler.removeCallbacks(tick);
                    handler.postDelayed(tick, TICK_MS);
                }
            }
        });
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!started || playing) {
            return;
        }
        playing = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    /** Moves to the given second of the timeline. */
    public void seek(int seconds) {
        if (started) {
            positionMs = Math.max(0, Math.min(seconds * 1000, DURATION_MS));
        }
    }

    /** Stops; with clearLastFrame the player view no longer shows the (black) frame. Answers 0. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        started = false;
        playing = false;
        positionMs = 0;
        if (clearLastFrame && playerView != null) {
            playerView.setBackgroundColor(Color.TRANSPARENT);
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void reportProgress() {
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, positionMs / 1000);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION, DURATION_MS / 1000);
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, DURATION_MS);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
    }

    private void report(int event, Bundle param) {
        ITXVodPlayListener l = listener;
        if (l != null) {
            l.onPlayEvent(this, event, param);
        }
    }
}
