package kotlin.collections

fun <T> List<T>.c2(): T = first()
