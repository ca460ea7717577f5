/*
 * Checks the beans against the database that UygulamaTesti empties before each test. A record
 * parsed from a "~"-separated line is created, read, updated, searched and deleted, a cache row is
 * stored and read back by its date, and a prepared list is inserted, updated and cleared with one
 * call each. Each assertion reads rows back through read, all or getPokiesCache, so it tests what
 * reached the database rather than the object in hand.
 */
package com.jalretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalretix.bean.Cache;
import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.db.BootService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntityBeanTest extends UygulamaTesti {

	/**
	 * Returns the nine fields in the same order as the line that convertToBean parses, so one
	 * assertEquals can check every field at once.
	 */
	private List<Object> alanlar(PokemonCalculateBean bean) {
		return Arrays.<Object>asList(bean.getPOKEMON_ID(), bean.getPOKEMON_ADI(), bean.getPOKEMON_MIN(), bean.getPOKEMON_MAX(), bean.getPOKEMON_ALT_ID(), bean.getPOKEMON_GRUP_ID(), bean.getLINK(), bean.getRESIM(), bean.getSELECTED());
	}

	private List<String> adlar() throws Exception {
		List<String> adlar = new ArrayList<String>();
		for (Object bean : new PokemonCalculateBean().all()) {
			adlar.add(((PokemonCalculateBean) bean).getPOKEMON_ADI());
		}
		return adlar;
	}

	@Test
	public void satirdanGelenKayitEklenirOkunurAdiGuncellenirSilinir() throws Exception {
		PokemonCalculateBean bean = (PokemonCalculateBean) new PokemonCalculateBean().convertToBean("10~Pidgey~1.7~1.9~0~5~http://calc-site.example/~~1");
		bean.create();
		// The empty field between the two tildes comes back as an empty string, not null, and the
		// first field comes back as the number 10.
		assertEquals(Arrays.<Object>asList(10, "Pidgey", "1.7", "1.9", "0", "5", "http://calc-site.example/", "", "1"), alanlar((PokemonCalculateBean) bean.read()));

		// an update changes the name alone
		bean.setPOKEMON_ADI("Pidgeotto");
		bean.setPOKEMON_MIN("9");
		bean.update();
		PokemonCalculateBean okunan = (PokemonCalculateBean) bean.read();
		assertEquals("Pidgeotto", okunan.getPOKEMON_ADI());
		assertEquals("1.7", okunan.getPOKEMON_MIN());

		// a search that the default likeWhere can't build gives no list, not an exception
		assertNull(bean.like("Pidgey"));

		bean.delete();
		assertNull(bean.read());
	}

	@Test
	public void onbellekSatiriTarihiyleEklenirOkunurGuncellenir() throws Exception {
		Cache gun = new Cache();
		gun.setCACHE_DATE("2026/12/18");
		gun.setDURUM("H");
		gun.create();
		assertEquals("H", new Cache().getPokiesCache("2026/12/18"));

		gun.setDURUM("E");
		gun.update();
		Cache okunan = (Cache) gun.read();
		assertEquals(Arrays.asList("2026/12/18", "E"), Arrays.asList(okunan.getCACHE_DATE(), okunan.getDURUM()));
	}

	@Test
	public void listeBirlikteEklenirGuncellenirTemizlenir() throws Exception {
		List<PokemonCalculateBean> hazirKayitlar = BootService.insertBoot();
		new PokemonCalculateBean().insert(hazirKayitlar);
		assertEquals(Arrays.asList("Abra", "Alakazam", "Bellsprout", "Bulbasaur", "Kadabra"), adlar());

		for (PokemonCalculateBean bean : hazirKayitlar) {
			// Renaming each record to X plus its id makes the expected list X1 to X5, so the
			// assertion below also shows that the five prepared records carry ids 1 to 5.
			bean.setPOKEMON_ADI("X" + bean.getPOKEMON_ID());
		}
		new PokemonCalculateBean().update(hazirKayitlar);
		assertEquals(Arrays.asList("X1", "X2", "X3", "X4", "X5"), adlar());

		new PokemonCalculateBean().clear();
		// After clear, adlar returns an empty list rather than failing.
		assertTrue(adlar().isEmpty());
	}
}
