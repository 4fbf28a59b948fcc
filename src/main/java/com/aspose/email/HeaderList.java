package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The names of the headers a DKIM signature covers, in signing order.
 */
class HeaderList extends List<String>
{
    /**
     * Starts with no names; the list order is the signing order.
     */
    public HeaderList()
    {
    }
}
