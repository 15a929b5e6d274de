/*
 * Starts a download of a URL into a file, reporting through a listener.
 */
package com.sollevia.linkim.http.download;

public interface FileDownload {
    void downFile(String url, String saveFilePath, DownloadListener listener);
}
