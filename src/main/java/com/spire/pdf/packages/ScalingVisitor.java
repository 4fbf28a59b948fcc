/*
 * Walks a content node tree as a visitor and multiplies each node's geometry in place by X and Y
 * factors: origins, sizes, rectangles, curve and line points, pen and border widths, brush bounds
 * and, when enabled, font sizes. scaleNode stores the factors, clears the visited table and starts
 * the walk at the root. Every visit and helper calls markVisited first, so an object reached
 * twice, such as a shared pen, font or brush or a parent reached through several children, is
 * scaled once per pass. Paths and canvases also send the visitor on to their parent node. Scaled
 * points are rounded only when decimalPlaces is zero or more.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class ScalingVisitor extends ContentVisitor2 {
   /**
    * The factors read by every scale helper; scaleNode sets them, and the setters allow setting
    * them before calling accept directly.
    */
   private float scaleX;
   private float scaleY;
   /**
    * Objects already scaled in the current pass, stored as keys with null values; only scaleNode
    * clears it, so a direct accept call still skips objects from an earlier pass.
    */
   private Hashtable visited = new Hashtable();
   // number of digits scaled points are rounded to; negative means no rounding
   private int decimalPlaces  = -1;
   // when set, fonts get the X scale factor applied
   private boolean fontScaling;



   /**
    * A value of zero or more makes scalePoint round each scaled coordinate to that many digits;
    * the no-argument constructor keeps -1, meaning no rounding.
    */
   public ScalingVisitor(int decimalPlaces)
   {
      this.decimalPlaces = decimalPlaces;
   }


   public ScalingVisitor()
   {
   }

   public boolean isFontScaling() {
      return fontScaling;
   }
   public void setFontScaling(boolean value) {
      fontScaling = value;
   }

   public float getScaleX() {
      return scaleX;
   }
   public void setScaleX(float value) {
      scaleX = value;
   }

   public float getScaleY() {
      return scaleY;
   }
   public void setScaleY(float value) {
      scaleY = value;
   }

   // Scales all content nodes by the given X and Y factors.
   public void scaleNode(ContentNode root, double scaleX, double scaleY){

      // Factors of exactly 1 on both axes skip the walk entirely, and the visited table is not
      // cleared in that case.
      if(scaleX == 1 && scaleY == 1){
         return;
      }
      // Clearing must come before the walk, or objects scaled in an earlier pass would be skipped
      // now.
      clearVisited();
      setScaleX((float) scaleX);
      setScaleY((float) scaleY);
      root.accept(this);

   }

   // Scales all content nodes by the same factor on both axes.
   public void scaleNodeUniform(ContentNode root, double scale){

      scaleNode(root, scale, scale);
   }

   // Scales all content nodes by the ratio of the new value to the old value.
   public void scaleNodeByRatio(ContentNode root, Units oldValue,
                                      Units newValue){
      // This is a reference comparison, so only the same Units object returns here; distinct
      // objects with equal values give a ratio of 1, which scaleNode then skips. Example: old 72
      // and new 96 give a factor of 96/72, about 1.333.
      if(oldValue == newValue){
         return;
      }
      scaleNodeUniform(root,(double)newValue.getValue()/oldValue.getValue());
   }

   private void clearVisited(){

      visited.clear();
   }

   /**
    * Marks the visited object
    * 
    * @param v
    *            An object.
    * @return <code>true</code> when the object was already visited.
    */
   private boolean markVisited(Object v){

      // Returns true for a repeat, and otherwise records the object and returns false, so each
      // caller scales an object only on its first visit.
      if (visited.containsKey(v))
      {
         return true;
      }else{
         visited.addItem(v, null);
         return false;
      }
   }
   
   private FloatSize scaleSize(FloatSize original){

      // Width uses the X factor and height the Y factor: 10 by 20 with factors 2 and 0.5 becomes
      // 20 by 10.
      return new FloatSize(original.getWidth() * getScaleX(),
                              original.getHeight() * getScaleY());
   }
   
   public FloatRect scaleRect(FloatRect rect){
      return new FloatRect(rect.getX() *getScaleX(),
                              rect.getY() * getScaleY(),
                              rect.getWidth() * getScaleX(),
                              rect.getHeight() * getScaleY());
   }

   private FloatPoint scalePoint(FloatPoint original)
   {
      // Rounding is applied after multiplying: x 1.234 with factor 1.5 and 2 digits gives 1.851,
      // stored as 1.85.
      if (decimalPlaces >-1)
      {
         return roundPoint(original,decimalPlaces);
      }
      else
      {
         return new FloatPoint(original.getX() *getScaleX(),original.getY() *getScaleY());
      }
   }

   private FloatPoint roundPoint(FloatPoint original,int digits){
      return new FloatPoint((float)(MathExtensions.roundToDigits(original.getX() * getScaleX(),digits)),
                               (float)(MathExtensions.roundToDigits(original.getY() * getScaleY(),digits)));
   }

   private Link scaleHyperlink(Link hyperlink){
      if (hyperlink == null){
         return null;
      }
      // A new Link gets the scaled bounds and the same target; a null link stays null.
      return new Link(scaleRect(hyperlink.getBounds()), hyperlink.getTarget());
   }

   private LayoutPolicy scaleMatrix(LayoutPolicy matrix){
      if (matrix == null){
         return null;
      }
      // The clone is changed and returned, not the passed matrix: scaleWithOrder is applied with
      // the factors and order argument 1, then with their reciprocals and order argument 0.
      LayoutPolicy baseMatr = matrix.clone();
      baseMatr.scaleWithOrder(getScaleX(), getScaleY(), 1);
      baseMatr.scaleWithOrder((float) (1.0 / getScaleX()),(float) (1.0 / getScaleY()),0);
      return baseMatr;
   }

   @Override
   public void visitArcSegment(CubicBezier seg){

      if (markVisited(seg)){
         return;
      }
      BezierCurve pts;
      BezierCurve tempVar = new BezierCurve();
      pts = tempVar;
      // A new curve is filled with the four scaled points and replaces the segment's points,
      // leaving the old curve object unchanged.
      pts.setStartControl(scalePoint(seg.getPoints().getStartControl()));
      pts.setEndControl(scalePoint(seg.getPoints().getEndControl()));
      pts.setEndPoint(scalePoint(seg.getPoints().getEndPoint()));
      pts.setStartPoint(scalePoint(seg.getPoints().getStartPoint()));
      seg.setPoints(tempVar);
   }

   @Override
   public void visitBookmark(Bookmark bookmark){

      if (markVisited(bookmark)){
         return;
      }
      bookmark.setOrigin(scalePoint(bookmark.getOrigin()));
   }

   @Override
   public void visitFormField(FormField2 field){

      if (markVisited(field)){
         return;
      }
      field.setOrigin(scalePoint(field.getOrigin()));
      // Border width follows only the X factor, so a change on the Y axis alone leaves it
      // unchanged.
      field.setBorderWidth(field.getBorderWidth() * getScaleX());
   }

   @Override
   public void visitAnnotationField(AnnotationField field){

      if (markVisited(field)){
         return;
      }
      field.setOrigin(scalePoint(field.getOrigin()));
   }

   @Override
   public void visitField(TextBlock3 field){

      if (markVisited(field)){
         return;
      }
      field.setOrigin(scalePoint(field.getOrigin()));
      field.setSize(scaleSize(field.getSize()));
   }

   @Override
   public void visitImage(Image2 image){

      if (markVisited(image)){
         return;
      }

      // The image's color data is a Link, so only its bounds are scaled and its target is kept.
      image.setColorData(scaleHyperlink(image.getColorData()));
      image.setOrigin(scalePoint(image.getOrigin()));
      image.setImageSize(scaleSize(image.getImageSize()));
   }

   @Override
   public void visitOutlineItem(OutlineItem item){

      if (markVisited(item)){
         return;
      }
      item.setOrigin(scalePoint(item.getOrigin()));
   }

   @Override
   public void visitPath(BorderLine path){

      if (markVisited(path))
      {
         return;
      }

      path.setTransform(scaleMatrix(path.getTransform()));
      if (path.getPen() != null)
      {
         scalePen(path.getPen());
      }
      if (path.getShading() != null)
      {
         transformBrush(path.getShading());
      }
      // Visiting the parent scales the container as well; markVisited ends the climb once a parent
      // was already handled.
      if (path.getParent() != null)
      {
         path.getParent().accept(this);
      }
   }

   private void transformBrush(BrushSource brush){

      // Only Brush3 brushes have a transform to scale; null and other brushes are left alone. This
      // check comes before markVisited, so skipped brushes are never recorded.
      if (brush == null || !(brush instanceof Brush3))
      {
         return;
      }
      if (markVisited(brush))
      {
         return;
      }
      Brush3 b = (Brush3)brush;
      b.setTransform(scaleMatrix(b.getTransform()));
      // Linear gradients also scale their bounds as a Brush8; path gradients scale their center
      // and visit their path, so the path's own geometry is scaled too; other types get only the
      // transform.
      switch (brush.getBrushType())
      {
         case LINEAR_GRADIENT:
            Brush8 rb = (Brush8)brush;
            rb.setBounds(scaleRect(rb.getBounds()));
            break;
         case PATH_GRADIENT:
            ImageBrushSource  ib = (ImageBrushSource )brush;
            ib.setCenter(scalePoint(ib.getCenter()));
            ib.getPath().accept(this);
            break;
         default:
            break;
      }
   }

   @Override
   public void visitTextSegment(LineSegment2 seg){

      if (markVisited(seg)){
         return;
      }
      int i = 0;
      // Each point is replaced in place by index, so the list keeps its size and order.
      for (i = 0; i < seg.getPoints().size(); i++){
         seg.getPoints().set(i,scalePoint((FloatPoint) seg.getPoints().get(i)));
      }
   }

   private void scalePen(ObjectDrawContext pen){

      if (markVisited(pen))
      {
         return;
      }
      // Pen width uses only the X factor, like border widths.
      pen.setWidth(pen.getWidth() * getScaleX());
   }

   @Override
   public void visitPathFigure(PathFigure figure){

      if (markVisited(figure))
      {
         return;
      }
      figure.setStartPoint(scalePoint(figure.getStartPoint()));
   }

   private void applyFontScale(PdfFont font){

      if ( markVisited(font) )
      {
         return;
      }

      // When font scaling is off, the font is still marked visited, so enabling it later in the
      // same pass has no effect on fonts already seen.
      if ( isFontScaling() )
      {
         font.setSize(font.getSize() * getScaleX());
      }
   }

   @Override
   public void visitGlyphs(PdfTextFragment text){

      if (markVisited(text))
      {
         return;
      }
      // The decoration is visited before the fragment's own transform, font, origin and size are
      // changed.
      if (text.getDecoration() != null){
         text.getDecoration().accept(this);
      }
      text.setTransform(scaleMatrix(text.getTransform()));
      if (text.getFont() != null)
      {
         applyFontScale(text.getFont());
      }

      text.setOrigin(scalePoint(text.getOrigin()));
      text.setSize(scaleSize(text.getSize()));
   }

   @Override
   public void endCanvas(LayoutNode canvas){

      if (markVisited(canvas)) {
         return;
      }
      canvas.setTransform(scaleMatrix(canvas.getTransform()));
      canvas.setGroup(scaleHyperlink(canvas.getGroup()));
      if (canvas.getParent() != null) {
         canvas.getParent().accept(this);
      }
   }
}
