/*
 * Read-only holder for one license entry: a name, a type int that ParseLicenseXml sets to
 * TYPE_FILE or TYPE_LIBRARY, and the license text.
 */
package com.syvaro.image.License;

public class License
{
    public static final int TYPE_FILE = 0;
    public static final int TYPE_LIBRARY = 1;

    private String name;
    private int type;
    private String license;

    public License(String name, int type, String license){
        this.name = name;
        this.type = type;
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getLicense() {
        return license;
    }
}
