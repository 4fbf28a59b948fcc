/*
 * MIME part holding an ordered list of child parts, which can be containers themselves. Both
 * finders walk the tree depth first and return the first matching leaf, or null if none matches.
 * Containers are only searched into and are never matched themselves.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

class MimeContainerPart extends MimePart {
    final List<MimePart> getChildren() { return children; }
    private volatile List<MimePart> children = new List<MimePart>();

    final MimePart findByName(String name) {
        for (MimePart child : getChildren()) {
            MimeContainerPart childContainerPart = com.aspose.email.internal.runtime.ArrayHelper.castOrNull( child, MimeContainerPart.class );

            // A nested container is searched in full before later siblings; if it has no match,
            // the search goes on with the next sibling.
            if (childContainerPart != null) {
                MimePart foundChild = childContainerPart.findByName(name);

                if (foundChild != null) {
                    return foundChild;
                }
            } else {
                // Leaves without a content type are skipped.
                if (child.getContentType() != null &&
                    StringHelper.areEqual(child.getContentType().getName(), name)) {
                    return child;
                }
            }
        }

        return null;
    }

    /**
     * Same walk as findByName, but name is compared with each leaf's content ID.
     */
    final MimePart findByContentName(String name)
    {
        for (MimePart child : getChildren()) {
            MimeContainerPart childContainerPart = com.aspose.email.internal.runtime.ArrayHelper.castOrNull( child, MimeContainerPart.class );

            if (childContainerPart != null) {
                MimePart foundChild = childContainerPart.findByContentName(name);

                if (foundChild != null) {
                    return foundChild;
                }
            } else {
                if (StringHelper.areEqual(child.getContentId(), name)) {
                    return child;
                }
            }
        }

        return null;
    }

    private volatile String defaultName = StringHelper.EMPTY;

    private final Dictionary<String, String> parameters = new Dictionary<String, String>();

    private final List<String> names = new List<String>();

    private final List<String> values = new List<String>();
}
