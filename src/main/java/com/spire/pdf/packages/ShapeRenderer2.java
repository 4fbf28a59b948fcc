/*
 * Walks a shape tree as a visitor and collects the points of each face into polylines on one path.
 * visitShape starts a fresh path and pushes the shape's transform, composed with the one on top of
 * the stack, and endShape pops it. visitFace composes the face transform with the stack top and
 * then the base transform. visitPoint maps each point through that result, and endFace adds the
 * gathered points as a polyline. visitFace peeks the stack, so it relies on an enclosing
 * visitShape having pushed a transform.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ShapeRenderer2 extends ShapeVisitor {
   private AffineMatrix2 baseTransform;
   private Stack transformStack = new Stack();
   private AffineMatrix2 currentTransform;
   private BorderLine path;
   private ArrayList points;

   public ShapeRenderer2(AffineMatrix2 baseTransform0) {
      this.baseTransform = baseTransform0;
   }

   @Override
   public void visitShape(VisitableNode shape) {
      // Each shape replaces the path, so getPath returns only the faces of the most recently
      // visited shape.
      this.path = new BorderLine();
      this.pushTransform(shape.getTransform());
   }

   @Override
   public void endShape(VisitableNode shape) {
      this.popTransform();
   }

   @Override
   public void visitFace(Face face) {
      this.points = new ArrayList<>();
      AffineMatrix2 parentTransform = (AffineMatrix2)this.transformStack.peek();
      // A face without a transform starts from a new AffineMatrix2.
      this.currentTransform = face.getTransform() != null ? face.getTransform().clone() : new AffineMatrix2();
      // The multiplication order is fixed: the face transform first, then the shape stack top,
      // then the base transform.
      this.currentTransform.multiply(parentTransform);
      this.currentTransform.multiply(this.baseTransform);
   }

   @Override
   public void visitPoint(FloatPoint point) {
      FloatPoint pointTransformed = this.currentTransform.transform(point);
      msArrayList.add(this.points, new PathPoint(pointTransformed.getX(), pointTransformed.getY()));
   }

   @Override
   public void endFace(Face face) {
      this.path.addFigure(PathShapes.createPolyline((PathPoint[])msArrayList.toArray(this.points, PathPoint.class), true));
   }

   private void popTransform() {
      this.transformStack.pop();
   }

   // Combines the new transform with the one on top of the stack before pushing it.
   private void pushTransform(AffineMatrix2 newTransform) {
      AffineMatrix2 transformToPush = null;
      // When the new transform is null, the stack is empty or its top is null, newTransform is
      // pushed unchanged. Every call pushes exactly once, so each popTransform has a matching
      // entry.
      if (newTransform != null && this.transformStack.size() > 0) {
         AffineMatrix2 matrix = (AffineMatrix2)this.transformStack.peek();
         if (matrix != null) {
            transformToPush = matrix.copy();
            transformToPush.multiply(newTransform);
         }
      }

      this.transformStack.push(transformToPush != null ? transformToPush : newTransform);
   }

   public BorderLine getPath() {
      // Before any shape has been visited this returns an empty path rather than null.
      return this.path != null ? this.path : new BorderLine();
   }
}
