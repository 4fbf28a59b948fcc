package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.geom.Area;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * A metafile record of function 0x06FF (CreateRegion): it creates a region in the object table.
 * Its body is a Region object: a 22-byte header (object type 6, size, scan count, the largest
 * scan, the bounds) and the scans, each a band of rows from a top to a bottom edge with the
 * left-right pairs of the region's spans in it.
 */
public final class FillRegionsCommand extends AbstractDecoder {
    private static final int REGION_OBJECT_TYPE = 6;
    private static final int HEADER_SIZE = 22;

    /** The rectangles whose union is the region. */
    public Rectangle[] rects = new Rectangle[0];

    public FillRegionsCommand() {
    }

    public FillRegionsCommand(Rectangle[] rects) {
        this.rects = rects.clone();
    }

    /** The region of the rectangles of a record region. */
    public FillRegionsCommand(RectRegion region) {
        List<Rectangle> list = new ArrayList<Rectangle>();
        for (Object item : region.getRects()) {
            Rectangle2 r = (Rectangle2) item;
            list.add(new Rectangle(r.left, r.top, r.right - r.left, r.bottom - r.top));
        }
        this.rects = list.toArray(new Rectangle[0]);
    }

    @Override
    public int getLength() {
        return 1791;
    }

    @Override
    public int getCapacity() {
        int size = HEADER_SIZE;
        for (int[] scan : buildScans()) {
            size += 8 + (scan.length - 2) * 2;
        }
        return size;
    }

    /**
     * The scans of the region: the distinct top and bottom edges of the rectangles cut it into
     * bands; in each band the spans of the rectangles that cover it, merged where they overlap or
     * touch. Each scan is {top, bottom, left1, right1, left2, right2, ...}; bands without spans
     * are left out.
     */
    private List<int[]> buildScans() {
        TreeSet<Integer> edges = new TreeSet<Integer>();
        for (Rectangle r : rects) {
            if (r.width > 0 && r.height > 0) {
                edges.add(r.y);
                edges.add(r.y + r.height);
            }
        }
        List<int[]> scans = new ArrayList<int[]>();
        Integer top = edges.isEmpty() ? null : edges.first();
        while (top != null) {
            Integer bottom = edges.higher(top);
            if (bottom == null) {
                break;
            }
            List<int[]> spans = new ArrayList<int[]>();
            for (Rectangle r : rects) {
                if (r.width > 0 && r.height > 0 && r.y <= top && r.y + r.height >= bottom) {
                    spans.add(new int[]{r.x, r.x + r.width});
                }
            }
            if (!spans.isEmpty()) {
                spans.sort((a, b) -> Integer.compare(a[0], b[0]));
                List<int[]> merged = new ArrayList<int[]>();
                for (int[] span : spans) {
                    int[] last = merged.isEmpty() ? null : merged.get(merged.size() - 1);
                    if (last != null && span[0] <= last[1]) {
                        last[1] = Math.max(last[1], span[1]);
                    } else {
                        merged.add(new int[]{span[0], span[1]});
                    }
                }
                int[] scan = new int[2 + merged.size() * 2];
                scan[0] = top;
                scan[1] = bottom;
                for (int i = 0; i < merged.size(); i++) {
                    scan[2 + i * 2] = merged.get(i)[0];
                    scan[3 + i * 2] = merged.get(i)[1];
                }
                scans.add(scan);
            }
            top = bottom;
        }
        return scans;
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        List<int[]> scans = buildScans();
        int size = HEADER_SIZE;
        int maxScan = 0;
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        for (int[] scan : scans) {
            size += 8 + (scan.length - 2) * 2;
            maxScan = Math.max(maxScan, (scan.length - 2) / 2);
            left = Math.min(left, scan[2]);
            right = Math.max(right, scan[scan.length - 1]);
        }
        int top = scans.isEmpty() ? 0 : scans.get(0)[0];
        int bottom = scans.isEmpty() ? 0 : scans.get(scans.size() - 1)[1];
        if (scans.isEmpty()) {
            left = 0;
            right = 0;
        }
        BinaryCodec.writeShort(buffer, offset, (short) 0);
        BinaryCodec.writeShort(buffer, offset + 2, (short) REGION_OBJECT_TYPE);
        BinaryCodec.writeInt(buffer, offset + 4, 0);
        BinaryCodec.writeShort(buffer, offset + 8, (short) size);
        BinaryCodec.writeShort(buffer, offset + 10, (short) scans.size());
        BinaryCodec.writeShort(buffer, offset + 12, (short) maxScan);
        BinaryCodec.writeShort(buffer, offset + 14, (short) left);
        BinaryCodec.writeShort(buffer, offset + 16, (short) top);
        BinaryCodec.writeShort(buffer, offset + 18, (short) right);
        BinaryCodec.writeShort(buffer, offset + 20, (short) bottom);
        offset += HEADER_SIZE;
        for (int[] scan : scans) {
            int count = scan.length - 2;
            BinaryCodec.writeShort(buffer, offset, (short) count);
            BinaryCodec.writeShort(buffer, offset + 2, (short) scan[0]);
            BinaryCodec.writeShort(buffer, offset + 4, (short) scan[1]);
            offset += 6;
            for (int i = 2; i < scan.length; i++) {
                BinaryCodec.writeShort(buffer, offset, (short) scan[i]);
                offset += 2;
            }
            BinaryCodec.writeShort(buffer, offset, (short) count);
            offset += 2;
        }
        return offset;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        int end = offset + count;
        int scanCount = BinaryCodec.readUnsignedShort(buffer, offset + 10);
        offset += HEADER_SIZE;
        List<Rectangle> list = new ArrayList<Rectangle>();
        for (int s = 0; s < scanCount && offset + 6 <= end; s++) {
            int values = BinaryCodec.readUnsignedShort(buffer, offset);
            int top = BinaryCodec.readShort(buffer, offset + 2);
            int bottom = BinaryCodec.readShort(buffer, offset + 4);
            offset += 6;
            for (int i = 0; i + 1 < values && offset + 4 <= end; i += 2) {
                int left = BinaryCodec.readShort(buffer, offset);
                int right = BinaryCodec.readShort(buffer, offset + 2);
                list.add(new Rectangle(left, top, right - left, bottom - top));
                offset += 4;
            }
            offset += 2;
        }
        this.rects = list.toArray(new Rectangle[0]);
    }

    /** Adds the region, the union of its rectangles, to the object table. */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        Area area = new Area();
        for (Rectangle r : rects) {
            area.add(new Area(r));
        }
        canvas.addPendingEntry(area);
        super.transferTo(canvas, image, index);
    }
}
