package com.prilavex.lootboxup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty AppCompat activity that home opens from the video button.
 */
public class WatchVideo extends AppCompatActivity {
}
