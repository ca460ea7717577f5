/*
 * Stand-in for the ksoap2 SOAP client, which no registry here serves: an HTTP error answer.
 */
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {

	private static final long serialVersionUID = 1L;

	public HttpResponseException(int statusCode) {
		super("HTTP status " + statusCode);
	}
}
