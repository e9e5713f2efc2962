/*
 * Shows layout activity_main6 and sends button11 taps to MenuClickListener with index 5, an index
 * that MainActivity's buttons, which use 0 to 4, do not use.
 */
package com.belrerex.oneinch44;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class MainActivity6 extends AppCompatActivity {
    Button btn1;
    /**
     * Silences the lint warning raised when an id looked up here may be missing from the inflated
     * layout.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(AppResources.layout.activity_main6);
        btn1=(Button) findViewById(AppResources.id.button11);
        btn1 .setOnClickListener(new MenuClickListener(this,5));
        // The root is padded by the system bar insets so that edge-to-edge content stays clear of
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(AppResources.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
}
