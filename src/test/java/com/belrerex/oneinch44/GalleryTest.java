/*
 * Opens the gallery activity with native graphics so bitmaps are real and can be decoded. It then
 * presses save on the first ViewPager page and checks the file and the media store insert that
 * result.
 */
package com.belrerex.oneinch44;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    @Test
    public void aPageSaveWritesItsPictureAsPngAndInsertsItIntoTheMediaStore() {
        gallery activity = Robolectric.buildActivity(gallery.class).setup().get();
        // Idling lets the pager create its pages before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(AppResources.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        page.findViewById(AppResources.id.save).performClick();

        File[] saved = new File(MainActivity2.dir).listFiles();
        // Exactly one file is expected, so MainActivity2.dir must start without files.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The saved PNG decodes to a bitmap 96 pixels wide.
        assertEquals(96, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
