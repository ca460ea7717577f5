package com.jalretix.ws;

import android.util.Pair;

import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.bean.WsBeanForEntity;
import com.jalretix.util.Global;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class PokiWS {
    private static PokemonCalculateBean pokibean;
    
    private static String NAMESPACE="http://ws.pokicalc.example/";
    private static final int TIME_OUT_DEFAULT = 50000;
    private static List<PokemonCalculateBean> pokiler = new ArrayList<PokemonCalculateBean>();

    /**
     * Calls the parameterless getAllRecord method and maps each returned SoapObject's attributes
     * onto a PokemonCalculateBean. A non-numeric pokemonId throws NumberFormatException. A null
     * result from runSoapAction surfaces as an exception to the caller.
     */
    public static List<PokemonCalculateBean> getAllRecord()throws Exception {
	String methodName = "getAllRecord";
	// The action is the namespace plus the method name, giving NAMESPACE + "getAllRecord". This
	// NAMESPACE must stay equal to Global's, which runSoapAction uses for the request.
	String SOAP_ACTION=NAMESPACE+methodName;
	List<Pair<String, Object>> params = new ArrayList<Pair<String, Object>>();
	
	Vector<SoapObject> result = runSoapAction(methodName, params, SOAP_ACTION, TIME_OUT_DEFAULT);
	pokiler = new ArrayList<PokemonCalculateBean>();
	
	int length = result.size();
	for(int i=0; i<length; i++){
	    pokibean = new PokemonCalculateBean();
	    pokibean.setPOKEMON_ID(Integer.parseInt((String) result.get(i).getAttribute("pokemonId")));
	    pokibean.setPOKEMON_ADI((String) result.get(i).getAttribute("pokemonAdi"));
	    pokibean.setPOKEMON_MIN((String) result.get(i).getAttribute("pokemonMin"));
	    pokibean.setPOKEMON_MAX((String) result.get(i).getAttribute("pokemonMax"));
	    pokibean.setPOKEMON_ALT_ID((String) result.get(i).getAttribute("pokemonAltId"));
	    pokibean.setPOKEMON_GRUP_ID((String) result.get(i).getAttribute("pokemonGrupId"));
	    pokibean.setLINK((String) result.get(i).getAttribute("link"));
	    pokibean.setRESIM((String) result.get(i).getAttribute("resim"));
	    pokibean.setSELECTED((String) result.get(i).getAttribute("selectable"));
	    pokiler.add(pokibean);
	}

	return pokiler;
    }
 
    /**
     * Expects a primitive response whose text is parsed as a boolean. "true" in any letter case
     * gives true, and anything else gives false. Call errors are only logged, and a call that gave
     * no response, such as a failed call or a fault, gives false.
     */
    public static boolean runSoapActionYetki(String method, List<Pair<String, Object>> params, String soapAction, int timeout) {

	SoapObject request = new SoapObject(NAMESPACE, method);
	if (params != null) {
	    for (Pair<String, Object> param : params) {
		String name = param.first;
		Object value = param.second;
		request.addProperty(name, value);
	    }
	}
	HttpTransportSE androidHttpTransport = new HttpTransportSE(WsBeanForEntity.getURL());
		SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.setOutputSoapObject(request);
	try {
	    androidHttpTransport.call(soapAction, envelope);
	} catch (HttpResponseException e) {
	    e.printStackTrace();
	} catch (IOException e) {
	    e.printStackTrace();
	} catch (XmlPullParserException e) {
	    e.printStackTrace();
	}
	SoapPrimitive response = null;
	try {
	    response = (SoapPrimitive) envelope.getResponse();
	} catch (SoapFault e) {
	    e.printStackTrace();
	}
	return Boolean.parseBoolean(String.valueOf(response));
    }

    /**
     * Sends to the URL with "?wsdl" appended, using URL + "/" + method as the action, the given
     * timeout and non-.NET encoding. A URL ending in /svc gives /svc?wsdl and /svc/method. It
     * returns the first body property as text. All failures propagate.
     */
    public static String runSoapActionSend(String method, List<Pair<String, Object>> params, int timeout) throws Exception {

	SoapObject request = new SoapObject(NAMESPACE, method);
	if (params != null) {
	    for (Pair<String, Object> param : params) {
		String name = param.first;
		Object value = param.second;
		request.addProperty(name, value);
	    }
	}
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	envelope.setOutputSoapObject(request);
	envelope.dotNet = false ;
	
	HttpTransportSE androidHttpTransport = new HttpTransportSE(getSoapUrlSend(), timeout);
	androidHttpTransport.call(getSoapActionSend(method), envelope);
	SoapObject result = (SoapObject) envelope.bodyIn;
	return result.getProperty(0).toString();
    }

    private static String getSoapUrlSend() {
	return WsBeanForEntity.getURL() + "?wsdl";
    }

    private static String getSoapActionSend(String method) {
	return WsBeanForEntity.getURL() + "/" + method;
    }

	/**
	 * Runs web service action
	 *
	 * @param method The web method name
	 * @param params The request properties
	 * @param soapAction The SOAP action
	 * @param timeout The timeout
	 * @return The response vector, or null on failure
	 */
	public static Vector<SoapObject> runSoapAction(String method, List<Pair<String, Object>> params, String soapAction, int timeout) throws Exception {
        SoapObject request = new SoapObject(Global.getNameSpace(), method);
		Vector<SoapObject> result = null;
		if(params != null) {
			for(Pair<String, Object> param : params) {
				String name = param.first;
				Object value = param.second;

				request.addProperty(name, value);
			}
		}

        SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(request);
        HttpTransportSE httpTransportSE = getHttpTransportSE();

        // Every call or parse failure is logged and leaves result null, so callers must handle
        // null.
        try {
			httpTransportSE.call(soapAction, envelope);
			// ksoap2 returns a Vector only when the body holds several result elements. A single
			// element is not a Vector, and this cast then throws.
			result = (Vector<SoapObject>) envelope.getResponse();
	    } catch (XmlPullParserException e) {
		e.printStackTrace();
	} catch (SoapFault soapFault) {
		soapFault.printStackTrace();
    } catch (HttpResponseException e) {
		e.printStackTrace();
    } catch (IOException e) {
		e.printStackTrace();
    }

		return result;
	}

    /**
     * The SOAP envelope is hard coded with these parameters:
     * <p/>
     * <ul>
     * <li>Soap Version is 1.1</li>
     * <li>Output is Dot Net with implicit types.</li>
     * <li>No adornments.</li>
     * </ul>
     *
     * @param request The SoapObject request
     * @return The SoapSerializationEnvelope
     */
	public static final SoapSerializationEnvelope getSoapSerializationEnvelope(SoapObject request) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = true; //special for .NET Soaps true
		// Omits xsi:type attributes on serialized properties.
		envelope.implicitTypes = true;
		// Suppresses the id and root attributes ksoap2 would otherwise add.
		envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);
        return envelope;
    }

	/**
	 * The HttpTransport is hard coded with the following attributes:
	 * <p/>
	 * <ul>
	 * <li>Debugging turned on</li>
	 * <li>XML Version Tag is UTF-8</li>
	 * </ul>
	 *
	 * @return The HttpTransportSE
	 */
    public static final HttpTransportSE getHttpTransportSE() {
		HttpTransportSE ht = new HttpTransportSE(WsBeanForEntity.getURL());
		// Keeps request and response dumps on the transport.
		ht.debug = true;
		// The declaration is written as an XML comment, so no real XML declaration precedes the
		// envelope.
		ht.setXmlVersionTag("<!--?xml version=\"1.0\" encoding= \"UTF-8\" ?-->");
        return ht;
    }

}
