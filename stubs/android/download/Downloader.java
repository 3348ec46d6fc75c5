// Stands in for the unserved PRDownloader's entry point: Downloader.create(url, dirPath, fileName).build() gives a DownloadTask.
package download;

public class Downloader {
    private final String url;
    private final String dirPath;
    private final String fileName;

    private Downloader(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static Downloader create(String url, String dirPath, String fileName) {
        return new Downloader(url, dirPath, fileName);
    }

    public DownloadTask build() {
        return new DownloadTask(url, dirPath, fileName);
    }
}
