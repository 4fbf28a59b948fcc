/*
 * Works out which points of a regular sample grid land inside a scaled source rectangle and the
 * destination clip range, separately for each axis. computeRanges runs the same span search once
 * for x and once for y. Each run writes its three results (first destination coordinate, inclusive
 * extent, step) into a shared six-element array, at interleaved slots chosen by the position
 * argument.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

public class GridRangeUtil {

    /**
     * Walks sample positions offX, offX+gridX, … up to numSamplesX of them. A sample counts only
     * if it lies on a multiple of scaleX from startX and inside the source width; it is then
     * mapped to dstX + (sx-startX)/scaleX. Results go to ret[pos], ret[pos+2] and ret[pos+4], so
     * pos 0 fills the x slots and pos 1 the y slots.
     */
    private static void computeSpan(int startX,
                                    int srcWidth,
                                    int dstX,
                                    int minX,
                                    int maxX,
                                    int scaleX,
                                    int offX,
                                    int numSamplesX,
                                    int gridX,
                                    int[] ret,
                                    int pos) {
        boolean done = false;
        int endX = -1;
        int start = -1;
        int xmin = -1;

        // Example: startX=0, srcWidth=10, dstX=100, scaleX=2, offX=0, gridX=4, four samples, clip
        // 100..200. Samples 0, 4 and 8 map to 100, 102 and 104, and 12 stops the loop. This gives
        // first 100, extent 5 and step 2.
        for (int isubX = 0; isubX < numSamplesX; isubX++) {
            int sx = offX + isubX * gridX;
            if (sx >= startX) {
                // Samples between scale multiples are skipped rather than ending the loop, since
                // later samples may align again.
                if ((sx - startX) % scaleX == 0) {
                    if (sx < startX + srcWidth) {
                        sx = dstX + (sx - startX) / scaleX;
                        // Mapped points below the clip are skipped, but the first one past maxX or
                        // past the source width ends the search, because positions only grow.
                        if (sx >= minX) {
                            if (sx <= maxX) {
                                if (!done) {
                                    done = true;
                                    xmin = sx;
                                    endX = sx;
                                } else {
                                    // start keeps the second accepted point, which is used to
                                    // derive the step.
                                    if (start == -1) {
                                        start = sx;
                                    }

                                    endX = sx;
                                }
                            } else {
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
        }

        ret[pos] = xmin;
        if (!done) {
            // With no accepted point, xmin stays -1 and the extent is 0.
            ret[pos + 2] = 0;
        } else {
            // The extent runs from the first to the last accepted coordinate inclusive, not the
            // count of accepted samples.
            ret[pos + 2] = endX - xmin + 1;
        }

        // With one or no accepted point start is still -1, so the difference is negative and the
        // step falls back to 1.
        ret[pos + 4] = Math.max(start - xmin, 1);
    }

    /**
     * Computes the first destination coordinate, the number of coordinates and
     * the step between them for x (indices 0, 2, 4) and y (indices 1, 3, 5).
     */
    public static int[] computeRanges(Rectangle sourceBounds,
                                      Point destOffset,
                                      int minX, int minY,
                                      int maxX, int maxY,
                                      int scaleX, int scaleY,
                                      int offX, int offY,
                                      int numSamplesX, int numSamplesY,
                                      int gridX,       int gridY) {
        // Layout is x first, y second, at indices 0/1, 2/3 and 4/5.
        int[] ret = new int[6];
        computeSpan(sourceBounds.x, sourceBounds.width, destOffset.x,
                    minX, maxX, scaleX, offX, numSamplesX, gridX, ret, 0);
        computeSpan(sourceBounds.y, sourceBounds.height, destOffset.y,
                    minY, maxY, scaleY, offY, numSamplesY, gridY, ret, 1);
        return ret;
    }
}
