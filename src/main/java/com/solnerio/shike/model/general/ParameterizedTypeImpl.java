/*
 * Implements java.lang.reflect.ParameterizedType over a fixed raw class and argument array.
 */
package com.solnerio.shike.model.general;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type raw&lt;args&gt;, built by InfoDataBean.getType() for Gson to parse a reply into.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        // A null argument array is replaced by an empty one, so getActualTypeArguments never
        // returns null.
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns the stored array, not a copy.
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        // Null marks the type as not nested in another type.
        return null;
    }
}
