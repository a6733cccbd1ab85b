package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

// Returns the node held by a wrapper, or this object itself as a node.
@PublishedApi
internal fun Any.unwrapNode(): LockFreeLinkedListNode = (this as? NodeWrapper)?.node ?: this as LockFreeLinkedListNode

@PublishedApi
internal const val DECISION_PENDING = 0
@PublishedApi
internal const val DECISION_ACCEPTED = 1
@PublishedApi
internal const val DECISION_REJECTED = 2
@PublishedApi
internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")
@PublishedApi
internal val LIST_EMPTY: Any = Symbol("LIST_EMPTY")
