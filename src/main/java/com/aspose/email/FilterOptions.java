/*
 * Plain holder of optional filter settings: an id, a start value, free text, a score, a filter
 * string, an order string and a flag. Every field is a boxed type, so each one stays null until
 * its setter is called, and callers can tell an unset value from zero or false.
 */
package com.aspose.email;

class FilterOptions {
    private Long id;
    private Long start;
    private String text;
    private Double score;
    private String filter;
    private String order;
    private Boolean flag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
