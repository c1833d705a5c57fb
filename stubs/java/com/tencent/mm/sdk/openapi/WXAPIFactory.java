/*
 * Stand-in for the WeChat SDK's factory. The WeChat app is absent here, so the handle answers
 * that it is not installed until a test's own call to setInstalled says otherwise, and it keeps
 * the last request it was given instead of sending it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * Ignores the context and app id, and each call makes a new handle with its own installed flag
     * and last request.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandIn();
    }

    public static class StandIn implements IWXAPI {
        private boolean installed;
        private SendMessageToWX.Req lastReq;

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(SendMessageToWX.Req req) {
            lastReq = req;
            return installed;
        }

        public void setInstalled(boolean installed) {
            this.installed = installed;
        }

        public SendMessageToWX.Req getLastReq() {
            return lastReq;
        }
    }
}
