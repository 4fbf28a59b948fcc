package com.spire.pdf.packages;

/**
 * Scans a byte buffer for bodies that lie between a start marker and an end marker.
 * <p>
 * A parent scanner asks each of its active child scanners at every position whether a
 * body of theirs starts there ({@link #matchStart}); the child that takes it scans its
 * body ({@link #scan}) and, once its end marker is met, reports to the parent through
 * {@link #onChildCompleted}. Only where no child takes the position does the parent test
 * for its own end ({@link #matchEnd}); bytes of a body that no child takes go to
 * {@link #processByte}.
 * <p>
 * Hooks, in the order the engine calls them for one body: {@link #reset}, {@link #begin},
 * {@link #processByte} for each body byte (after {@link #advance} for each position),
 * {@link #finish}, then the parent's {@link #onChildCompleted}.
 */
public class MarkerScanner {

    /** The whole buffer that is scanned. */
    protected byte[] data;

    /** Markers that open a body; the body starts right after the marker. */
    protected byte[][] startMarkers = new byte[0][];

    /** Markers that close a body. */
    protected byte[][] endMarkers = new byte[0][];

    private final MarkerScanner parent;
    private MarkerScanner[] scanners = new MarkerScanner[0];
    private boolean captureDelimiters;
    private boolean binary;
    private boolean active = true;
    private int position;

    public MarkerScanner(MarkerScanner parent, byte[] data) {
        this.parent = parent;
        this.data = data;
    }

    public MarkerScanner getParent() {
        return this.parent;
    }

    /** The child scanners, tried in order at each position of a body. */
    public MarkerScanner[] getScanners() {
        return this.scanners;
    }

    public void setScanners(MarkerScanner[] value) {
        // A null array becomes an empty one, so the loops over the children need no null check.
        this.scanners = value == null ? new MarkerScanner[0] : value;
    }

    /** Whether the start and end markers are passed to {@link #processByte} with the body. */
    public boolean getCaptureDelimiters() {
        return this.captureDelimiters;
    }

    public void setCaptureDelimiters(boolean value) {
        this.captureDelimiters = value;
    }

    /**
     * Whether the body is a run of binary bytes whose length the scanner gives as an
     * {@link IntAccessor}: {@code getCount()} bytes, {@code getOffset()} bytes after the start marker.
     */
    public boolean isBinary() {
        return this.binary;
    }

    public void setBinary(boolean value) {
        this.binary = value;
    }

    /** Whether the parent tries this scanner at all. */
    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    /** The position the scanner is at. */
    public int getPosition() {
        return this.position;
    }

    /**
     * Tells whether a body starts at {@code position}.
     *
     * @param position the position to test
     * @param marker receives the start marker that matched
     * @param bodyStart receives the index of the first body byte
     * @return {@code true} if a body starts there
     */
    public boolean matchStart(int position, byte[][] marker, int[] bodyStart) {
        // The outputs are cleared first, so on false the caller sees null and -1.
        marker[0] = null;
        bodyStart[0] = -1;
        for (int i = 0; i < this.startMarkers.length; i++) {
            byte[] m = this.startMarkers[i];
            // Null and empty markers are skipped, since an empty marker would match everywhere.
            // The first match in array order wins, so a marker that is a prefix of another hides
            // it: if "<" comes before "<<", "<<" never matches.
            if (m != null && m.length > 0 && matchesAt(position, m)) {
                marker[0] = m;
                bodyStart[0] = position + m.length;
                return true;
            }
        }
        return false;
    }

    /**
     * Tells whether the body ends at {@code position}.
     *
     * @param position the position reached; when the delimiters are captured its byte has
     *                 been passed to {@link #processByte} already
     * @param lastBodyByte receives the index of the last byte of the body
     * @return the end marker that follows the body (empty if none), or {@code null} if the body goes on
     */
    public byte[] matchEnd(int position, int[] lastBodyByte) {
        lastBodyByte[0] = -1;
        for (int i = 0; i < this.endMarkers.length; i++) {
            byte[] m = this.endMarkers[i];
            if (m == null || m.length == 0) {
                continue;
            }
            // When delimiters are captured, the byte at position has already been processed, so
            // the end marker must end there and be part of the body. For "]]" at 10-11, the match
            // is found at 11 and the last body byte is 11.
            if (this.captureDelimiters) {
                if (matchesAt(position - m.length + 1, m)) {
                    lastBodyByte[0] = position;
                    return m;
                }
            } else if (matchesAt(position, m)) {
                lastBodyByte[0] = position - 1;
                return m;
            }
        }
        return null;
    }

