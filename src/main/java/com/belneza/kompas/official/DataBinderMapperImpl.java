package com.belneza.kompas.official;

import android.util.SparseIntArray;

import unnamed.ValueKeyBase;

/**
 * Adds no members of its own; all behaviour comes from ValueKeyBase.
 */
public class DataBinderMapperImpl extends ValueKeyBase {
    static {
        new SparseIntArray(0);
    }
}
