// Stand-in for the download library's result callback (com.cwy.retrofitdownloadlib, not served). DownloadHelper
// calls every method on the main thread.
package com.cwy.retrofitdownloadlib.http;

public abstract class FileDownloadCallback<T> {

    /** The download finished; {@code t} is the saved file. */
    public abstract void onDownLoadSuccess(T t);

    /** The download failed (no connection, an HTTP error status, or the file could not be written). */
    public abstract void onDownLoadFail(Throwable throwable);

    /** Bytes received so far, and the whole size in bytes (-1 when the server does not say). */
    public abstract void onProgress(int progress, int total);
}
