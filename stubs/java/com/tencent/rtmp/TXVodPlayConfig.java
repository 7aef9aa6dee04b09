// Stand-in for the LiteAV SDK's TXVodPlayConfig (com.tencent.rtmp): player settings. The stand-in player
// keeps no cache, so the values are only held.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
