package ru.melvivan.esport.core

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector
import ru.melvivan.esport.BellSubscription

class EventsSubscribeTransformCollector<T>(private val downstream: FlowCollector<BellSubscription.Data>) :
    FlowCollector<T> {

    // Passes each response's data on downstream; a response with errors or no data throws.
    override suspend fun emit(value: T) {
        // Checked cast: a value that is not an ApolloResponse throws ClassCastException.
        value as ApolloResponse<*>
        downstream.emit(value.dataAssertNoErrors as BellSubscription.Data)
    }
}
