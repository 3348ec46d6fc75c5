// Stands in for the unserved PRDownloader's StartListener listener (download.Downloader).
package download;

public interface StartListener {
    void onStart();
}
