/*
 * Tests DataModel's static lookups: photo and icon paths fall back to the entry for 1 when the id
 * is out of range or null, and the current photo id is reset to 1 when read out of range.
 */
package com.weltario.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataModelTest {

	@Test
	public void photoPathFallsBackToPhotoOne() {
		// PHOTO_MAX_COUNT is a shared static, so each test sets it before relying on the valid
		// range of 1 to 3.
		DataModel.PHOTO_MAX_COUNT = 3;
		assertEquals("/res/drawable/photo3.jpg", DataModel.getPhotoFullPath(3));
		// 4 is above the count of 3, and 0 is below 1, so both fall back to photo1.
		assertEquals("/res/drawable/photo1.jpg", DataModel.getPhotoFullPath(4));
		assertEquals("/res/drawable/photo1.jpg", DataModel.getPhotoFullPath(0));
		assertEquals("/res/drawable/photo1.jpg", DataModel.getPhotoFullPath(null));
		assertEquals("photo3", DataModel.getPhotoName(3));
	}

	@Test
	public void iconPathFallsBackToIconOne() {
		assertEquals("/res/drawable/smallwater.png", DataModel.getIcnFullPath(2));
		// 11 gets the same path as null, the fallback icon.
		assertEquals("/res/drawable/smallflake.png", DataModel.getIcnFullPath(11));
		assertEquals("/res/drawable/smallflake.png", DataModel.getIcnFullPath(null));
	}

	@Test
	public void currentIdIsRepairedOnRead() {
		DataModel.PHOTO_MAX_COUNT = 3;
		DataModel.setCurrentPhotoId(2);
		assertEquals(2, DataModel.getCurrentPhotoId());
		DataModel.setCurrentPhotoId(4);
		// 4 is out of range for a count of 3, so reading gives 1.
		assertEquals(1, DataModel.getCurrentPhotoId());
		// The read also writes the repaired value back into the field.
		assertEquals(1, DataModel.currentPhotoId);
		DataModel.setCurrentPhotoId(0);
		assertEquals(1, DataModel.getCurrentPhotoId());
	}
}
