/*
 * Models one folder of an OLM archive. Its constructor derives the folder's name,
 * backslash-separated path and nesting depth from the full archive path. Code outside this class
 * fills the sub-folder list and adds message counts after construction, so a new folder starts
 * with no children and a count of zero.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

public class OlmFolder {
    private static final String prefixMarker = zbit.a(new byte[]{});
    private static final String rootFolderName = zbit.a(new byte[]{});
    private static final String pathMarker = zbit.a(new byte[]{});

    private final String name;

    private final String fullPath;

    private String path;

    private int depth;

    private final List<OlmFolder> subFolders = new List<>();

    private int messageCount = 0;

    /**
     * Depth stays 0 and path stays fullPath, with slashes turned into backslashes, unless the path
     * starts with one of the two markers and its last segment is not the root folder name. For
     * example, a path that starts with the prefix marker, the root name and a slash and splits
     * into 5 parts gets depth 2, and that leading text is stripped from path.
     */
    OlmFolder(String fullPath) {
        this.fullPath = fullPath;
        final String[] parts = StringHelper.split(this.fullPath, new char[] { }, (short) 1);
        this.name = (parts[parts.length - 1]);
        this.path = this.fullPath;
        if (StringHelper.startsWith(this.fullPath, prefixMarker) && !rootFolderName.equals(this.name)) {
            if (StringHelper.startsWith(this.fullPath, StringHelper.concat(new String[] { prefixMarker, rootFolderName, "/" }))) {
                this.depth = parts.length - 3;
                this.path = StringHelper.replace(this.fullPath, StringHelper.concat(new String[] { prefixMarker, rootFolderName, "/" }), StringHelper.EMPTY);
            } else {
                this.depth = parts.length - 2;
                this.path = StringHelper.replace(this.fullPath, prefixMarker, StringHelper.EMPTY);
            }
        }
        // This check runs after the prefix case and recomputes depth and path from fullPath, so
        // when both markers match, its results replace the earlier ones.
        if (StringHelper.startsWith(this.getFullPath(), pathMarker) && !rootFolderName.equals(this.name)) {
            if (StringHelper.contains(this.fullPath, StringHelper.concat(new String[] { rootFolderName, "/" }))) {
                this.depth = parts.length - 2;
                this.path = StringHelper.replace(this.fullPath, StringHelper.concat(new String[] { rootFolderName, "/" }), StringHelper.EMPTY);
            } else {
                this.depth = parts.length - 1;
            }
        }
        // This runs for every folder, so getPath returns backslashes wherever the archive path had
        // slashes.
        this.path = StringHelper.replace(this.path, "/", "\\");
    }

    public final String getName() {
        return this.name;
    }

    public final java.util.List<OlmFolder> getSubFolders() {
        return List.toJava(this.getSubFolderList());
    }

    /**
     * Returns the internal list itself, so adding to it changes this folder's children.
     */
    List<OlmFolder> getSubFolderList() {
        return this.subFolders;
    }

    /**
     * @return If this Folder has messages, returns true; otherwise false.
     */
    public final boolean hasMessages() {
        return this.messageCount > 0;
    }

    /**
     * Gets the count of messages.
     */
    public final int getMessageCount() {
        return this.messageCount;
    }

    /**
     * Returns folder path.
     */
    public final String getPath() {
        return this.path;
    }

    final String getFullPath() {
        return this.fullPath;
    }

    final int getDepth() {
        return this.depth;
    }

    /**
     * Adds to the running total; hasMessages becomes true once the total is positive, and a
     * negative value can lower it again.
     */
    final void addMessageCount(int value) {
        this.messageCount += value;
    }

    @Override
    public String toString() {
        return this.getName();
    }
}
