// Stand-in for the LiteAV SDK's TXRecordCommon (com.tencent.ugc): settings, result and listener types of the
// TXUGCRecord stand-in.
package com.tencent.ugc;

public class TXRecordCommon {
    public static final int VIDEO_QUALITY_LOW = 0;
    public static final int VIDEO_QUALITY_MEDIUM = 1;
    public static final int VIDEO_QUALITY_HIGH = 2;

    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_OK_LESS_THAN_MINDURATION = 1;
    public static final int RECORD_RESULT_OK_REACHED_MAXDURATION = 2;
    public static final int RECORD_RESULT_FAILED = -1;

    /** Camera preview and recording settings; durations in milliseconds. */
    public static class TXUGCSimpleConfig {
        public int videoQuality = VIDEO_QUALITY_MEDIUM;
        public boolean isFront = true;
        public int minDuration = 5000;
        public int maxDuration = 60000;
    }

    /** How a recording ended and where the video file is. */
    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
    }

    public interface ITXVideoRecordListener {
        /** Recorded length so far, in milliseconds. */
        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }
}
