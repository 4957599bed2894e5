/*
 * Tests the erased upper bound and star projections for type parameters built by hand in the local
 * type model. Bounds chain from one parameter to the next until a class is reached, and a cycle
 * yields a fallback error type instead.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.types

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import org.junit.Assert.*
import org.junit.Test
import unnamed.*

class JavaTypeResolverTest {
    // JUnit builds a new instance for each test method, so bounds added in one test never reach
    // another.
    private val t = TypeParameterSymbol("T")
    private val u = TypeParameterSymbol("U")

    @Test fun erasedUpperBoundReachesClassWithStars() {
        val e = TypeParameterSymbol("E").apply { upperBounds += TypeSymbol(ClassSymbol("Any")) }
        val list = ClassSymbol("List", listOf(e))
        // The chain runs T to U to List, so the erasure lands on List and E becomes a star.
        t.upperBounds += TypeSymbol(u)
        u.upperBounds += TypeSymbol(list)
        val erased = getErasedUpperBound(t)
        assertSame(list, erased.typeConstructor().classifier())
        assertTrue(erased.arguments.single() is StarProjectionImpl)
    }

    @Test fun cycleGivesFallback() {
        t.upperBounds += TypeSymbol(u)
        u.upperBounds += TypeSymbol(t)
        assertEquals("T`", getErasedUpperBound(t).errorMessage)
    }

    @Test fun starProjectionFollowsUsage() {
        t.upperBounds += TypeSymbol(ClassSymbol("Number"))
        assertTrue(makeStarProjection(t, toAttributes(TypeUsage.SUPERTYPE)) is TypedProjection)
        assertTrue(makeStarProjection(t, toAttributes(TypeUsage.COMMON)) is StarProjectionImpl)
    }
}
