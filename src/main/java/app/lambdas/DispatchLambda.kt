/*
 * Packs several unrelated one-argument callbacks into one function class, with kind choosing the
 * body and owner and extra holding what that body captured. Kind 0 settles a listenable future's
 * completer from a completion throwable, and kind 1 closes a message channel and fails every
 * queued update. Kind 2 removes a pending handler callback, kind 3 fills navigation options, and
 * any other kind turns a back stack entry into the entry for its navigated destination. Each body
 * casts owner, extra and the argument to the types it needs, so a wrong pairing of kind and fields
 * fails with a ClassCastException when the callback is invoked.
 */
package app.lambdas

import androidx.concurrent.futures.CallbackToFutureAdapter
import channels.CellSegment
import channels.ChannelResults
import channels.ChannelSymbols
import channels.ClosedResult
import channels.FailedResult
import channels.SegmentedChannel
import coroutines.AsyncResult
import coroutines.SuspendedWaiter
import datastore.ActorMessage
import datastore.UpdateMessage
import dispatch.HandlerExecutor
import entries.BackStackEntries
import events.DroppedEventsSummary
import formatting.HtmlTextFormatter
import graphs.StartDestinations
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationGraph
import navigation.DestinationNavigator
import navigation.HierarchyStep
import navigation.NavigationController
import navigation.NavigationOptions
import navigation.NavigationOptionsBuilder
import sequences.Sequences

