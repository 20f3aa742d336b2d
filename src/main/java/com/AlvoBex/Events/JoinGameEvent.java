package com.AlvoBex.Events;

/**
 * Declares no superclass or members, so it cannot be passed to callEvent.
 */
public class JoinGameEvent {
}
