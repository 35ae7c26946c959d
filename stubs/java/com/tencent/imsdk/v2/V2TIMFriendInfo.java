// Stand-in for the Tencent IM SDK (imsdk) class of the same name; it is not the real SDK.
package com.tencent.imsdk.v2;

/**
 * A user on the blacklist. The in-memory service has no way to add one, so none is ever made.
 */
public class V2TIMFriendInfo {
}
