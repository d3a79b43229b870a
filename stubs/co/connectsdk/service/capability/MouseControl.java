/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: pointer-socket
 * buttons, named as the set names them ("ENTER", "MENU"...).
 */
package co.connectsdk.service.capability;

public interface MouseControl {
    void button(String name);
}
