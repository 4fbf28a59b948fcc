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
    public Provider[] getProviders() {
        try {
            if (!StringUtils2.isNotEmpty(folderPath)) {
                return new Provider[0];
            }

            ArrayList formats = new ArrayList();
            Iterator iterator = StringUtils2.listFiles(folderPath, recursive).iterator();
            while (iterator.hasNext()) {
                String ff = (String) iterator.next();
                msArrayList.add(formats, new PrimitiveObject(ff));
            }
            return (Provider[]) ArrayList.toJava(formats).toArray(new Provider[0]);
        } catch (Exception e) {
            return new Provider[0];
        }
    }
}
