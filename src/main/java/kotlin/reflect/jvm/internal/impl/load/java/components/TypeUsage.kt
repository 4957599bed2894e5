/*
 * Names the two kinds of type use that TypeAttributes carries.
 */
package kotlin.reflect.jvm.internal.impl.load.java.components

enum class TypeUsage { SUPERTYPE, COMMON }
