package com.AlvoBex.War.Engine;

/**
 * A game; the game events carry the one a player joined or left.
 */
public class War {
}
