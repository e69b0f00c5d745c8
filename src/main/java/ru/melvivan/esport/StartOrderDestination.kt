/*
 * Renders the quantity step of an order flow under Compose navigation. It passes the quantity
 * options from DataSource to StartOrderScreen. When a choice is made, it stores the quantity in
 * the shared OrderViewModel first and only then navigates to the "Flavor" route, so the value is
 * set before the route changes.
 */
package ru.melvivan.esport

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.jetbrains.compose.resources.StringResource

/**
 * Composable for "Start Order" screen.
 *
 * @param viewModel view model for this order
 * @param navController navController for this order
 */
class StartOrderDestination(
    private val viewModel: OrderViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Each option pairs a StringResource label with an Int, read from DataSource on every
        // recomposition.
        val options: List<Pair<StringResource, Int>> = DataSource.quantityOptions
        // Keyed on viewModel and navController, remember keeps one lambda across recompositions
        // and rebuilds it only when either key changes.
        val onSelectionChanged: (Int) -> Unit = remember(viewModel, navController) {
            { quantity: Int ->
                viewModel.setQuantity(quantity)
                navController.navigate("Flavor")
            }
        }
        // Fills the available space with 16 dp of padding on every side.
        StartOrderScreen(
            options,
            onSelectionChanged,
            Modifier
                .fillMaxSize()
                .padding(16.dp)
        )
    }

}
