/*
 * Returns a Painter for an optional drawable. In previews it always gives the bundled placeholder
 * image; at runtime it gives a painter only when a resource is passed.
 */
package ru.melvivan.esport.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.placeholder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun debugPlaceholder(resource: DrawableResource? = null): Painter? {
    val isInspectionMode = LocalInspectionMode.current
    return if (isInspectionMode) {
        painterResource(Res.drawable.placeholder)
    } else {
        // A null resource yields a null painter rather than a fallback.
        resource?.let { painterResource(resource = it) }
    }
}
