/*
 * Adds nothing to SmartResponseType and only binds the inherited fields to the schema type name
 * ReplyAllToItem.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyAllToItem")
public class ReplyAllToItemType extends SmartResponseType
{

}
