package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.PaneFrame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Activates all panes of the frame in a separate thread
 * once the window has been opened.
 *
 */
class WindowHandler extends WindowAdapter
implements Runnable {
	//
	// Variables
	//
	PaneFrame frame;

	//
	// Methods
	//
	public WindowHandler (PaneFrame new_frame) {
	    frame = new_frame;
	}

    public void windowOpened(WindowEvent e) {
        // activateAll runs on its own thread so opening the window does not wait for it.
        Thread t = new Thread(this);
        t.start();
    }

	public synchronized void run() {
	    frame.activateAll();
	}
}
