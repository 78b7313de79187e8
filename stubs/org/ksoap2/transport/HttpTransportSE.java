package org.ksoap2.transport;

import org.c.a.b;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for ksoap2's HttpTransportSE: posts the envelope's call as a SOAP 1.2 message
 * over HttpURLConnection and puts the reply's result, or its fault, into the envelope's bodyIn.
 */
public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, b {
        SoapObject call = (SoapObject) envelope.bodyOut;
        boolean dotNet = envelope instanceof SoapSerializationEnvelope && ((SoapSerializationEnvelope) envelope).dotNet;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>");
        xml.append(dotNet ? "<" + call.name + " xmlns=\"" + call.namespace + "\">" : "<n0:" + call.name + " xmlns:n0=\"" + call.namespace + "\">");
        for (Map.Entry<String, Object> p : call.properties.entrySet())
            xml.append('<').append(p.getKey()).append('>').append(escape(String.valueOf(p.getValue()))).append("</").append(p.getKey()).append('>');
        xml.append(dotNet ? "</" + call.name + ">" : "</n0:" + call.name + ">").append("</soap:Body></soap:Envelope>");

        envelope.bodyIn = null;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(timeout);
        c.setReadTimeout(timeout);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
        c.setRequestProperty("SOAPAction", soapAction);
        byte[] body = xml.toString().getBytes(StandardCharsets.UTF_8);
        c.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        int status = c.getResponseCode();
        if (status != 200 && status != 500) throw new HttpResponseException("HTTP " + status);
        Element reply;
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            reply = f.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new b(e.getMessage());
        } finally {
            c.disconnect();
        }
        Element answer = child(child(reply, "Body"), null), result = child(answer, null);
        if (answer != null && "Fault".equals(answer.getLocalName())) {
            NodeList reason = answer.getElementsByTagNameNS("*", "Text");
            envelope.bodyIn = new SoapFault((reason.getLength() > 0 ? reason.item(0) : answer).getTextContent().trim());
        } else if (result != null) {
            // Any result, even one with child elements, becomes a SoapPrimitive of its joined
            // text, where ksoap2 would give a complex result as a SoapObject.
            envelope.bodyIn = new SoapPrimitive(result.getTextContent());
        } else if (status != 200) {
            throw new HttpResponseException("HTTP " + status);
        }
    }

    /** The first child element of parent with that local name (any name when null). */
    private static Element child(Element parent, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) return (Element) n;
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
