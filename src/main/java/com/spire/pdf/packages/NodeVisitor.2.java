package com.spire.pdf.packages;

/**
 * 节点的访问者。需要访问节点的对象可以继承此类
 * 并在节点上调用其访问方法。
 */
public class NodeVisitor {
    /**
     * Invoked when a shape is visited.
     * 
     * @param shape
     *            The visited shape.
     */
    public void visitShape(VisitableNode shape) {
    }
    
    public void endShape(VisitableNode shape){
    	
    }

    /**
     * Invoked when a point is visited.
     * 
     * @param point
     *            The visited point.
     */
    public void visitPoint(Point2 point) {
    }

    /**
     * Invoked when a face is visited.
     * 
     * @param face
     *            The visited face.
     */
    public void visitFace(Face face) {
    }

    /**
     * Invoked when a face is completely visited.
     * 
     * @param face
     *            The visited face.
     */
    public void endFace(Face face) {
    }
}
