/*
 * Stand-in for the WeChat SDK's message.
 */
package com.tencent.mm.sdk.openapi;

/**
 * Only web page objects fit this constructor, unlike the WeChat SDK, which takes any media object.
 */
public class WXMediaMessage {
    public final WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
