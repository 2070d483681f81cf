/*
 * Holds the fully qualified name of the app's C2D_MESSAGE permission as a string constant.
 */
package talsano.app.com.princess_house;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "talsano.app.com.princess_house.permission.C2D_MESSAGE";
    }
}
