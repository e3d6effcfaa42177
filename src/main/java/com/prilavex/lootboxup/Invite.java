/*
 * An empty AppCompat activity; the home screen's refer actions start it.
 */
package com.prilavex.lootboxup;

import androidx.appcompat.app.AppCompatActivity;

public class Invite extends AppCompatActivity {
}
