/*
 * Stand-in for the ksoap2 SOAP client, which no registry here serves: the request to send and the
 * body that HttpTransportSE read back, with the flags that shape the request.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapFault;

import java.util.Vector;

public class SoapSerializationEnvelope {

	public static final int VER11 = 110;

	public final int version;
	/** Properties are written in the request's namespace. */
	public boolean dotNet;
	/** Properties are written without an xsi:type. */
	public boolean implicitTypes;
	/** Kept as set; this client writes no id or root attributes either way. */
	public boolean addAdornments = true;
	public Object bodyOut;
	/** The body's first element: a SoapObject, or the SoapFault that the server answered. */
	public Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object request) {
		bodyOut = request;
	}

	public void setAddAdornments(boolean addAdornments) {
		this.addAdornments = addAdornments;
	}

	/**
	 * @return the only property of the answer, a Vector of them when it holds several, or null when
	 *         it holds none
	 */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		SoapObject body = (SoapObject) bodyIn;
		if (body == null || body.getPropertyCount() == 0) {
			return null;
		}
		if (body.getPropertyCount() == 1) {
			return body.getProperty(0);
		}
		Vector<Object> response = new Vector<Object>();
		for (int i = 0; i < body.getPropertyCount(); i++) {
			response.add(body.getProperty(i));
		}
		return response;
	}
}
