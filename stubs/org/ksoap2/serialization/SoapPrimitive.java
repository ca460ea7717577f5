/*
 * Stand-in for the ksoap2 SOAP client, which no registry here serves: an answered element that
 * holds text alone.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {

	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
