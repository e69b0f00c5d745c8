package ru.melvivan.esport

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of one cupcake order; the start screen sets the quantity before the Flavor route opens.
 */
class OrderViewModel : ViewModel() {
    private val _quantity = MutableStateFlow(0)
    val quantity: StateFlow<Int> = _quantity

    fun setQuantity(numberCupcakes: Int) {
        _quantity.value = numberCupcakes
    }
}
