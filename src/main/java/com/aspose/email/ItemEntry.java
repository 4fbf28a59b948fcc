/*
 * Links an id to a ProductEntry value. The id can be set here but is never read back through a
 * getter.
 */
package com.aspose.email;

class ItemEntry {

    private Long id;
    private ProductEntry value;


    /**
     * Sets id.
     */
    public void setId(Long val) {
        id = val;
    }


    public ProductEntry getValue() {
        return value;
    }


    public void setValue(ProductEntry value) {
        this.value = value;
    }
}
