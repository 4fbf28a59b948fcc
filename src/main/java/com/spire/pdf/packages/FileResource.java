package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fonts of a folder, as PathResolver resolves a folder's name: those of each file in it (and
 * in its subfolders) that PathResolver takes.
 */
public class FileResource implements ItemsProvider {
    private final String folder;

    public FileResource(String folder) {
        this.folder = folder;
    }

    @Override
    public DataItem[] getItems() {
        ArrayList<DataItem> items = new ArrayList<DataItem>();
        PathResolver resolver = new PathResolver();
        // Files in subfolders are listed too. A file that PathResolver does not take gives null
        // and is skipped, so a folder with none yields an empty array.
        for (String file : StringUtils2.listFiles(this.folder, true)) {
            ItemsProvider provider = resolver.lookup(file);
            if (provider != null) {
                items.addAll(Arrays.asList(provider.getItems()));
            }
        }
        return items.toArray(new DataItem[0]);
    }
}
