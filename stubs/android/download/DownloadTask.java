// Stands in for the unserved PRDownloader's download request: an OkHttp download into dirPath/fileName, started by setCompleteListener, reporting on the main thread.
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private StartListener startListener;
    private ProgressListener progressListener;

    DownloadTask(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadTask setStartListener(StartListener listener) {
        startListener = listener;
        return this;
    }

    // nothing pauses or queues a download here
    public DownloadTask setPauseListener(PauseListener listener) {
        return this;
    }

    public DownloadTask setWaitListener(WaitListener listener) {
        return this;
    }

    public DownloadTask setProgressListener(ProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void setCompleteListener(CompleteListener listener) {
        if (startListener != null) {
            startListener.onStart();
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onError(new DownloadException("Bad url: " + url, e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new DownloadException(e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    File dir = new File(dirPath);
                    dir.mkdirs();
                    try (InputStream in = r.body().byteStream();
                         OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            if (progressListener != null) {
                                main.post(() -> progressListener.onProgress(DownloadTask.this));
                            }
                        }
                    }
                    main.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    main.post(() -> listener.onError(new DownloadException(e.getMessage(), e)));
                }
            }
        });
    }
}
