/*
 * Checks that ParseLicenseXml.Parse rejects, with XmlPullParserException, each license document
 * that breaks its format. parser() wraps a plain pull parser in a dynamic proxy, so an in-memory
 * string can be passed where a resource parser is required.
 */
package com.syvaro.image;

import static org.junit.Assert.assertThrows;

import android.content.res.XmlResourceParser;

import com.syvaro.image.License.ParseLicenseXml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class LicenseParserTest {

    /** The test's XML as the XmlResourceParser that Parse takes; close does nothing. */
    private static XmlResourceParser parser(String xml) throws XmlPullParserException {
        XmlPullParser pullParser = XmlPullParserFactory.newInstance().newPullParser();
        pullParser.setInput(new StringReader(xml));
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[]{XmlResourceParser.class},
                (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(pullParser, args));
    }

    @Test
    public void malformedLicensesAreRefused() {
        // Each document breaks one rule: a wrong element name, a type of font, a missing name, a
        // missing type, and a license with no text.
        for (String xml : new String[]{
                "<licenses><notice name=\"a\" type=\"file\">text</notice></licenses>",
                "<licenses><license name=\"a\" type=\"font\">text</license></licenses>",
                "<licenses><license type=\"file\">text</license></licenses>",
                "<licenses><license name=\"a\">text</license></licenses>",
                "<licenses><license name=\"a\" type=\"file\"/></licenses>"}) {
            assertThrows(xml, XmlPullParserException.class, () -> ParseLicenseXml.Parse(parser(xml)));
        }
    }
}
