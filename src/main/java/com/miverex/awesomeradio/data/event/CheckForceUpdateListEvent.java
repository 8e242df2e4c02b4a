/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.miverex.awesomeradio.data.event;

public class CheckForceUpdateListEvent {
}
