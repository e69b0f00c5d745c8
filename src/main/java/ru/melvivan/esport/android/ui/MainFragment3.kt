package ru.melvivan.esport.android.ui

import com.facebook.drawee.view.SimpleDraweeView
import ru.melvivan.esport.util.Either

/**
 * Left is set as a URI, right as a resource id; null changes nothing.
 */
private fun SimpleDraweeView.setImage(either: Either<String, Int>?) {
    either?.fold(
        { this.setImageURI(it) },
        { this.setImageResource(it) }
    )
}
