// Stands in for the unserved PRDownloader's WaitListener listener (download.Downloader).
package download;

public interface WaitListener {
}
