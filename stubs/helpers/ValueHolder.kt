package helpers

/**
 * Stand-in for Guava's ToStringHelper.ValueHolder (library internals chained by the tree's
 * app/settings/ObjectHolder kind 7): one value of the toString chain and the next holder.
 */
class ValueHolder(val kind: Int, val unnamed: Boolean) {
    var value: Any? = null
    var next: Any? = null
}
