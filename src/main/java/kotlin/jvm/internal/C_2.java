/*
 * Acts as a reflection factory. Its base versions hand most inputs straight back, typed as the
 * requested interface, and wrap classes and packages in new e_2 and r objects. It renders function
 * objects as text, built from the first generic interface of their runtime class.
 */
package kotlin.jvm.internal;

import java.util.List;

import reflect.Router;
import reflect.KFunction;
import reflect.KPackage;
import reflect.KProperty;
import reflect.KMutableProperty;
import reflect.KTypeParameter;
import reflect.KPropertyGetter;
import reflect.KMutablePropertySetter;
import reflect.KType;

import references.TypeParameterOwner;

public class C_2 {
    public KFunction a(i_2 f)                                { return f; }
    public Router b(Class    value) { return new e_2(value); }
    public KPackage c(Class     value,    String name) { return new r(value, name); }
    public KProperty                      d(o_2             p) { return p; }
    public KMutableProperty               e(p_2             p) { return p; }
    public KTypeParameter                 f(TypeParameterOwner              p) { return p; }
    public KPropertyGetter    g(s_2 r) { return r; }
    public KMutablePropertySetter h(u_2     w) { return w; }

    public String i(h_2 f) {
        // Throws ArrayIndexOutOfBoundsException when the runtime class itself declares no
        // interfaces. A plain, non-parameterized interface prints as "interface <name>", fails the
        // prefix test below and comes back whole.
        String genericInterface = f.getClass().getGenericInterfaces()[0].toString(); // kotlin.jvm.functions.Function[n]<...>
        return genericInterface.startsWith("kotlin.jvm.functions.")
                ? genericInterface.substring("kotlin.jvm.functions.".length()) // drop kotlin.jvm.functions. prefix, leaving only Function[n]<...>
                : genericInterface;
    }

    public String j(n_2 t)  { return i(t); }

    /**
     * The arguments list is passed on untyped, and nothing here checks that its elements are
     * KTypeProjection values.
     */
    public KType k(Router c, List arguments, boolean isMarkedNullable) {
        return new G_2(c, arguments, isMarkedNullable);
    }
}
