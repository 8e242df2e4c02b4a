/*
 * Declares no fields or methods; only its type conveys anything.
 */
package com.miverex.awesomeradio.data.event;

public class NeedForceUpdateListEvent {
}
