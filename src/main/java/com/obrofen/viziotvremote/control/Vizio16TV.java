package com.obrofen.viziotvremote.control;

/**
 * Placeholder: the Vizio16TV code set is not in the source, so this tab reuses the Vizio6TV set.
 * It keeps its own class name, which is the name a saved remote is stored and reopened under.
 */
public class Vizio16TV extends Vizio6TV {
}
