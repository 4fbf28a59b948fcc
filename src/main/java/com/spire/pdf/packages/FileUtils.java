/*
 * Wraps java.io.File for listing, recursive collecting, creating, deleting and moving files and
 * directories, with an XOR string decoder alongside. The two pattern-listing methods each build an
 * anonymous FilenameFilter that compiles its regex once per call, pass it to File.list, and join
 * each accepted name onto the folder's absolute path, so their results are absolute paths.
 * collectMatching and collectAll recurse through listChildren and fill a collection the caller
 * supplies. listEntries and listMatchingEntries use their kind argument to choose between one
 * level and full recursion.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collection;
import java.util.Vector;
import java.util.regex.Pattern;

public class FileUtils
{
    /**
     * True for the empty string, or for a three-character path that ends with the text MessageText
     * yields. A null argument gets past the equals check on the literal and then fails at length()
     * with a NullPointerException.
     */
    public static boolean isEmptyPath(String filePath)
    {
        if ("".equals(filePath))
            return true;

        if (filePath.length() == 3 && StringUtils.endsWithPlain(filePath, MessageText.text("")))
            return true;

        return false;
    }

    /**
     * Delegates with the default pattern text, so the result holds absolute paths of files only,
     * not bare names.
     */
    public static String[] listFileNames(String dir)
    {
        if (dir == null)
            throw new NullArgumentException("");

        return listFilesMatching(dir, "");
    }

    /**
     * Returns absolute paths of the regular files directly inside directory whose names the
     * pattern finds, with subdirectories excluded. A missing or unreadable folder yields an empty
     * array, because File.list returns null.
     */
    public static String[] listFilesMatching(String directory, final String regex)
    {
        if (directory == null)
            throw new NullArgumentException("");

        File folder = new File(directory);
        FilenameFilter filter = new FilenameFilter()
        {
            private Pattern pattern;
            private boolean filesOnly;
            {
                // Runs once, when the anonymous filter is built, and the compiled pattern is
                // reused for every entry. A non-default regex is wrapped with prefix and delimiter
                // texts and compiled case-insensitive.
                if (regex == "")
                    pattern = Pattern.compile(PathValidatorBase.unscramble(""));
                else
                    pattern = Pattern.compile(PathValidatorBase.unscramble("") + regex.replace("", PackagePart.getDelimiter("")).replace("", "").replace("", "") + PackagePart.getDelimiter(""), Pattern.CASE_INSENSITIVE);

                filesOnly = true;
            }

            @Override
            public boolean accept(File dir, String s)
            {
                String path = FileNameUtils.joinPath(dir.getAbsolutePath(), s);
                File f = new File(path);

                // With filesOnly true, only regular files pass, and every other entry is rejected
                // before any pattern is tried.
                if (filesOnly && f.isFile() || !filesOnly && f.isDirectory())
                {
                    // For file names that lack the given text, the pattern source has delimiter
                    // texts swapped depending on how it ends. It is then recompiled on each call
                    // without the case-insensitive flag, so case matters on this path.
                    if (f.isFile() && !StringHelper.contains(s, ""))
                    {
                        String rgx = pattern.pattern();

                        if (rgx.endsWith(PathValidatorBase.unscramble("")))
                            rgx = StringHelper.replaceString(rgx, PackagePart.getDelimiter(""), PathValidatorBase.unscramble(""));

                        if (rgx.endsWith(PackagePart.getDelimiter("")))
                            rgx = StringHelper.replaceString(rgx, PathValidatorBase.unscramble(""), PackagePart.getDelimiter(""));

                        return Pattern.compile(rgx).matcher(s).find();
                    }

                    // find() succeeds on a match anywhere in the name unless the pattern itself is
                    // anchored.
                    return pattern.matcher(f.getName()).find();
                }

                return false;
            }
        };

        String[] filePaths = new String[0];
        String[] fileNames = folder.list(filter);

        if (fileNames != null)
        {
            filePaths = new String[fileNames.length];

            for (int i = 0; i < filePaths.length; i++)
            {
                // Names from File.list are relative, so each one is joined onto the folder's
                // absolute path.
                filePaths[i] = FileNameUtils.joinPath(folder.getAbsolutePath(), fileNames[i]);
            }
        }

        return filePaths;
    }

    /**
     * XORs the characters from the last one backwards, alternating between two keys.
     */
    public static String decodeString(String s)
    {
        int length = s.length();
        char[] val = new char[length];
        // Shifts bind tighter than XOR, so secondKey is 96 ^ 4 = 100 and firstKey is 112 ^ 4 =
        // 116.
        int secondKey = (3 ^ 5) << 4 ^ 2 << 1;
        int firstKey = (2 ^ 5) << 4 ^ 2 << 1;
        // The last character always takes firstKey, so the key depends on the distance from the
        // end. For a three-character string, indices 2 and 0 use firstKey and index 1 uses
        // secondKey. An empty string yields an empty result.
        int i = length - 1;
        while (i >= 0)
        {
            val[i] = (char) (s.charAt(i) ^ firstKey);
            i--;

            // After index 0 of an odd-length string, this stops the second key from being applied
            // at index -1.
            if (i < 0)
                break;

            val[i] = (char) (s.charAt(i) ^ secondKey);
            i--;
        }

        return new String(val);
    }

    /**
     * Adds every subdirectory of dir and then recurses into each one, so the collection ends up
     * with subdirectories at all depths. Each level's entries come before their own children.
     */
    public static void collectAll(String dir, final String s, Collection<String> matchingFiles)
    {
        String[] contents = listChildren(dir);

        for (String subFile : contents)
        {
            matchingFiles.add(subFile);
        }

        contents = listChildren(dir);

        for (String subDir : contents)
        {
            collectAll(subDir, s, matchingFiles);
        }
    }

    /**
     * Adds the matching files of dir and then recurses into every subdirectory, whatever the
     * pattern, so files at each level come before those found below it.
     */
    public static void collectMatching(String dir, final String regex, Collection<String> matchingFiles)
    {
        String[] files = listFilesMatching(dir, regex);

        for (String file : files)
        {
            matchingFiles.add(file);
        }

        String[] dirs = listChildren(dir);

        for (String d : dirs)
        {
            collectMatching(d, regex, matchingFiles);
        }
    }

    /**
     * Lists every subdirectory of dir as absolute paths, using the default pattern.
     */
    public static String[] listChildren(String dir)
    {
        return listDirectoriesMatching(dir, "");
    }

    /**
     * Mirrors listFilesMatching with filesOnly false, so only directories are returned. A parent
     * that is not a readable directory yields an empty array.
     */
    public static String[] listDirectoriesMatching(String parent, final String regex)
    {
        if (parent == null)
            throw new NullArgumentException("");

        File folder = new File(parent);
        FilenameFilter filter = new FilenameFilter()
        {
            private Pattern pattern;
            private boolean filesOnly;
            {
                if (regex == "")
                    pattern = Pattern.compile(PathValidatorBase.unscramble(""));
                else
                    pattern = Pattern.compile(PathValidatorBase.unscramble("") + regex.replace("", PackagePart.getDelimiter("")).replace("", "").replace("", "") + PackagePart.getDelimiter(""), Pattern.CASE_INSENSITIVE);

                filesOnly = false;
            }

            @Override
            public boolean accept(File dir, String s)
            {
                String path = FileNameUtils.joinPath(dir.getAbsolutePath(), s);
                File f = new File(path);

                // Only directories get past this check, so they are matched by the pattern
                // compiled in the initializer.
                if (filesOnly && f.isFile() || !filesOnly && f.isDirectory())
                {
                    if (f.isFile() && !StringHelper.contains(s, ""))
                    {
                        String rgx = pattern.pattern();

                        if (rgx.endsWith(PathValidatorBase.unscramble("")))
                            rgx = StringHelper.replaceString(rgx, PackagePart.getDelimiter(""), PathValidatorBase.unscramble(""));

                        if (rgx.endsWith(PackagePart.getDelimiter("")))
                            rgx = StringHelper.replaceString(rgx, PathValidatorBase.unscramble(""), PackagePart.getDelimiter(""));

                        return Pattern.compile(rgx).matcher(s).find();
                    }

                    return pattern.matcher(f.getName()).find();
                }

                return false;
            }
        };

        String[] filePaths = new String[0];
        String[] fileNames = folder.list(filter);

        if (fileNames != null)
        {
            filePaths = new String[fileNames.length];

            for (int i = 0; i < filePaths.length; i++)
            {
                filePaths[i] = FileNameUtils.joinPath(folder.getAbsolutePath(), fileNames[i]);
            }
        }

        return filePaths;
    }

    /**
     * Returns bare entry names from listNames, not paths. File.list gives null when dir is not a
     * directory.
     */
    public static String[] listDirectory(String dir, String filter)
    {
        if (dir == null)
            throw new NullArgumentException("");

        return listNames(dir);
    }

    /**
     * Lists subdirectories
     *
     * @param dir  Directory path
     * @param s    Directory name pattern, applied when kind is 0
     * @param kind 0 for the matching subdirectories of dir only, otherwise all subdirectories at any depth
     * @return Array of entries
     */
    public static String[] listEntries(String dir, String s, int kind)
    {
        if (dir == null)
            throw new NullArgumentException("");

        // Only 0 lists one level. Any other value, negatives included, gathers the whole tree into
        // a Vector that keeps insertion order for the returned array.
        if (kind == 0)
            return listDirectoriesMatching(dir, s);

        Collection<String> matchingFiles = new Vector<String>();
        collectAll(dir, s, matchingFiles);

        return matchingFiles.toArray(new String[matchingFiles.size()]);
    }

    /**
     * Lists matching files
     *
     * @param dir         Directory path
     * @param filePattern File name pattern
     * @param kind        0 for files in dir only, otherwise files in dir and in all its subdirectories
     * @return Array of entries
     */
    public static String[] listMatchingEntries(String dir, String filePattern, int kind)
    {
        if (dir == null)
            throw new NullArgumentException("");

        // Any nonzero kind walks every subdirectory depth-first through collectMatching.
        if (kind == 0)
            return listFilesMatching(dir, filePattern);

        Collection<String> matchingFiles = new Vector<String>();
        collectMatching(dir, filePattern, matchingFiles);

        return matchingFiles.toArray(new String[matchingFiles.size()]);
    }

    public static boolean isDirectory2(String path)
    {
        // Null and empty paths are answered false without touching the file system.
        if (path == null || path.length() == 0)
            return false;

        File path2 = new File(path);
        return path2.isDirectory();
    }

    public static String[] listNames(String path)
    {
        if (path == null)
            throw new NullArgumentException("");

        File f = new File(path);
        return f.list();
    }

    public static String getCurrentDirectory()
    {
        File baseFolder = new File("");
        // new File("") resolves to the working directory, so this returns that directory's parent,
        // or null when the working directory is a root.
        File subFolder = new File(baseFolder.getAbsolutePath());

        return subFolder.getParent();
    }

    public static DirectoryHandle openDirectory(String path)
    {
        if (path == null)
            throw new NullArgumentException("");

        // An empty path gives no handle. Otherwise the handle is for the parent of path, falling
        // back to getCurrentDirectory when path has no parent part.
        if (isEmptyPath(path))
            return null;

        String parentFolderPath = FileNameUtils.getParentPath(path);
        if (parentFolderPath == null || parentFolderPath.length() == 0)
            parentFolderPath = getCurrentDirectory();

        return new DirectoryHandle(parentFolderPath);
    }

    public static DirectoryHandle createDirectory(String path)
    {
        if (path == null)
            throw new NullArgumentException("");

        if (path.length() == 0)
            throw new ArgumentException2(XorText.xorString(""));

        // Runs after the exact-empty check, so whitespace-only names get their own message.
        if (StringHelper.trimWhitespace(path).length() == 0)
            throw new ArgumentException2(MessageText.text(""));

        File f = new File(path);
        // mkdirs returns false when the directory already exists, so failure is reported only if
        // no directory is there afterwards. A directory that already exists therefore succeeds.
        boolean createSuccess = f.mkdirs();

        if (!createSuccess && (!f.isDirectory() || !f.exists()))
            throw new FileOperationException(XorText.xorString(""));

        return new DirectoryHandle(path, true);
    }

    public static void deleteRecursively(File file)
    {
        if (file.isDirectory())
        {
            // Children go first because File.delete removes a directory only when it is empty.
            // Entries are handled in the order listFiles returns them.
            for (File child : file.listFiles())
            {
                if (child.isDirectory())
                    deleteRecursively(child);
                else
                    child.delete();
            }
        }

        file.delete();
    }

    public static void deletePath(String path, boolean recursive)
    {
        File dir = new File(path);

        // The non-recursive branch goes through deleteFile, which throws on bad input. The
        // recursive branch does not throw for a missing path.
        if (recursive)
            deleteRecursively(dir);
        else
            deleteFile(path);
    }

    public static void deleteFile(String fileName)
    {
        // Accepts only an existing directory. File.delete then succeeds only if that directory is
        // empty, so a non-empty one raises the last exception.
        if (fileName == null || StringHelper.trimWhitespace(fileName).equals(StringUtils.EMPTY_STRING))
            throw new NullArgumentException("");

        File file = new File(fileName);

        if (!file.exists())
            throw new PathNotFoundException(MessageText.text(""));

        if (!file.isDirectory())
            throw new FileOperationException(XorText.xorString(""));

        boolean deleted = file.delete();

        if (!deleted)
            throw new FileOperationException(MessageText.text(""));
    }

    public static void moveFile(String sourceFileName, String destFileName)
    {
        // Checks run in this order: null and blank source, null and blank destination, identical
        // names, existing destination, then missing source. The first failure throws before any
        // rename.
        if (sourceFileName == null)
            throw new NullArgumentException(XorText.xorString(""));

        if (StringHelper.trimWhitespace(sourceFileName).equals(StringUtils.EMPTY_STRING))
            throw new ArgumentException2(MessageText.text(""), XorText.xorString(""));

        if (destFileName == null)
            throw new NullArgumentException(MessageText.text(""));

        if (StringHelper.trimWhitespace(destFileName).equals(StringUtils.EMPTY_STRING))
            throw new ArgumentException2(XorText.xorString(""), MessageText.text(""));

        if (StringHelper.sameOrEqual(sourceFileName, destFileName))
            throw new FileOperationException(XorText.xorString(""));

        File destFile = new File(destFileName);

        if (destFile.exists())
            throw new FileOperationException(StringHelper.concatAll(destFileName, MessageText.text("")));

        if (!isDirectory2(sourceFileName) && !FileHelper.isExistingFile(sourceFileName))
            throw new PathNotFoundException(StringHelper.concatAll(sourceFileName, XorText.xorString("")));

        File sourceFile = new File(sourceFileName);

        // renameTo's behaviour is platform dependent, and any false result becomes a
        // FileOperationException, with no copy attempted.
        boolean success = sourceFile.renameTo(destFile);

        if (!success)
            throw new FileOperationException(MessageText.text(""));
    }
}
