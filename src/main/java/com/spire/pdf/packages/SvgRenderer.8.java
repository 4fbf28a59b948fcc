package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Iterator;

public class SvgRenderer {
  private static final KeywordTable attributeIndex;
  private float classResolver;
  private static final String ALIGN_NONE = "none";

  private CubicBezier createCurveSegment(SvgElement e, PathCommand[] pathCommand, PathCommand prevPathCommand,
    boolean isSegment, float prevPathXpos, float prevPathYpos) {

    float[] knots = new float[8];

    ArrayList curveTypes = ArrayList.fromJava(msArrayList.ctor(new int[] {
      CommandKind.CUBIC_ABS.code(), CommandKind.CUBIC_REL.code(),
        CommandKind.SMOOTH_CUBIC_ABS.code(),
        CommandKind.SMOOTH_CUBIC_REL.code() }));

    ArrayList quadBezierTypes = ArrayList.fromJava(msArrayList.ctor(new int[] {
      CommandKind.QUAD_ABS.code(), CommandKind.QUAD_REL.code(),
        CommandKind.SMOOTH_QUAD_ABS.code(), CommandKind.SMOOTH_QUAD_REL.code() }));

    if (pathCommand[0].kind == CommandKind.CUBIC_ABS ||
      pathCommand[0].kind == CommandKind.CUBIC_REL) {
      knots[0] = prevPathXpos;
      knots[1] = prevPathYpos;
      if (pathCommand[0].kind == CommandKind.CUBIC_REL) {
        knots[2] = prevPathXpos + ((Float) pathCommand[0].args.get(0)).floatValue();
        knots[3] = prevPathYpos - ((Float) pathCommand[0].args.get(1)).floatValue();
        knots[4] = prevPathXpos + ((Float) pathCommand[0].args.get(2)).floatValue();
        knots[5] = prevPathYpos - ((Float) pathCommand[0].args.get(3)).floatValue();
        knots[6] = prevPathXpos + ((Float) pathCommand[0].args.get(4)).floatValue();
        knots[7] = prevPathYpos - ((Float) pathCommand[0].args.get(5)).floatValue();
      } else {
        knots[2] = ((Float) pathCommand[0].args.get(0)).floatValue();
        knots[3] = ((Float) pathCommand[0].args.get(1)).floatValue();
        knots[4] = ((Float) pathCommand[0].args.get(2)).floatValue();
        knots[5] = ((Float) pathCommand[0].args.get(3)).floatValue();
        knots[6] = ((Float) pathCommand[0].args.get(4)).floatValue();
        knots[7] = ((Float) pathCommand[0].args.get(5)).floatValue();

      }
      for (float value : knots) {
        pathCommand[0].coords.addItem(pathCommand[0].coords.size(), value);
      }
    } else if (pathCommand[0].kind == CommandKind.SMOOTH_CUBIC_ABS ||
      pathCommand[0].kind == CommandKind.SMOOTH_CUBIC_REL) {
      if (curveTypes.contains(prevPathCommand.kind.code())) {
        knots[0] = prevPathXpos;
        knots[1] = prevPathYpos;
        // first control point mirrors the previous curve's second control point
        Point2 correctPoint = reflectPoint(new Point2(((Float) prevPathCommand.coords.get(prevPathCommand.coords.size() - 4))
            .floatValue(), ((Float) prevPathCommand.coords.get(prevPathCommand.coords.size() - 3)).floatValue()),
          new Point2(((Float) prevPathCommand.coords.get(prevPathCommand.coords.size() - 2)).floatValue(),
            ((Float) prevPathCommand.coords.get(prevPathCommand.coords.size() - 1)).floatValue()));
        knots[2] = correctPoint.getX();
        knots[3] = correctPoint.getY();
      } else {
        knots[0] = prevPathXpos;
        knots[1] = prevPathYpos;
        knots[2] = prevPathXpos;
        knots[3] = prevPathYpos;
      }
      if (pathCommand[0].kind == CommandKind.SMOOTH_CUBIC_REL) {
        knots[4] = prevPathXpos + ((Float) pathCommand[0].args.get(0)).floatValue();
        knots[5] = prevPathYpos - ((Float) pathCommand[0].args.get(1)).floatValue();
        knots[6] = prevPathXpos + ((Float) pathCommand[0].args.get(2)).floatValue();
        knots[7] = prevPathYpos - ((Float) pathCommand[0].args.get(3)).floatValue();
      } else {
        knots[4] = ((Float) pathCommand[0].args.get(0)).floatValue();
        knots[5] = ((Float) pathCommand[0].args.get(1)).floatValue();
        knots[6] = ((Float) pathCommand[0].args.get(2)).floatValue();
        knots[7] = ((Float) pathCommand[0].args.get(3)).floatValue();

      }
      for (float value : knots) {
        pathCommand[0].coords.addItem(pathCommand[0].coords.size(), value);
      }

    } else if (pathCommand[0].kind == CommandKind.QUAD_ABS ||
      pathCommand[0].kind == CommandKind.QUAD_REL) {
      float[] quadKnots = new float[6];
      quadKnots[0] = prevPathXpos;
      quadKnots[1] = prevPathYpos;
      if (pathCommand[0].kind == CommandKind.QUAD_REL) {
        quadKnots[2] = prevPathXpos + ((Float) pathCommand[0].args.get(0)).floatValue();
        quadKnots[3] = prevPathYpos - ((Float) pathCommand[0].args.get(1)).floatValue();
        quadKnots[4] = prevPathXpos + ((Float) pathCommand[0].args.get(2)).floatValue();
        quadKnots[5] = prevPathYpos - ((Float) pathCommand[0].args.get(3)).floatValue();
      } else {
        quadKnots[2] = ((Float) pathCommand[0].args.get(0)).floatValue();
        quadKnots[3] = ((Float) pathCommand[0].args.get(1)).floatValue();
        quadKnots[4] = ((Float) pathCommand[0].args.get(2)).floatValue();
        quadKnots[5] = ((Float) pathCommand[0].args.get(3)).floatValue();

      }
      // the quadratic curve is drawn as an equivalent cubic one
      knots = EllipseGeometry.quadToCubic(quadKnots);
      for (float value : quadKnots) {
        pathCommand[0].coords.addItem(pathCommand[0].coords.size(), value);

      }

    } else if (pathCommand[0].kind == CommandKind.SMOOTH_QUAD_ABS ||
      pathCommand[0].kind == CommandKind.SMOOTH_QUAD_REL) {

      float[] quadKnots = new float[6];
      if (quadBezierTypes.contains(prevPathCommand.kind.code())) {
        quadKnots[0] = prevPathXpos;
        quadKnots[1] = prevPathYpos;
        Point2 correctPoint = reflectPoint(new Point2(((Float) prevPathCommand.coords.get(prevPathCommand.coords.size() - 4))
            .floatValue(), ((Float) prevPathCommand.coords.get(prevPathCommand.coords.size() - 3)).floatValue()),
          new Point2(prevPathXpos, prevPathYpos));
        quadKnots[2] = correctPoint.getX();
        quadKnots[3] = correctPoint.getY();
      } else {
        quadKnots[0] = prevPathXpos;
        quadKnots[1] = prevPathYpos;
        quadKnots[2] = prevPathXpos;
        quadKnots[3] = prevPathYpos;
      }
      if (pathCommand[0].kind == CommandKind.SMOOTH_QUAD_REL) {
        quadKnots[4] = prevPathXpos + ((Float) pathCommand[0].args.get(0)).floatValue();
        quadKnots[5] = prevPathYpos - ((Float) pathCommand[0].args.get(1)).floatValue();
      } else {
        quadKnots[4] = ((Float) pathCommand[0].args.get(0)).floatValue();
        quadKnots[5] = ((Float) pathCommand[0].args.get(1)).floatValue();
      }
      knots = EllipseGeometry.quadToCubic(quadKnots);
      for (float value : quadKnots) {
        pathCommand[0].coords.addItem(pathCommand[0].coords.size(), value);
      }
    }

    BezierCurve curve = new BezierCurve();

    curve.setStartPoint(new Point2(knots[0], knots[1]));
    curve.setStartControl(new Point2(knots[2], knots[3]));
    curve.setEndControl(new Point2(knots[4], knots[5]));
    curve.setEndPoint(new Point2(knots[6], knots[7]));

    return new CubicBezier(curve);
  }

