package app.worldtime.sequence

/**
 * Stand-in for Kotlin's GeneratorSequence (library internals iterated by SequenceIterator): the
 * function that computes each value from the one before.
 */
class GeneratorSequence(val nextFunction: (Any) -> Any?)
