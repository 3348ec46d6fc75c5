/*
 * Runs a list of image header parsers in order over one image source and returns the first
 * orientation or image type that any parser recognizes. Each public entry point wraps its source
 * (a file-descriptor rewinder, an InputStream or a ByteBuffer) in an OrientationReader or
 * TypeReader. That reader calls one parser and then puts the source back at its start, so the next
 * parser reads the same bytes. getOrientationInternal and getTypeInternal do the looping and stop
 * at the first result that is not the unknown value. A null stream or buffer returns the unknown
 * value without consulting any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageHeaderParserUtils {

    /**
     * Reads one parser's orientation and must leave the source rewound, because
     * getOrientationInternal hands the same source to the next parser.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Same contract as OrientationReader, for image type instead of orientation.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * For a file descriptor, each parser gets a new pooled buffered stream over the descriptor
     * from rewindAndGet(), so no mark or reset is needed; release() in finally returns the buffer
     * to the pool.
     */
    @RequiresApi(21)
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @NonNull ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull ArrayPool pool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                // Stays null if construction throws, so finally releases only a stream that was
                // actually created.
                RecyclableBufferedInputStream rewindableStream = null;
                try {
                    rewindableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    return parser.getOrientation(rewindableStream, pool);
                } finally {
                    if (rewindableStream != null) {
                        rewindableStream.release();
                    }
                    // rewindAndGet() is called once to open the descriptor and again here after the
                    // parser returns or throws.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A stream without mark support is wrapped in a pooled RecyclableBufferedInputStream so that
     * reset() can return each parser to the start.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable final InputStream is, @NonNull final ArrayPool pool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        InputStream is2 = is;
        if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, pool);
        }
        // Mark so every parser can reset the stream back to its start
        is2.mark(5242880);
        // Copied into a final local so the anonymous reader can capture the possibly wrapped
        // stream.
        final InputStream markedStream = is2;
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, pool);
                } finally {
                    // Resetting in finally puts the stream back at the mark even when the parser
                    // throws; the exception still propagates and ends the search.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool pool) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, pool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Example: with parsers [A, B, C], A returns UNKNOWN_ORIENTATION and B returns 6; the loop
     * calls A and then B, returns 6 and never calls C. An empty list returns UNKNOWN_ORIENTATION
     * without reading anything.
     */
    public static int getOrientationInternal(@NonNull List<ImageHeaderParser> list, OrientationReader callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = callback.getOrientationAndRewind(list.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Follows the same per-parser fresh-stream scheme as the descriptor getOrientation;
     * parser.getType takes no pool argument.
     */
    @RequiresApi(21)
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @NonNull ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull ArrayPool pool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream rewindableStream = null;
                try {
                    rewindableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    return parser.getType(rewindableStream);
                } finally {
                    if (rewindableStream != null) {
                        rewindableStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Follows the same mark-and-reset scheme as the InputStream getOrientation, including the wrap
     * of streams that lack mark support.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final InputStream is, @NonNull final ArrayPool pool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream is2 = is;
        if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, pool);
        }
        // Mark so every parser can reset the stream back to its start
        is2.mark(5242880);
        final InputStream markedStream = is2;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Unlike the other getType overloads this takes no ArrayPool, because parsing a ByteBuffer
     * needs no extra buffer.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Returns the first type that is not UNKNOWN, in list order; exceptions from the reader are
     * not caught, so one failing parser aborts the whole search.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> list, TypeReader callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = callback.getTypeAndRewind(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
