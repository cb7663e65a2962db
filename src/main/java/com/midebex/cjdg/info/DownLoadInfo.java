package com.midebex.cjdg.info;

import com.midebex.cjdg.callback.DownloadCallBack;
import java.io.Serializable;
import net.tsz.afinal.http.HttpHandler;

/**
 * Base class that attaches a download callback and an HTTP handler to a serializable bean.
 */
public class DownLoadInfo implements Serializable {
    /**
     * Both fields are transient, so they are skipped by Java serialization and come back null
     * after deserialization; they must be set again before use.
     */
    private transient DownloadCallBack callback;
    private transient HttpHandler<?> handler;

    public DownloadCallBack getCallback() {
        return callback;
    }

    public void setCallback(DownloadCallBack callback) {
        this.callback = callback;
    }

    public HttpHandler<?> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<?> handler) {
        this.handler = handler;
    }
}
