package com.jalretix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.jalretix.bean.Cache;
import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.splash.SplashActivity;
import com.jalretix.util.Global;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;

import webservice.PokiWebService;

/**
 * Starts the web service stand-in once, and the app as its launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {

	@Before
	public void hazirla() throws Exception {
		try {
			PokiWebService.main(new String[0]);
		} catch (BindException e) {
			// already listening, started by an earlier test or by hand
		}
		Application uygulama = RuntimeEnvironment.getApplication();
		shadowOf(uygulama).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		// as SplashActivity does, for the tests that make beans before it starts
		Global.setApplicationContext(uygulama);
		// The database outlives a test, as it does the app's screens: each test starts on a day
		// with no download yet.
		Cache onbellek = new Cache();
		onbellek.createCachePrm();
		onbellek.clear();
		new PokemonCalculateBean().clear();
	}

	/**
	 * @return the intent that SplashActivity starts once its work is done
	 */
	protected Intent uygulamayiBaslat() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		long son = System.currentTimeMillis() + 30000;
		Intent intent = null;
		while (intent == null && System.currentTimeMillis() < son) {
			Thread.sleep(50);
			intent = shadowOf(splash).getNextStartedActivity();
		}
		return intent;
	}
}
