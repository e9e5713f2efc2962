package com.belrerex.oneinch44;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.belrerex.oneinch44.Util.ViewPagerAdapter;

public class gallery extends AppCompatActivity {
    ViewPager viewPager;

    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        return applyPaddingFromInsets(v, insets);
    }

    private static WindowInsetsCompat applyPaddingFromInsets(View v, WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        {
            setContentView(R.layout.activity_gallery);
            viewPager=findViewById(R.id.viewPager);
            ViewPagerAdapter adapter = new ViewPagerAdapter(this);
            viewPager.setAdapter(adapter);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new androidx.constraintlayout.core.state.WindowInsetsListener(23));
        }
    }
}
