/*
 * Shows the claimed red packet page from its layout alone, with no data or click handling set up
 * here.
 */
package com.alvaza.app.main.newone

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.phone.sing.grace.vocal.R

/** Shows the new user's red packet after it was claimed. */
class NewRedPackageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_red_package)
    }
}
