/*
 * Turns a licenses XML resource into a list of License objects by walking the pull parser's
 * events. Each start tag stores name and type attributes in locals, the latest text event stores
 * the license text, and a license end tag turns the three into one License. A tag other than
 * licenses or license, an unknown type or a missing value throws XmlPullParserException with the
 * line number. The parser is closed once the document end is reached.
 */
package com.syvaro.image.License;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseLicenseXml
{
    private static final String TAG_ROOT = "licenses";
    private static final String TAG_CHILD = "license";

    private static final String ATTR_NAME = "name";
    private static final String ATTR_TYPE = "type";
    private static final String VALUE_FILE = "file";
    private static final String VALUE_LIBRARY = "library";

    public static List<License> Parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
        List<License> licenses = new ArrayList<>();

        // These carry values across the events of one entry: the start tag sets name and type, a
        // text event sets license, and the end tag consumes them.
        String name = null;
        String type = null;
        String license = null;

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if(eventType == XmlPullParser.START_TAG) {
                if(!(parser.getName().equals(TAG_ROOT)) && !parser.getName().equals(TAG_CHILD)){
                    throw new XmlPullParserException("Error in xml: tag isn't '" + TAG_ROOT + "' or '" + TAG_CHILD + "' at line:" + parser.getLineNumber());
                }
                else{
                    // Also runs for the root tag, so its name and type attributes are read too,
                    // and they are null when absent.
                    name = parser.getAttributeValue(null, ATTR_NAME);
                    type = parser.getAttributeValue(null, ATTR_TYPE);
                }
            }
            else if(eventType == XmlPullParser.TEXT) {
                license = parser.getText();
            }
            else if(eventType == XmlPullParser.END_TAG) {
                // The root end tag is excluded so closing licenses adds no entry; at a license end
                // tag, type file gives TYPE_FILE, library gives TYPE_LIBRARY, and anything else
                // throws.
                if(name != null && type != null && license != null && !(parser.getName().equals(TAG_ROOT))) {
                    if (type.equals(VALUE_FILE)) {
                        licenses.add(new License(name, License.TYPE_FILE, license));
                        System.out.println(name);
                    } else if (type.equals(VALUE_LIBRARY)) {
                        licenses.add(new License(name, License.TYPE_LIBRARY, license));
                        System.out.println(name);
                    } else {
                        throw new XmlPullParserException("Error in xml: 'type' isn't valid at line:" + parser.getLineNumber());
                    }
                }else{
                    // The root end tag lands here as well, so closing licenses throws if any value
                    // is still null, e.g. an empty licenses element with no name attribute fails
                    // with the missing-name error.
                    if(name == null){
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'name' at line:" + parser.getLineNumber());
                    }
                    else if(type == null){
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'type' at line:" + parser.getLineNumber());
                    }
                    else if(license == null){
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'license text' at line:" + parser.getLineNumber());
                    }
                }
            }
            eventType = parser.next();
        }
        // The caller's parser is closed here, so it can't be read again after Parse returns.
        parser.close();
        return licenses;
    }
}
