// Stand-in for the map SDK's InitializationException (no registry serves it): thrown when a map
// engine cannot start.
package com.minedata.minenavi.mapdal;

public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }
}
