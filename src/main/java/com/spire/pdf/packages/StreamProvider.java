package com.spire.pdf.packages;

public interface StreamProvider {
   XmlNode3 openStream();
}
