/*
 * Stand-in for the ksoap2 SOAP client, which no registry here serves: posts a SOAP 1.1 envelope
 * over HTTP and reads the answer's body into the envelope.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	private final String url;
	private final int timeout;
	/** Kept as set; this client keeps no dumps either way. */
	public boolean debug;
	private String xmlVersionTag = "";

	public HttpTransportSE(String url) {
		this(url, 20000);
	}

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * Written as it is before the envelope.
	 */
	public void setXmlVersionTag(String tag) {
		xmlVersionTag = tag;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		byte[] request = (xmlVersionTag + write(factory.newSerializer(), envelope)).getBytes("UTF-8");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream out = connection.getOutputStream();
		out.write(request);
		out.close();

		// A SOAP 1.1 fault comes with status 500 and an envelope; any other error is the HTTP one.
		int status = connection.getResponseCode();
		boolean fault = status == 500 && String.valueOf(connection.getContentType()).contains("xml");
		if (status >= 300 && !fault) {
			connection.disconnect();
			throw new HttpResponseException(status);
		}
		InputStream in = fault ? connection.getErrorStream() : connection.getInputStream();
		try {
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, null);
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && ENV.equals(parser.getNamespace()) && "Body".equals(parser.getName())) {
					envelope.bodyIn = parser.nextTag() == XmlPullParser.START_TAG ? read(parser, true) : null;
					break;
				}
			}
		} finally {
			in.close();
			connection.disconnect();
		}
	}

	private String write(XmlSerializer xml, SoapSerializationEnvelope envelope) throws IOException {
		SoapObject request = (SoapObject) envelope.bodyOut;
		StringWriter text = new StringWriter();
		xml.setOutput(text);
		xml.setPrefix("soap", ENV);
		xml.setPrefix("xsi", XSI);
		xml.setPrefix("xsd", XSD);
		xml.startTag(ENV, "Envelope");
		xml.startTag(ENV, "Body");
		xml.setPrefix("n0", request.getNamespace());
		xml.startTag(request.getNamespace(), request.getName());
		String propertyNamespace = envelope.dotNet ? request.getNamespace() : "";
		for (int i = 0; i < request.getPropertyCount(); i++) {
			Object value = request.getProperty(i);
			xml.startTag(propertyNamespace, request.getPropertyName(i));
			if (value == null) {
				xml.attribute(XSI, "nil", "true");
			} else {
				if (!envelope.implicitTypes) {
					boolean simple = value instanceof Number || value instanceof Boolean;
					// An Integer is typed xsd:integer here, taken from its class name, whereas
					// ksoap2 maps Integer to the schema type int.
					xml.attribute(XSI, "type", "xsd:" + (simple ? value.getClass().getSimpleName().toLowerCase() : "string"));
				}
				xml.text(value.toString());
			}
			xml.endTag(propertyNamespace, request.getPropertyName(i));
		}
		xml.endTag(request.getNamespace(), request.getName());
		xml.endTag(ENV, "Body");
		xml.endTag(ENV, "Envelope");
		xml.endDocument();
		return text.toString();
	}

	/**
	 * Reads the element at the parser. One with children or attributes becomes a SoapObject, one
	 * with text alone a SoapPrimitive; the body's own element is always a SoapObject, or a SoapFault.
	 */
	private Object read(XmlPullParser parser, boolean body) throws IOException, XmlPullParserException {
		SoapObject element = new SoapObject(parser.getNamespace(), parser.getName());
		boolean attributes = parser.getAttributeCount() > 0;
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			element.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
		}
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String name = parser.getName();
				element.addProperty(name, read(parser, false));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (body && ENV.equals(element.getNamespace()) && "Fault".equals(element.getName())) {
			String message = "SOAP fault";
			for (int i = 0; i < element.getPropertyCount(); i++) {
				if ("faultstring".equals(element.getPropertyName(i))) {
					message = element.getProperty(i).toString();
				}
			}
			return new SoapFault(message);
		}
		if (!body && !attributes && element.getPropertyCount() == 0) {
			return new SoapPrimitive(text.toString());
		}
		return element;
	}
}
