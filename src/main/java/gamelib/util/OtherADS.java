/*
 * A static switch, false by default, that tests set before refreshing network time.
 */
package gamelib.util;

public class OtherADS {
    public static boolean proAdSwitch = false;
}
