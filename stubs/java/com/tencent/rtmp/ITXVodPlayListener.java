// Stand-in for the LiteAV SDK's ITXVodPlayListener (com.tencent.rtmp): play events of a TXVodPlayer.
// Event codes and bundle keys are in TXLiveConstants.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
