/*
 * Shows the start-order screen: a heading and one full-width button for each quantity option, in
 * list order. The caller passes label and count pairs and gets the count back through
 * onNextButtonClicked. The screen keeps no state of its own. An empty list leaves only the
 * heading.
 */
package ru.melvivan.esport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.order_cupcakes
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * "Start Order" screen: one button per quantity option; a press hands that option's count to
 * onNextButtonClicked.
 */
@Composable
fun StartOrderScreen(
    quantityOptions: List<Pair<StringResource, Int>>,
    onNextButtonClicked: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // spacedBy puts 8 dp between the heading and each button.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(Res.string.order_cupcakes), style = MaterialTheme.typography.headlineSmall)
        // Each Pair is destructured into a label resource and a count, and the count is captured
        // by that button's onClick.
        quantityOptions.forEach { (label, quantity) ->
            Button(onClick = { onNextButtonClicked(quantity) }, modifier = Modifier.fillMaxWidth()) {
                // The label is resolved from resources at composition time, so it follows the
                // current locale.
                Text(stringResource(label))
            }
        }
    }
}
