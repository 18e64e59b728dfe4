/*
 * A mouse adapter with no overrides, so it ignores every mouse event.
 */
package com.ibm.ivb.xmldiff;

import java.awt.event.MouseAdapter;

class MouseEventHandler extends MouseAdapter {
}