class DispatchLambda(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null throwable means normal completion. CancellationException cancels the
                // future, any other throwable fails it, and null sets the value read from the
                // AsyncResult held in extra.
                val t = p1 as Throwable?
                val completer = owner as CallbackToFutureAdapter.Completer<Any?>
                if (t != null) {
                    if (t is CancellationException) {
                        // attemptedSetting is marked before the attempt, so it is true even when
                        // the future was already done and the call below returns false.
                        completer.attemptedSetting = true
                        val buFuture = completer.future
                        if (buFuture != null && buFuture.delegate.cancel(true)) {
                            // Only a successful cancel clears the completer's tag, future and
                            // cancellationFuture, so any later call sees no future and does
                            // nothing.
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val buFuture = completer.future
                        if (buFuture != null && buFuture.delegate.setException(t)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val valueBundle = (extra as AsyncResult).completedValue()
                    completer.attemptedSetting = true
                    val buFuture = completer.future
                    if (buFuture != null && buFuture.delegate.set(valueBundle)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                Unit
            }
            1 -> {
                val throwable = p1 as Throwable?
                val onComplete = owner as (Throwable?) -> Any?
                onComplete(throwable)
                // The completion callback in owner runs first. The queue is then terminated with
                // the same cause before the loop below drains what was already queued.
                val channel = (extra as DroppedEventsSummary).queue as SegmentedChannel
                channel.terminate(false, throwable)
                // Each pass reads both counters afresh and takes at most one message. The loop
                // ends when the take gives a FailedResult, which is turned into null.
                do {
                    val receivers = SegmentedChannel.RECEIVERS.get(channel)
                    val senders = SegmentedChannel.SENDERS.get(channel)
                    // Takes the next queued message without suspending.
                    val received: Any? = run receive@{
                        if (channel.isClosed(senders, true)) {
                            return@receive ClosedResult(channel.receiveFailure())
                        }
                        // A take is attempted only while the receivers counter is below the masked
                        // senders counter; otherwise it gives ChannelResults.FAILURE straight
                        // away.
                        if (receivers < (senders and 0xfffffffffffffffL)) {
                            val waiter = ChannelSymbols.RECEIVE_WAITER
                            var segment = SegmentedChannel.RECEIVE_SEGMENT.get(channel) as CellSegment
                            while (true) {
                                if (channel.isClosed(SegmentedChannel.SENDERS.get(channel), true)) {
                                    return@receive ClosedResult(channel.receiveFailure())
                                }

                                // Each pass claims a fresh cell number and splits it into a
                                // segment id and a cell index. For instance, with a segment size
                                // of 32, the number 70 maps to segment 2, cell 6.
                                val andIncrement = SegmentedChannel.RECEIVERS.getAndIncrement(channel)
                                val id = andIncrement / ChannelSymbols.SEGMENT_SIZE
                                val index = (andIncrement % ChannelSymbols.SEGMENT_SIZE).toInt()

                                if (segment.id != id) {
                                    // When the segment cannot be found, the claimed cell is
                                    // abandoned and the loop claims another number.
                                    segment = channel.findSegment(id, segment) ?: continue
                                }

                                val value = channel.updateCellForReceive(segment, index, andIncrement, waiter)
                                // A suspended cell registers its cancellation, waits for the
                                // buffer to grow, releases its slot and leaves the loop, so this
                                // take ends as FAILURE.
                                if (value === ChannelSymbols.SUSPENDED) {
                                    val suspendedWaiter = (waiter as Any?) as? SuspendedWaiter
                                    suspendedWaiter?.registerCancellation(segment, index)
                                    channel.awaitBufferExpansion(andIncrement)
                                    segment.releaseSlot()
                                    break
                                }

                                // A skipped cell retries with the next number, unlinking the
                                // previous segment only when the claimed number is still below the
                                // senders count. Any other value is the message itself.
                                if (value !== ChannelSymbols.SKIPPED) {
                                    if (value === ChannelSymbols.SUSPENDED_NO_WAITER) {
                                        throw IllegalStateException("unexpected")
                                    }

                                    segment.unlinkPrevious()
                                    return@receive value
                                }

                                if (andIncrement < channel.sendersCount()) {
                                    segment.unlinkPrevious()
                                }
                            }
                        }
                        ChannelResults.FAILURE
                    }

                    var next: Any? = received
                    if (next is FailedResult) {
                        next = null
                    }
                    // Every drained UpdateMessage has its ack failed with the channel's cause, or
                    // with a new CancellationException when there was none. Other ActorMessage
                    // kinds are dropped.
                    if (next != null) {
                        val message = next as ActorMessage
                        if (message is UpdateMessage) {
                            message.ack.completeExceptionally(throwable ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                        }
                    }
                } while (next != null)

                Unit
            }
            2 -> {
                (p1 as Throwable?)
                (owner as HandlerExecutor).handler.removeCallbacks(extra as HtmlTextFormatter)
                Unit
            }
            3 -> {
                val i0 = p1 as NavigationOptionsBuilder
                val n = extra as NavigationController
                val anim = i0.anim
                // Enter and exit animations are zeroed for every destination, graph or not.
                anim.enter = 0
                anim.exit = 0
                val destination = owner as Destination
                if (destination is DestinationGraph) {
                    // Walks the chain produced from the graph by HierarchyStep, re-reading the
                    // controller's current destination at each step. Reaching that destination's
                    // parent ends the walk with no pop target set.
                    val iterator = Sequences.generate(destination, HierarchyStep.INSTANCE).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            // The pop target is set only when the walk runs out. It then becomes
                            // the root graph's start destination, marked inclusive.
                            i0.popUpToId = StartDestinations.find(n.rootGraph()).id
                            i0.popUpToInclusive = true
                            return Unit
                        }
                        val node = iterator.next() as Destination
                        val current = n.currentDestination()
                    } while (node != current?.parent)
                }
                Unit
            }
            else -> {
                val pair = p1 as BackStackEntry
                val navigator = owner as DestinationNavigator
                // A null destination, or a null result from navigate, yields null. When navigation
                // keeps the same destination, the original entry is returned.
                pair.destination?.let { destination ->
                    navigator.navigate(destination, pair.arguments(), extra as NavigationOptions?)?.let {
                        if (it == destination) {
                            pair
                        } else {
                            val state = navigator.state()
                            // A different destination gets a new entry whose arguments are the old
                            // ones merged with that destination's defaults. It is built with the
                            // controller's context, lifecycle state and view model.
                            val bundle = it.withDefaults(pair.arguments())
                            val controller = state.controller
                            BackStackEntries.create(controller.context, it, bundle, controller.lifecycleState(), controller.viewModel)
                        }
                    }
                }
            }
        }
    }
}
