/*
 * Keeps one shared C_2, picked once while the class loads, and builds KType values through its k
 * method. It can build a class with no type arguments, either non-null or nullable, or a List with
 * one given element projection.
 */
package kotlin.jvm.internal;

import reflection.ReflectionFactoryImpl;

import java.util.Collections;
import java.util.List;

import reflect.KType;
import reflect.KTypeProjection;

public abstract class B_2 {

    public static final C_2 a;

    static {
        C_2 factory = null;
        try {
            factory = (C_2) ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException | InstantiationException | IllegalAccessException ignored) {}

        // A ClassCastException or one of the two reflective failures leaves factory null, so the
        // plain C_2 is used instead.
        a = factory != null ? factory : new C_2();
    }

    public static KType c(Class<?> reifiedType) {
        return a.k(a.b(reifiedType), Collections.<KTypeProjection>emptyList(), false);
    }

    public static KType a(Class<?> reifiedType) {
        return a.k(a.b(reifiedType), Collections.<KTypeProjection>emptyList(), true);
    }

    public static KType b(KTypeProjection elementType) {
        return a.k(a.b(List.class), Collections.singletonList(elementType), false);
    }
}
