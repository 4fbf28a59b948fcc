package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>The destinations of a {@link Logger}.</p>
 */
public class AppenderCollection extends List<IAppender> {
    /**
     * <p>Initializes a new empty collection.</p>
     */
    public AppenderCollection() {
    }
}
