/*
 * Static helpers for file-system work: opening writers, readers and FileStream2 streams on a path,
 * copying, renaming, moving and deleting files, and reading or writing whole files as text, lines
 * or bytes. Each helper that opens its own BufferedTextWriter, LineReader or FileStream2 disposes
 * it in a finally block, so the caller gets only the result. The open* helpers instead return the
 * object and leave disposal to the caller. Path-based operations check their arguments before
 * touching any data. rotateFiles builds on copyFile and deleteFile, and readLines builds on
 * openLineReader and collectLines.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {
    /**
     * Writes each string of lines through a writer built with cp and a false flag, via addEntries;
     * the writer is disposed even if a write throws.
     */
    public static void openAndAddEntriesWithOptions(String filePath, String[] lines, CodePage2 cp) {
        BufferedTextWriter bw = new BufferedTextWriter(filePath, false, cp);
        try {
            addEntries(bw, lines);
        } finally {
            if (bw != null) bw.dispose();
        }
    }
    /**
     * Returns an open writer that the caller must dispose; the false flag is what separates it
     * from openArchiveChecked, which passes true.
     */
    public static BufferedTextWriter openArchive(String path) {
        return new BufferedTextWriter(path, false);
    }
    /**
     * Writes pattern as a single string, with no line ending added, through a writer opened with
     * the true flag, then disposes it.
     */
    public static void deleteEntry(String filePath, String pattern) {
        BufferedTextWriter bw = new BufferedTextWriter(filePath, true);
        try {
            bw.writeString(pattern);
        } finally {
            if (bw != null) bw.dispose();
        }
    }
    /**
     * Same as removeEntryWithOptions using CodePage2.getDefault().
     */
    public static void removeEntry(String path, String pattern) {
        removeEntryWithOptions(path, pattern, CodePage2.getDefault());
    }
    public static BufferedTextWriter openArchiveChecked(String path) {
        // Only null is rejected here; an empty path goes straight to the writer constructor.
        if (path == null) throw new NullArgumentException("");
        return new BufferedTextWriter(path, true);
    }
    public static FileStream2 openFile(String path, int fileMode, int fileAccess, int fileShare) {
        return new FileStream2(path, fileMode, fileAccess, fileShare);
    }
    /**
     * Copies the bytes of sourceFileName to destFileName, checking every precondition before any
     * file is opened, so a failed check leaves both files untouched. The checks run in order:
     * nulls, empty and whitespace-only names, source existence, type and readability, identical
     * names, then the destination. The identical-name test compares the strings as given, so two
     * spellings of one path pass it.
     */
    public static void copyFileImpl(String sourceFileName, String destFileName, boolean overwrite) {
        if (sourceFileName == null) throw new NullArgumentException(LongParser.message(""));
        if (destFileName == null) throw new NullArgumentException(ErrorTexts.text(""));
        if (sourceFileName.length() == 0) throw new ArgumentException2(LongParser.message(""), ErrorTexts.text(""));
        if (StringHelper.trimWhitespace(sourceFileName).length() == 0) throw new ArgumentException2(LongParser.message(""));
        if (destFileName.length() == 0) throw new ArgumentException2(ErrorTexts.text(""), LongParser.message(""));
        if (StringHelper.trimWhitespace(destFileName).length() == 0) throw new ArgumentException2(ErrorTexts.text(""));

        File src = new File(sourceFileName);
        File dest = new File(destFileName);

        if (!src.exists()) {
            throw new InvalidFileException(LongParser.message("") + sourceFileName, sourceFileName);
        }

        if (!src.isFile()) {
            throw new FileOperationException(ErrorTexts.text("") + sourceFileName);
        }

        if (!src.canRead()) {
            throw new FileOperationException(LongParser.message("") + sourceFileName);
        }

        if (sourceFileName.equals(destFileName)) {
            throw new FileOperationException(ErrorTexts.text("") + sourceFileName);
        }

        // A directory destination means copying into it under the source's name, e.g. a.txt into
        // /out gives /out/a.txt; the checks below then apply to that file.
        if (dest.isDirectory()) {
            dest = new File(dest, src.getName());
        }

        // An existing destination is allowed only with overwrite, and FileOutputStream then
        // truncates it; otherwise the parent folder must exist, be a directory and be writable.
        if (dest.exists()) {
            if (!overwrite) {
                throw new FileOperationException(LongParser.message("") + dest.getAbsolutePath());
            }
        } else {
            String parentStr = dest.getParent();
            // A bare file name has no parent, so the folder named by a system property is checked
            // instead.
            if (parentStr == null) {
                parentStr = System.getProperty("");
            }
            File parentDir = new File(parentStr);

            if (!parentDir.exists()) {
                throw new FileOperationException(ErrorTexts.text("") + parentStr);
            }

            if (parentDir.isFile()) {
                throw new FileOperationException(LongParser.message("") + parentStr);
            }

            if (!parentDir.canWrite()) {
                throw new FileOperationException(ErrorTexts.text("") + parentStr);
            }
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dest);

            // Copies in 4096-byte chunks so memory use stays fixed for large files; each pass
            // writes only len bytes, which may be fewer than the buffer holds.
            byte[] buffer = new byte[4096];
            int len;

            while ((len = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            throw new InvalidFileException(e.getMessage());
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage());
        } finally {
            // Each stream is closed separately and close errors are swallowed, so the copy's own
            // exception is the one that reaches the caller.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Delegates to rotateFiles with overwrite set to false.
     */
    public static void moveFiles(String sourceFileName, String destFileName, String backupFileName) {
        rotateFiles(sourceFileName, destFileName, backupFileName, false);
    }

    /**
     * Reads the whole file into one string with a default LineReader and disposes the reader
     * afterwards.
     */
    public static String readText(String path) {
        LineReader r = new LineReader(path);
        try {
            return r.readAll();
        } finally {
            if (r != null) r.dispose();
        }
    }

    /**
     * Writes each line followed by a line ending, in array order; an empty array writes nothing,
     * and a null array throws NullPointerException.
     */
    public static void addEntries(BufferedTextWriter bw, String[] lines) {
        for (String line : lines) {
            bw.printlnString(line);
        }
    }

    public static void deleteFile(String path) {
        if (path == null) throw new NullArgumentException("");
        if (StringHelper.trimWhitespace(path).length() == 0) throw new ArgumentException2("");

        // The normalized path is tested with FileUtils.isDirectory2, and a non-empty result that
        // fails the test raises InvalidPathException before anything is deleted.
        String normalizePath = FileNameUtils.normalizePath(path);
        if (!StringHelper.isEmptyOrNull(normalizePath) && !FileUtils.isDirectory2(normalizePath)) {
            throw new InvalidPathException(StringHelper.formatObjects(LongParser.message(""), path));
        }

        // The File is built from the path as given, not the normalized one; a missing file or a
        // directory is skipped without error.
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            // File.delete reports failure through its boolean result instead of throwing, so a
            // false result is turned into FileOperationException.
            if(!file.delete()) throw new FileOperationException(ErrorTexts.text("") + path);
        }
    }

    /**
     * Fixed mode, access and share codes are passed straight to FileStream2.
     */
    public static FileStream2 openRandomAccess(String path) {
        return new FileStream2(path, 4, 2, 0);
    }

    /**
     * Replaces destFileName with sourceFileName while keeping the old destination at
     * backupFileName. None of the three may be a directory, and the source and destination must
     * both exist already. Comparing absolute paths catches two spellings of one file.
     * backupFileName is not null-checked, so a null value fails in the File constructor with
     * NullPointerException.
     */
    public static void rotateFiles(String sourceFileName, String destFileName, String backupFileName, boolean overwrite) {
        if (sourceFileName == null) throw new NullArgumentException(LongParser.message(""));
        if (destFileName == null) throw new NullArgumentException(ErrorTexts.text(""));
        if (StringHelper.trimWhitespace(sourceFileName).length() == 0) throw new ArgumentException2(LongParser.message(""));
        if (StringHelper.trimWhitespace(destFileName).length() == 0) throw new ArgumentException2(ErrorTexts.text(""));

        File src = new File(sourceFileName);
        File dest = new File(destFileName);
        File backup = new File(backupFileName);

        if (src.isDirectory()) {
            throw new FileOperationException(StringHelper.formatObjects(LongParser.message(""), sourceFileName));
        }
        if (dest.isDirectory()) {
            throw new FileOperationException(StringHelper.formatObjects(ErrorTexts.text(""), destFileName));
        }
        if (backup.isDirectory()) {
            throw new FileOperationException(StringHelper.formatObjects(LongParser.message(""), backupFileName));
        }

        if (!src.exists()) {
            throw new InvalidFileException(StringHelper.formatObjects(ErrorTexts.text(""), sourceFileName), sourceFileName);
        }

        if (!dest.exists()) {
            throw new InvalidFileException(StringHelper.formatObjects(LongParser.message(""), destFileName), destFileName);
        }

        if (StringHelper.sameOrEqual(src.getAbsolutePath(), dest.getAbsolutePath())) {
            throw new FileOperationException(StringHelper.formatObjects(ErrorTexts.text("")));
        }

        // Back up the destination, replace it with the source, then remove the source.
        copyFile(destFileName, backupFileName);
        copyFile(sourceFileName, destFileName);

        // The source is deleted only after both copies have returned, so a failed copy leaves it
        // in place.
        deleteFile(sourceFileName);
    }

    /**
     * Non-overwriting copy; it fails if destFileName, or the same name inside a destination
     * folder, already exists.
     */
    public static void copyFile(String sourceFileName, String destFileName) {
        copyFileImpl(sourceFileName, destFileName, false);
    }
    /**
     * Moves the file with File.renameTo after the same argument and source checks as copyFileImpl,
     * and any existing destination is rejected. renameTo signals failure only through its boolean,
     * for example across file systems on some platforms, and that result becomes
     * FileOperationException.
     */
    public static void renameFile(String sourceFileName, String destFileName) {
        if (sourceFileName == null) throw new NullArgumentException(LongParser.message(""));
        if (destFileName == null) throw new NullArgumentException(ErrorTexts.text(""));
        if (sourceFileName.length() == 0) throw new ArgumentException2(LongParser.message(""), ErrorTexts.text(""));
        if (StringHelper.trimWhitespace(sourceFileName).length() == 0) throw new ArgumentException2(LongParser.message(""));
        if (destFileName.length() == 0) throw new ArgumentException2(ErrorTexts.text(""), LongParser.message(""));
        if (StringHelper.trimWhitespace(destFileName).length() == 0) throw new ArgumentException2(ErrorTexts.text(""));

        File src = new File(sourceFileName);
        File dest = new File(destFileName);

        if (!src.exists()) {
            throw new InvalidFileException(LongParser.message("") + sourceFileName, sourceFileName);
        }
        if (!src.isFile()) {
            throw new FileOperationException(ErrorTexts.text("") + sourceFileName);
        }
        if (dest.exists()) {
            throw new FileOperationException(LongParser.message("") + dest.getAbsolutePath());
        }

        if (!src.renameTo(dest)) {
            throw new FileOperationException(ErrorTexts.text(""));
        }
    }
    /**
     * Fixed mode, access and share codes; readAllBytes opens its stream through this method.
     */
    public static FileStream2 openRead(String path) {
        return new FileStream2(path, 3, 1, 1);
    }

    /**
     * False for null, empty or missing paths and for directories; true only for an existing
     * regular file.
     */
    public static boolean isExistingFile(String path) {
        if (path == null) return false;
        if (path.length() == 0) return false;
        File f = new File(path);
        return f.isFile() && f.exists();
    }

    /**
     * Writes expected as a single string through a writer opened with cp and the true flag, then
     * disposes it.
     */
    public static void deleteFileWithOptions(String filePath, String expected, CodePage2 cp) {
        BufferedTextWriter bw = new BufferedTextWriter(filePath, true, cp);
        try {
            bw.writeString(expected);
        } finally {
            if (bw != null) bw.dispose();
        }
    }
    /**
     * The share code is fixed at 0.
     */
    public static FileStream2 openWithMode(String path, int fileMode, int fileAccess) {
        return new FileStream2(path, fileMode, fileAccess, 0);
    }
    /**
     * Writes pattern as a single string through a writer opened with cp and the true flag, then
     * disposes it.
     */
    public static void removeEntryWithOptions(String filePath, String pattern, CodePage2 cp) {
        BufferedTextWriter bw = new BufferedTextWriter(filePath, true, cp);
        try {
            bw.writeString(pattern);
        } finally {
            if (bw != null) bw.dispose();
        }
    }
    /**
     * Reads lines until isAtEnd reports true and returns them in order, so an empty source gives
     * an empty array. The reader is left open; readLines and readLinesWithOptions dispose it.
     */
    public static String[] collectLines(LineReader r) {
        List list = new List();
        while (!r.isAtEnd()) {
            list.addItem(r.readLine());
        }
        return (String[]) list.toArray(new String[0]);
    }
    /**
     * Like openAndAddEntriesWithOptions, but the writer comes from its single-argument
     * constructor.
     */
    public static void openAndAddEntries(String filePath, String[] lines) {
        BufferedTextWriter bw = new BufferedTextWriter(filePath);
        try {
            addEntries(bw, lines);
        } finally {
            if (bw != null) bw.dispose();
        }
    }
    public static FileStream2 openWrite(String path) {
        // Uses the three-argument FileStream2 constructor with fixed mode and access codes.
        return new FileStream2(path, 2, 3);
    }
    public static String[] readLines(String path) {
        LineReader r = openLineReader(path);
        try {
            return collectLines(r);
        } finally {
            if (r != null) r.dispose();
        }
    }
    public static byte[] readAllBytes(String path) {
        FileStream2 stream = openRead(path);
        try {
            long lengthValue;
            // A Java array holds at most Integer.MAX_VALUE elements, so longer files are rejected
            // before the int casts below could cut the length short.
            if ((lengthValue = stream.getLength()) > 0x7fffffffL) {
                throw new FileOperationException(LongParser.message(""));
            }
            int totalRead = 0;
            int remaining = (int) lengthValue;
            byte[] buffer = new byte[(int) lengthValue];
            // readBytes may return fewer bytes than requested, so each pass moves the offset
            // forward and shrinks the count. For example, a 10-byte file read as 6 and then 4
            // bytes ends with totalRead 10 and remaining 0. A read of 0 before then throws instead
            // of looping forever.
            while (remaining > 0) {
                int read;
                if ((read = stream.readBytes(buffer, totalRead, remaining)) == 0) {
                    throw new FileOperationException(ErrorTexts.text(""));
                }
                totalRead += read;
                remaining -= read;
            }
            return buffer;
        } finally {
            if (stream != null) stream.dispose();
        }
    }
    public static String readTextWithOptions(String path, CodePage2 cp) {
        // Same as readText, but the reader decodes with cp.
        LineReader r = new LineReader(path, cp);
        try {
            return r.readAll();
        } finally {
            if (r != null) r.dispose();
        }
    }
    public static String[] readLinesWithOptions(String path, CodePage2 cp) {
        // Same as readLines, but the reader decodes with cp.
        LineReader r = new LineReader(path, cp);
        try {
            return collectLines(r);
        } finally {
            if (r != null) r.dispose();
        }
    }
    public static LineReader openLineReader(String path) {
        // The caller must dispose the returned reader.
        return new LineReader(path);
    }
    public static FileStream2 openMode(String path, int mode) {
        // The access code depends on the mode: mode 6 gets access 2, and every other mode gets 3;
        // share is always 0.
        return new FileStream2(path, mode, mode == 6 ? 2 : 3, 0);
    }
    public static void writeBytes(String path, byte[] bytes) {
        // The stream is opened before bytes.length is read, so a null array throws only after the
        // file has already been opened.
        FileStream2 stream = openWrite(path);
        try {
            stream.writeBytes(bytes, 0, bytes.length);
        } finally {
            if (stream != null) stream.dispose();
        }
    }
}
