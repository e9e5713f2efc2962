/*
 * Main menu screen. onCreate loads the layout, starts the ad SDK and a banner, wires the menu
 * buttons to MenuClickListener with indices 0 to 4, checks storage access and then starts billing
 * setup with a SetupFinishedListener. The BillingHelper stays in mHelper for the life of the
 * activity, and showdialog passes a purchase choice to PurchaseClickListener. saveImage is a
 * static helper that writes a bitmap into MainActivity2.dir and registers it with the system image
 * store.
 */
package com.belrerex.oneinch44;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ads.AdConfig;
import app.billing.BillingHelper;
import setup.SetupFinishedListener;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(AppResources.layout.activity_main);
        // The ad callbacks arrive later, so the standardBanner view is looked up only after the
        // layout set just above is in place.
        tapsell(MainActivity.this);
        findbyid();
        verifyPermissions();
        // mHelper is assigned before startSetup is called on it, so the field is non-null once
        // setup begins.
        mHelper = new BillingHelper(MainActivity.this);
        SetupFinishedListener  mGotInventoryListener = new SetupFinishedListener (this);
        mHelper.startSetup(mGotInventoryListener);
    }

    /**
     * The only entry is WRITE_EXTERNAL_STORAGE, so the loop in verifyPermissions runs at most
     * once, and the request code it passes, PERMISSIONS.length, is 1.
     */
    private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Creates MainActivity2.dir if needed; mkdirs returns false without throwing when the folder
     * already exists. It writes the bitmap as a PNG at quality 100, which PNG ignores because it
     * is lossless, then inserts a copy into MediaStore so the gallery lists it. An IOException
     * from opening or writing the file goes to the caller.
     */
    public static void saveImage(Bitmap bitmap, Context context) throws IOException {
        File file = new File(MainActivity2.dir);
        file.mkdirs();
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is a random int, so it can be negative, for example -1234567.png. A repeated
        // number overwrites the earlier file, because FileOutputStream truncates it.
        String fileName = new Random().nextInt()+".png";
        File imageFile = new File(file, fileName);
        FileOutputStream fos = new FileOutputStream(imageFile);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), imageFile.getName());
    }


    /**
     * Initialization is asynchronous. Only after onInitializeSuccess is a 320x50 banner requested
     * for AdConfig.standardBannerZoneId, and only when that request responds is the banner shown
     * in the standardBanner view, using the response id. The failure callbacks do nothing, so a
     * failed step leaves the banner area empty.
     */
    private void tapsell(Activity activity) {

        TapsellPlus.initialize(activity, "YOUR_TAPSELL_APP_KEY", new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
                TapsellPlus.requestStandardBannerAd(activity, AdConfig.standardBannerZoneId, TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {

                    @Override
                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel);
                        TapsellPlus.showStandardBannerAd(activity, tapsellPlusAdModel.getResponseId(), findViewById(AppResources.id.standardBanner), new AdShowListener() {
                            @Override
                            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onOpened(tapsellPlusAdModel);
                            }

                            @Override
                            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                super.onError(tapsellPlusErrorModel);
                            }
                        });
                    }

                    @Override
                    public void error(@NonNull String s) {
                    }
                });

            }


            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {
            }
        });
        // This runs as soon as initialize returns, not inside its success callback, so it does not
        // wait for initialization to finish.
        TapsellPlus.setGDPRConsent(MainActivity.this, true);
    }
    /**
     * btn keeps button7; btn1 is reused for three buttons and ends up holding dasatn.
     */
    Button btn , btn1;
    BillingHelper mHelper ;
    /**
     * Each MenuClickListener gets this activity and an index that tells the buttons apart: gallery
     * 0, shabihsaz 1, gameplay 2, dasatn 3 and button7 4.
     */
    public void findbyid()
    {
        findViewById(AppResources.id.gallery).setOnClickListener(new MenuClickListener(this,0));
        btn=(Button)findViewById(AppResources.id.button7);
        btn1=(Button) findViewById(AppResources.id.shabihsaz);
        btn1 .setOnClickListener(new MenuClickListener(this,1));
        btn1=(Button) findViewById(AppResources.id.gameplay);
        btn1 .setOnClickListener(new MenuClickListener(this,2));
        btn1=(Button) findViewById(AppResources.id.dasatn);
        btn1 .setOnClickListener(new MenuClickListener(this,3));
        btn.setOnClickListener(new MenuClickListener(this,4));
        // EdgeToEdge lets content draw under the status and navigation bars, so the root view is
        // padded by their insets. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(AppResources.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

    }
    /**
     * The grant results themselves are not acted on; verifyPermissions runs again, so a permission
     * that is still missing is asked for again after each answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 3) {
            int writePermission = grantResults[0];
        }
        verifyPermissions();
    }
    /**
     * The negative button passes the choice to PurchaseClickListener; the neutral button has a
     * null listener, so it only dismisses the dialog.
     */
    public void showdialog()
    {
        new AlertDialog.Builder(this).setTitle("پرداخت").setMessage("جهت ادامه روش پرداخت را انتخاب کنید...").setNegativeButton("مایکت", new PurchaseClickListener(this)).setNeutralButton("بستن", null).show();
    }

    /**
     * On API R and later, the check is whether the app is an external storage manager; if it is
     * not, the all-files-access settings page for this package is opened. Below R, the runtime
     * request is made when the permission is not granted. Because PERMISSIONS has one entry,
     * either branch ends the loop.
     */
    public void verifyPermissions() {
        for (String permission : PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                continue;
            }
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS.length);
            }
            break;
        }

    }
}
