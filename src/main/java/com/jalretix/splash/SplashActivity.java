/*
 * Shows the splash layout, then on a background thread sets the locale, reads the web service URL
 * from an asset and checks a per-day cache record. When that check asks for it, the thread
 * downloads all records into the local table. After a pause chosen by the permission check it
 * opens the main activity. The download must come after the URL load, because the transport reads
 * that URL.
 */
package com.jalretix.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jalretix.EvoluationCalcForPokies.R;
import com.jalretix.activity.EvoluationCalcForPokiesMain;
import com.jalretix.bean.Cache;
import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.bean.WsBeanForEntity;
import com.jalretix.util.Global;
import com.jalretix.ws.PokiWS;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Stored before onStart launches the worker thread, so code that reads Global's context from
	// that thread finds it set.
	Global.setApplicationContext(getApplicationContext());
	setContentView(R.layout.lysplash);
    }

    @Override
    protected void onStart() {
	super.onStart();
	Thread tr = new Thread(new Runnable() {

	    @Override
	    public void run() {

		// Runs first so the permission prompt appears before the work starts; its result is the
		// sleep length below.
		int sonuc = permissonset();
		// Runs exactly once; if the sleep is interrupted it ends early, but the main activity
		// still opens.
		for (int index = 0; index < 1; index++) {
		    try {
			loadLocalization();
			readFromAssetTxt();
			try{
			// Any failure in the cache check or the download is only logged, so the splash still
			// moves on.
			if(cacheControl().equals("0"))
			    loadPoki();
			}catch(Exception e){
			    e.printStackTrace();
			}
			Thread.sleep(sonuc);
		    } catch (InterruptedException e) {
			e.printStackTrace();
		    }
		}
		Intent i = new Intent(SplashActivity.this, EvoluationCalcForPokiesMain.class);
		startActivity(i);
	    }
	});
	tr.start();
    }

    private void loadPoki() throws Exception {
	// The records are fetched first, so a failed download leaves the stored ones in place.
	List<PokemonCalculateBean> pokiList = PokiWS.getAllRecord();
	new PokemonCalculateBean().createPokiCalculate();
	new PokemonCalculateBean().insert(pokiList);
    }

    /**
     * Looks up today's record by a yyyy/MM/dd key and returns "1", meaning no download, only when
     * its status is "E". Status "H" triggers an update call, and status "0" inserts a new row for
     * today with status "E"; both return "0", so the caller downloads. Any other non-null status
     * also returns "0".
     */
    public String cacheControl() throws Exception {
	Date simdikiZaman = new Date();
	DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
	String date = df.format(simdikiZaman);
	String cacheStatus = new Cache().getPokiesCache(date);
	String donenSonuc = "0";
	if (cacheStatus != null && cacheStatus.equals("E")) {
	    donenSonuc = "1";
	} else if (cacheStatus != null && cacheStatus.equals("H")) {
	    new Cache().getPokiesCacheUpdate(date);
	}else if(cacheStatus.equals("0")){
	    Cache cache = new Cache();
	    cache.setCACHE_DATE(date);
	    cache.setDURUM("E");
	    new Cache().insertCachePrm(cache);
	    donenSonuc = "0";
	}
	return donenSonuc;
    }

    private void loadLocalization() {
	Locale current = getResources().getConfiguration().locale;
	// Devices whose country is Turkey keep their own locale, and all others are forced to English;
	// updating the base context's resources makes later string lookups use it.
	if (current.getCountry().equalsIgnoreCase("TR")) {
	    Locale locale = current;
	    Locale.setDefault(locale);
	    Configuration config = new Configuration();
	    config.locale = locale;
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	} else {
	    Locale locale = Locale.ENGLISH;
	    Locale.setDefault(locale);
	    Configuration config = new Configuration();
	    config.locale = locale;
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}
    }

    public void readFromAssetTxt() {
	AssetManager assetManager = this.getAssets();
	InputStream input;
	String text = "";
	try {
	    input = assetManager.open("gecis.txt");
	    // The buffer is sized from available() and filled by one read call; the bytes are decoded
	    // with the platform's default charset.
	    int size = input.available();
	    byte[] buffer = new byte[size];
	    input.read(buffer);
	    input.close();
	    // byte buffer into a string
	    text = new String(buffer);
	} catch (IOException e) {
	    e.printStackTrace();
	}
	WsBeanForEntity ws = new WsBeanForEntity();
	// The file's whole text, including any trailing newline, becomes the URL from which PokiWS
	// builds its transports.
	ws.setURL(text);
    }

	/**
	 * Returns the splash pause. It is 100 below SDK 23 or when both storage permissions are
	 * granted; otherwise it requests both with request code 1 and returns 15000, which gives the
	 * user time to answer the prompt.
	 */
	public Integer permissonset() {
		int beklemeAni = 0;

		if (Build.VERSION.SDK_INT >= 23) {
			if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				beklemeAni = 100;
			} else{
				ActivityCompat.requestPermissions(SplashActivity.this,
						new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},1);
				beklemeAni = 15000;
			}
		}else {
			beklemeAni = 100;
		}

		return beklemeAni;
	}
}
