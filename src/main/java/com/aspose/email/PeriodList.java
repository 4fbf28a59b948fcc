/*
 * Keeps a list of Period values that serializes as comma-separated text, and can be built from
 * such text. Every insertion goes through addPeriod, which marks the period as UTC or gives it the
 * list's time zone, depending on the list's utc flag.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class PeriodList extends List {
    public boolean isUtc() {
        return this.utc;
    }
    /**
     * Handed to each added period when the list is not UTC.
     */
    private IdentityInfo timeZone;
    private boolean utc;

    public PeriodList() {
        this(true);
    }

    public PeriodList(boolean utc) {
        this.utc = utc;
    }

    public PeriodList(String text) {
        this();
        // This constructor chains to the default one, so utc is true and every parsed period is
        // marked UTC.
        Tokenizer st = new Tokenizer(text, ",");
        while (st.hasMoreTokens()) {
            addPeriod(new Period(st.nextToken()));
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            sb.append(((Period) iterator.next()).toString()).append(',');
        }
        // Drops the trailing comma left by the loop; an empty list yields empty text.
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    public final boolean addPeriod(Period p) {
        // Each period is changed in place before being stored, so the caller's Period object
        // carries the list's settings afterwards.
        if (isUtc()) {
            p.setUtc(true);
        } else {
            p.setParameters(this.timeZone);
        }
        super.addItem(p);
        return true;
    }

    @Override
    public boolean add(Object paramArgs0)
    {
        // Routes the generic add through addPeriod, so UTC and time-zone handling applies on every
        // insertion path.
        return addPeriod((Period)paramArgs0);
    }

}
