/*
 * Holds no state or behaviour; the class type alone carries meaning.
 */
package com.miverex.awesomeradio.data.event;

public class PlayerErrorEvent {
}
