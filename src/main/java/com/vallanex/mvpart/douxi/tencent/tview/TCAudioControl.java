package com.vallanex.mvpart.douxi.tencent.tview;

/**
 * The recorder's background-music panel. {@link #fPause} is its stop flag for the local-music
 * scan: SelectMusicActivity's scan loop runs while it is false and resets it when it ends.
 */
public class TCAudioControl {

    /** Set to true to stop a running local-music scan. */
    public static boolean fPause = false;
}