  private BezierCurve toBezier(float[] knots) {
    BezierCurve curve = new BezierCurve();
    curve.setStartPoint(new Point2(knots[0], knots[1]));
    curve.setStartControl(new Point2(knots[2], knots[3]));
    curve.setEndControl(new Point2(knots[4], knots[5]));
    curve.setEndPoint(new Point2(knots[6], knots[7]));
    return curve;
  }

  private boolean isVisibleForMedia(SvgElement node) {

    if (!node.attributes.containsKey("style")) {
      return true;
    }

    String[] flex = StringUtil.splitByStrings(node.attributes.get("style").toString(), new String[] { ";" }, 1);

    for (String cssProperty : flex) {
      String[] tmpArray = StringUtil.splitByStrings(cssProperty, new String[] { ":" }, 1);
      String propKey = StringUtil.trimWhitespace(tmpArray[0]);
      String propValue = "";
      if (tmpArray.length > 1) {
        propValue = StringUtil.trimWhitespace(tmpArray[1]);
      }

      if (FontKeyword.unscramble("").equals(propKey)) {
        if (!propValue.contains("all") &&
          !propValue.contains("print") &&
          !propValue.contains("screen")) {
          return false;
        }
      }
    }
    return true;
  }

  private ShapePath createEllipsePath(SvgElement shape, boolean toNewPdf, Size2 size2d) {
    float cx = 0, cy = 0, radius = 0;

    Iterator attributes = shape.attributes.entrySet().iterator();
    while (attributes.hasNext()) {
      DictionaryEntry attribute = (DictionaryEntry) attributes.next();
      switch (attributeIndex.indexOf(attribute.getKey().toString())) {
        case 73:
          cx =
            parseLength(shape.attributes.get(AttributeKeyword.unscramble("")).toString(), FontKeyword.unscramble(""), shape);
          break;
        case 74:
          cy =
            parseLength(shape.attributes.get(AttributeKeyword.unscramble("")).toString(),
              FontKeyword.unscramble(""), shape);
          cy = invertY(cy, size2d.getHeight());
          break;
        case 75:
          radius = parseLength(shape.attributes.get("").toString(), "", shape);
          break;
        default:
          break;
      }
    }

    ArrayList knots = EllipseGeometry.ellipseCurves(radius, cx, cy);
    ShapePath path = new ShapePath();
    for (int i = 0; i < knots.size(); i++) {

      float[] vects = (float[]) knots.get(i);
      BezierCurve curve = new BezierCurve();
      curve.setStartPoint(new Point2(vects[0], vects[1]));
      curve.setStartControl(new Point2(vects[2], vects[3]));
      curve.setEndControl(new Point2(vects[4], vects[5]));
      curve.setEndPoint(new Point2(vects[6], vects[7]));
      path.addSegment(new CubicBezier(curve));
    }
    return path;
  }

