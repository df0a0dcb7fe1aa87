/*
 * dispatch runs each call on the caller's thread before returning, so a call's effects are visible
 * as soon as dispatch returns. rethrow lets a checked Throwable leave a method that declares none,
 * because the cast to T is erased and never checked. downloadCallback is public and stays null
 * until someone assigns it, while each host creates its own InstanceManager.
 */
package web.host;

/**
 * The web view plug-in's host: runs dispatched calls and hands downloads on to its messenger side.
 */
public class WebHost implements Host {
    /** Receives each download start with its five values. */
    public interface DownloadCallback {
        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
    }

    public DownloadCallback downloadCallback;
    public final InstanceManager instanceManager = new InstanceManager();

    /** Throws e on unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void rethrow(Throwable e) throws T {
        throw (T) e;
    }

    public void dispatch(Runnable call) {
        call.run();
    }
}
