/*
 * Captures a download's URL, user agent, content disposition, MIME type and length, so that run
 * can report the start later.
 */
package web.host;

/**
 * A download start dispatched to the host; run() hands the five values on to its download callback.
 */
public final class DownloadStartCall implements Runnable {
    public final DownloadHandler.DownloadStartListener listener;
    public final String url;
    public final String userAgent;
    public final String contentDisposition;
    public final String mimeType;
    /**
     * A long, matching the length that WebView's download callback takes.
     */
    public final long contentLength;

    public DownloadStartCall(DownloadHandler.DownloadStartListener listener, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.listener = listener;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
    }

    /**
     * run reaches the callback through the listener's handler host, which must be a WebHost, or
     * the cast throws ClassCastException.
     */
    @Override
    public void run() {
        ((WebHost) listener.handler.host).downloadCallback.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
