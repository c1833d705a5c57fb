/*
 * Stand-in for the WeChat SDK's API handle. WeChat is absent here: see WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean sendReq(SendMessageToWX.Req req);
}
