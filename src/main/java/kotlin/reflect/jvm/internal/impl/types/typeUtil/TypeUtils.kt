/*
 * Rebuilds a class type with one star projection per class type parameter, discarding the type's
 * original arguments.
 */
package kotlin.reflect.jvm.internal.impl.types.typeUtil

import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import unnamed.ClassSymbol
import unnamed.TypeSymbol

fun replaceArgumentsWithStarProjections(type: TypeSymbol): TypeSymbol {
    // A type-parameter classifier fails this cast.
    val classSymbol = type.typeConstructor().classifier() as ClassSymbol
    return TypeSymbol(classSymbol, classSymbol.typeParameters.map { StarProjectionImpl(it) })
}
