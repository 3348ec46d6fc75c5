// Stands in for the unserved PRDownloader's download error (download.Downloader).
package download;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
