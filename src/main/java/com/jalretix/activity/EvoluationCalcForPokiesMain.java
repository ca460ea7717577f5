/*
 * Runs an Android screen that takes a name chosen from a spinner and a typed power value, looks up
 * factor data through PokemonCalculateBean, and shows the power multiplied by min and max factors,
 * rounded to two decimals, in up to three result rows with images fetched from URLs. onCreate
 * binds every view field, fills the spinner and adds a banner ad; the button's click listener then
 * reads the inputs, picks one of two calculation paths by the stage count and writes every row.
 * The view fields and the gecisSayisi flag are shared state between onCreate, the listener and the
 * ad helpers. The spinner must be filled before any click, since the listener reads pokiName.
 */
package com.jalretix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalretix.EvoluationCalcForPokies.R;
import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.util.Fonksiyonlar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class EvoluationCalcForPokiesMain extends Activity {

	/**
	 * Assigned by whichever spinner-filling method runs; the click listener reads its selected
	 * item.
	 */
	private Spinner pokiName;
	private EditText pokiPower;
	/**
	 * Each of the three result rows is a name, a min, a max and a label for the next stage.
	 */
	private TextView firstPoki;
	private TextView firstmin;
	private TextView firstmax;
	private TextView evoulation;
	private TextView secondPoki;
	private TextView secondmin;
	private TextView secondmax;
	private TextView secondevoulation;
	private TextView thirdPoki;
	private TextView thirdmin;
	private TextView thirdmax;
	private TextView thirdevoulation;

	/**
	 * Captured on each click; the power text is parsed again wherever it is used rather than
	 * stored as a number.
	 */
	private String getTextPokiName;
	private String getTextPokiPower;
	private Button btnCheck;

	String Str = "image";
	/**
	 * Large image plus three small images, each with a caption in txt1 to txt3.
	 */
	private ImageView imageView;
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	Bitmap image;
	String ordno;
	private TextView txt1;
	private TextView txt2;
	private TextView txt3;

	AdView adView;
	AdView adViewBanner;
	private AdRequest adRequest;
	/**
	 * Created afresh by gecisreklamYukle on the first click.
	 */
	private InterstitialAd gecisReklam;
	/**
	 * Holds "0" until the first click and "1" after it, so the interstitial is requested once per
	 * onCreate.
	 */
	private String gecisSayisi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evoluation_calc_for_pokies_main);
		gecisSayisi = "0";

		Fonksiyonlar.leakMemoryControl();

		// Must run before the listener is attached, because it is what assigns pokiName.
		addItemsOnSpinnerPokiName2();

		btnCheck = (Button) findViewById(R.id.btnbul);

		pokiPower = (EditText) findViewById(R.id.pokipower);
		firstPoki = (TextView) findViewById(R.id.firstPoki);
		firstmin = (TextView) findViewById(R.id.firstmin);
		firstmax = (TextView) findViewById(R.id.firstmax);
		evoulation = (TextView) findViewById(R.id.evoulation);
		secondPoki = (TextView) findViewById(R.id.secondPoki);
		secondmin = (TextView) findViewById(R.id.secondmin);
		secondmax = (TextView) findViewById(R.id.secondmax);
		secondevoulation = (TextView) findViewById(R.id.secondevoulation);
		thirdPoki = (TextView) findViewById(R.id.thirdPoki);
		thirdmin = (TextView) findViewById(R.id.thirdmin);
		thirdmax = (TextView) findViewById(R.id.thirdmax);
		thirdevoulation = (TextView) findViewById(R.id.thirdevoulation);

		imageView = (ImageView) findViewById(R.id.lytimelinecell_imgProfile);
		img1 = (ImageView) findViewById(R.id.pics1);
		img2 = (ImageView) findViewById(R.id.pics2);
		img3 = (ImageView) findViewById(R.id.pics3);
		txt1 = (TextView) findViewById(R.id.text1);
		txt2 = (TextView) findViewById(R.id.text2);
		txt3 = (TextView) findViewById(R.id.text3);
		// The banner is built in code and added to layout1 above resullayout.
		bannerReklamYukle();

		btnCheck.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only the first click after onCreate requests an interstitial.
				if (gecisSayisi.equals("0")) {
					gecisreklamYukle();
				}
				// String.valueOf turns a missing selection into the text "null", so the check
				// below tests getSelectedItem itself, not this string.
				getTextPokiName = String.valueOf(pokiName.getSelectedItem());
				getTextPokiPower = pokiPower.getText().toString();
				// Nothing is calculated while no name is listed or the power is not a number.
				if (pokiName.getSelectedItem() == null) {
					return;
				}
				// The parse only validates the input: empty or non-numeric text throws, and the
				// click then does nothing.
				try {
					Double.parseDouble(getTextPokiPower);
				} catch (NumberFormatException e) {
					return;
				}

				PokemonCalculateBean pcb = new PokemonCalculateBean();
				// The stage count chooses the path: one or fewer chains factors from a single
				// record, more reads a list of group records.
				int retPokiEvrims = pcb.getPokiesEvrimCount(getTextPokiName);

				if (retPokiEvrims <= 1) {

					PokemonCalculateBean getPoki = new PokemonCalculateBean().getAllPokiDataWithName(getTextPokiName);
					double pokiMin1 = 0.0, pokiMax1 = 0.0;
					// When POKEMON_MIN is null, firstmin and firstmax are cleared.
					firstmin.setText("");
					firstmax.setText("");
					if (getPoki.getPOKEMON_MIN() != null) {
						// Row one is the factor times the power, so POKEMON_MIN 1.5 and power 100
						// give 150.00. POKEMON_MAX must be present whenever POKEMON_MIN is,
						// because parsing a null text throws.
						pokiMin1 = Double.parseDouble(getPoki
								.getPOKEMON_MIN())
								* Double.parseDouble(getTextPokiPower);
						pokiMax1 = Double.parseDouble(getPoki
								.getPOKEMON_MAX())
								* Double.parseDouble(getTextPokiPower);

						// new BigDecimal(double) keeps the exact binary value before rounding, so
						// 2.675, stored as slightly less, shows as 2.67.
						BigDecimal bd = new BigDecimal(pokiMin1);
						bd = bd.setScale(2, RoundingMode.HALF_UP);
						BigDecimal bd1 = new BigDecimal(pokiMax1);
						bd1 = bd1.setScale(2, RoundingMode.HALF_UP);
						firstmin.setText(bd + "");
						firstmax.setText(bd1 + "");

					}
					firstPoki.setText(getTextPokiName);

					// The next-stage name fills both row one's label and the second caption, with
					// "-" when absent.
					if (getPoki.getEvrim1adi() != null) {
						evoulation.setText(getPoki.getEvrim1adi());
						txt2.setText(getPoki.getEvrim1adi());
					} else {
						evoulation.setText("-");
						txt2.setText("-");
					}
					// The second stage builds on the first stage's result rather than on the
					// entered power. With POKEMON_MIN 1.5 and power 100, the first min is 150.00,
					// and an evrim1min of 1.2 then gives 180.00. If POKEMON_MIN was null, pokiMin1
					// stays 0 and this row shows 0.00. With no evrim1min the row is cleared.
					secondmin.setText("");
					secondmax.setText("");
					if (getPoki.getEvrim1min() != null) {
						double pokiMin2 = Double.parseDouble(getPoki
								.getEvrim1min())
								* pokiMin1;
						double pokiMax2 = Double.parseDouble(getPoki
								.getEvrim1max())
								* pokiMax1;
						BigDecimal bd = new BigDecimal(pokiMin2);
						bd = bd.setScale(2, RoundingMode.HALF_UP);
						BigDecimal bd1 = new BigDecimal(pokiMax2);
						bd1 = bd1.setScale(2, RoundingMode.HALF_UP);
						secondmin.setText(bd + "");
						secondmax.setText(bd1 + "");
					}
					if (getPoki.getEvrim1adi() != null) {
						secondPoki.setText(getPoki.getEvrim1adi());
					} else {
						secondPoki.setText("-");
					}

					// Row two's label and the third caption show the stage after that.
					if (getPoki.getEvrim2adi() != null) {
						secondevoulation.setText(getPoki.getEvrim2adi());
						txt3.setText(getPoki.getEvrim2adi());
					} else {
						secondevoulation.setText("-");
						txt3.setText("-");
					}

					txt1.setText(getTextPokiName);
					// Images are fetched on the click's own thread; if changePics returns null the
					// view is given a null bitmap and shows nothing, not the logo.
					if (getPoki.getRESIM() != null) {
						Bitmap myBitmap = changePics(getPoki.getRESIM());
						imageView.setImageBitmap(myBitmap);
						img1.setImageBitmap(myBitmap);
					} else {
						imageView.setImageResource(R.drawable.logo);
						img1.setImageResource(R.drawable.logo);
					}
					if (getPoki.getEvrim1resim() != null) {
						Bitmap myBitmap = changePics(getPoki.getEvrim1resim());
						img2.setImageBitmap(myBitmap);
					} else {
						img2.setImageResource(R.drawable.logo);
					}

					if (getPoki.getEvrim2resim() != null) {
						Bitmap myBitmap = changePics(getPoki.getEvrim2resim());
						img3.setImageBitmap(myBitmap);
					} else {
						img3.setImageResource(R.drawable.logo);
					}

					// This path fills only two rows, so row three is blanked to remove results
					// from an earlier click.
					thirdevoulation.setText("");
					thirdmax.setText("");
					thirdmin.setText("");
					thirdPoki.setText("");

				} else {

					// Group path: the selected record supplies the group id and main image, and
					// the list for that group must hold at least three entries, since indexes 0 to
					// 2 are read.
					PokemonCalculateBean getPoki = new PokemonCalculateBean()
							.getAllPokiDataWithName(getTextPokiName);
					String pokiGrupId = getPoki.getPOKEMON_GRUP_ID();
					firstPoki.setText(getTextPokiName);
					secondPoki.setText(getTextPokiName);
					thirdPoki.setText(getTextPokiName);
					ArrayList<PokemonCalculateBean> getSecondPoki = new PokemonCalculateBean()
							.getAllPokiDataWithNameEvrim(getTextPokiName,
									pokiGrupId);

					// Unlike the single-record path, each row multiplies the entered power by that
					// entry's own factor, with no chaining: power 100 and entry factors 1.2, 1.5
					// and 2.0 give 120.00, 150.00 and 200.00.
					double pokiMin1 = Double.parseDouble(getSecondPoki.get(0)
							.getEvrim1min())
							* Double.parseDouble(getTextPokiPower);
					double pokiMax1 = Double.parseDouble(getSecondPoki.get(0)
							.getEvrim1max())
							* Double.parseDouble(getTextPokiPower);
					BigDecimal bd = new BigDecimal(pokiMin1);
					bd = bd.setScale(2, RoundingMode.HALF_UP);
					BigDecimal bd1 = new BigDecimal(pokiMax1);
					bd1 = bd1.setScale(2, RoundingMode.HALF_UP);
					firstmin.setText(bd + "");
					firstmax.setText(bd1 + "");
					evoulation.setText(getSecondPoki.get(0).getEvrim1adi());

					secondevoulation.setText(getSecondPoki.get(1).getEvrim1adi());
					double pokiMin2 = Double.parseDouble(getSecondPoki.get(1)
							.getEvrim1min())
							* Double.parseDouble(getTextPokiPower);
					double pokiMax2 = Double.parseDouble(getSecondPoki.get(1)
							.getEvrim1max())
							* Double.parseDouble(getTextPokiPower);
					BigDecimal bd2 = new BigDecimal(pokiMin2);
					bd2 = bd2.setScale(2, RoundingMode.HALF_UP);
					BigDecimal bd3 = new BigDecimal(pokiMax2);
					bd3 = bd3.setScale(2, RoundingMode.HALF_UP);
					secondmin.setText(bd2 + "");
					secondmax.setText(bd3 + "");

					thirdevoulation.setText(getSecondPoki.get(2).getEvrim1adi());
					double pokiMin3 = Double.parseDouble(getSecondPoki.get(2)
							.getEvrim1min())
							* Double.parseDouble(getTextPokiPower);
					double pokiMax3 = Double.parseDouble(getSecondPoki.get(2)
							.getEvrim1max())
							* Double.parseDouble(getTextPokiPower);
					BigDecimal bd4 = new BigDecimal(pokiMin3);
					bd4 = bd4.setScale(2, RoundingMode.HALF_UP);
					BigDecimal bd5 = new BigDecimal(pokiMax3);
					bd5 = bd5.setScale(2, RoundingMode.HALF_UP);
					thirdmin.setText(bd4 + "");
					thirdmax.setText(bd5 + "");

					// Captions come from each entry's stage name, while all three row names above
					// show the selected name.
					txt1.setText(getSecondPoki.get(0).getEvrim1adi());
					txt2.setText(getSecondPoki.get(1).getEvrim1adi());
					txt3.setText(getSecondPoki.get(2).getEvrim1adi());

					if (getPoki.getRESIM() != null) {

						Bitmap myBitmap = changePics(getPoki.getRESIM());
						imageView.setImageBitmap(myBitmap);
					} else {
						imageView.setImageResource(R.drawable.logo);
					}
					// Each small image is taken from the matching list entry, with the logo when
					// that entry has no image address.
					if (getSecondPoki.get(0).getRESIM() != null) {

						Bitmap myBitmap2 = changePics(getSecondPoki.get(0)
								.getRESIM());
						img1.setImageBitmap(myBitmap2);
					} else {
						img1.setImageResource(R.drawable.logo);
					}
					if (getSecondPoki.get(1).getRESIM() != null) {
						Bitmap myBitmap = changePics(getSecondPoki.get(1)
								.getRESIM());
						img2.setImageBitmap(myBitmap);
					} else {
						img2.setImageResource(R.drawable.logo);
					}
					if (getSecondPoki.get(2).getRESIM() != null) {
						Bitmap myBitmap = changePics(getSecondPoki.get(2)
								.getRESIM());
						img3.setImageBitmap(myBitmap);
					} else {
						img3.setImageResource(R.drawable.logo);
					}

				}

				// The keyboard is hidden only after a calculation; the early returns leave it
				// open.
				InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				in.hideSoftInputFromWindow(pokiPower.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

			}
		});

	}

	/**
	 * Opens an HTTP connection to the given address, decodes the body as a bitmap and returns it.
	 * The result is null when the URL is malformed or the request fails, both caught as
	 * IOException, and also when the data is not an image. The read timeout of 120 seconds is set
	 * after connect and applies to the reads that follow, which block the calling thread.
	 */
	public Bitmap changePics(String resim) {
		URL url;
		InputStream input;

		Bitmap myBitmap = null;
		try {
			url = new URL(resim);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			connection.setReadTimeout(120000);
			input = connection.getInputStream();
			myBitmap = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return myBitmap;
	}

	/**
	 * Fills the spinner with a plain adapter. getAllPokis is called on new beans twice per loop
	 * pass, so it must return the same list, in the same order, each time.
	 */
	public void addItemsOnSpinnerPokiName() {

		pokiName = (Spinner) findViewById(R.id.spinnerpokiname);
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < new PokemonCalculateBean().getAllPokis().size(); i++) {
			list.add(new PokemonCalculateBean().getAllPokis().get(i));
		}

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pokiName.setAdapter(dataAdapter);

	}

	/**
	 * Same filling as addItemsOnSpinnerPokiName, but the dropdown rows alternate background
	 * colors.
	 */
	public void addItemsOnSpinnerPokiName2() {
		pokiName = (Spinner) findViewById(R.id.spinnerpokiname);
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < new PokemonCalculateBean().getAllPokis().size(); i++) {
			list.add(new PokemonCalculateBean().getAllPokis().get(i));
		}
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, list) {

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				// The cast relies on the framework dropdown layout's root view being a TextView.
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view;
				// Odd positions get the lighter color, so position 0 gets the darker one.
				if (position % 2 == 1) {
					// Set the item background color
					tv.setBackgroundColor(Color.parseColor("#EEEDFF"));
				}

				else {
					// Set the alternate item background color
					tv.setBackgroundColor(Color.parseColor("#D9D8FC"));
				}
				return view;
			}
		};
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pokiName.setAdapter(spinnerArrayAdapter);

	}

	/**
	 * Returns the whole text of the named asset, or an empty string on IOException.
	 */
	private String readFromAssetTxt(String reklamTuru) {
		AssetManager assetManager = getAssets();
		InputStream input;
		String text = "";

		try {
			input = assetManager.open(reklamTuru);

			// The buffer size comes from available() and is filled by a single read, so the asset
			// is assumed to arrive whole in one call; the bytes are decoded with the platform
			// default charset.
			int size = input.available();
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();
			// byte buffer into a string
			text = new String(buffer);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * Builds a banner ad whose unit id is the text of the banner.txt asset and adds it full width
	 * to layout1.
	 */
	private void bannerReklamYukle() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout1);
		AdView mAdview = new AdView(EvoluationCalcForPokiesMain.this);
		String bannerId = readFromAssetTxt("banner.txt");
		mAdview.setAdSize(AdSize.BANNER);
		mAdview.setAdUnitId(bannerId);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ABOVE, R.id.resullayout);
		AdRequest adRequest = new AdRequest.Builder().build();

		if (mAdview.getAdSize() != null || mAdview.getAdUnitId() != null) {
			mAdview.loadAd(adRequest);
		}
		layout.addView(mAdview, params);
	}

	/**
	 * Sets the flag before anything else, so later clicks skip this even while the ad is still
	 * loading. The unit id comes from the gecisRek.txt asset.
	 */
	private void gecisreklamYukle() {
		gecisSayisi = "1";
		String gecisId = readFromAssetTxt("gecisRek.txt");
		AdRequest adRequestgecis = new AdRequest.Builder().build();

		gecisReklam = new InterstitialAd(EvoluationCalcForPokiesMain.this);
		gecisReklam.setAdUnitId(gecisId);
		gecisReklam.loadAd(adRequestgecis);

		// The interstitial is shown as soon as it finishes loading, interrupting the result
		// screen; closing it needs no handling here.
		gecisReklam.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

				if (gecisReklam.isLoaded()) {
					gecisReklam.show();
				}
			}

			@Override
			public void onAdClosed() {
			}
		});
	}
}
