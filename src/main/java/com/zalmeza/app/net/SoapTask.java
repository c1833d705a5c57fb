/*
 * AsyncTask that runs SoapClient.requestSoap on a background thread. It hands the result to a
 * SoapCallback on the main thread in onPostExecute.
 */
package com.zalmeza.app.net;

import android.os.AsyncTask;

import java.util.Map;

class SoapTask extends AsyncTask {
    final SoapClient outer;
    private String errorMessage;
    private SoapCallback callback;

    public SoapTask(SoapClient outer, SoapCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    /**
     * Only the first map is used. A thrown exception or an empty argument list leaves the result
     * null and records a message in errorMessage. deliverResult does not pass that message on; it
     * sends a fixed network-error text instead.
     */
    protected String runRequest(Map... params) {
        String result = null;
        if (params.length > 0) {
            try {
                result = outer.requestSoap(params[0]);
            } catch (Exception e) {
                errorMessage = e.getMessage();
            }
        } else {
            errorMessage = "请求参数为空！";
        }
        return result;
    }

    /**
     * A null response goes to onError, so onSuccess never receives null. Exceptions thrown by
     * either callback are caught here and their trace printed.
     */
    protected void deliverResult(String response) {
        try {
            if (response == null) {
                callback.onError("网络错误，");
            } else {
                callback.onSuccess(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runRequest((Map[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.deliverResult((String) o);
    }
}
