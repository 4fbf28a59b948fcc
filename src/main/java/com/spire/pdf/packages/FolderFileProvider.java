/*
 * Supplies one font entry for each file found under a folder, optionally searching subfolders.
 * getProviders lists the files with StringUtils2 and wraps each path in a StringOperand. An empty
 * path, or any exception during listing or conversion, yields an empty array instead of an error.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class FolderFileProvider extends FontSource {
    private String folderPath;
    private boolean recursive;

    public boolean isRecursive() {
        return recursive;
    }

    public FolderFileProvider(String folderPath,boolean recursive) {
        this.folderPath = folderPath;
        this.recursive = recursive;
    }
    public String getFolderPath() {
        return this.folderPath;
    }
    @Override
    public FontData[] getProviders() {
        try {
            // A null or empty folder path returns an empty array without touching the file system.
            if (!StringUtils2.isNotEmpty(folderPath)) {
                return new FontData[0];
            }

            ArrayList formats = new ArrayList();
            Iterator iterator = StringUtils2.listFiles(folderPath, recursive).iterator();
            while (iterator.hasNext()) {
                String ff = (String) iterator.next();
                msArrayList.add(formats, new StringOperand(ff));
            }
            return (FontData[]) ArrayList.toJava(formats).toArray(new FontData[0]);
        } catch (Exception e) {
            return new FontData[0];
        }
    }
}
