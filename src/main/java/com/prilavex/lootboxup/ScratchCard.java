package com.prilavex.lootboxup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty AppCompat activity that home opens after a scratch tap.
 */
public class ScratchCard extends AppCompatActivity {
}
