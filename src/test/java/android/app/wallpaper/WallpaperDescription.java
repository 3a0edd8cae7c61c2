// Robolectric 4.18.1's wallpaper shadow names this class, which SDK 35 lacks; without it
// WallpaperManager fails to load in tests. It is empty on purpose.
package android.app.wallpaper;

/**
 * Supplies only the class name on the test classpath; it declares no fields or methods.
 */
public final class WallpaperDescription {
}
