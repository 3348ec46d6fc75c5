// Stands in for the unserved PRDownloader's PauseListener listener (download.Downloader).
package download;

public interface PauseListener {
    void onPause();
}
