package com.aspose.email;

import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.system.DateTime;

/// <summary>
/// Reads raw data to a contact group container.
/// </summary>
class GoogleContactGroupReader extends ContactPropertyReader
{
    /// <summary>
    /// Stores a new contact group read from the node in the first array element.
    /// </summary>
    /// <param name="node">Contact group data container.</param>
    /// <param name="groupData">Receives the group.</param>
    public final void fillGoogleContactGroup(QueryNode node, GoogleContactGroup[] groupData)    	
    {
    	groupData[0] = new GoogleContactGroup();
        groupData[0].setNodeText(readProperty(node, ""));
        groupData[0].setDate(DateTime.parse(readProperty(node, ConstantStrings2.string7)).Clone());
        groupData[0].setPrimaryText(readProperty(node, ConstantStrings2.string6));
        groupData[0].setSecondaryText(readProperty(node, ConstantStrings2.string8));
    }
}
