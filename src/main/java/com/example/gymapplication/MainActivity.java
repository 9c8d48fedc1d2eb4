/*
 * Shows one of two fragments in the contenedor frame, switched by the bottom navigation bar, with
 * the day plan shown on first launch. It also starts the Mobile Ads SDK and requests one
 * interstitial. The result arrives later, through the load callback, in the static mInterstitialAd
 * that other screens read.
 */
package com.example.gymapplication;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main screen: the day plan (DayFragment) and the settings (SettingsFragment), one item each in
 * the bottom navigation bar. It also loads the interstitial that EjerciciosActivity shows.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Null until the load succeeds and set back to null when it fails, so every reader has to
     * check it first; under test no ad loads and it stays null.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.navigation_ajustes) {
                    mostrar(new SettingsFragment());
                } else {
                    mostrar(DayFragment.newInstance("", ""));
                }
                return true;
            }
        });
        // After recreation the fragment manager restores the fragment that was showing, so this
        // runs only on first creation and does not swap a restored settings screen back to the day
        // plan.
        if (savedInstanceState == null) {
            mostrar(DayFragment.newInstance("", ""));
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        InterstitialAd.load(this, Config.Intersticial, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Replace drops whatever fragment the container held and adds no back stack entry, so Back
     * leaves the activity instead of returning to the previous tab.
     */
    void mostrar(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragment).commit();
    }
}
