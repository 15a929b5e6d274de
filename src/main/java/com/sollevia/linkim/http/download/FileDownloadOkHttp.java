/*
 * Downloads a URL into a file with OkHttp's asynchronous enqueue, streams the body to disk in 1 KB
 * chunks and reports each stage to a DownloadListener. The callbacks run on an OkHttp background
 * thread, not on the caller's thread. downFile stores the URL, path and listener in fields, and
 * onResponse reads the listener and the path it reports from those fields when the reply arrives.
 * onFailure uses the listener parameter directly.
 */
package com.sollevia.linkim.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadOkHttp implements FileDownload{

    /**
     * Each instance owns its own client, and FileDownloadManager creates a new instance for every
     * download.
     */
    private OkHttpClient httpClient = new OkHttpClient();
    private String mUrl;
    private String mSavePath;
    private DownloadListener mDownloadListener;

    @Override
    public void downFile(String url, final String saveFilePath, final DownloadListener listener) {
        mUrl = url;
        mSavePath = saveFilePath;
        mDownloadListener = listener;

        Request request = new Request.Builder().url(mUrl).build();

        // enqueue returns at once; the result arrives later in onFailure or onResponse.
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Covers failures before any response arrives, such as connection errors
                        // or timeouts; the message passed on can be null.
                        if(listener!=null){
                            listener.error(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;

                        try {
                            // start fires only once a response has arrived, so a connection
                            // failure reports error without start.
                            if(mDownloadListener!=null){
                                mDownloadListener.start();
                            }
                            // An HTTP error reply is not the file: it goes to the catch below.
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            // contentLength() is -1 when the server gives no length, so total in
                            // downloading() can be -1.
                            long totalBytes = response.body().contentLength();
                            long currentBytes = 0;
                            // A path with no parent directory makes getParentFile() null. Any
                            // exception in this block reaches the catch below, which reports error.
                            File saveFile = createSaveFile(saveFilePath);

                            inputStream = response.body().byteStream();
                            fileOutputStream = new FileOutputStream(saveFile);

                            byte []buffer = new byte[1024];
                            int length = 0;

                            // read returns -1 at end of stream. For a 2500-byte body read in full
                            // chunks, downloading gets 1024, 2048, then 2500.
                            while ((length=inputStream.read(buffer))!=-1){
                                fileOutputStream.write(buffer,0,length);
                                currentBytes += length;

                                if(mDownloadListener!=null){
                                    mDownloadListener.downloading(currentBytes,totalBytes);
                                }
                            }
                            fileOutputStream.flush();

                            if(mDownloadListener!=null){
                                // Reports the path stored in the field, which is the same string
                                // createSaveFile used.
                                mDownloadListener.complete(mSavePath);
                            }
                        } catch (Exception e) {
                            if(mDownloadListener!=null){
                                mDownloadListener.error(e.getMessage());
                            }
                        } finally {
                            // The response is closed even when no stream was opened. An
                            // IOException from close() leaves onResponse.
                            response.close();
                            // Streams are closed after the response; a null check covers failures
                            // that happen before they were opened.
                            if (inputStream != null) {
                                inputStream.close();
                            }

                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        }
                    }
                });
    }


    /**
     * 创建下载的文件以及相关的目录
     */
    private File createSaveFile(String saveFilePath) throws IOException {
        // Creates missing parent directories and an empty file if absent. The results of mkdirs
        // and createNewFile are not checked. An existing file is kept here, and the
        // FileOutputStream that opens it truncates it.
        File f = new File(saveFilePath);
        File parentFile = f.getParentFile();

        if(!parentFile.exists()){
            parentFile.mkdirs();
        }

        if(!f.exists()){
            f.createNewFile();
        }
        return f;
    }
}
