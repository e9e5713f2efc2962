package com.belrerex.oneinch44;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.security.GeneralSecurityException;
import java.util.Timer;

public class SplashActivity extends AppCompatActivity {
    public static void retryRequestAd(SplashActivity activity) {
        activity.requestAd();
    }
    private void requestAd() {
        TapsellPlus.initialize(this, "YOUR_TAPSELL_APP_KEY", new TapsellPlusInitListener() {
            @Override
            public void onInitializeFailed(AdNetworks adNetwork, AdNetworkError adNetworkError) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> retryRequestAd(SplashActivity.this), 5000);
            }
            @Override
            public void onInitializeSuccess(AdNetworks adNetwork) {
                TapsellPlus.requestRewardedVideoAd(SplashActivity.this, A0.b.c, new AdRequestCallback() {
                    @Override
                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel);
                        TapsellPlus.showRewardedVideoAd(SplashActivity.this, tapsellPlusAdModel.getResponseId(), new AdShowListener() {
                            @Override
                            public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onRewarded(tapsellPlusAdModel);
                                new Timer().schedule(new DelayedLaunchTask(SplashActivity.this, 1), 5000);
                            }
                            @Override
                            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onOpened(tapsellPlusAdModel);
                            }
                            @Override
                            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                super.onError(tapsellPlusErrorModel);
                                retryRequestAd(SplashActivity.this);
                            }
                            @Override
                            public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onClosed(tapsellPlusAdModel);
                                new Timer().schedule(new DelayedLaunchTask(SplashActivity.this, 0), 5000);
                            }
                        });
                    }
                    public void error(String message) {
                        new Timer().schedule(new DelayedLaunchTask(SplashActivity.this, 0), 5000);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        {
            setContentView(R.layout.activity_splash);
            strings();
            requestAd();
        }
    }

    public void strings(){
        try {
            A0.b.a("");
            A0.b.a("");
            A0.b.c = A0.b.a("");
            A0.b.b = A0.b.a("");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }
}
