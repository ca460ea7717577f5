/*
 * Saves settings through SettingsService into the app's default shared preferences and reads them
 * back. It then checks that setDefault followed by save writes the defaults again: a refresh time
 * of 5000, auto update on and the namespace text NAMESPACE.
 */
package com.jalretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalretix.service.SettingsService;
import com.jalretix.settings.Settings;
import com.jalretix.util.Global;

import org.junit.Test;

public class SettingsServiceTest extends UygulamaTesti {

	@Test
	public void ayarlarKaydedilirOkunurVarsayilanaDoner() {
		SettingsService servis = new SettingsService();
		servis.read();
		Settings ayarlar = servis.getSettings();
		assertEquals(Integer.valueOf(5000), ayarlar.getRefreshTime());
		assertEquals("NAMESPACE", ayarlar.getNameSpace());

		ayarlar.setRefreshTime(7000);
		ayarlar.setAutoUpdate(false);
		ayarlar.setNameSpace(Global.NAMESPACE);
		servis.save();
		SharedPreferences tercihler = PreferenceManager.getDefaultSharedPreferences(Global.getApplicationContext());
		// Reading the preference directly shows that save wrote the value under the REFRESH_TIME
		// key, not only into the Settings object.
		assertEquals(7000, tercihler.getInt("REFRESH_TIME", 0));

		servis.read();
		assertEquals(Integer.valueOf(7000), servis.getSettings().getRefreshTime());
		assertFalse(servis.getSettings().isAutoUpdate());
		assertEquals(Global.NAMESPACE, servis.getSettings().getNameSpace());

		servis.setDefault();
		servis.save();
		// These values are the defaults first read before any save, restored by setDefault and
		// written by the save above.
		assertEquals(5000, tercihler.getInt("REFRESH_TIME", 0));
		assertTrue(tercihler.getBoolean("AUTO_UPDATE", false));
		assertEquals("NAMESPACE", tercihler.getString("NAMESPACE", ""));
	}
}
