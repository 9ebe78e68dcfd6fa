package com.melvomex;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The real MultiDex.install reads the JVM's java.vm.version and throws; on ART it does nothing. */
@Implements(className = "android.support.multidex.MultiDex")
public class ShadowMultiDex {

    @Implementation
    protected static void install(Context context) {
    }
}
