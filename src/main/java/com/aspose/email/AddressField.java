package com.aspose.email;

class AddressField extends DateTimeField
{
    public AddressField() {
        super(DATE_KIND);
        setDate(new DateTimeWithZone());
    }

    public AddressField(ParameterCollection parameters, String rawValue) {
        super(DATE_KIND, parameters);
        this.setValue(rawValue);
    }

    public AddressField(String rawValue) {
        super(DATE_KIND);
        this.setValue(rawValue);
    }

    public AddressField(DateTimeBase dateTime) {
        super(DATE_KIND);
        this.setDate(dateTime);
    }

    // the time zone of the value: its TZID parameter names the zone
    public void setTimeZone(IdentityInfo zone) {
        getParameters().add(new TzidParameter(zone.getUniqueId()));
    }

}
