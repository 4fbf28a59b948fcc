package com.spire.pdf.packages;

public abstract interface ElementConverter
{
   public abstract ConvertedElement convert(CurvePointData table);
   public abstract void accept(ContentVisitor2 Visitor);
}
