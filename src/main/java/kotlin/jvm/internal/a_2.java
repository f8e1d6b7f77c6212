/*
 * Describes a callable bound to a receiver by its receiver, owner class, name, signature, arity
 * and flags. It gives such objects value equality: two instances match only when all seven fields
 * match. Its text form comes from the shared factory held in B_2.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import util.MessageFormatter;

public class a_2 implements h_2, Serializable {
    public final Object       a;
    public final Class        b;
    public final String       c;
    public final String       d;
    public final boolean      e;
    public final int          f;
    public final int          g;

    public a_2(int arity, int flags, Class        owner, Object     receiver,String name, String signature) {
        this.a = receiver;
        this.b = owner;
        this.c = name;
        this.d = signature;
        this.e = false;
        this.f = arity;
        // Only the bits above the lowest are kept, so flags 3 and 2 both store 1, and flags 1
        // stores 0.
        this.g = flags >> 1;
    }

    @Override
    public final int getArity() {
        return f;
    }

    @Override
    public final boolean equals(Object other)  {
        return this == other || (
                other instanceof a_2 &&
                this.e == ((a_2) other).e &&
                this.f == ((a_2) other).f &&
                this.g == ((a_2) other).g &&
                m_2.a(this.a, ((a_2) other).a) &&
                this.b.equals(((a_2) other).b) &&
                this.c.equals(((a_2) other).c) &&
                this.d.equals(((a_2) other).d));
    }

    @Override
    public final int hashCode() {
        // A null receiver contributes 0. The constants 1231 and 1237 below are the values Boolean
        // hashing uses for true and false, and e is always false because the only constructor sets
        // it so.
        int receiverHash = (a != null ? a.hashCode() : 0) * 31;
        return ((MessageFormatter.combineHash(MessageFormatter.combineHash((b.hashCode() + receiverHash) * 31, 31, c), 31, d) + (e ? 1231 : 1237)) * 31 + f) * 31 + g;
    }

    @Override
    public final String toString() {
        return B_2.a.i(this);
    }
}
