package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.collections.generic.List;

/**
 * Tells the content ids of the linked resources removed from a {@link LinkedResourceCollection},
 * whose links the HTML body drops.
 */
class LinkedResourceRemovedEventArgs extends EventArgs {
    private final List<String> listContentId;

    LinkedResourceRemovedEventArgs(List<String> listContentId) {
        // The list is kept as given, not copied, so later changes by its owner show through the
        // getter.
        this.listContentId = listContentId;
    }

    /**
     * Gets the content ids of the removed resources.
     */
    final List<String> getListContentId() {
        return listContentId;
    }
}
