// Stand-in for the Tencent IM SDK's TIMGroupCacheInfo (com.tencent): cached group information. The app
// names the type only; the in-memory chat cloud has no groups to describe.
package com.tencent;

public class TIMGroupCacheInfo {
}
