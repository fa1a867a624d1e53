// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SOAP 1.1 envelope that writes KvmSerializable beans as plain elements and reads the response
 * back into the mapped bean classes. Mappings match by local name only; namespaces are ignored.
 * The version and the response SoapObject are accepted but not used.
 */
public class SoapSerializationEnvelope {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public String encoding = "utf-8";
    /** When true, null properties are written as nil elements; otherwise they are left out. */
    public boolean nullable;

    private final Map<String, Class<?>> mappings = new HashMap<String, Class<?>>();
    private SoapObject output;
    private Object response;

    public SoapSerializationEnvelope(int version) {
    }

    public void addMapping(String namespace, String name, Class<?> clazz) {
        mappings.put(name, clazz);
    }

    public void setOutputSoapObject(SoapObject output) {
        this.output = output;
    }

    public void setResponseSoapObject(SoapObject response) {
    }

    /** The bean built from the return element of the last response, or null if not mapped. */
    public Object getResponse() throws IOException {
        return response;
    }

    /** Builds the request document sent by the transport. */
    public String writeRequest() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"").append(encoding).append("\"?>\n");
        sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\" xmlns:i=\"").append(XSI)
                .append("\">\n<v:Body>");
        sb.append("<n0:").append(output.name).append(" xmlns:n0=\"")
                .append(escape(output.namespace)).append("\">");
        for (PropertyInfo info : output.properties) {
            writeElement(sb, info.name, info.getValue());
        }
        sb.append("</n0:").append(output.name).append("></v:Body></v:Envelope>");
        return sb.toString();
    }

    private void writeElement(StringBuilder sb, String name, Object value) {
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                writeElement(sb, name, item);
            }
        } else if (value == null) {
            if (nullable) {
                sb.append('<').append(name).append(" i:nil=\"true\"/>");
            }
        } else if (value instanceof KvmSerializable) {
            KvmSerializable bean = (KvmSerializable) value;
            sb.append('<').append(name).append('>');
            for (int i = 0; i < bean.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                bean.getPropertyInfo(i, null, info);
                if (info.name != null) {
                    writeElement(sb, info.name, bean.getProperty(i));
                }
            }
            sb.append("</").append(name).append('>');
        } else {
            sb.append('<').append(name).append('>').append(escape(String.valueOf(value)))
                    .append("</").append(name).append('>');
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /**
     * Reads a response document. A Fault in the body is thrown as SoapFault; otherwise the first
     * child of the body's first element is read into its mapped class.
     */
    public void parseResponse(byte[] data) throws IOException {
        response = null;
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Fails on bad XML without printing the parser's own report.
            builder.setErrorHandler(new DefaultHandler());
            envelope = builder.parse(new ByteArrayInputStream(data)).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP response", e);
        }
        Element body = firstChild(envelope);
        while (body != null && !"Body".equals(body.getLocalName())) {
            body = nextSibling(body);
        }
        Element method = body == null ? null : firstChild(body);
        if (method == null) {
            throw new IOException("SOAP response has no body content");
        }
        if ("Fault".equals(method.getLocalName())) {
            String faultstring = null;
            for (Element e = firstChild(method); e != null; e = nextSibling(e)) {
                if ("faultstring".equals(e.getLocalName())) {
                    faultstring = e.getTextContent();
                }
            }
            throw new SoapFault(faultstring);
        }
        Element ret = firstChild(method);
        if (ret != null && !isNil(ret)) {
            Class<?> type = mappings.get(typeName(ret));
            if (type != null && KvmSerializable.class.isAssignableFrom(type)) {
                response = readBean(ret, type);
            }
        }
    }

    private Object readBean(Element element, Class<?> type) throws IOException {
        KvmSerializable bean;
        try {
            bean = (KvmSerializable) type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IOException("Cannot build " + type.getName(), e);
        }
        int count = bean.getPropertyCount();
        for (Element child = firstChild(element); child != null; child = nextSibling(child)) {
            for (int i = 0; i < count; i++) {
                PropertyInfo info = new PropertyInfo();
                bean.getPropertyInfo(i, null, info);
                if (child.getLocalName().equals(info.name)) {
                    bean.setProperty(i, isNil(child) ? null : readValue(child, info.type));
                    break;
                }
            }
        }
        return bean;
    }

    private Object readValue(Element element, Object type) throws IOException {
        if (type instanceof Class && KvmSerializable.class.isAssignableFrom((Class<?>) type)) {
            Class<?> mapped = mappings.get(typeName(element));
            boolean useMapped = mapped != null && ((Class<?>) type).isAssignableFrom(mapped);
            return readBean(element, useMapped ? mapped : (Class<?>) type);
        } else if (type == Integer.class) {
            return Integer.valueOf(element.getTextContent().trim());
        } else if (type == Boolean.class) {
            return Boolean.valueOf(element.getTextContent().trim());
        }
        return element.getTextContent();
    }

    /** The local part of xsi:type if present, else the element's local name. */
    private static String typeName(Element element) {
        String xsiType = element.getAttributeNS(XSI, "type");
        if (xsiType == null || xsiType.length() == 0) {
            return element.getLocalName();
        }
        return xsiType.substring(xsiType.indexOf(':') + 1);
    }

    private static boolean isNil(Element element) {
        String nil = element.getAttributeNS(XSI, "nil");
        return "true".equals(nil) || "1".equals(nil);
    }

    private static Element firstChild(Node node) {
        return elementFrom(node.getFirstChild());
    }

    private static Element nextSibling(Node node) {
        return elementFrom(node.getNextSibling());
    }

    /** The first element node at or after n among its siblings. */
    private static Element elementFrom(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }
}
