/*
 * A chart of type 6 whose integer state code lives in property slot 32. setState writes that slot,
 * and three predicates read it back through getState to derive flags. Both axes are resolved
 * through the plot area, using indexes held in property slots 0 and 1.
 */
package com.spire.pdf.packages;

/**
 * Status whose state code is stored under property 32.
 */
public class ProcessingStatus extends Chart implements EndpointPair {

    public boolean isActive() {
        // States 1, 2 and 5 count as active; for example, state 5 is also done, while state 2 is
        // active but hides the line.
        switch (getState()) {
            case 1:
            case 5:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public void setState(int value) {
        getProperties().set(32, value);
    }

    public boolean isDone() {
        // Only states 4 and 5 count as done, so state 4 is done without being active.
        switch (getState()) {
            case 5:
            case 4:
                return true;
            default:
                return false;
        }
    }

    @Override
    public Axis getCategoryAxis() {
        // Property slot 0 holds the index passed to the plot area's getAxis; getValueAxis does the
        // same with slot 1.
        return getPlotArea().getAxis((Integer) getProperties().get(0));
    }

    @Override
    public int getType() {
        return 6;
    }

    public int getState() {
        return (Integer) getProperties().get(32);
    }

    @Override
    public Axis getValueAxis() {
        return getPlotArea().getAxis((Integer) getProperties().get(1));
    }

    public boolean isLineVisible() {
        // Only states 2 and 3 hide the line; any other code, including unlisted ones, keeps it
        // visible.
        switch (getState()) {
            case 2:
            case 3:
                return false;
            default:
                return true;
        }
    }

}
