// Stand-in for kotlin-stdlib's TypeReference, compiled into the app under an obfuscated name: a
// KType that the reflection factory builds, rendered as text by a(...).
package kotlin.jvm.internal;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Holds a classifier, its arguments and nullability as a KType. Unlike kotlin-stdlib's
 * TypeReference, it names arrays by their JVM class names and defines no equals or hashCode.
 */
public final class G_2 implements KType {
    private final KClassifier classifier;
    private final List<KTypeProjection> arguments;
    private final boolean nullable;

    public G_2(KClassifier classifier, List<KTypeProjection> arguments, boolean nullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    /** The type as text, e.g. "java.util.List<out java.lang.Integer>?"; wrappers for primitives when asked. */
    public String a(boolean convertPrimitiveToWrapper) {
        String name;
        if (classifier instanceof KClass) {
            Class<?> javaClass = convertPrimitiveToWrapper
                    ? JvmClassMappingKt.getJavaObjectType((KClass<?>) classifier)
                    : JvmClassMappingKt.getJavaClass((KClass<?>) classifier);
            name = javaClass.getName();
        } else {
            name = String.valueOf(classifier);
        }
        String args = arguments.isEmpty() ? "" : CollectionsKt.joinToString(arguments, ", ", "<", ">", -1, "...", new lambdas.F_2(this, 0));
        return name + args + (nullable ? "?" : "");
    }

    @Override public KClassifier getClassifier() { return classifier; }
    @Override public List<KTypeProjection> getArguments() { return arguments; }
    @Override public boolean isMarkedNullable() { return nullable; }
    @Override public List<java.lang.annotation.Annotation> getAnnotations() { return Collections.emptyList(); }
    @Override public String toString() { return a(false); }
}
