package com.spire.pdf.packages;

public class LevelPyramid {




    public ItemList getLevel4() { return levels[4]; }


    public ItemList getLevel8() { return levels[8]; }


    public ItemList getLevel1() { return levels[1]; }


    public ItemList getLevel(int i) { return this.levels[i]; }


    public ItemList getLevel6() { return levels[6]; }


    public ItemList getLevel7() { return levels[7]; }


    public ItemList getLevel2() { return levels[2]; }


    public ItemList getRoot() {
        return root;
    }


    public ItemList getLevel0() { return levels[0]; }


    public ItemList getLevel3() { return levels[3]; }


    public ItemList getLevel5() { return levels[5]; }


    private ItemList root;

    private ItemList[] levels = new ItemList[9];


    public LevelPyramid() {
        for (int i = 0; i < levels.length; i++) {
            levels[i] = new ItemList();
            levels[i].setLevel(i);

            if (i > 0) {
                levels[i].setPrevious(levels[i - 1]);
                levels[i].getSlot().setOwner(levels[i - 1].getSlot());
            }
        }
        root = new ItemList();
        levels[0].setPrevious(root);
        levels[0].getSlot().setOwner(root.getSlot());
    }

}
