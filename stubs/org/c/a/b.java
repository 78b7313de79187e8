package org.c.a;

/** Stand-in for the XML pull parser's XmlPullParserException (shrunk to org.c.a.b): an unreadable SOAP reply. */
public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
