/*
 * Stand-in for the ksoap2 SOAP client, which no registry here serves: an element with its
 * namespace, name, attributes and child properties, sent as a request or read from an answer.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SoapObject {

	private final String namespace;
	private final String name;
	private final List<String> propertyNames = new ArrayList<String>();
	private final List<Object> properties = new ArrayList<Object>();
	private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(String name, Object value) {
		propertyNames.add(name);
		properties.add(value);
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public String getPropertyName(int index) {
		return propertyNames.get(index);
	}

	public Object getProperty(int index) {
		return properties.get(index);
	}

	public void addAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/**
	 * @return the attribute's value, or null when the element did not have it
	 */
	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
