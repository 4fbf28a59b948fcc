package com.spire.pdf.packages;

public class XmlTextNode extends AbstractNode {
   @Override
   public String getName() {
      return FloatGrid.getText( "");//$NON-NLS-1$
   }

   @Override
   public String getLocalName() {
      return MessageText2.getMessage( "");//$NON-NLS-1$
   }

   @Override
   public int getNodeType() {
      return 13;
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
      return new XmlTextNode(this.getStoredText(), this.getOwnerDocument());
   }

   @Override
   public String getValue() {
      return this.getStoredText();
   }

   @Override
   public void setValue(String value) {
      if (!ValueValidator.isValid(value)) {
         throw new ArgumentException2(MessageText2.getMessage( ""));//$NON-NLS-1$
      } else {
         this.setStoredText(value);
      }
   }

   @Override
   public void writeTo(XmlWriter w) {
      w.writeText(this.getStoredText());
   }

   @Override
   public void writeContentTo(XmlWriter w) {
   }

   public XmlTextNode(String strData, XmlDocument doc) {
      super(strData, doc);
   }
}
