/*
 * Supplies a ViewPager with one page for each drawable in images. Each page is inflated from the
 * item layout and shows the image, with a save button wired to ImageSaveListener. instantiateItem
 * adds the page view to the pager and returns it, so isViewFromObject can match pages by identity
 * and destroyItem can remove the view directly. saveImage writes a bitmap as a PNG under
 * MainActivity2.dir and adds it to the system image store.
 */
package com.belrerex.oneinch44.Util;

import listener.ImageSaveListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrerex.oneinch44.MainActivity2;
import com.belrerex.oneinch44.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ViewPagerAdapter extends PagerAdapter{
    /**
     * The length of this array is the page count, and a page's position indexes into it.
     */
    private Integer[] images = {R.drawable.a, R.drawable.aa, R.drawable.aaa, R.drawable.aaaa, R.drawable.aaaaa};

    public Context context;
    private LayoutInflater layoutInflater;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public static void saveImage(Bitmap finalBitmap, Context context) throws IOException{
        File dirPath = new File(MainActivity2.dir);
        dirPath.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        Random rand = new Random();
        // The file name is a random int, which may be negative, such as "-42.png".
        String fileName = rand.nextInt() + ".png";
        File imgFile = new File(dirPath, fileName);

        FileOutputStream fileOutputStream  = new FileOutputStream(imgFile);
        // PNG is lossless, so the quality argument of 100 has no effect.
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        fileOutputStream .flush();
        fileOutputStream .close();

        // Registers the saved file with the media store, using its file name as both title and
        // description.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), imgFile.getAbsolutePath(), imgFile.getName(), imgFile.getName());
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position){
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent because it is added to the pager a few lines
        // later.
        View view = layoutInflater.inflate(R.layout.item, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView save = view.findViewById(R.id.save);
        imageView.setImageResource(images[position]);
        save.setOnClickListener(new ImageSaveListener(this,imageView));

        ViewPager vp = (ViewPager) container;
        // Each new page goes in at child index 0, since the pager lays out pages by their position
        // and not by child order.
        vp.addView(view, 0);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }
}
