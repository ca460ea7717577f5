/*
 * Stand-in for the ksoap2 SOAP client, which no registry here serves: a SOAP fault that the
 * server answered, thrown by SoapSerializationEnvelope.getResponse.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	private static final long serialVersionUID = 1L;

	public SoapFault(String message) {
		super(message);
	}
}
