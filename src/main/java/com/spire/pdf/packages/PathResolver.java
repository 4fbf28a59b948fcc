/*
 * Resolves a directory id to a FileResource. An existing file whose lowercased extension, without
 * a leading dot, matches the configured default resolves to a wrapped FileSource. Anything else
 * resolves to null.
 */
package com.spire.pdf.packages;

public class PathResolver implements NameResolver {
   @Override
   public ItemsProvider lookup(String id) {
      if (FileUtils.isDirectory2(id)) {
         return new FileResource(id);
      } else {
         return FileHelper.isExistingFile(id)
               && StringHelper.sameOrEqual(
                     StringHelper.stripLeading(FileNameUtils.getExtension(id).toLowerCase(), '.')
                  , ConfigHolder2.getInstance().getDefaultExtension())
            ? new WrappedResource(new FileSource(id))
            : null;
      }
   }
}
