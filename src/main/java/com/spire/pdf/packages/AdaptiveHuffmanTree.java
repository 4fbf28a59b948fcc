package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class AdaptiveHuffmanTree {

    public AdaptiveHuffmanTree(int symbolsCount) {
        int nodeCount = 2 * symbolsCount, index = 1;

        // Create the node array; slot 0 stays empty
        nodes = new HuffmanNode[nodeCount];

        // Allocate memory for nodes
        while ((index < nodeCount)) {
            // Create a new node
            HuffmanNode node = new HuffmanNode();

            // Set its node number
            node.index = index;

            // Add to array at index
            nodes[index] = node;

            // Increase index
            index++;
        }

        // Build the tree
        index = 1; // reset index

        while ((index < nodeCount)) {
            // Tree node configuration:
            // parent   i/2
            // left     2*i
            // right    2*i+1

            // Get current node
            HuffmanNode node = nodes[index];

            // Set parent
            if ((index > 1)) {
                node.parent = nodes[(index / 2)];
            }

            // Only add children if there is space
            if ((index < symbolsCount)) {
                // Set children
                node.left = nodes[2 * index];
                node.right = nodes[(2 * index) + 1];
            }

            // Create external node
            if ((index >= symbolsCount)) {
                // Set symbol
                node.symbol = (index - symbolsCount);

                // Set weight
                node.weight = 1;

                // Add to hash table
                symbolNodes.addItem(node.symbol, node);
            }

            // Increase index
            index++;
        }

        // Initialize root node
        root = nodes[1];
        root.initialize();
    }

    private void swapNodes(int index1, int index2) {
        // Get nodes from array
        HuffmanNode first = nodes[index1];
        HuffmanNode second = nodes[index2];
        // Exchange nodes
        nodes[index1] = second;
        nodes[index2] = first;
        // exchange index numbers
        nodes[index1].index = index1;
        nodes[index2].index = index2;
        // Perform tree operation
        swapTreePositions(first, second);
    }

    private void swapTreePositions(HuffmanNode node1, HuffmanNode node2) {
        // Get parent nodes
        HuffmanNode parent1 = node1.parent;
        HuffmanNode parent2 = node2.parent;
        // new parent's left
        if ((parent1.left == node1)) {
            parent1.setLeft(node2);
        } else { // New parent's right
            parent1.setRight(node2);
        }
        if ((parent2.left == node2)) {
            parent2.setLeft(node1);
        } else {
            parent2.setRight(node1);
        }
    }

    public int decodeAndUpdate(BitReader reader) throws Exception {
        // Decode symbol
        int symbol = decodeSymbol(reader);

        // update the tree
        update(symbol);

        return symbol;
    }

    public int decodeSymbol(BitReader reader) throws Exception {
        // Start at root node
        HuffmanNode node = (root);

        // Loop while not yet reached external node
        while ((!(node.isLeaf()))) {
            // Read next path
            // Check if bit == 1
            if ((reader.readBit())) {
                node = (node.right); // Go to the right
            } else {
                node = (node.left);  // Go to the left
            }
        }

        // Return symbol
        return node.symbol;
    }

    public void update(int symbol) {
        int target;

        // Get the symbol node
        HuffmanNode symbolNode = (HuffmanNode) symbolNodes.get(symbol);
        HuffmanNode node = (symbolNode);

        // Move to root node and update weights; the root's weight is increased too
        while (true) {
            // Increase weight
            node.weight = (node.weight + 1);
            if (node == root) {
                return;
            }

            // If the preceding node's weight is one less than this node's
            if ((nodes[(node.index - 1)].weight == (node.weight - 1))) {
                // Move down the indices until the preceding node is not lighter than this node
                for (target = node.index - 1; nodes[target - 1].weight < node.weight; target--) {
                }
                // Swap nodes
                swapNodes(node.index, target);
            }

            // Go up the tree
            node = node.parent;
        }
    }

    private Hashtable symbolNodes = new Hashtable();

    private HuffmanNode[] nodes;

    private HuffmanNode root;
}
