/*
 * Builds the "MHelp" menu. Three help entries share one HelpAction, which tells them apart by
 * action command. They are followed by a separator and an About entry that has its own
 * AboutAction.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Application;
import com.ibm.ivb.jface.MenuComponentData;
import com.ibm.ivb.jface.MenuData;
import com.ibm.ivb.jface.MenuItemData;

/**
 *
 *  Contribute to the help menu, adding last.
 * 
 */
public class HelpContribution extends MenuData implements XMLDiffConstants {
    
    /** contains copyright */
    private static final String kCBIBMCopyright = 
                      "(c) Copyright Sample Vendor 1998";
    HelpAction haction;

    /**
     *  create an instance of the HelpContribution class
     */
    public HelpContribution() {
        super ("MHelp");
        Application app = XMLDiffApplication.getXMLDiffApplication();
        // A single action instance serves every help entry added below.
        haction = new HelpAction();

        MenuItemData entry;

        entry = app.getMenuItemData ("MI_HELP_CONCEPTS");
        entry.setAction (haction);
        add(entry);

        entry = app.getMenuItemData ("MI_HELP_TASKS");
        entry.setAction (haction);
        add(entry);

        entry = app.getMenuItemData ("MI_HELP_XMLDIFF");
        entry.setAction (haction);
        add(entry);
        add (MenuComponentData.separator);

        entry = app.getMenuItemData ("MI_HELP_ABOUT");
        // The About action is built from the text of its own menu entry.
        AboutAction action = new AboutAction (entry.getText());
        entry.setAction (action);
        add(entry);

    }
}
