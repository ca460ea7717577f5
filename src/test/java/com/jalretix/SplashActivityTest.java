package com.jalretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.Spinner;

import com.jalretix.EvoluationCalcForPokies.R;
import com.jalretix.activity.EvoluationCalcForPokiesMain;
import com.jalretix.bean.Cache;
import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.ws.PokiWS;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SplashActivityTest extends UygulamaTesti {

	@Test
	public void acilisKayitlariIndirirVeAnaEkraniAcar() throws Exception {
		Intent intent = uygulamayiBaslat();

		assertEquals(EvoluationCalcForPokiesMain.class.getName(), intent.getComponent().getClassName());
		// Under the default test configuration the start leaves English as the default locale; the
		// next test shows that a Turkish one is kept.
		assertEquals(Locale.ENGLISH, Locale.getDefault());
		assertEquals(9, new PokemonCalculateBean().all().size());
		EvoluationCalcForPokiesMain ekran = Robolectric.buildActivity(EvoluationCalcForPokiesMain.class, intent).setup().get();
		assertEquals(8, ((Spinner) ekran.findViewById(R.id.spinnerpokiname)).getCount());
		assertNotNull(ekran.findViewById(R.id.btnbul));
	}

	@Test
	@Config(qualifiers = "tr-rTR")
	public void turkiyeDiliKalir() throws Exception {
		uygulamayiBaslat();
		assertEquals(new Locale("tr", "TR"), Locale.getDefault());
	}

	@Test
	public void gununIlkAcilisiIndirirSonrakiIndirmezHGunuYenidenIndirir() throws Exception {
		String bugun = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
		uygulamayiBaslat();
		// A successful first start of the day marks today's cache row E.
		assertEquals("E", new Cache().getPokiesCache(bugun));
		PokemonCalculateBean silinen = new PokemonCalculateBean();
		silinen.setPOKEMON_ID(9);
		silinen.delete();

		uygulamayiBaslat();
		// The second start on a day already marked E downloads nothing, so the deleted record
		// stays gone: 8 of 9.
		assertEquals(8, new PokemonCalculateBean().all().size());

		Cache h = new Cache();
		h.setCACHE_DATE(bugun);
		h.setDURUM("H");
		// Replacing today's row with one in state H makes the next start download again, which
		// brings back record 9 and sets the row to E.
		new Cache().clear();
		new Cache().insertCachePrm(h);
		uygulamayiBaslat();
		assertEquals(9, new PokemonCalculateBean().all().size());
		assertEquals("E", new Cache().getPokiesCache(bugun));
		// a download in the same process answers its own records alone
		assertEquals(9, PokiWS.getAllRecord().size());
	}

	@Test
	public void servisCevapVermezseKayitlarKalirYetkiHayirDer() throws Exception {
		uygulamayiBaslat();
		assertFalse(PokiWS.runSoapActionYetki("yetki", null, "", 5000));

		// the next day's download fails: the stand-in has no records to answer with
		new Cache().clear();
		Path kayitlar = Paths.get("stubs/webservice/kayitlar.txt");
		Path yedek = Paths.get("target/kayitlar.txt");
		// The move is undone in finally, or every later test would start with no records to
		// download.
		Files.move(kayitlar, yedek);
		try {
			uygulamayiBaslat();
		} finally {
			Files.move(yedek, kayitlar);
		}
		// The nine records stored by the first start survive the failed download.
		assertEquals(9, new PokemonCalculateBean().all().size());
	}
}
