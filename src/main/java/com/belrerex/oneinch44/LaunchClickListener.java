package com.belrerex.oneinch44;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class LaunchClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity2 activity;

    public LaunchClickListener(MainActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent launchIntent = null;
        switch (this.action) {
            case 0: {
                Intent intent;
                try {
                    launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage("com.exampledev.BelreRex");
                } catch (Exception e) {
                }
                if (launchIntent == null) {
                    Toast.makeText(this.activity, "ابتدا پیش نیاز را نصب کنید.", Toast.LENGTH_SHORT).show();
                    intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://files.example/download/Resident-Evil-2-Remake.apk"));
                    this.activity.startActivity(intent);
                } else {
                    this.activity.startActivity(launchIntent);
                }
                break;
            }
            case 1: {
                try {
                    launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage("com.exampledev.BelreRex");
                } catch (Exception e) {
                }
                if (launchIntent == null) {
                    Toast.makeText(this.activity, "ابتدا برنامه پیش نیاز را نصب کنید.", Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.startActivity(launchIntent);
                }
                break;
            }
            case 2: {
                Intent intent = new Intent(this.activity, MainActivity3.class);
                this.activity.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(this.activity, MainActivity6.class);
                this.activity.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://myket.ir/app/com.marc.files"));
                this.activity.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://myket.ir/app/com.sociosoft.unzip"));
                this.activity.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://files.example/download/Resident.Evil.2.Remake.7z"));
                this.activity.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(this.activity, MainActivity4.class);
                this.activity.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://store.example/developer/dev-00000"));
                this.activity.startActivity(intent);
            }
        }
    }
}
