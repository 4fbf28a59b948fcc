package com.aspose.email;

import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.internal.xml.XmlNamespaceManager;

class ContactPropertyReader
{
    /// <summary>
    /// Returns target contact item property.
    /// </summary>
    /// <param name="node">Contact data container.</param>
    /// <param name="prop">Property to read.</param>
    /// <returns>Property value, or an empty string when it is missing.</returns>
    static String readProperty(QueryNode node, String prop)
    {
        return readPropertyWithOptions(node, prop, null);
    }

    static String readPropertyWithOptions(QueryNode node, String prop, XmlNamespaceManager options)
    {
        ArgumentGuard.requireNonNull(node, MessageDecoder.decode(new byte[]{}));

        QueryNode res = options != null ? node.selectNodeWithOptions(prop, options) : node.selectNode(prop);

        return res == null ? "" : res.getText();
    }
}
