package listener;

/**
 * Progress of a file download started by download.DownloadUtil. The calls come from its worker
 * thread.
 */
public interface DownloadListener {
    void onStart();

    /** Percent of the file written so far, 0 to 100. */
    void onProgress(int progress);

    void onFinish(String localPath);

    void onFailure(String errorInfo);
}
