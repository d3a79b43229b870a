/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: Vizio SmartCast
 * keys, each with the code set and code that the set's /key_command/ takes.
 */
package co.connectsdk.service.capability;

public enum VizioKeyCode {
    TOOLS(6, 0),
    EXIT(9, 0),
    INFO(4, 6),
    MENU(4, 8),
    MUTE(5, 4),
    SOURCE(7, 1),
    POWER(11, 0),
    POWER_ON(11, 1),
    KEY_HDMI(7, 1),
    GUIDE(4, 3);

    public final int codeSet;
    public final int code;

    VizioKeyCode(int codeSet, int code) {
        this.codeSet = codeSet;
        this.code = code;
    }
}
