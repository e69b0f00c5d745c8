/*
 * Auth screen composable that receives callbacks for signing in with an AuthType, registering and
 * restoring. It lays them out in a Column aligned to top and start.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun Auth(onAuthClick: (type: AuthType) -> Unit, onRegistrationClick: () -> Unit, onRestoreClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    }

}
