/*
 * Holds the name of this package's C2D_MESSAGE permission as a constant.
 */
package com.telsavik.project1.facehack;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.telsavik.project1.facehack.permission.C2D_MESSAGE";
    }
}
