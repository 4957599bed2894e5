/*
 * A star projection typed as its parameter's first upper bound, which must exist.
 */
package kotlin.reflect.jvm.internal.impl.types

import unnamed.Projection
import unnamed.ProjectionTypes
import unnamed.TypeParameterSymbol

class StarProjectionImpl(typeParameter: TypeParameterSymbol) : Projection(ProjectionTypes.starProjectionType(typeParameter))
