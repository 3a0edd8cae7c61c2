/*
 * Drives MainActivity through Robolectric as a user would, by clicking its buttons, choosing
 * options-menu items and pressing back. It then checks the shown photo, DataModel's current id,
 * toasts, started intents, saved files and the bitmap the WallpaperManager shadow received. Photos
 * are matched by their centre pixel against the classpath images, and results that arrive later
 * are awaited by draining the main looper.
 */
package com.weltario.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;

import com.nutsfun.wallpaper.BlondeHotAss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * NATIVE graphics makes decoded and drawn bitmaps hold real pixels, which assertShows compares.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/**
	 * Recreated before every test by launch, so no activity state carries from one test to the
	 * next.
	 */
	MainActivity activity;

	@Before
	public void launch() {
		// setup() runs the create, start and resume steps, so views and menu exist before a test
		// touches them.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Centre pixel of what the view shows equals that of /res/drawable/photoN.jpg. */
	static void assertShows(int photo, Drawable drawable) {
		// The cast assumes the view holds a BitmapDrawable; any other drawable fails with
		// ClassCastException.
		Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
		Bitmap photoN = BitmapFactory.decodeStream(MainActivityTest.class.getResourceAsStream("/res/drawable/photo" + photo + ".jpg"));
		// Only the centre pixel is compared, so a scaled copy still matches as long as its middle
		// colour survives scaling.
		assertEquals(photoN.getPixel(photoN.getWidth() / 2, photoN.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	void menu(int itemId) {
		// The panel action dispatches the item id to the activity's menu handling and returns true
		// only if it was handled, so an unknown id fails here.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, itemId, 0));
	}

	String toastAfterSave() throws InterruptedException {
		// The save result may reach the main looper only later, so this sleeps 10 ms and drains
		// the looper up to 500 times, about five seconds; it returns null if no toast ever came.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startsWithPhotoOneAndTheSaveFolder() {
		assertEquals(3, DataModel.PHOTO_MAX_COUNT);
		assertShows(1, activity.myImageView.getDrawable());
		// The save folder ends in a slash, so file names can be appended to it directly.
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.nutsfun.wallpaper.BlondeHotAss/", activity.savePath);
	}

	@Test
	public void buttonsWrapAtBothEnds() {
		// Previous from photo 1 wraps to the last photo, 3; two nexts then go 3 to 1 to 2.
		click(R.id.mypre);
		assertEquals(3, (int) activity.curPhotoId);
		assertShows(3, activity.myImageView.getDrawable());
		click(R.id.mynext);
		click(R.id.mynext);
		assertEquals(2, (int) activity.curPhotoId);
		assertShows(2, activity.myImageView.getDrawable());
		// The activity keeps DataModel's current id in step with what it shows.
		assertEquals(2, DataModel.getCurrentPhotoId());
	}

	@Test
	public void menuItemsReachTheirJobs() {
		// Item 2 moves back (1 to 3), item 3 moves forward (3 to 1), item 4 sets the wallpaper,
		// item 5 opens FullActivity.
		menu(2);
		assertEquals(3, (int) activity.curPhotoId);
		menu(3);
		assertEquals(1, (int) activity.curPhotoId);
		menu(4);
		assertEquals(activity.getString(R.string.photo_set_wallpapaer_success), ShadowToast.getTextOfLatestToast());
		menu(5);
		assertEquals(FullActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void fullScreenShowsTheCurrentPhotoAndBackClosesIt() {
		click(R.id.mypre);
		menu(5);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The captured intent is handed to FullActivity, so it carries photo 3, chosen by the
		// earlier click.
		FullActivity full = Robolectric.buildActivity(FullActivity.class, intent).setup().get();
		assertShows(3, full.imageView.getDrawable());
		full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(full.isFinishing());
	}

	@Test
	public void saveWritesTheShownPhoto() throws Exception {
		click(R.id.mysave);
		assertEquals(activity.getString(R.string.photo_save_success), toastAfterSave());
		String[] saved = new File(activity.savePath).list();
		// Exactly one file is expected, so the folder must be empty before this save.
		assertEquals(1, saved.length);
		assertTrue(saved[0].matches("Save_\\d+\\.jpg"));
	}

	@Test
	public void saveFailsWithoutAWritableFolder() throws Exception {
		// A plain file used as the folder makes writing beneath it fail.
		File notAFolder = File.createTempFile("plain", ".file");
		activity.savePath = notAFolder.getPath() + "/";
		click(R.id.mysave);
		assertEquals(activity.getString(R.string.photo_save_fail), toastAfterSave());

		ShadowToast.reset();
		// With a null path the failure toast comes at once, without polling, and no folder named
		// after the package is made.
		activity.savePath = null;
		click(R.id.mysave);
		assertEquals(activity.getString(R.string.photo_save_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Environment.getExternalStorageDirectory(), activity.getPackageName()).exists());
	}

	@Test
	public void wallpaperButtonSetsTheShownPhoto() {
		click(R.id.mynext);
		click(R.id.mylivewallpaper);
		// One next from photo 1 leaves photo 2 shown, which the shadow records as the system
		// wallpaper.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertShows(2, new BitmapDrawable(activity.getResources(), wallpaper));
		assertEquals(activity.getString(R.string.photo_set_wallpapaer_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyAsksBeforeQuitting() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit Game?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button handlers run through the main looper, so it is drained before checking
		// whether the activity finished.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backPressedWithNoCachedAdFinishes() {
		// No ad is ever reported cached in these tests, so the back press must finish the activity
		// directly.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void setWallpaperOldOpensTheChooser() {
		activity.setWallpaperOld();
		// The chooser is started by action name alone, and the toast tells the user which entry to
		// pick.
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("<Photo Wallpaper>"));
	}
}
