/*
 * Text node whose value is its character data; it writes that data as text and has no child
 * content to write.
 */
package com.spire.pdf.packages;

public class XmlTextNode extends AbstractNode {
   @Override
   public String getName() {
      return FloatGrid.decodeName( "");//$NON-NLS-1$
   }

   @Override
   public String getLocalName() {
      return MessageText2.getMessage( "");//$NON-NLS-1$
   }

   @Override
   public ItemType2 getNodeType() {
      return ItemType2.TEXT;
   }

   @Override
   public int getXPathNodeType() {
      return 6;
   }

   @Override
   public XmlNode2 getParentNode() {
      return super.getParentNode();
   }

   @Override
   public XmlNode2 cloneNode(boolean deep) {
      // deep is ignored, because the copy carries only the data and the same owner document.
      return new XmlTextNode(this.getData(), this.getOwnerDocument());
   }

   @Override
   public String getValue() {
      return this.getData();
   }

   @Override
   public void setValue(String value) {
      // Invalid text throws ArgumentException2 before setData runs, so the node keeps its old
      // data.
      if (!ValueValidator.isValid(value)) {
         throw new ArgumentException2(MessageText2.getMessage( ""));//$NON-NLS-1$
      } else {
         this.setData(value);
      }
   }

   @Override
   public void writeTo(XmlWriter w) {
      w.writeText(this.getData());
   }

   @Override
   public void writeContentTo(XmlWriter w) {
   }

   public XmlTextNode(String strData, XmlDocument doc) {
      super(strData, doc);
   }
}
