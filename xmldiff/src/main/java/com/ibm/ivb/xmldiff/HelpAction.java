/*
 * Opens the help page for the chosen help menu entry. run maps the action command to a help key,
 * asks the application's help handler for the matching URL name and shows that page.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Action;
import com.ibm.ivb.jface.HelpHandler;

/**
 *  used by the help menu to show the help page for the chosen entry
 *
 */
class HelpAction extends Action implements XMLDiffConstants {

    /**
     *  create an instance of the help action
     */
    public HelpAction() {
        super(true);
    }

    public synchronized void run() {
        String command = getActionCommand();

        String pathName = null;
        HelpHandler help = XMLDiffApplication.getXMLDiffApplication().getHelpHandler();

        // Commands are compared exactly. Any command not listed here, including one that differs
        // only in case, falls back to the same page as MI_HELP_XMLDIFF.
        if (command.equals("MI_HELP_HOME_PAGE")) {
            pathName = help.getURLName("OBWIN_HELP_HOME_PAGE");
        }
        else if (command.equals("MI_HELP_CONCEPTS")) {
            pathName = help.getURLName("HELP_XMLDIFF_CONCEPTS");
        }
        else if (command.equals("MI_HELP_TASKS")) {
            pathName = help.getURLName("HELP_XMLDIFF_TASKS");
        }
        else if (command.equals("MI_HELP_REFERENCE")) {
            pathName = help.getURLName("HELP_XMLDIFF_REF");
        }
        else if (command.equals("MI_HELP_XMLDIFF")) {
            pathName = help.getURLName("HELP_XMLDIFF");
        }
        else if (command.equals("MI_HELP_SEARCH")) {
            pathName = help.getURLName("OBWIN_HELP_SEARCH");
        }
        else if (command.equals("MI_HELP_HELP")) {
            pathName = help.getURLName("OBWIN_HELP_HELP");
        }
        else {
            pathName = help.getURLName("HELP_XMLDIFF");
        }
        // Every branch above sets pathName, so showURL is called exactly once per run.
        help.showURL(pathName);

    }
}
