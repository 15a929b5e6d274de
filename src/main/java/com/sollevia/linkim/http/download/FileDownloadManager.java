/*
 * Static entry point that starts each download with a new FileDownloadOkHttp instance.
 */
package com.sollevia.linkim.http.download;

public class FileDownloadManager {
    public static void downFile(String url, String saveFilePath, DownloadListener listener) {
        new FileDownloadOkHttp().downFile(url, saveFilePath, listener);
    }
}
