/*
 * A small type model: classifiers, types built from a classifier and projected arguments, and
 * attributes describing how a type is used. TypeSymbol holds its classifier as Any, so callers
 * cast what typeConstructor().classifier() returns. A failed lookup is shown as a type on an error
 * class that carries a message.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage

data class QualifiedName(val name: String)

class ClassSymbol(val name: String, val typeParameters: List<TypeParameterSymbol> = emptyList())

class TypeParameterSymbol(val name: String) {
    /**
     * Mutable, so bounds can be added after creation and parameters may bound each other.
     */
    val upperBounds = mutableListOf<TypeSymbol>()
    override fun toString() = name
}

class TypeConstructor(private val classifier: Any) {
    fun classifier() = classifier
}

class TypeSymbol(private val classifier: Any, val arguments: List<Projection> = emptyList(), val errorMessage: String? = null) {
    fun typeConstructor() = TypeConstructor(classifier)
}

open class Projection(val type: TypeSymbol)

class TypedProjection(type: TypeSymbol) : Projection(type)

object ProjectionTypes {
    fun starProjectionType(parameter: TypeParameterSymbol) = parameter.upperBounds.first()
}

object FallbackTypes {
    fun createType(message: String) = TypeSymbol(ClassSymbol("<error>"), errorMessage = message)
}

class TypeAttributes(private val usage: TypeUsage, val isForAnnotationParameter: Boolean, val upperBoundOfTypeParameter: TypeParameterSymbol?) {
    fun typeUsage() = usage
}
