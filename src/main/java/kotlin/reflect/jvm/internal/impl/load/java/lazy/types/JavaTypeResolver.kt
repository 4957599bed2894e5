/*
 * Helpers for building types from type parameters. getErasedUpperBound follows first upper bounds
 * through a chain of type parameters until a class is reached, then returns that bound with
 * star-projected arguments. If the chain loops back to the starting parameter, it returns the
 * fallback type instead. makeStarProjection picks the projection form from the usage, and
 * toAttributes wraps its arguments in TypeAttributes.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.types

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.typeUtil.replaceArgumentsWithStarProjections

import unnamed.ClassSymbol
import unnamed.FallbackTypes
import unnamed.Projection
import unnamed.ProjectionTypes
import unnamed.QualifiedName
import unnamed.StringDecoder
import unnamed.TypeAttributes
import unnamed.TypeParameterSymbol
import unnamed.TypeSymbol
import unnamed.TypedProjection

val huren = QualifiedName(StringDecoder.decode(""))

// Follows the first upper bound of each type parameter until a class bound is reached;
// returns the fallback when the chain leads back to the top-level type parameter.
fun getErasedUpperBound(
        typeParameter: TypeParameterSymbol,
        declarationFormTopLevel: TypeParameterSymbol? = null,
        fallback: () -> TypeSymbol = { FallbackTypes.createType("${StringDecoder.decode("")}$typeParameter`") }
): TypeSymbol {
    // Recursive calls pass the starting parameter as declarationFormTopLevel, so hitting it again
    // means the bounds form a cycle.
    if (typeParameter === declarationFormTopLevel) return fallback()

    // Needs at least one upper bound, since first() throws on an empty list.
    val upperBound = typeParameter.upperBounds.first()

    if (upperBound.typeConstructor().classifier() is ClassSymbol) return replaceArgumentsWithStarProjections(upperBound)

    val topLevel = declarationFormTopLevel ?: typeParameter

    // Example: with T : U and U : T, starting at T recurses into U, whose bound T equals topLevel,
    // so the result is the fallback. With T : U and U : List<String>, the result is List<*>.
    return when (val boundClassifier = upperBound.typeConstructor().classifier()) {
        topLevel -> fallback()
        else -> getErasedUpperBound(boundClassifier as TypeParameterSymbol, topLevel, fallback)
    }
}

fun makeStarProjection(typeParameter: TypeParameterSymbol, attributes: TypeAttributes): Projection {
    // Supertype positions get a TypedProjection of the star-projection type, and every other usage
    // gets a StarProjectionImpl.
    return if (attributes.typeUsage() == TypeUsage.SUPERTYPE) TypedProjection(ProjectionTypes.starProjectionType(typeParameter)) else StarProjectionImpl(typeParameter)
}

fun toAttributes(
        typeUsage: TypeUsage,
        isForAnnotationParameter: Boolean = false,
        upperBoundOfTypeParameter: TypeParameterSymbol? = null
) = TypeAttributes(
        typeUsage,
        isForAnnotationParameter = isForAnnotationParameter,
        upperBoundOfTypeParameter = upperBoundOfTypeParameter
)
