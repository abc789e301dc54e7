/*
 * Lets the user page through drawables named w1 to w43 as a full-screen background and set the one
 * shown as the device wallpaper. onCreate loads a banner and an interstitial ad and shows w1. next
 * and prev step the shared counter cont and swap the background. ok builds the same resource name
 * from cont, scales it to the display and applies it. The interstitial appears at most once per
 * activity instance, on the first navigation after it has loaded.
 */
package wallpaper.maimouni.spiderman;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity {

	RelativeLayout layout;
	WallpaperManager myWallpaperManager;
	Resources res;
	/**
	 * 1-based index of the shown drawable, kept in 1..43; ok reads only this to choose the
	 * wallpaper.
	 */
	int cont = 1;
	int id;
	/**
	 * Set once the interstitial has been shown, so later navigation never shows it again.
	 */
	boolean mostrado = false;

	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_tela);
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Create ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest2);

		// Look up the AdView as a resource and load a request.
		AdView adView = findViewById(R.id.bannerAdT);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		layout = findViewById(R.id.relative);
		// Matches the starting cont of 1.
		layout.setBackgroundResource(R.drawable.w1);
		myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
		res = getResources();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void ok(View view) {

		// Looks up the drawable by name, e.g. cont 7 gives w7; getIdentifier returns 0 when no
		// such resource exists.
		int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext()
				.getPackageName());

		Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), id);
		Display display = getWindowManager().getDefaultDisplay();
		// Stretches to the exact display size, so the image's aspect ratio is not kept.
		Bitmap bitmapResized = Bitmap.createScaledBitmap(myBitmap,
				display.getWidth(), display.getHeight(), true);
		try {
			myWallpaperManager.setBitmap(bitmapResized);
		} catch (IOException e) {

			// The toast below still shows after a failed set.
			e.printStackTrace();
		}

		Context context = getApplicationContext();
		CharSequence text = "Wallpaper changed!";
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
	
	public void next(View view) {
		if (!mostrado) {
			// If the ad is still loading, navigation goes ahead without it and a later click tries
			// again.
			if (interstitial.isLoaded()) {
				interstitial.show();
				mostrado = true;
			}
		}
		cont++;
		// Wraps forward: cont 43 becomes 44 here and is reset to 1.
		if (cont == 44) {
			cont = 1;
		}

		int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext()
				.getPackageName());

		layout.setBackgroundResource(id);
	}

	public void prev(View view) {

		if (!mostrado) {
			if (interstitial.isLoaded()) {
				interstitial.show();
				mostrado = true;
			}
		}
		cont--;
		// Wraps backward: cont 1 becomes 0 and is set to 43.
		if (cont == 0) {
			cont = 43;
		}

		id = res.getIdentifier("w" + cont, "drawable", getApplicationContext()
				.getPackageName());

		layout.setBackgroundResource(id);
	}

}
