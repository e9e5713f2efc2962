/*
 * Plays the bundled raw video filmamozeshnasb in a VideoView with standard playback controls,
 * starting as soon as the screen is created, and pads the root view for the system bars.
 */
package com.belrerex.oneinch44;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class MainActivity3 extends AppCompatActivity {
    VideoView vv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(AppResources.layout.activity_main3);
        vv=(VideoView) findViewById(AppResources.id.film);
        // An android.resource URI made of the package name and the numeric raw id, which VideoView
        // resolves to the packaged file.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + AppResources.raw.filmamozeshnasb);
        vv.setVideoURI(uri);
        MediaController mediaController=new MediaController(this);
        vv.setMediaController(mediaController);
        // start can be called before the video is prepared; VideoView begins playback once the
        // video is ready.
        vv.start();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(AppResources.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
}
