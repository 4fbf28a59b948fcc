package com.aspose.email;

class ItemEntry {

    private Long id;
    private ItemData value;


    /**
     * Sets id.
     */
    public void setId(Long val) {
        id = val;
    }


    public ItemData getValue() {
        return value;
    }


    public void setValue(ItemData value) {
        this.value = value;
    }
}
