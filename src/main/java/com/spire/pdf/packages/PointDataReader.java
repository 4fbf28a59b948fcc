package com.spire.pdf.packages;

/**
 * Reads the point arrays of EMF+ drawing records for a metafile player (MS-EMFPLUS 2.2.2.35-37):
 * relative points (EmfPlusPointR, each an offset from the point before), 16-bit integer points
 * (the C flag), or float points; and the Path objects (2.2.1.6) made of them.
 */
public class PointDataReader {
    /** The player whose record reader the points are read from. */
    private final MetafilePlayer player;
    /** The reader the points are read from: the player's record reader, or an object's own data. */
    private final BinaryDataReader reader;

    public PointDataReader(MetafilePlayer player) {
        // Points are read from the player's record reader.
        this(player.getRecordReader(), player);
    }

    public PointDataReader(BinaryDataReader reader, MetafilePlayer player) {
        this.reader = reader;
        this.player = player;
    }

    /**
     * Reads count points.
     * @param relative   the P flag: EmfPlusPointR offsets, the first from (0, 0); C is then ignored
     * @param compressed the C flag: EmfPlusPoint, two 16-bit integers; else EmfPlusPointF
     */
    public FloatPoint[] readPoints(int count, boolean relative, boolean compressed) {
        BinaryDataReader reader = this.reader;
        if (relative) {
            FloatPoint[] points = new FloatPoint[count];
            // Running integer sums start at (0, 0). Offsets (5, 3) then (-2, 4) give the points
            // (5, 3) and (3, 7).
            int x = 0;
            int y = 0;
            for (int i = 0; i < count; i++) {
                x += readRelative(reader);
                y += readRelative(reader);
                points[i] = new FloatPoint(x, y);
            }
            return points;
        }
        // Reached only when P is clear; C chooses between 16-bit integer and float points.
        if (compressed) {
            return reader.readPointArray(count);
        }
        return reader.readPointFArray(count);
    }

    /**
     * Reads a Path object: its points (the R flag 0x800 relative, the C flag 0x4000 16-bit), then a point
     * type for each (run-length encoded under the flag 0x1000: a run count in the low six bits, then the
     * type). A type's low three bits are 0 for a figure's start, 1 for a line, 3 for a Bezier point (in
     * threes after the current point); 0x80 closes the figure.
     */
    public BorderLine newPath() {
        // The Path object's version field, which is not used.
        this.reader.readInt();
        int count = this.reader.readInt();
        int flags = this.reader.readInt();
        FloatPoint[] points = readPoints(count, (flags & 0x800) != 0, (flags & 0x4000) != 0);
        int[] types = new int[count];
        // The i < count guard stops a run that reaches past count from writing outside the array.
        // A run of 0 still consumes its two bytes.
        if ((flags & 0x1000) != 0) {
            int i = 0;
            while (i < count) {
                int run = this.reader.readByte() & 0x3F;
                int type = this.reader.readByte() & 0xFF;
                for (int k = 0; k < run && i < count; k++) {
                    types[i++] = type;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                types[i] = this.reader.readByte() & 0xFF;
            }
        }

        BorderLine path = new BorderLine();
        PathFigure figure = null;
        java.util.List<FloatPoint> lineRun = new java.util.ArrayList<FloatPoint>();
        for (int i = 0; i < count; i++) {
            int kind = types[i] & 0x07;
            // A point opens a figure when its type is 0, and also when no figure is open (the
            // first point, or the point after a close). So a stray line point still starts a
            // figure.
            if (kind == 0 || figure == null) {
                if (figure != null) {
                    addLines(figure, lineRun);
                }
                figure = new PathFigure(points[i]);
                path.addFigure(figure);
                lineRun.clear();
                lineRun.add(points[i]);
            } else if (kind == 3 && i + 2 < count) {
                addLines(figure, lineRun);
                // points[i - 1] is the current point. i is at least 1 here, because a figure is
                // already open.
                PathFigure.appendBeziers(new PathFigure[] { figure }, new FloatPoint[] { points[i - 1], points[i], points[i + 1], points[i + 2] });
                // i moves to the Bezier's end point. The close test and the new line run then work
                // from that point.
                i += 2;
                lineRun.clear();
                lineRun.add(points[i]);
            } else {
                lineRun.add(points[i]);
            }

            // After a Bezier this checks the end point's type, the one that carries the close
            // flag.
            if ((types[i] & 0x80) != 0) {
                addLines(figure, lineRun);
                figure.setClosed(true);
                // With no open figure, the next point starts a new one.
                figure = null;
            }
        }
        if (figure != null) {
            addLines(figure, lineRun);
        }
        return path;
    }

    /**
     * Reads the boundary of a path gradient given as points (EmfPlusBoundaryPointData, 2.2.2.6): a count,
     * then float points, the figure they close.
     */
    public BorderLine emptyPath() {
        int count = this.reader.readInt();
        BorderLine path = new BorderLine();
        // The boundary points form a single closed figure.
        path.addFigure(PathFigure.fromPoints(this.reader.readPointFArray(count), true));
        return path;
    }

    private static void addLines(PathFigure figure, java.util.List<FloatPoint> lineRun) {
        // A single point is just the current position and draws nothing, so only runs of two or
        // more are added.
        if (lineRun.size() > 1) {
            figure.addPoints(lineRun.toArray(new FloatPoint[0]));
        }
        lineRun.clear();
    }

    /**
     * An EmfPlusInteger7 (one byte, top bit clear, a signed 7-bit value) or an EmfPlusInteger15
     * (two bytes, top bit set, a signed 15-bit value, high byte first).
     */
    private static int readRelative(BinaryDataReader reader) {
        int first = reader.readByte() & 0xFF;
        if ((first & 0x80) == 0) {
            int value = first & 0x7F;
            // Sign-extends 7 bits: 0x3F gives 63 and 0x7F gives -1.
            return (value & 0x40) != 0 ? value - 0x80 : value;
        }
        int value = ((first & 0x7F) << 8) | (reader.readByte() & 0xFF);
        // Sign-extends 15 bits: bytes 0x80 0x10 give 16, and 0xFF 0xFF give -1.
        return (value & 0x4000) != 0 ? value - 0x8000 : value;
    }
}
