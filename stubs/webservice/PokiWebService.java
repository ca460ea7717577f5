/*
 * Stand-in for the web service that PokiWS calls, which can't be had here. It answers the SOAP 1.1
 * method getAllRecord with one element per line of kayitlar.txt, the line's "~"-separated fields
 * (in PokemonCalculateBean's column order) as the attributes that PokiWS reads, and serves the
 * placeholder images in resim/ that the records' addresses name. It listens on this machine, on
 * the port of the address in src/main/assets/gecis.txt.
 *
 * Start it from the project's folder: java stubs/webservice/PokiWebService.java
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

public class PokiWebService {

	private static final String KLASOR = "stubs/webservice";
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	/** The attribute that PokiWS reads for each field of a line, in the same order. */
	private static final String[] ALANLAR = { "pokemonId", "pokemonAdi", "pokemonMin", "pokemonMax", "pokemonAltId", "pokemonGrupId", "link", "resim", "selectable" };

	public static void main(String[] args) throws IOException {
		String adres = new String(Files.readAllBytes(Paths.get("src/main/assets/gecis.txt")), StandardCharsets.UTF_8).trim();
		HttpServer sunucu = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(adres).getPort()), 0);
		sunucu.createContext("/", PokiWebService::cevapla);
		sunucu.start();
		System.out.println("web service stand-in: " + adres);
	}

	private static void cevapla(HttpExchange istek) throws IOException {
		try {
			String yol = istek.getRequestURI().getPath();
			if (yol.startsWith("/resim/")) {
				File resim = new File(KLASOR + "/resim", new File(yol).getName());
				gonder(istek, resim.isFile() ? 200 : 404, "image/png", resim.isFile() ? Files.readAllBytes(resim.toPath()) : new byte[0]);
				return;
			}
			DocumentBuilderFactory fabrika = DocumentBuilderFactory.newInstance();
			fabrika.setNamespaceAware(true);
			Element govde = (Element) fabrika.newDocumentBuilder().parse(istek.getRequestBody()).getElementsByTagNameNS(ENV, "Body").item(0);
			Element metot = null;
			for (org.w3c.dom.Node n = govde.getFirstChild(); n != null && metot == null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					metot = (Element) n;
				}
			}
			if (metot == null || !"getAllRecord".equals(metot.getLocalName())) {
				String ad = metot == null ? "" : metot.getLocalName();
				gonder(istek, 500, "text/xml; charset=utf-8", zarf("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + yazi(ad) + " is no method here</faultstring></soap:Fault>"));
				return;
			}
			StringBuilder kayitlar = new StringBuilder("<getAllRecordResponse xmlns=\"" + yazi(metot.getNamespaceURI()) + "\">");
			for (String satir : Files.readAllLines(Paths.get(KLASOR, "kayitlar.txt"), StandardCharsets.UTF_8)) {
				if (satir.trim().isEmpty()) {
					continue;
				}
				kayitlar.append("<kayit");
				String[] alanlar = satir.split("~", -1);
				for (int i = 0; i < ALANLAR.length; i++) {
					// An empty field is left out, so PokiWS reads it as null.
					if (!alanlar[i].isEmpty()) {
						kayitlar.append(' ').append(ALANLAR[i]).append("=\"").append(yazi(alanlar[i])).append('"');
					}
				}
				kayitlar.append("/>");
			}
			gonder(istek, 200, "text/xml; charset=utf-8", zarf(kayitlar.append("</getAllRecordResponse>").toString()));
		} catch (Exception e) {
			gonder(istek, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static byte[] zarf(String icerik) {
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>" + icerik + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	private static String yazi(String metin) {
		return metin.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void gonder(HttpExchange istek, int durum, String tur, byte[] icerik) throws IOException {
		istek.getResponseHeaders().set("Content-Type", tur);
		istek.sendResponseHeaders(durum, icerik.length == 0 ? -1 : icerik.length);
		OutputStream cikis = istek.getResponseBody();
		cikis.write(icerik);
		cikis.close();
	}
}