  private void applyTextAnchor(SvgElement node, TextInfo textInformation) {

    if (node.parent.attributes.containsKey(AttributeKeyword.unscramble(""))) {
      if ("middle".equals(node.parent.attributes.get(
          FontKeyword.unscramble("")).toString())) {
        float w = measureText(StringUtil.trimWhitespace(node.text), textInformation);
        this.classResolver = this.classResolver - w / 2;
      }
      if ("end".equals(node.parent.attributes.get(AttributeKeyword.unscramble("")).toString())) {
        float w = measureText(StringUtil.trimWhitespace(node.text), textInformation);
        this.classResolver -= w;
      }
    }
  }

  private ShapePath createRectPath(SvgElement rect, Size2 size, boolean toNewPdf) {
    ShapePath path = new ShapePath();

    rect.applyDefaults();
    if (rect.attributes.containsKey("") &&
        rect.attributes.containsKey("") &&
        rect.attributes.containsKey("width") &&
        rect.attributes.containsKey("height")) {
      float x = parseLength(rect.attributes.get("").toString(), "",
          rect);
      float y = parseLength(rect.attributes.get("").toString(), "",
          rect);

      float x2 = 0;
      float y2 = 0;
      float wd = size.getWidth();
      float ht = size.getHeight();
      float radx, rady;

      if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
        wd = parseLength(
          rect.attributes.get(AttributeKeyword.unscramble("")).toString(), "", rect);
      }
      if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
        ht = parseLength(
          rect.attributes.get(AttributeKeyword.unscramble("")).toString()
          , "", rect);
      }

