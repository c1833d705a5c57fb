/*
 * Stand-in for the toggle-button library's listener, under the name the app calls (not served).
 */
package com.zcw.togglebutton;

public interface e extends ToggleButton.OnToggleChanged {
}
