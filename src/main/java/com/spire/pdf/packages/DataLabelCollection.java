package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The data labels of a chart series or chart group (dLbls): the settings all its labels share,
 * kept by number as a data label keeps them (9 show series name, 10 show legend key, 11 show
 * value, 12 show category name, 13 show percent, ...), and the labels given for single points
 * (dLbl), which fall back to the shared settings.
 */
public class DataLabelCollection
{
    private final AttributeBag labelProperties = new AttributeBag(null);
    private final List<DataLabelProperties> labels = new ArrayList<DataLabelProperties>();

    /** The settings all labels share. */
    public AttributeBag getLabelProperties()
    {
        return labelProperties;
    }

    public void addLabel(DataLabelProperties label)
    {
        labels.add(label);
    }

    public void setShowSeriesName(boolean value)
    {
        labelProperties.setAttribute(9, value);
    }

    public void setShowLegendKey(boolean value)
    {
        labelProperties.setAttribute(10, value);
    }

    public void setShowValue(boolean value)
    {
        labelProperties.setAttribute(11, value);
    }

    public void setShowCategoryName(boolean value)
    {
        labelProperties.setAttribute(12, value);
    }

    public void setShowPercent(boolean value)
    {
        labelProperties.setAttribute(13, value);
    }

    /**
     * The label of the point at the index: the one given for that point, or else a label of the
     * shared settings for it.
     */
    public DataLabelProperties getLabelAt(int index)
    {
        // If two labels are given for one point, the first one wins.
        for (DataLabelProperties label : labels)
        {
            // A point's own label is found by comparing getSize with the index, the same value
            // setSize stores in a made label.
            if (label.getSize() == index)
            {
                return label;
            }
        }
        // A fresh label on the shared settings is made on each call and is not added to the list,
        // so changes to it are not kept here.
        DataLabelProperties label = new DataLabelProperties(labelProperties);
        label.setSize(index);
        return label;
    }
}
