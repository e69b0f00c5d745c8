/*
 * Collects the Apollo subscription flow, passing each response to
 * EventsSubscribeTransformCollector, which emits its asserted data to collector; suspends until
 * the flow ends or throws.
 */
package ru.melvivan.esport.core

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melvivan.esport.BellSubscription

suspend inline fun Flow<ApolloResponse<BellSubscription.Data>>.eventsSubscribeTransform(
    collector: FlowCollector<BellSubscription.Data>
) {
    collect(EventsSubscribeTransformCollector(collector))
}
