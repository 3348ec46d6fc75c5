// Stands in for the unserved PRDownloader's ProgressListener listener (download.Downloader).
package download;

public interface ProgressListener {
    void onProgress(DownloadTask task);
}
