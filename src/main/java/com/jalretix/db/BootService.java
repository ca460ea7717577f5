/*
 * Supplies a fixed seed set of five PokemonCalculateBean records with IDs 1 to 5. The records are
 * built in memory and returned as a list; nothing here touches the database.
 */
package com.jalretix.db;

import com.jalretix.bean.PokemonCalculateBean;

import java.util.ArrayList;
import java.util.List;

public class BootService {

	/**
	 * Static references reused by insertBoot(). Each call reassigns both, so a list returned
	 * earlier is not changed by a later call.
	 */
	private static PokemonCalculateBean pokibean;

	private static List<PokemonCalculateBean> pokiler = new ArrayList<PokemonCalculateBean>();

	/**
	 * Returns a new list of the five fixed entries on each call. RESIM and SELECTED stay null.
	 */
	public static List<PokemonCalculateBean> insertBoot() {
		pokiler = new ArrayList<PokemonCalculateBean>();

		pokibean = new PokemonCalculateBean();
		// The IDs are distinct, which fits the UNIQUE constraint on POKEMON_ID if these records
		// are inserted.
		pokibean.setPOKEMON_ID(1);
		pokibean.setPOKEMON_ADI("Abra");
		pokibean.setPOKEMON_MIN("1.36");
		pokibean.setPOKEMON_MAX("1.95");
		pokibean.setPOKEMON_ALT_ID("0");
		// Entries 1, 4 and 5 share group "1" and have ALT_ID 0, 1 and 2. Entries 2 and 3 each have
		// their own group, with ALT_ID 0.
		pokibean.setPOKEMON_GRUP_ID("1");
		pokibean.setLINK("http://calc-site.example/");

		pokiler.add(pokibean);

		pokibean = new PokemonCalculateBean();
		pokibean.setPOKEMON_ID(2);
		pokibean.setPOKEMON_ADI("Bellsprout");
		pokibean.setPOKEMON_MIN("1.54");
		pokibean.setPOKEMON_MAX("1.6");
		pokibean.setPOKEMON_ALT_ID("0");
		pokibean.setPOKEMON_GRUP_ID("2");
		pokibean.setLINK("http://calc-site.example/");

		pokiler.add(pokibean);

		pokibean = new PokemonCalculateBean();
		pokibean.setPOKEMON_ID(3);
		pokibean.setPOKEMON_ADI("Bulbasaur");
		pokibean.setPOKEMON_MIN("1.54");
		pokibean.setPOKEMON_MAX("1.6");
		pokibean.setPOKEMON_ALT_ID("0");
		pokibean.setPOKEMON_GRUP_ID("3");
		pokibean.setLINK("http://calc-site.example/");

		pokiler.add(pokibean);

		pokibean = new PokemonCalculateBean();
		pokibean.setPOKEMON_ID(4);
		pokibean.setPOKEMON_ADI("Kadabra");
		pokibean.setPOKEMON_MIN("1.4");
		pokibean.setPOKEMON_MAX("1.65");
		pokibean.setPOKEMON_ALT_ID("1");
		pokibean.setPOKEMON_GRUP_ID("1");
		pokibean.setLINK("http://calc-site.example/");

		pokiler.add(pokibean);

		pokibean = new PokemonCalculateBean();
		pokibean.setPOKEMON_ID(5);
		pokibean.setPOKEMON_ADI("Alakazam");
		pokibean.setPOKEMON_MIN("1.4");
		pokibean.setPOKEMON_MAX("1.65");
		pokibean.setPOKEMON_ALT_ID("2");
		pokibean.setPOKEMON_GRUP_ID("1");
		pokibean.setLINK("http://calc-site.example/");

		pokiler.add(pokibean);
		
		return pokiler;
	}

}
