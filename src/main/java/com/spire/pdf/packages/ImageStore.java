package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Keeps the pictures a page writer places: hands each one out as a data URI, or writes it to a
 * file in the folder beside the written page and hands out its path relative to the page.
 */
public class ImageStore {
    private final String folder;
    /**
     * Counts files per store, so names are unique only within one store.
     */
    private int fileCount;

    public ImageStore(String folder) {
        this.folder = folder;
    }

    /** Stores the picture as the mode asks and puts the address to write for it in path[0]. */
    public void encode(byte[] data, StringKeys2Mode mode, String[] path) {
        // The type is sniffed from the leading bytes and used for both the data URI and the file
        // extension.
        String mediaType = mediaTypeOf(data);
        if (mode == StringKeys2Mode.BASE64) {
            path[0] = "data:" + mediaType + ";base64," + Base64.getEncoder().encodeToString(data);
            return;
        }
        File directory = new File(folder);
        // The folder is created at the first file write; failure throws with the folder name.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException(folder);
        }
        // The third picture, a PNG, is "image3.png". SVG becomes "image3.svg" and unknown data
        // "image3.octet-stream".
        String fileName = "image" + (++fileCount) + "." + mediaType.substring(mediaType.indexOf('/') + 1).replace("svg+xml", "svg");
        try {
            // An existing file of that name is overwritten.
            Files.write(new File(directory, fileName).toPath(), data);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        // Only the folder's own name is kept, so the path is relative to a page beside that
        // folder.
        path[0] = directory.getName() + "/" + fileName;
    }

    private static String mediaTypeOf(byte[] data) {
        if (data.length >= 4 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (data.length >= 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8') {
            return "image/gif";
        }
        if (data.length >= 2 && data[0] == 'B' && data[1] == 'M') {
            return "image/bmp";
        }
        // SVG when the first non-whitespace byte is '<'. Empty data falls through to octet-stream.
        for (byte b : data) {
            if (b == '<') {
                return "image/svg+xml";
            }
            if (!Character.isWhitespace((char) b)) {
                break;
            }
        }
        return "application/octet-stream";
    }
}
