/*
 * Callbacks for one download: start, byte progress, saved path, and error message.
 */
package com.sollevia.linkim.http.download;

public interface DownloadListener {
    void start();
    void downloading(long current, long total);
    void complete(String path);
    void error(String msg);
}
