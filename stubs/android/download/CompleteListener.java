// Stands in for the unserved PRDownloader's completion listener (download.Downloader).
package download;

public interface CompleteListener {
    void onDownloadComplete();

    void onError(DownloadException e);
}
