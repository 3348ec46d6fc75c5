/*
 * Works with files in app storage and in the public Downloads folder. It creates subfolders, and
 * it downloads a URL with OkHttp on the shared LocalThreadPools pool into a cache folder whose
 * path is read from ACache. It reads such a file back as UTF-8 text, deletes and lists folder
 * contents, copies a file into a Downloads subfolder, and tests URLs for known file extensions.
 * PRDownloader and readFileContent meet through cacheFile, so a file saved from a URL can be read
 * back by passing either that URL or its last path segment.
 */
package com.base.app.utils;

import android.content.Context;
import android.os.Environment;

import com.free.browsers.base.Constant;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtils {
    /**
     * These are matched as lower-case suffixes by checkDownLoadFileType.
     */
    private static final String[] DOWNLOAD_TYPES = {".apk", ".zip", ".rar", ".7z", ".pdf", ".txt", ".doc", ".docx",
            ".xls", ".xlsx", ".ppt", ".pptx", ".mp3", ".mp4", ".avi", ".mkv", ".jpg", ".jpeg", ".png", ".gif"};

    /**
     * Creates the folder name under the app's files folder and returns its path.
     */
    public static String getChildrenFolder(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        // The mkdirs result is ignored: it is also false when the folder already exists, and the
        // path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static File cacheFile(Context context, String nameOrUrl) {
        String name = nameOrUrl.substring(nameOrUrl.lastIndexOf('/') + 1);
        return new File(ACache.get(context).getAsString(Constant.CACHE_FILE_DIR), name);
    }

    /**
     * Downloads url on a background thread into the cache folder, named by its last path segment.
     */
    public static void PRDownloader(Context context, String url) {
        // The target is worked out on the calling thread before the task is queued. The caller
        // gets no result back, and failures are only logged.
        File target = cacheFile(context, url);
        LocalThreadPools.getInstance(context).execute(() -> {
            // Files.copy does not create missing folders, so the cache folder is made first.
            target.getParentFile().mkdirs();
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // On a non-2xx status, any file already at the target is left as it was.
                if (!response.isSuccessful()) {
                    LogUtils.e("download failed: " + response.code() + " " + url);
                    return;
                }
                try (InputStream in = response.body().byteStream()) {
                    // REPLACE_EXISTING lets a repeated download overwrite the earlier copy instead
                    // of throwing.
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Text of the cached file for a name or its download URL; null when it can't be read.
     */
    public static String readFileContent(Context context, String nameOrUrl) {
        try {
            // A missing file also ends up here as an IOException, so the result is null.
            return new String(Files.readAllBytes(cacheFile(context, nameOrUrl).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    public static void removeAllFile(String dir) {
        // listFiles gives null when dir does not exist or is not a folder.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first because File.delete only removes empty folders. For
                // dir/a/b.txt, b.txt goes in the recursion and then a is deleted.
                removeAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }

    public static File getDownLoadDirs() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Adds the names of the files (not folders) in dir to fileNames.
     */
    public static void getFileNames(File dir, List<String> fileNames) {
        // This appends without clearing fileNames and does not descend into subfolders.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                fileNames.add(file.getName());
            }
        }
    }

    public static boolean deleteFile(Context context, String name, String path) {
        // Returns true only when the file or empty folder at path was removed.
        return new File(path).delete();
    }

    /**
     * Copies src to <Download>/FvBrowser/fileName.
     */
    public static boolean copyPrivateToDownload(Context context, String src, String fileName) {
        File dir = new File(getDownLoadDirs(), "FvBrowser");
        dir.mkdirs();
        try {
            // An existing file of the same name in the fixed subfolder is overwritten, and any
            // IOException gives false.
            Files.copy(new File(src).toPath(), new File(dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when the URL names a file type that can be downloaded.
     */
    public static boolean checkDownLoadFileType(String url) {
        // Lower-casing with Locale.ROOT makes "REPORT.PDF" match ".pdf" under any device locale.
        // The test is a plain suffix, so "a.pdf?x=1" does not match.
        String lower = url.toLowerCase(Locale.ROOT);
        for (String type : DOWNLOAD_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
