/*
 * Property that also carries two child properties and a count.
 */
package com.aspose.email;

class NodePair extends Property {
    private final Property first;
    private final Property second;
    private final int count;

    /**
     * key and first go to the base Property; rest becomes first, third becomes second and
     * treeWeight becomes count.
     */
    public NodePair(int key, int first, Property  rest, int treeWeight, Property third) {
        super(key, first);
        this.first = rest;
        this.second = third;
        count = treeWeight;
    }

    public final Property getFirst() { return first; }
    public final Property getSecond() { return second; }
    public final int getCount() { return count; }
}
