package appcontext

/**
 * Stand-in for datatransport's application-context instance factory (library internals read by
 * the tree's app/settings/ObjectHolder): the context instance it holds.
 */
class ContextHolder(val instance: Any)
