// Stand-in for the Tencent IM SDK's TIMFriendFutureItem (com.tencent): a pending friendship item. The app
// names the type only (friendship-notice callbacks); the in-memory chat cloud has no pending items.
package com.tencent;

public class TIMFriendFutureItem {
}
