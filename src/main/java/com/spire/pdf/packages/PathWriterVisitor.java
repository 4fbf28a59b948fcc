/*
 * Writes path geometry as text to a PdfContentWriter3. writePath emits one leading line, then lets
 * the path dispatch visits here. visitPathFigure marks a figure as open, so the next segment's
 * first point is written as a move and later points as lines or curves. Each point is written as
 * two formatted floats, followed by an operator line. endPathFigure adds a line only for closed
 * figures.
 */
package com.spire.pdf.packages;

public class PathWriterVisitor extends ContentVisitor2
{
  private PdfContentWriter3 sink;
  private boolean figureOpen;

  private void writePoint(FloatPoint point)
  {
    this.sink.writeSpacedText(NumberFormatter.formatFloat(point.getX()));
    this.sink.writeSpacedText(NumberFormatter.formatFloat(point.getY()));
  }

  private void lineTo(FloatPoint point) {
    writePoint(point);
    this.sink.writeLine(ShadowPresets.xorDecode(""));
  }

  public PathWriterVisitor(PdfContentWriter3 sink)
  {
    this.sink = sink;
  }

  @Override
  public void visitTextSegment(LineSegment2 segment) {
    if (segment.getPoints().size() <= 0) {
      return;
    }

    for (int i = 0; i < segment.getPoints().size(); i++) {
      if (this.figureOpen) {
        // When a figure is open, index 0 is consumed as the move, and lineTo starts from index 1;
        // otherwise every point, including the first, is written as a line.
        moveTo((FloatPoint)segment.getPoints().get(0));
        this.figureOpen = false;
      }
      else {
        lineTo((FloatPoint)segment.getPoints().get(i));
      }
    }
  }

  /**
   * Always starts with a move, whatever the state of figureOpen.
   */
  public void visitLine(Line segment) {
    moveTo(segment.start);
    lineTo(segment.end);
  }

  private void curveTo(FloatPoint[] points)
  {
    for (int i = 0; i < points.length; i++) {
      writePoint(points[i]);
    }
    this.sink.writeLine(GlyphRenderer.decodeString(""));
  }

  private void moveTo(FloatPoint point) {
    writePoint(point);
    this.sink.writeLine(ShadowPresets.xorDecode(""));
  }

  public void writePath(BorderLine path)
  {
    this.sink.writeLine(GlyphRenderer.decodeString(""));
    path.accept(this);
  }

  @Override
  public void visitPathFigure(PathFigure figure)
  {
    this.figureOpen = true;
  }

  @Override
  public void visitArcSegment(CubicBezier segment)
  {
    if (this.figureOpen) {
      moveTo(segment.getPoints().getStartPoint());
      this.figureOpen = false;
    } else {
      lineTo(segment.getPoints().getStartPoint());
    }
    FloatPoint[] points = new FloatPoint[3];
    points[0] = segment.getPoints().getStartControl();
    points[1] = segment.getPoints().getEndControl();
    points[2] = segment.getPoints().getEndPoint();
    // A cubic segment writes its two control points, then its end point, before the curve operator
    // line.
    curveTo(points);
  }

  @Override
  public void endPathFigure(PathFigure figure) {
    if (figure.isClosed())
      this.sink.writeLine(ShadowPresets.xorDecode(""));
  }
}
