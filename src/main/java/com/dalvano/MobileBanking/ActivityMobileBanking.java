package com.dalvano.MobileBanking;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityMobileBanking extends AppCompatActivity {

    public interface NavigationDrawerClosedCallback {
        void onDrawerClosed();
    }
}
