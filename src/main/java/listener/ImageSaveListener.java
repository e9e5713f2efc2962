/*
 * A click listener that saves the picture shown in one ImageView through the adapter's static
 * saveImage, using the adapter's context.
 */
package listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.belrerex.oneinch44.Util.ViewPagerAdapter;

import java.io.IOException;

/**
 * The save button of a gallery page: writes the page's picture through
 * ViewPagerAdapter.saveImage.
 */
public final class ImageSaveListener implements View.OnClickListener {
    public final ViewPagerAdapter adapter;
    public final ImageView imageView;

    public ImageSaveListener(ViewPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The view must hold a BitmapDrawable; any other drawable, or none, makes this line throw.
        Bitmap bitmap = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
        try {
            ViewPagerAdapter.saveImage(bitmap, this.adapter.context);
        } catch (IOException e) {
            // A failed write is only printed, and the user gets no sign of it.
            e.printStackTrace();
        }
    }
}
