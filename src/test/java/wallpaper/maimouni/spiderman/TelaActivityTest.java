/*
 * Drives TelaActivity under Robolectric: each test gets a fresh activity from the launcher intent,
 * clicks buttons found by their text, and identifies the image on the layout background or the set
 * wallpaper by comparing its top-left pixel with a decoded drawable.
 */
package wallpaper.maimouni.spiderman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaActivityTest {

	TelaActivity a;

	@Before
	public void launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher entry is not TelaActivity.
		assertEquals(TelaActivity.class.getName(), intent.getComponent().getClassName());
		a = Robolectric.buildActivity(TelaActivity.class, intent).setup().get();
	}

	void press(String word, int times) {
		ArrayList<View> found = new ArrayList<>();
		// Matching ignores case; if no view matches, get(0) throws.
		a.layout.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		for (int i = 0; i < times; i++) {
			found.get(0).performClick();
		}
	}

	void assertShows(int drawable, Bitmap shown) {
		// Only pixel (0,0) is compared, so drawables sharing that colour cannot be told apart.
		assertEquals(BitmapFactory.decodeResource(a.res, drawable).getPixel(0, 0), shown.getPixel(0, 0));
	}

	void assertShows(int drawable) {
		// Assumes the background is a BitmapDrawable; any other type fails the cast.
		assertShows(drawable, ((BitmapDrawable) a.layout.getBackground()).getBitmap());
	}

	@Test
	public void startsOnFirstWallpaper() {
		assertShows(R.drawable.w1);
	}

	@Test
	public void nextStepsWrapsAndShowsInterstitial() {
		press("Next", 1);
		assertTrue(a.mostrado);
		assertShows(R.drawable.w2);
		// With 43 wallpapers, 1 + 42 = 43 steps from w1 wrap back to w1.
		press("Next", 42);
		assertShows(R.drawable.w1);
	}

	@Test
	public void prevWrapsToLastThenSteps() {
		press("Prev", 1);
		assertTrue(a.mostrado);
		// Prev from w1 wraps to the last wallpaper, w43.
		assertShows(R.drawable.w43);
		press("Prev", 1);
		assertShows(R.drawable.w42);
	}

	@Test
	public void okSetsShownImageAsWallpaper() {
		press("Next", 1);
		press("OK", 1);
		Bitmap set = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		Display display = a.getWindowManager().getDefaultDisplay();
		// The set bitmap must match the display size.
		assertEquals(display.getWidth(), set.getWidth());
		assertEquals(display.getHeight(), set.getHeight());
		assertShows(R.drawable.w2, set);
		assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
	}
}
