package ru.melvivan.esport.core

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector
import ru.melvivan.esport.BellSubscription

class EventsSubscribeTransformCollector<T>(private val downstream: FlowCollector<BellSubscription.Data>) :
    FlowCollector<T> {

    // Only checks each response for errors; nothing is passed on downstream.
    override suspend fun emit(value: T) {
        // Checked cast: a value that is not an ApolloResponse throws ClassCastException.
        value as ApolloResponse<*>
        value.dataAssertNoErrors
    }
}
