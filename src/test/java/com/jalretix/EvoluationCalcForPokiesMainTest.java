package com.jalretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jalretix.EvoluationCalcForPokies.R;
import com.jalretix.activity.EvoluationCalcForPokiesMain;
import com.jalretix.bean.PokemonCalculateBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvoluationCalcForPokiesMainTest extends UygulamaTesti {

	private EvoluationCalcForPokiesMain ekran;

	@Before
	public void ekraniAc() throws Exception {
		// uygulamayiBaslat runs the splash first, so the records are already stored when this
		// screen fills its spinner.
		ekran = Robolectric.buildActivity(EvoluationCalcForPokiesMain.class, uygulamayiBaslat()).setup().get();
	}

	private void hesapla(String ad, String guc) {
		Spinner adlar = (Spinner) ekran.findViewById(R.id.spinnerpokiname);
		// Selects the last position whose item equals the name; a name that is not in the list
		// leaves the selection unchanged.
		for (int i = 0; i < adlar.getCount(); i++) {
			if (ad.equals(adlar.getItemAtPosition(i))) {
				adlar.setSelection(i);
			}
		}
		((EditText) ekran.findViewById(R.id.pokipower)).setText(guc);
		ekran.findViewById(R.id.btnbul).performClick();
		// Runs whatever is queued on the main looper, such as the ads stub's onAdLoaded posted by
		// loadAd, before the assertions read the views.
		ShadowLooper.idleMainLooper();
	}

	private String yazi(int id) {
		return ((TextView) ekran.findViewById(id)).getText().toString();
	}

	/** The width of the shown bitmap: 40 for a served image, 0 for none. */
	private int resim(int id) {
		ImageView resim = (ImageView) ekran.findViewById(id);
		return resim.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) resim.getDrawable()).getBitmap().getWidth() : 0;
	}

	private boolean logo(int id) {
		// True when the drawable was created from the logo resource, which the screen shows where
		// no image was served.
		return shadowOf(((ImageView) ekran.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.logo;
	}

	@Test
	public void listeSecilebilirAdlariSiraliVeCizgiliGosterir() {
		Spinner adlar = (Spinner) ekran.findViewById(R.id.spinnerpokiname);
		SpinnerAdapter liste = adlar.getAdapter();
		List<Object> gorunen = new ArrayList<Object>();
		for (int i = 0; i < liste.getCount(); i++) {
			gorunen.add(liste.getItem(i));
		}
		// Only eight of the nine downloaded records appear here, sorted alphabetically.
		assertEquals(Arrays.asList("Abra", "Alakazam", "Eevee", "Flareon", "Jolteon", "Kadabra", "Tauros", "Vaporeon"), gorunen);
		// The first two drop-down rows get two different background colours.
		assertEquals(Color.parseColor("#D9D8FC"), ((ColorDrawable) liste.getDropDownView(0, null, adlar).getBackground()).getColor());
		assertEquals(Color.parseColor("#EEEDFF"), ((ColorDrawable) liste.getDropDownView(1, null, adlar).getBackground()).getColor());
	}

	@Test
	public void zincirHesabiBirinciAsamayiIkinciyeTasirVeUcuncuSatiriSiler() {
		hesapla("Eevee", "100");
		InputMethodManager klavye = (InputMethodManager) ekran.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown before the second calculation, so the later assertFalse proves
		// that the click hid it.
		klavye.showSoftInput(ekran.findViewById(R.id.pokipower), 0);

		hesapla("Abra", "100");

		// With power 100 the first row spans 136.00 to 195.00. The second row's 190.40 and 321.75
		// equal 136.00 × 1.4 and 195.00 × 1.65.
		assertEquals(Arrays.asList("Abra", "136.00", "195.00", "Kadabra"), Arrays.asList(yazi(R.id.firstPoki), yazi(R.id.firstmin), yazi(R.id.firstmax), yazi(R.id.evoulation)));
		assertEquals(Arrays.asList("Kadabra", "190.40", "321.75", "Alakazam"), Arrays.asList(yazi(R.id.secondPoki), yazi(R.id.secondmin), yazi(R.id.secondmax), yazi(R.id.secondevoulation)));
		// The third row, which the earlier branched calculation filled, is emptied because this
		// chain has only two steps.
		assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(yazi(R.id.thirdPoki), yazi(R.id.thirdmin), yazi(R.id.thirdmax), yazi(R.id.thirdevoulation)));
		assertEquals(Arrays.asList("Abra", "Kadabra", "Alakazam"), Arrays.asList(yazi(R.id.text1), yazi(R.id.text2), yazi(R.id.text3)));
		// Four images of width 40 are served: one for the chosen name and one for each of the
		// three names below it.
		assertEquals(Arrays.asList(40, 40, 40, 40), Arrays.asList(resim(R.id.lytimelinecell_imgProfile), resim(R.id.pics1), resim(R.id.pics2), resim(R.id.pics3)));
		assertFalse(shadowOf(klavye).isSoftInputVisible());

		// a name with no evolution and no image
		hesapla("Tauros", "50");
		// With no evolution the range is the typed power itself, 50 to 50.00, and the evolution
		// and second-row name fields show a dash.
		assertEquals(Arrays.asList("50.00", "50.00", "-", "-", "-"), Arrays.asList(yazi(R.id.firstmin), yazi(R.id.firstmax), yazi(R.id.evoulation), yazi(R.id.secondPoki), yazi(R.id.secondevoulation)));
		// All four image views fall back to the logo, replacing the images left by the previous
		// calculation.
		assertTrue(logo(R.id.lytimelinecell_imgProfile) && logo(R.id.pics1) && logo(R.id.pics2) && logo(R.id.pics3));
	}

	@Test
	public void gucYaDaAdYoksaHesaplamaz() throws Exception {
		// An empty power leaves the result rows empty on a fresh screen.
		hesapla("Abra", "");
		assertEquals(Arrays.asList("", ""), Arrays.asList(yazi(R.id.firstPoki), yazi(R.id.firstmin)));

		// no record stored, as after a first start whose download failed
		new PokemonCalculateBean().clear();
		// This screen is built without the splash intent and with no stored records, so the
		// spinner has no name to select and the click fills nothing.
		ekran = Robolectric.buildActivity(EvoluationCalcForPokiesMain.class).setup().get();
		hesapla("Abra", "100");
		assertEquals("", yazi(R.id.firstPoki));
	}

	@Test
	public void dalliEvrimHerDaliGucleCarpar() {
		// A branching name fills one row per branch. All three rows start from the same name and
		// differ in range and evolution.
		hesapla("Eevee", "100");

		assertEquals(Arrays.asList("Eevee", "200.00", "250.00", "Vaporeon"), Arrays.asList(yazi(R.id.firstPoki), yazi(R.id.firstmin), yazi(R.id.firstmax), yazi(R.id.evoulation)));
		assertEquals(Arrays.asList("Eevee", "190.00", "210.00", "Jolteon"), Arrays.asList(yazi(R.id.secondPoki), yazi(R.id.secondmin), yazi(R.id.secondmax), yazi(R.id.secondevoulation)));
		assertEquals(Arrays.asList("Eevee", "180.00", "220.00", "Flareon"), Arrays.asList(yazi(R.id.thirdPoki), yazi(R.id.thirdmin), yazi(R.id.thirdmax), yazi(R.id.thirdevoulation)));
		assertEquals(Arrays.asList("Vaporeon", "Jolteon", "Flareon"), Arrays.asList(yazi(R.id.text1), yazi(R.id.text2), yazi(R.id.text3)));
		assertEquals(Arrays.asList(40, 40, 40), Arrays.asList(resim(R.id.lytimelinecell_imgProfile), resim(R.id.pics1), resim(R.id.pics2)));
		// Only three images are served here, so the fourth view keeps the logo.
		assertTrue(logo(R.id.pics3));
	}

	@Test
	public void bannerSonuclarinUstundeIlkTiklamaBirGecisReklamiGosterir() {
		RelativeLayout ekranKoku = (RelativeLayout) ekran.findViewById(R.id.layout1);
		// The banner is the layout's last child, and an ABOVE rule places it over the results
		// layout.
		View banner = ekranKoku.getChildAt(ekranKoku.getChildCount() - 1);
		assertTrue(banner instanceof AdView);
		assertEquals(R.id.resullayout, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ABOVE]);

		// Two clicks produce a single request and a single showing in the log, so no second
		// interstitial is requested or shown.
		hesapla("Abra", "10");
		hesapla("Abra", "20");

		List<String> reklamlar = new ArrayList<String>();
		for (ShadowLog.LogItem kayit : ShadowLog.getLogsForTag("Ads")) {
			reklamlar.add(kayit.msg);
		}
		assertEquals(Arrays.asList("interstitial requested: interstitial-ad-unit-placeholder", "interstitial shown: interstitial-ad-unit-placeholder"), reklamlar);
	}
}
