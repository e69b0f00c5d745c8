/*
 * Shows an update prompt whose button opens the URL passed in the launching intent, or just closes
 * the screen when no usable URL was given. onCreate reads the URL and skip flag from intent extras
 * into fields, and onClick, onKeyDown and onBackPressed act on that state. When skipping is
 * disallowed, back is swallowed, so the button is the only way forward.
 */
package ru.melvivan.esport.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.databinding.ActivityUpdateBinding

class UpdateActivity : AppCompatActivity(), View.OnClickListener {
    private var binding: ActivityUpdateBinding? = null

    private var uri: Uri? = Uri.parse("https://update.example/")
    private var allowSkip: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EsportApp.esportComponent.inject(this)

        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val intent = intent
        val url = intent.getStringExtra(EXTRA_UPDATE_URL)
        // A missing or blank extra leaves uri null, so the click finishes instead of firing a view
        // intent; the initial value of uri is always replaced here.
        uri = url?.takeIf(String::isNotBlank)?.let(Uri::parse)
        allowSkip = intent.getBooleanExtra(EXTRA_ALLOW_SKIP, true)

        binding!!.buttonUpdateApplication.setOnClickListener (this)

        // Only a missing extra forces skipping on; a blank URL keeps the intent's flag, so with
        // ALLOW_SKIP false the button closes but back stays blocked.
        if (url == null) {
            allowSkip = true
            binding!!.buttonUpdateApplication.text = "OK"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onClick(v: View) {
        if (uri == null) {
            finish()
        } else {
            val openUrlIntent = Intent(Intent.ACTION_VIEW)
            openUrlIntent.data = uri
            startActivity(openUrlIntent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!allowSkip && keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (allowSkip) {
            finish()
        }
    }

    companion object {
        const val EXTRA_UPDATE_URL = "URL"
        const val EXTRA_ALLOW_SKIP = "ALLOW_SKIP"
    }
}
