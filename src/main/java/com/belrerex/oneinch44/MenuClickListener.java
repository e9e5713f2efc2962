package com.belrerex.oneinch44;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public MenuClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(this.activity, gallery.class);
                this.activity.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://store.example/developer/dev-00000"));
                this.activity.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse("https://video.example/v/sample"));
                this.activity.startActivity(intent1);
                break;
            }
            case 3: {
                Intent intent = new Intent(this.activity, MainActivity5.class);
                this.activity.startActivity(intent);
                break;
            }
            case 4: {
                ((MainActivity)this.activity).showdialog();
                break;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://store.example/developer/dev-00000"));
                this.activity.startActivity(intent);
            }
        }
    }
}