    /**
     * Scans one body.
     *
     * @param bodyStart the index of the first body byte (after the start marker)
     * @param end receives the index right after the body and its end marker
     */
    public void scan(int bodyStart, int[] end) {
        reset();
        begin();
        int pos = bodyStart;
        if (this.captureDelimiters) {
            byte[][] marker = {null};
            int[] start = {-1};
            int from = bodyStart;
            // Looks back at most the longest start marker's length for a marker that ends exactly
            // at bodyStart, so that its bytes are processed with the body.
            for (int p = Math.max(0, bodyStart - longestStartMarker()); p < bodyStart; p++) {
                if (matchStart(p, marker, start) && start[0] == bodyStart && marker[0] != null) {
                    from = p;
                    break;
                }
            }
            for (int p = from; p < bodyStart; p++) {
                processByte(p);
            }
        }
        // The binary run covers bytes from bodyStart + offset for count bytes, capped at the
        // buffer's end; the bytes skipped by the offset are never processed. With bodyStart 20,
        // offset 2 and count 5, bytes 22 to 26 are taken and scanning resumes at 27.
        if (this.binary && this instanceof IntAccessor) {
            IntAccessor sized = (IntAccessor) this;
            int from = bodyStart + sized.getOffset();
            int to = Math.min(this.data.length, from + sized.getCount());
            for (int p = from; p < to; p++) {
                advance(p);
                processByte(p);
            }
            pos = Math.max(bodyStart, to);
        }
        int[] last = {-1};
        while (pos < this.data.length) {
            advance(pos);
            // A child that starts at this position takes it before any end marker is tested.
            int next = scanChild(pos);
            if (next >= 0) {
                // Moves on by at least one byte, even when the child reports an end at or before
                // pos.
                pos = Math.max(next, pos + 1);
                continue;
            }
            // Without capture, the end is tested before processByte, so the marker's bytes stay
            // out of the body; end then lies past the marker.
            if (!this.captureDelimiters) {
                byte[] m = matchEnd(pos, last);
                if (m != null) {
                    end[0] = last[0] + 1 + m.length;
                    complete();
                    return;
                }
            }
            // After a binary run, the remaining bytes only look for children and the end; they are
            // not processed.
            if (!this.binary) {
                processByte(pos);
            }
            // With capture, the byte is processed first; last is the marker's final byte, so end
            // is last + 1.
            if (this.captureDelimiters) {
                byte[] m = matchEnd(pos, last);
                if (m != null) {
                    end[0] = last[0] + 1;
                    complete();
                    return;
                }
            }
            pos++;
        }
        // With no end marker, the body runs to the buffer's end and is still completed.
        end[0] = this.data.length;
        complete();
    }

    /** Lets the child scanner whose body starts at {@code position} scan it; returns where it ended, or -1. */
    private int scanChild(int position) {
        byte[][] marker = {null};
        int[] bodyStart = {-1};
        for (int i = 0; i < this.scanners.length; i++) {
            MarkerScanner child = this.scanners[i];
            if (child == null || !child.isActive()) {
                continue;
            }
            if (child.matchStart(position, marker, bodyStart)) {
                int[] end = {bodyStart[0]};
                child.scan(bodyStart[0], end);
                return end[0];
            }
        }
        return -1;
    }

    private void complete() {
        finish();
        // The outermost scanner has no parent to tell.
        if (this.parent != null) {
            this.parent.onChildCompleted(this);
        }
    }

    private int longestStartMarker() {
        int n = 0;
        for (int i = 0; i < this.startMarkers.length; i++) {
            if (this.startMarkers[i] != null) {
                n = Math.max(n, this.startMarkers[i].length);
            }
        }
        return n;
    }

    /** Whether {@code marker} stands in the buffer at {@code position}. */
    protected boolean matchesAt(int position, byte[] marker) {
        // Out-of-range positions, including negative ones from the captured end test, never match.
        if (position < 0 || position + marker.length > this.data.length) {
            return false;
        }
        for (int i = 0; i < marker.length; i++) {
            if (this.data[position + i] != marker[i]) {
                return false;
            }
        }
        return true;
    }

    /** Called at each position the scanner reaches. */
    public void advance(int position) {
        this.position = position;
    }

    /** Clears the state of the last body; called before each body. */
    public void reset() {
        this.position = 0;
    }

    /** Called when a body starts, after {@link #reset}. */
    public void begin() {
    }

    /** Takes one byte of the body. */
    public void processByte(int position) {
    }

    /** Called when the body has ended. */
    public void finish() {
    }

    /** Called when the child scanner {@code sender} has finished a body. */
    public void onChildCompleted(Object sender) {
    }
}
