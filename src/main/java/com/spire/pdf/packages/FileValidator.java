package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

/**
 * Checks and reads files and streams: a file name that names no possible path is refused; a
 * stream's bytes are read whole, from its start, leaving its position where it was.
 */
public final class FileValidator {
    private FileValidator() {
    }

    /**
     * A font's BaseFont name as a plain font name: its #xx escapes decoded and its subset tag (six
     * capital letters and a plus sign) taken off.
     */
    public static String normalize(String fontName) {
        String name = StringUtil.cleanFontName(fontName);
        if (name != null && name.length() > 7 && name.charAt(6) == '+' && name.substring(0, 6).matches("[A-Z]{6}")) {
            name = name.substring(7);
        }
        return name;
    }

    /**
     * The text a ToUnicode entry maps one code to, without the NUL padding that destinations
     * written wider than their characters carry.
     */
    public static String sanitize(String text) {
        return text.indexOf('\u0000') < 0 ? text : text.replace("\u0000", "");
    }

    /** Refuses an empty file name or one the file system cannot take as a path. */
    public static void validate(String path) {
        if (path == null) {
            throw new NullPointerException("path");
        }
        if (path.trim().length() == 0) {
            throw new ArgumentException2("The path is empty.");
        }
        try {
            Paths.get(path);
        } catch (InvalidPathException ex) {
            throw new ArgumentException2(ex.getMessage());
        }
    }

    /** A memory copy of the stream's bytes. */
    public static ByteBuffer2 validate(StreamBase stream) {
        return new ByteBuffer2(readAll(stream));
    }

    /** A memory copy of the stream's bytes. */
    public static ByteBuffer2 readContent(StreamBase stream) {
        return validate(stream);
    }

    /** The stream's bytes, from its start. */
    public static byte[] readAll(StreamBase stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        long position = stream.getPosition();
        stream.seek(0L, 0);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = stream.read(chunk, 0, chunk.length)) > 0) {
            buffer.write(chunk, 0, read);
        }
        stream.seek(position, 0);
        return buffer.toByteArray();
    }

    /** The file's bytes as a memory stream. */
    public static StreamBase readFile(String fileName) {
        validate(fileName);
        return new ByteBuffer2(FileHelper.readAllBytes(fileName));
    }
}
