package com.aspose.email;

import com.aspose.email.internal.xml.XmlElement;
import com.aspose.email.internal.xml.XmlNode;

/**
 * Reads a recurrence from its XML form: an element whose child elements are the lines of the
 * recurrence (DTSTART, RRULE, EXRULE, RDATE, EXDATE...) named by the elements and valued by their
 * text, or whose text is the recurrence in iCalendar form.
 */
class RecurrenceXmlReader
{
    RecurrenceXmlReader()
    {
    }

    CalendarRecurrence read(XmlElement element)
    {
        ArgumentGuard.requireNonNull(element, "element");
        StringBuilder lines = new StringBuilder();
        // Only element children count; text and comment nodes between them are ignored.
        for (Object child : element.getChildNodes())
        {
            if (child instanceof XmlElement)
            {
                XmlNode node = (XmlNode) child;
                String value = node.getInnerText();
                if (lines.length() > 0)
                {
                    lines.append('\n');
                }
                // Each child becomes a "NAME:value" line, e.g. <RRULE>FREQ=DAILY</RRULE> gives
                // "RRULE:FREQ=DAILY"; lines are joined by \n.
                lines.append(node.getName()).append(':').append(value == null ? "" : value.trim());
            }
        }
        // With no child elements, the element's own text is the whole recurrence.
        if (lines.length() == 0)
        {
            String text = element.getInnerText();
            lines.append(text == null ? "" : text.trim());
        }
        return new CalendarRecurrence(lines.toString());
    }
}
