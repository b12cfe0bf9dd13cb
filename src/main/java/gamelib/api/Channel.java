/*
 * The channels GameApi can be initialised with.
 */
package gamelib.api;

public enum Channel {
    NYou
}
