/*
 * Game detail screen. onCreate creates a looping background player and reads the Downloaded flag
 * from the private preferences file app. It wires buttons to LaunchClickListener with indices 0 to
 * 8, and button1 to DownloadToggleClickListener. When the flag is 1, button1 is hidden and button8
 * is shown in its place. preferences, progressBar and dir are static, so every instance shares
 * them and they outlive any one activity. convertbyte formats byte counts for display, and onStop
 * releases the player.
 */
package com.belrerex.oneinch44;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.text.DecimalFormat;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Assigned in each onCreate; it is null until the first one runs.
     */
    public static SharedPreferences preferences;
    Button btn1;
    boolean clicked = false;
    static ProgressBar progressBar;
    static TextView btn;
    /**
     * Computed once, when the class loads; MainActivity.saveImage also writes its images into this
     * folder.
     */
    public static String dir = Environment.getExternalStorageDirectory().getPath() + "/Resident Evil 2 Remake/";
    boolean resumeable = false;
    String filename = "Resident Evil 2 Remake.7z", url = "https://files.example/Resident.Evil.2.Remake.7z";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(AppResources.layout.activity_main2);
        mediaPlayer = MediaPlayer.create(this, AppResources.raw.music);
        // Restarting the player on completion makes the track loop.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
            }
        });

        preferences = getSharedPreferences("app", this.MODE_PRIVATE);
        // A value of 1 marks a finished download; the default 0 keeps button1 visible.
        if (preferences.getInt("Downloaded", 0) == 1) {
            findViewById(AppResources.id.button1).setVisibility(View.GONE);
            findViewById(AppResources.id.button8).setVisibility(View.VISIBLE);
        }
        progressBar = findViewById(AppResources.id.progress_bar);
        final TextView txt_progress = findViewById(AppResources.id.text_view_button), tv = findViewById(AppResources.id.total);
        btn1 = (Button) findViewById(AppResources.id.button5);
        btn1.setOnClickListener(new LaunchClickListener(this, 2));
        btn1 = (Button) findViewById(AppResources.id.button10);
        btn1.setOnClickListener(new LaunchClickListener(this, 3));
        // A one-element array, so the listener can keep the id of the download it starts and
        // find that download again on the next tap.
        final int[] down = new int[1];

        // The listener receives both text views and the shared id holder, and it toggles the
        // download.
        findViewById(AppResources.id.button1).setOnClickListener(new DownloadToggleClickListener(this, tv, txt_progress, down));


        btn1 = (Button) findViewById(AppResources.id.button2);
        btn1.setOnClickListener(new LaunchClickListener(this, 4));
        btn1 = (Button) findViewById(AppResources.id.button3);
        btn1.setOnClickListener(new LaunchClickListener(this, 5));
        btn1 = (Button) findViewById(AppResources.id.link);
        btn1.setOnClickListener(new LaunchClickListener(this, 6));
        btn1 = (Button) findViewById(AppResources.id.button4);
        btn1.setOnClickListener(new LaunchClickListener(this, 7));
        ((Button) findViewById(AppResources.id.button6)).setOnClickListener(new LaunchClickListener(this, 8));
        ((Button) findViewById(AppResources.id.button8)).setOnClickListener(new LaunchClickListener(this, 0));
        ((Button) findViewById(AppResources.id.start)).setOnClickListener(new LaunchClickListener(this, 1));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(AppResources.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    public MediaPlayer mediaPlayer;

    /**
     * Picks the largest power of 1024 not above va by taking the base-1024 logarithm and
     * truncating it to int, then formats the result with at most one decimal. For example, 1536
     * gives gyro 1 and 1536/1024 = 1.5, so the result is "1.5 KB". Zero and negative values return
     * "0". gyro stays within the five units only for values below 1024^5.
     */
    public String convertbyte(long va) {
        if (va <= 0) return "0";
        final String[] u = new String[]{"B", "KB", "MB", "GB", "TB"};
        int gyro = (int) (Math.log10(va) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(va / Math.pow(1024, gyro)) + " " + u[gyro];
    }

    void releaseMediaPlayer() {
        // If the media player is not null, then it may be currently playing a sound.
        if (mediaPlayer != null) {
            // Regardless of the current state of the media player, release its resources
            // because we no longer need it.
            mediaPlayer.release();

            // Set the media player back to null.
            mediaPlayer = null;
        }
    }

    /**
     * Releasing in onStop frees the player whenever the screen leaves view. onCreate does not run
     * again when the user returns, so the field stays null afterwards and later uses must check
     * for null.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseMediaPlayer();
    }
}
