/**
 * Puts every type in this package in the types namespace. QUALIFIED makes local child elements
 * carry that namespace too, not only top-level ones.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", elementFormDefault = XmlNsForm.QUALIFIED)
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