      float w = parseLength(rect.attributes.get("width").toString(), "width", rect);
      float h = parseLength(rect.attributes.get("height").toString(), "height", rect);
      x2 = parseLength(rect.attributes.get("").toString(), "", rect) + w;
      y2 = parseLength(rect.attributes.get("").toString(), "", rect) + h;
      if (toNewPdf) {
        y = invertY(y, size.getHeight());
        y2 = invertY(y2, size.getHeight());
      }
      if (!rect.attributes.containsKey(FontKeyword.unscramble("")) &&
        !rect.attributes.containsKey(AttributeKeyword.unscramble(""))) {
        path.addSegment(new PathSegment(new float[] { x, y, x, y2 }));
        path.addSegment(new PathSegment(new float[] { x, y2, x2, y2 }));
        path.addSegment(new PathSegment(new float[] { x2, y2, x2, y }));
        path.addSegment(new PathSegment(new float[] { x2, y, x,
          y }));
      } else {
        radx = rady = 0;
        if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
          radx =
            parseLength(
              rect.attributes.get(AttributeKeyword.unscramble("")).toString(), FontKeyword.unscramble(""), rect);
        }
        if (rect.attributes.containsKey(AttributeKeyword.unscramble(""))) {
          rady = parseLength(rect.attributes.get(FontKeyword.unscramble("")).toString(), AttributeKeyword.unscramble(""),
            rect);
        }
        if (!rect.attributes.containsKey(FontKeyword.unscramble(""))) {
          radx = rady;
        }
        if (!rect.attributes.containsKey(AttributeKeyword.unscramble(""))) {
          rady = radx;
        }

        path.addSegment(new PathSegment(new float[] { x, y - rady, x,
            y2 + rady }));

        ArrayList caps = EllipseGeometry.cornerArcs(x, y2, 2 * radx, 2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(0))));

        path.addSegment(new PathSegment(new float[] { x + radx, y2, (x2 - radx),
            y2 }));

        caps = EllipseGeometry.cornerArcs(x2 - 2 * radx, y2, 2 * radx, 2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(1))));

        path.addSegment(new PathSegment(new float[] { x2, y2 + rady, x2,
            y - rady }));

        caps = EllipseGeometry.cornerArcs(x2 - 2 * radx, y - 2 * rady, 2 * radx,
          2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(2))));

        path.addSegment(new PathSegment(new float[] { x2 - radx, y, x + radx,
            y }));

        caps = EllipseGeometry.cornerArcs(x, y - 2 * rady, 2 * radx, 2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(3))));

      }
      path.setClosed(true);

      if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
        applyTransformNode(rect, path, size);
      }
      return path;

    }
    return path;
  }

  public Matrix parseTransformMatrix(String transformSet, Size2 size) {
    try {
      Matrix transform = new Matrix();
      Hashtable transformMap = parseTransform(transformSet, size);
      for (int i = 0; i < transformMap.size(); i++) {
        TransformEntry transformEntry = (TransformEntry) transformMap.get(i);
        String transformUnit = transformEntry.name;
        float[] transformVec = transformEntry.values;
        switch (attributeIndex.indexOf(transformUnit)) {
          case 31:
            transform.translate(0, size.getHeight());
            transform.scale(transformVec[0], transformVec[1]);
            transform.translate(0, size.getHeight() * -1);
            break;

          case 29:
            if (transformVec.length > 2) {
              break;
            }
            transform.translate(0, size.getHeight());
            transform.rotate(transformVec[0] * -1);
            transform.translate(0, size.getHeight() * -1);
            break;

          case 30:
            transform.translate(0, size.getHeight());
            transform.translate(transformVec[0], transformVec[1] * -1);
            transform.translate(0, size.getHeight() * -1);
            break;

          case 32:
            transform.skew(transformVec[0], transformVec[1]);
            break;

          case 33:
            transform.skew((float) Math.tan(transformVec[0] / 180 * Math.PI),
              (float) Math.tan(transformVec[1] / 180 * Math.PI));
            break;

          default:
        }

      }

      return transform;
    } catch (Exception e) {
      return new Matrix();
    }
  }

}
